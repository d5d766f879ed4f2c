/*
 * Fetches a transfer game detail and a transfer history detail, and submits a transfer request;
 * each runs on a background thread and posts its result to the event bus. Three private builders
 * map to cmds 18101, 18103 and 18105. The detail load hands the store to postResult. The history
 * load wraps the typed data in a TransferHistoryDetail. The submit posts a plain success or the
 * store's message.
 */
package app.api2;

import app.http.ResponseStore;
import app.sdk.AsyncHelper;
import com.brivivia.android.common.entity.TransferHistoryDetailInfo;
import model.TransferGameDetail;
import model.TransferHistoryDetail;
import java.util.HashMap;
import java.util.Iterator;
import app.bus.BusRequest;
import app.bus.EventBus;

public class TransferGameApi {

    // 请求：转游详情（cmd=18101）
    private static ResponseStore requestTransferGameDetail(String appid) {
        // Detail responses are typed to TransferGameDetail, and history responses to
        // TransferHistoryDetailInfo.
        BusRequest busRequest = new BusRequest(18101, TransferGameDetail.class)
                .addParam("id", appid);

        return busRequest.build();
    }

    // 请求：转游记录详情（cmd=18103）
    private static ResponseStore requestTransferHistoryDetail(String id) {
        BusRequest busRequest = new BusRequest(18103, TransferHistoryDetailInfo.class)
                .addParam("id", id);

        return busRequest.build();
    }

    // 请求：提交转游（cmd=18105）
    private static ResponseStore requestSubmitTransferGame(HashMap<String, String> params) {
        // No result type is given; the submit reads only the success flag and message.
        BusRequest busRequest = new BusRequest(18105);

        // A null map sends the request with no extra params. Otherwise every entry is copied in
        // key-iteration order, which HashMap does not fix.
        if (params != null) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String val = params.get(key);
                busRequest.addParam(key, val);
            }
        }

        return busRequest.build();
    }

    // 异步加载转游详情，完成后发送 BUS_GET_TRANSFER_GAME_DETAIL
    public static void loadTransferGameDetailAsync(final String appid) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestTransferGameDetail(appid);
                // postResult receives the raw store and the target and handles both success and
                // error itself.
                EventBus.postResult(response, "BUS_GET_TRANSFER_GAME_DETAIL");
            }
        });
    }

    // 异步加载转游记录详情，完成后发送 BUS_GET_TRANSFER_HISTORY_DETAIL
    public static void loadTransferHistoryDetailAsync(final String id) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestTransferHistoryDetail(id);
                if (response.hasSuccessResponse()) {
                    try {
                        // If building the model or posting throws, the exception is logged and no
                        // event is posted for this call.
                        TransferHistoryDetail model = new TransferHistoryDetail();
                        model.setInfo((TransferHistoryDetailInfo) response.getCurrentData());
                        EventBus.postSuccess("BUS_GET_TRANSFER_HISTORY_DETAIL", model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    EventBus.postError("BUS_GET_TRANSFER_HISTORY_DETAIL", response.getCurrentMessage());
                }
            }
        });
    }

    // 提交转游
    public static void submitTransferGameAsync(final HashMap<String, String> params) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestSubmitTransferGame(params);
                if (response.hasSuccessResponse()) {
                    EventBus.postSuccess("BUS_SUBMIT_TRANSFER_GAME");
                } else {
                    EventBus.postError("BUS_SUBMIT_TRANSFER_GAME", response.getCurrentMessage());
                }
            }
        });
    }
}
