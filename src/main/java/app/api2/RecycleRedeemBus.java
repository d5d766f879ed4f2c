/*
 * Lists alt accounts that can be recycled or redeemed, and submits one such action. type selects
 * between two command pairs: 19101/19102 by default and 12113/12114 for type 1. The list builder
 * and the action builder must pick from the same pair. Both actions run through
 * AsyncHelper.execute and report through EventBus.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.android.common.entity.RecycleAltAccountInfo;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;
import app.net.model.PageResult;
import result.RecycleRedeemResult;
import app.sdk.AsyncHelper;

public class RecycleRedeemBus {

    public static void loadRecycleAltAccounts(final String tag, final int pageNum, final String lastId, final int state, final int type) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildRecycleListRequest(state, type, pageNum, lastId);
                // A failed request or a null store posts the bare tag.
                if (responseStore == null || !responseStore.hasSuccessResponse()) {
                    EventBus.post(tag);
                    return;
                }
                PageResult<RecycleAltAccountInfo> result = (PageResult<RecycleAltAccountInfo>) responseStore.getCurrentData();
                if (result != null) {
                    // The page's ext value is posted as a third argument alongside the page.
                    EventBus.post(tag, result, result.getExt());
                    return;
                }
                EventBus.post(tag);
            }
        });
    }

    public static ResponseStore buildRecycleListRequest(int state, int type, int pageNum, String lastId) {
        int cmd = 19101;
        if (type == 1) {
            cmd = 12113;
        }
        BusRequest busRequest = new BusRequest(cmd, PageResult.listParameterizedType(RecycleAltAccountInfo.class))
                .setPaginationWithLastId(cmd, pageNum, 10, lastId)
                .addParam("state", state);
        return busRequest.build();
    }

    public static void redeemAltAccount(final int resultCode, final int resultState, final int state, final int type,
                                        final String dataId, final String altId, final String coin, final String code) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildRedeemRequest(state, type, dataId, altId, coin, code);
                // resultCode and resultState come from the caller and are not sent in the request.
                // They are copied unchanged into the posted result.
                RecycleRedeemResult recycleRedeemResult = new RecycleRedeemResult();
                recycleRedeemResult.setResultCode(resultCode);
                recycleRedeemResult.setResultState(resultState);
                // The success flag and message come from the store, while the result object
                // carries only the caller's two values.
                EventBus.postResult("RECYCLE_OR_REDEMPTION_ALT", responseStore.hasSuccessResponse(),
                        responseStore.getCurrentMessage(), recycleRedeemResult);
            }
        });
    }

    public static ResponseStore buildRedeemRequest(int state, int type, String dataId, String altId, String coin, String code) {
        // This must stay paired with buildRecycleListRequest: type 1 means 12114 here and 12113 there.
        int cmd = 19102;
        if (type == 1) {
            cmd = 12114;
        }
        BusRequest busRequest = new BusRequest(cmd)
                .addParam("state", state)
                .addParam("dataid", dataId)
                .addParam("altid", altId)
                .addParam("coin", coin);
        // the SMS code is only sent when one was entered
        if (!TextUtils.isEmpty(code)) {
            busRequest.addParam("smscode", code);
        }
        return busRequest.build();
    }
}
