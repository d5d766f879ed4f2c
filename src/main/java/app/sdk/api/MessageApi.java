/*
 * Fetches two kinds of message data: command 502 returns the system message state since a given
 * time, and command 501 returns a page of messages of one optype, parsed as
 * PageResult<MessageInfo>. Each request method blocks and returns a ResponseStore, and the fetch
 * methods only delegate. The load methods run the requests on AsyncHelper and post the outcome to
 * EventBus.
 */
package app.sdk.api;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.bus.EventBus;

import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.SysMsgStateInfo;

import java.util.HashMap;

public class MessageApi {

    public static ResponseStore requestSysMsgState(long stime) {
        // Unlike requestMessages, this request does not call setTypeOne and registers no response
        // type, so the state is parsed later from the raw data.
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 502);
        params.put("stime", stime);
        builder.addParamMap(params);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    public static ResponseStore fetchSysMsgState(long stime) {
        return requestSysMsgState(stime);
    }

    public static void loadMsgHeader(final long stime) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // Subscribers of BUS_GET_PERSONAL_MSG_HEADER receive one of three shapes: the
                // parsed SysMsgStateInfo, a message string, or the key with no payload.
                final ResponseStore responseStore = fetchSysMsgState(stime);
                if (responseStore != null && responseStore.hasSuccessResponse()) {
                    try {
                        SysMsgStateInfo sysMsgStateInfo =
                                SysMsgStateInfo.fromJson(responseStore.getCurrentResponse().getRawData());
                        EventBus.post("BUS_GET_PERSONAL_MSG_HEADER", sysMsgStateInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails, the server message is posted instead. If even that
                        // throws, the bare key is posted so a listener is still notified.
                        try {
                            EventBus.post("BUS_GET_PERSONAL_MSG_HEADER", responseStore.getCurrentMessage());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            EventBus.post("BUS_GET_PERSONAL_MSG_HEADER");
                        }
                    }
                } else if (responseStore != null) {
                    EventBus.post("BUS_GET_PERSONAL_MSG_HEADER", responseStore.getCurrentMessage());
                } else {
                    EventBus.post("BUS_GET_PERSONAL_MSG_HEADER");
                }
            }
        });
    }

    /**
     * Public, static and mutable: serviceOptype starts at 1 and personalOptype at the int default
     * of 0.
     */
    public static int serviceOptype = 1;
    public static int personalOptype;

    public static ResponseStore requestMessages(final int optype, final int page, final String lastid, final int pageSize) {
        RequestBuilder.ParamsBuilder builder = RequestBuilder.createCloudBuilder();
        // Pagination is keyed on command 501, the same command whose type is registered below, so
        // the page is parsed as PageResult<MessageInfo>.
        builder.setTypeOne()
                .setPaginationWithLastId(501, page, pageSize, lastid)
                .putParam("optype", optype);
        ApiRequest apiRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.addType(501, PageResult.listParameterizedType(MessageInfo.class));
        executorBuilder.setRequest(apiRequest);
        return executorBuilder.build().execute();
    }

    public static ResponseStore fetchMessages(int optype, int page, String lastid, int pageSize) {
        return requestMessages(optype, page, lastid, pageSize);
    }

    public static void loadMessagesAsync(final String eventKey, final int optype, final int page, final String lastid, final int pageSize) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = fetchMessages(optype, page, lastid, pageSize);
                // There is no success check. The current data is cast directly, and a null store
                // or wrong type falls into the catch. page is echoed so subscribers can match a
                // result to their query.
                try {
                    PageResult<MessageInfo> messagePageResult =
                            (PageResult<MessageInfo>) responseStore.getCurrentData();
                    EventBus.post(eventKey, messagePageResult, page);
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.post(eventKey);
                }
            }
        });
    }


}
