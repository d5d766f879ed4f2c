/*
 * Sends a Q&A reply with cmd 15102 on a background thread and posts either success or the store's
 * message under BUS_SEND_QA.
 */
package app.api2;

import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import app.bus.BusRequest;
import app.bus.EventBus;

public class QaSendApi {

    // 发送问答（cmd=15102）
    private static ResponseStore requestSendQa(String id, String commentid, String content) {
        // A null id or commentid is sent as an empty string, while content is passed as given.
        BusRequest busRequest = new BusRequest(15102)
                .addParam("id", id == null ? "" : id)
                .addParam("tocommentid", commentid == null ? "" : commentid)
                .addParam("content", content);

        return busRequest.build();
    }

    // 提交问答
    public static void submitQa(final String id, final String commentid, final String content) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestSendQa(id, commentid, content);
                if (response.hasSuccessResponse()) {
                    // Success posts no payload, and the response data is not read.
                    EventBus.postSuccess("BUS_SEND_QA");
                } else {
                    EventBus.postError("BUS_SEND_QA", response.getCurrentMessage());
                }
            }
        });
    }
}
