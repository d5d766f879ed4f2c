/*
 * Covers points-mall work: listing goods, exchanging goods and claiming task points. Each action
 * builds a BusRequest with its command and reply type and runs it with build(). The async actions
 * then report under a fixed EventBus tag, using postResult on success and postError on failure.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.android.common.entity.IntegralGoodsInfo;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ApiResponse;
import app.http.ResponseStore;
import app.list.AppListApi;
import result.IntegralExchangeResult;
import entity.TaskDetailResp;
import app.sdk.AsyncHelper;

public class IntegralBus {

    public static void loadIntegralGoods(String tag, int page, String cursor, int pageSize) {
        // 11102 is the goods list command. Paging and delivery under the tag are left to
        // AppListApi.requestList.
        AppListApi.requestList(tag, page, cursor, 11102,
                pageSize, IntegralGoodsInfo.class, false);
    }

    public static void exchangeGoods(final int id, final String phone) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildExchangeRequest(id, phone);
                ApiResponse response = responseStore.getCurrentResponse();
                // A null current response ends the task without posting anything, so subscribers
                // get no event in that case.
                if (response == null) {
                    return;
                } else if (responseStore.hasSuccessResponse()) {
                    IntegralExchangeResult exchangeResult = (IntegralExchangeResult) responseStore.getCurrentData();
                    // The success flag is read from the store again and is the value just tested.
                    EventBus.postResult("BUS_INTEGRAL_EXCHANGE_GOODS",
                            responseStore.hasSuccessResponse(), response.getMessage(), exchangeResult);
                } else {
                    EventBus.postError("BUS_INTEGRAL_EXCHANGE_GOODS", response.getMessage());
                }
            }
        });
    }

    public static ResponseStore buildExchangeRequest(int id, String phone) {
        BusRequest busRequest = new BusRequest(11103,
                IntegralExchangeResult.class)
                .addParam("id", id);
        // phone is optional: a null or empty phone leaves the key out of the request.
        if (!TextUtils.isEmpty(phone)) {
            busRequest.addParam("phone", phone);
        }
        return busRequest.build();
    }

    public static void getActiveIntegral(final String type, final int activeIntegral) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore responseStore = buildGetActiveRequest(type);
                ApiResponse response = responseStore.getCurrentResponse();
                if (response == null) {
                    return;
                } else if (responseStore.hasSuccessResponse()) {
                    TaskDetailResp detailResp = (TaskDetailResp) responseStore.getCurrentData();
                    // The caller's activeIntegral is stored on the parsed detail before posting,
                    // so subscribers receive both together.
                    detailResp.setActiveIntegral(activeIntegral);
                    EventBus.postResult("BUS_GET_ACTIVE_INTEGRAL",
                            responseStore.hasSuccessResponse(), response.getMessage(), detailResp);
                } else {
                    EventBus.postError("BUS_GET_ACTIVE_INTEGRAL", response.getMessage());
                }
            }
        });
    }

    public static ResponseStore buildGetActiveRequest(String type) {
        // The type string is sent as the id parameter of command 11110.
        return new BusRequest(11110, TaskDetailResp.class)
                .addParam("id", type)
                .build();
    }
}
