/*
 * Loads the coupon list for a goods id (command 10918) on a background thread and posts it under
 * BUS_GET_COMMENTS_LIST, wrapped in a CommentList together with that goods id.
 * buildCouponListRequest runs the request synchronously, and getCouponList forwards to it.
 */
package app.api2;

import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.reflect.TypeToken;

import app.sdk.AsyncHelper;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;

import app.params.RequestBuilder;

import app.model.CommentList;

import app.bus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CouponList {

    public static ResponseStore buildCouponListRequest(final String goodsId) {
        final RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.setTypeOne().ensureCmd(10918).putParam("id", goodsId);
        final ApiRequest request = builder.build();
        final ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        // Registers ArrayList<CouponInfo> for 10918 so that getCurrentData below can be cast to a
        // list of CouponInfo.
        executorBuilder.setRequest(request).addType(10918, new TypeToken<ArrayList<CouponInfo>>() {
        }.getType());
        return executorBuilder.build().execute();
    }

    public static ResponseStore getCouponList(final String goodsId) {
        return buildCouponListRequest(goodsId);
    }

    public static void requestCouponList(final String goodsId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = getCouponList(goodsId);
                if (response.hasSuccessResponse()) {
                    List<CouponInfo> list = (List<CouponInfo>) response.getCurrentData();
                    CommentList info = new CommentList();
                    // The goods id is copied into the payload so listeners can match the list to
                    // the goods it belongs to.
                    info.setGoodsId(goodsId);
                    info.setList(list);
                    EventBus.postSuccess("BUS_GET_COMMENTS_LIST", info);
                } else {
                    EventBus.postError("BUS_GET_COMMENTS_LIST", response.getCurrentMessage());
                }
            }
        });
    }
}
