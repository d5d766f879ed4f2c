/*
 * Loads the coupons for one app with cmd 11114 on a background thread and posts the list under
 * BUS_GET_COUPON_LIST. The request registers an ArrayList of CouponInfo as its result type, and
 * the cast on success relies on that type.
 */
package app.api2;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import app.bus.EventBus;

public class CouponListApi {

    // 请求：获取优惠券列表（cmd=11114）
    private static ResponseStore requestCouponList(String appId) {
        // Sent as a type-one request for cmd 11114. The app id is passed as given, with no null check
        // here.
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        builder.setTypeOne()
                .ensureCmd(11114)
                .putParam("id", appId);

        ApiRequest apiRequest = builder.build();

        ApiExecutor.ExecutorBuilder execBuilder = new ApiExecutor.ExecutorBuilder();
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // ArrayList.class would lose.
        execBuilder.setRequest(apiRequest)
                .addType(11114, new TypeToken<ArrayList<CouponInfo>>() {
                }.getType());

        return execBuilder.build().execute();
    }

    // 异步加载优惠券列表，完成后发送 BUS_GET_COUPON_LIST；silent 为 true 时失败不发送
    public static void loadCouponListAsync(final boolean silent, final String appId) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = requestCouponList(appId);
                // Success is posted whatever the value of silent.
                if (response.hasSuccessResponse()) {
                    EventBus.postSuccess("BUS_GET_COUPON_LIST", (List<CouponInfo>) response.getCurrentData());
                } else {
                    // With silent true a failed load posts nothing, so listeners see no event at
                    // all for that call.
                    if (!silent) {
                        EventBus.postError("BUS_GET_COUPON_LIST", response.getCurrentMessage());
                    }
                }
            }
        });
    }
}
