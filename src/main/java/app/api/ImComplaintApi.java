/*
 * Runs the cmd 14108 request on AsyncHelper, off the caller's thread, then posts the stored result
 * under "BUS_IM_MSG_COMPLAINT". Callers receive the answer only through that bus key.
 */
package app.api;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.sdk.AsyncHelper;

/**
 * Reports a group message (cmd 14108: the group, the message's seq and the chosen reasons),
 * answered on "BUS_IM_MSG_COMPLAINT".
 */
public class ImComplaintApi {

    public static final int CMD_COMPLAINT = 14108;

    public static void submitComplaint(final String groupId, final long msgSeq, final String reasons) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore store = new BusRequest(CMD_COMPLAINT)
                        .addParam("group_id", groupId)
                        .addParam("msg_seq", msgSeq)
                        .addParam("content", reasons)
                        .build();
                EventBus.postResult(store, "BUS_IM_MSG_COMPLAINT");
            }
        });
    }
}
