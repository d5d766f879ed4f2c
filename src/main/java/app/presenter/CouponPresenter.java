/*
 * Loads pages of coupons of one fixed type into a list view and lets the user share a coupon.
 * doLoad hands each page request to CouponApi with the type given at construction. shareCoupon
 * submits the coupon's share tag in the background and reports success or failure to the view.
 * Broadcasts keep the list current: a share-success broadcast passes the coupon id to the view,
 * and a login or share-task feedback broadcast triggers refresh. The three actions added in
 * onRegisterActions are exactly the ones onBroadcastReceived tests for.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.api.FeedbackContentRequest;
import app.sdk.AsyncHelper;
import app.sdk.api.CouponApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

public class CouponPresenter extends ListPresenter<CouponPresenter.CouponView, CouponInfo> {

    public int type;

    public interface CouponView extends ListPresenter.ListView<CouponInfo> {
        void showLoading();

        void onShareCouponFailed();

        void onShareCouponSuccess(CouponInfo coupon);

        void onCouponShared(String couponId);
    }

    public CouponPresenter(CouponView view, int couponType) {
        super(view);
        type = couponType;
    }

    public void shareCoupon(final CouponInfo coupon) {
        data.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<FeedbackContentRequest>() {
            @Override
            public FeedbackContentRequest call() {
                return new FeedbackContentRequest().submit(coupon.getShareTag());
            }
        }, new AsyncHelper.ResultCallback<FeedbackContentRequest>() {
            @Override
            public void onResult(FeedbackContentRequest result) {
                // The result is dropped when the view is a Fragment that SdkUtil reports as no
                // longer alive, so no callback reaches a detached screen. A view that is not a
                // Fragment is called without this check.
                if (data != null
                        && (data instanceof Fragment)
                        && !SdkUtil.isFragmentAlive((Fragment) data)) {
                    return;
                }
                if (result.isSuccess()) {
                    data.onShareCouponSuccess(coupon);
                } else {
                    data.onShareCouponFailed();
                }
            }
        });
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.SHARE_COUPON_SUCCESS)) {
            if (data != null) {
                // getStringExtra returns null when the sender left out the "couponId" extra, and
                // that null is passed on unchanged.
                String couponId = intent.getStringExtra("couponId");
                data.onCouponShared(couponId);
            }
        } else if (TextUtils.equals(intent.getAction(), SDKActions.LOGIN_SUCCESS)
                || TextUtils.equals(intent.getAction(),
                        SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS)) {
            refresh();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.SHARE_COUPON_SUCCESS);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS);
    }

    @Override
    public void doLoad(String tag, int page, String lastId) {
        // type is the value fixed at construction, so one presenter only loads one kind of coupon.
        // The constant 10 goes with every page request.
        CouponApi.loadCoupons(tag, type, page, lastId, 10);
    }
}
