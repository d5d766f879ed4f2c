/*
 * Loads a coupon list for one fixed key and hands it to its view. loadCoupons starts the request,
 * and the result comes back on the BUS_GET_COUPON_LIST bus action registered in the constructor.
 * onBusCall shows the coupons on success, or an error and a failure callback otherwise. It ignores
 * bus calls once the presenter is no longer alive.
 */
package app.weldadex;

import java.util.List;

import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.api2.CouponListApi;
import app.page.BaseWorkerPresenter;
import app.bus.EventBus;
import app.result.ApiResult;
import app.result.ResultParser;

/**
 * 功能：优惠券列表
 */
public class CouponListPresenter extends BaseWorkerPresenter<CouponListPresenter.CouponListView> {

    /**
     * Fixed at construction; every loadCoupons call sends this same key.
     */
    public final String couponKey;

    public interface CouponListView {

        void showCoupons(List<CouponInfo> couponList);

        void onLoadFailed();
    }

    public CouponListPresenter(CouponListView couponListView, String couponKey) {
        super(couponListView);
        this.couponKey = couponKey;
        EventBus.register(this, "BUS_GET_COUPON_LIST");
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // Results that arrive after the presenter stops being alive are dropped before the view is
        // touched.
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        if ("BUS_GET_COUPON_LIST".equals(action)) {
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                // The result data is cast unchecked to a list of CouponInfo.
                view.showCoupons((List<CouponInfo>) apiResult.getData());
            } else {
                // The error message goes to the presenter's showError before the view's own
                // failure callback runs.
                showError(apiResult.getMessage());
                view.onLoadFailed();
            }
        }
    }

    public void loadCoupons(){
        // The coupons arrive later on BUS_GET_COUPON_LIST.
        CouponListApi.loadCouponListAsync(false, couponKey);
    }

}
