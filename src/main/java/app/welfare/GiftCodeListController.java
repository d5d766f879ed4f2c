/*
 * Presents a paged app list loaded through Gift648VipDL and handles two kinds of bus result:
 * gift-code loads for the gift last requested by loadGiftCode, and coupon returns requested by
 * receiveCoupon. A gift-code event carries either a message string, optionally with a gift id at
 * index 2, or a GiftInfo, and only events matching pendingGiftId reach the view.
 */
package app.welfare;

import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import app.api2.CouponReturn;
import app.sdk.api.GiftApi;
import app.result.ApiResult;
import app.result.ResultParser;

public class GiftCodeListController extends ListPresenter<GiftCodeListController.GiftCodeListView, AppInfo> {
    /**
     * Set before each request and never cleared, so later events for the same id still pass the
     * filter.
     */
    public String pendingGiftId;

    public GiftCodeListController(GiftCodeListView view) {
        super(view);
        EventBus.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
        EventBus.register(this, "GetCouponDL_BUS_GET_RETURN_COUPON");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_GET_GIFT_CODE_MSG_LOAD".equals(action)) {
            // A null or empty payload skips every check and goes straight to
            // onGiftCodeLoadFinished, even when no gift is pending.
            if (args != null && args.length > 0) {
                if (TextUtils.isEmpty(pendingGiftId)) {
                    return;
                }
                if (args[0] instanceof String) {
                    if (args.length >= 3 && args[2] instanceof String) {
                        String giftId = (String) args[2];
                        if (!pendingGiftId.equals(giftId)) {
                            return;
                        }
                    }
                    // The message is shown as a toast and control then falls through to
                    // onGiftCodeLoadFinished. With pending "g1", args ("msg", 0, "g2") are
                    // dropped, while ("msg") with no id is shown.
                    showToast((String) args[0]);
                } else if (args[0] instanceof GiftInfo) {
                    GiftInfo giftInfo = (GiftInfo) args[0];
                    if (!pendingGiftId.equals(giftInfo.getGiftId())) {
                        return;
                    }
                    // A matching GiftInfo returns here, so onGiftCodeLoadFinished is not called
                    // for it.
                    view.onGiftInfoLoaded(giftInfo);
                    return;
                }
            }
            view.onGiftCodeLoadFinished();
        } else if ("GetCouponDL_BUS_GET_RETURN_COUPON".equals(action)) {
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                view.onCouponReceived((CouponInfo) result.getData());
            } else {
                showToast(result.getMessage());
                view.onCouponFailed();
            }
        }
    }

    public void loadGiftCode(String giftId) {
        this.pendingGiftId = giftId;
        GiftApi.loadGiftCode(giftId);
    }

    @Override
    public void doLoad(String target, int nextPageIndex, String cursor) {
        Gift648VipDL.loadAppList(target, nextPageIndex, cursor);
    }

    public void receiveCoupon(CouponInfo info) {
        CouponReturn.requestReturnCouponForApp(info);
    }

    public interface GiftCodeListView extends ListPresenter.ListView<AppInfo> {
        void onGiftInfoLoaded(GiftInfo info);

        void onGiftCodeLoadFinished();

        void onCouponReceived(CouponInfo couponInfo);

        void onCouponFailed();
    }
}
