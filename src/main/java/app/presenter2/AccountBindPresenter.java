package app.presenter2;

import app.api2.CouponReturn;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * Claims a first-pay coupon (cmd 11112: type, app id, rule id) off the main thread and reports
 * the outcome to the view.
 */
public class AccountBindPresenter extends BaseWorkerPresenter<AccountBindPresenter.AccountBindView> {
    public AccountBindPresenter(AccountBindView view) {
        super(view);
    }

    public void claimCoupon(final String couponType, final String appId, final String ruleId) {
        view.showClaimLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<CouponReturn.CouponResult>() {
            @Override
            public CouponReturn.CouponResult call() {
                return new CouponReturn().fetchReturnCouponResult(couponType, appId, ruleId);
            }
        }, new AsyncHelper.ResultCallback<CouponReturn.CouponResult>() {
            @Override
            public void onResult(CouponReturn.CouponResult result) {
                // The view is passed to isAlive directly here, without the Activity cast.
                if (!SdkUtil.isAlive(view)) {
                    return;
                }
                // On success the submitted app id is handed back. On failure the message is toasted
                // before onClaimFailed.
                if (result.isSuccess()) {
                    view.onCouponClaimed(appId);
                } else {
                    ToastUtil.show(result.getMessage());
                    view.onClaimFailed();
                }
            }
        });
    }


    public interface AccountBindView {
        void onCouponClaimed(String appId);

        void showClaimLoading();

        void onClaimFailed();
    }


}
