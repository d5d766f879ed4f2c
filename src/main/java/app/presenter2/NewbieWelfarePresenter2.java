/*
 * Loads newbie welfare data, claims newbie coupons and receives a gift. Welfare and coupon
 * requests go through NewbieWelfareApi and answer on the two bus keys registered in the
 * constructor. The gift lookup runs on a background task through AsyncHelper. Every reply first
 * checks SdkUtil.isAlive on the view, so a closed screen gets no callback.
 */
package app.presenter2;

import app.api.GiftDetailRequest;
import app.api2.NewbieWelfareApi;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import com.brivivia.android.data.bean.NewbieWelfareResp;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import org.json.JSONArray;

public class NewbieWelfarePresenter2 extends BaseWorkerPresenter<NewbieWelfarePresenter2.NewbieWelfareView> {
    public NewbieWelfarePresenter2(NewbieWelfareView view) {
        super(view);
        EventBus.register(this, "BUS_GET_NEWBIE_WELFARE");
        EventBus.register(this, "BUS_GET_NEWBIE_COUPON_LIST");
    }

    /**
     * Shows loading and requests the welfare data. The reply arrives later as
     * BUS_GET_NEWBIE_WELFARE.
     */
    public void loadWelfare() {
        this.view.showLoading();
        NewbieWelfareApi.requestNewbieWelfare();
    }

    /**
     * No loading state is shown here. The reply comes back as BUS_GET_NEWBIE_COUPON_LIST and is
     * handled by handleCouponsClaimed.
     */
    public void claimCoupons(JSONArray ruleIds) {
        NewbieWelfareApi.claimNewbieCoupons(ruleIds);
    }

    /**
     * A failure only shows the server message and the view is told nothing, so it keeps whatever
     * state it had.
     */
    public final void handleCouponsClaimed(Object[] args) {
        if (SdkUtil.isAlive(this.view)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                this.view.onCouponsClaimed();
            } else {
                showError(result.getMessage());
            }
        }
    }

    @Override
    public void onBusCall(String key, Object... args) {
        super.onBusCall(key, args);
        if ("BUS_GET_NEWBIE_WELFARE".equals(key)) {
            if (SdkUtil.isAlive(this.view)) {
                ApiResult result = ResultParser.parse(args);
                if (result.isSuccess()) {
                    this.view.onWelfareLoaded((NewbieWelfareResp) result.getData());
                } else {
                    // A failed welfare load reports onLoadFailed to the view rather than showing a
                    // message, unlike the coupon and gift paths.
                    this.view.onLoadFailed();
                }
            }
        } else if ("BUS_GET_NEWBIE_COUPON_LIST".equals(key)) {
            handleCouponsClaimed(args);
        }
    }

    /**
     * The gift is queried off the calling thread. Only success reaches the view, with the
     * request's gift, while a failure shows the message.
     */
    public void receiveGift(final String giftId) {
        AsyncHelper.runAsync(new AsyncHelper.Task<GiftDetailRequest>() {
            @Override
            public GiftDetailRequest call() {
                return new GiftDetailRequest().queryGift(giftId);
            }
        }, new AsyncHelper.ResultCallback<GiftDetailRequest>() {
            @Override
            public void onResult(GiftDetailRequest giftDetailRequest) {
                if (SdkUtil.isAlive(NewbieWelfarePresenter2.this.view)) {
                    if (giftDetailRequest.isSuccess()) {
                        NewbieWelfarePresenter2.this.view.onGiftReceived(giftDetailRequest.getGift());
                    } else {
                        NewbieWelfarePresenter2.this.showError(giftDetailRequest.getMessage());
                    }
                }
            }
        });
    }

    public interface NewbieWelfareView {
        void onCouponsClaimed();

        void onGiftReceived(GiftInfo giftInfo);

        void onLoadFailed();

        void onWelfareLoaded(NewbieWelfareResp newbieWelfareResp);

        void showLoading();
    }
}
