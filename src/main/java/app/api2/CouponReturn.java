/*
 * Claims coupons and return rewards through single-command requests and reports the results on the
 * event bus. The coupon path runs from requestReturnCouponForApp (takes the id from the coupon's
 * app) to requestReturnCouponWithId (drops empty ids and moves to a background thread) to
 * requestReturnCoupon, which runs fetchReturnCouponResult and marks the coupon received on
 * success. CouponResult gathers success, message, code and update time from the store.
 */
package app.api2;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import app.sdk.AsyncHelper;

import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;

import app.params.RequestBuilder;

import app.bus.BusRequest;
import app.bus.EventBus;

import org.json.JSONObject;

public class CouponReturn {

    /**
     * Blocks the calling thread on the network call; requestReturnCouponWithId is the path that
     * wraps it in AsyncHelper. On success the passed CouponInfo is changed in place (isReceived
     * set to 1), and that same object is posted.
     */
    public static void requestReturnCoupon(final CouponInfo info, final String appid) {
        final CouponResult response = new CouponReturn().fetchReturnCouponResult(
                info.getType(),
                appid,
                info.getRuleId()
        );
        if (response.isSuccess()) {
            info.setIsReceived(1);
            EventBus.postSuccess("GetCouponDL_BUS_GET_RETURN_COUPON", info);
        } else {
            EventBus.postError("GetCouponDL_BUS_GET_RETURN_COUPON", response.getMessage());
        }
    }

    public static void requestReturnCouponForApp(final CouponInfo info) {
        final AppInfo app = info.getAppInfo();
        // A coupon with no app attached is dropped quietly: no request and no event.
        if (app == null) {
            return;
        }
        requestReturnCouponWithId(info, app.getAppId());
    }

    public static void requestReturnCouponWithId(final CouponInfo info, final String appid) {
        // A null or empty id returns without any event, so listeners get no error either.
        if (TextUtils.isEmpty(appid)) {
            return;
        }
        AsyncHelper.execute(() -> requestReturnCoupon(info, appid));
    }

    public CouponResult fetchReturnCouponResult(final String type, final String id, final String ruleid) {
        // Null arguments are sent as empty strings rather than being left out.
        final ApiRequest request = RequestBuilder.newBuilder().setTypeOne()
                .ensureCmd(11112)
                .putParam("type", type == null ? "" : type)
                .putParam("id", id == null ? "" : id)
                .putParam("ruleid", ruleid == null ? "" : ruleid)
                .build();
        final ApiExecutor.ExecutorBuilder builder = new ApiExecutor.ExecutorBuilder();
        // No result type is registered, so only the raw response body is read below.
        final ApiExecutor executor = builder.setRequest(request).build();
        final ResponseStore responseStore = executor.execute();
        final CouponResult response = new CouponResult();
        response.setSuccess(responseStore.hasSuccessResponse());
        response.setMessage(responseStore.getCurrentMessage());
        // Code and update time are read apart from success: if the current response is missing or
        // its body is not JSON, the exception is logged and code stays 0 and updateTime stays ""
        // unless set before the failure, while success and message keep the values set above.
        try {
            response.setCode(responseStore.getCurrentResponse().getCode());
            JSONObject json = new JSONObject(responseStore.getCurrentResponse().getRawData());
            response.setUpdateTime(json.optString("utime_str"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    public static ResponseStore getClaimReturnRewardRequest() {
        return buildClaimReturnRewardRequest();
    }

    /**
     * position is not sent with the request; it is only echoed back in the success payload.
     */
    public static void claimReturnReward(final int position) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                ResponseStore response = getClaimReturnRewardRequest();
                if (response.hasSuccessResponse()) {
                    EventBus.postSuccess("BUS_GET_RETURN_COUPON", position);
                } else {
                    EventBus.postError("BUS_GET_RETURN_COUPON", response.getCurrentMessage());
                }
            }
        });
    }

    public static ResponseStore buildClaimReturnRewardRequest() {
        return new BusRequest(11130).build();
    }

    /**
     * Plain result holder; the defaults (false, empty strings, code 0) remain for any field the
     * fetch could not fill.
     */
    public static class CouponResult {

        public int code;
        public boolean success = false;
        public String message = "";
        public String updateTime = "";

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
