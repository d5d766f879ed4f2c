/*
 * Fetches the new-user welfare data and claims new-user coupons, posting each outcome on EventBus.
 * The info request bundles commands 10227 and 10228 in one BusRequest, and the reply is split back
 * by command into a NewbieWelfareResp. The coupon claim sends the rule ids under command 11116.
 * The public request and claim methods do their work inside AsyncHelper.execute.
 */
package app.api2;

import com.brivivia.android.data.bean.NewbieWelfareResp;

import app.bus.BusRequest;
import app.bus.EventBus;
import app.http.ResponseStore;

import app.sdk.AsyncHelper;

import org.json.JSONArray;

/** 新用户中心 API */
public class NewbieWelfareApi {

    // 拉取新用户福利信息
    public static ResponseStore buildNewbieWelfareRequest() {
        // Each add binds a command to its reply class, which is what makes the getData casts in
        // requestNewbieWelfare match.
        return new BusRequest()
                .add(10227, NewbieWelfareResp.NewbieInfo.class)
                .add(
                        10228,
                        NewbieWelfareResp.NewbieAppGiftInfo.class)
                .build();
    }

    // 领取新人优惠券
    public static ResponseStore buildClaimCouponsRequest(JSONArray ruleids) {
        // A null array is sent as an empty string; otherwise the JSONArray itself is passed as the
        // ruleid value.
        return new BusRequest(11116)
                .addParam("ruleid", ruleids == null ? "" : ruleids)
                .build();
    }

    /**
     * These wrappers only forward to the build methods.
     */
    public static ResponseStore newbieWelfareRequest() { return buildNewbieWelfareRequest(); }
    public static ResponseStore claimCouponsRequest(JSONArray ruleids) { return buildClaimCouponsRequest(ruleids); }

    public static void claimNewbieCoupons(final JSONArray ruleids) {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore = claimCouponsRequest(ruleids);
                        // Success posts only the key, with no data attached.
                        if (responseStore.hasSuccessResponse()) {
                            EventBus.postSuccess("BUS_GET_NEWBIE_COUPON_LIST");
                        } else {
                            EventBus.postError(
                                    "BUS_GET_NEWBIE_COUPON_LIST",
                                    responseStore.getCurrentMessage());
                        }
                    }
                });
    }

    public static void requestNewbieWelfare() {
        AsyncHelper.execute(
                new Runnable() {
                    public void run() {
                        ResponseStore responseStore = newbieWelfareRequest();
                        if (responseStore.hasSuccessResponse()) {
                            NewbieWelfareResp result = new NewbieWelfareResp();
                            // Both parts come from the one store, each read by the command id it
                            // was registered under.
                            result.setNewbieInfo(
                                    (NewbieWelfareResp.NewbieInfo)
                                            responseStore.getData(10227));
                            result.setAppGiftInfo(
                                    (NewbieWelfareResp.NewbieAppGiftInfo)
                                            responseStore.getData(10228));
                            EventBus.postSuccess("BUS_GET_NEWBIE_WELFARE", result);
                        } else {
                            EventBus.postError(
                                    "BUS_GET_NEWBIE_WELFARE",
                                    responseStore.getCurrentMessage());
                        }
                    }
                });
    }
}
