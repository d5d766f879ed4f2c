package app.presenter2;

import app.api2.CouponReturn;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * Submits account, code and password off the main thread and reports the outcome to the view.
 */
public class AccountBindPresenter extends BaseWorkerPresenter<AccountBindPresenter.AccountBindView> {
    public AccountBindPresenter(AccountBindView view) {
        super(view);
    }

    public void submitBinding(final String account, final String code, final String password) {
        view.showBindLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<CouponReturn.CouponResult>() {
            @Override
            public CouponReturn.CouponResult call() {
                return new CouponReturn().fetchReturnCouponResult(account, code, password);
            }
        }, new AsyncHelper.ResultCallback<CouponReturn.CouponResult>() {
            @Override
            public void onResult(CouponReturn.CouponResult result) {
                // The view is passed to isAlive directly here, without the Activity cast.
                if (!SdkUtil.isAlive(view)) {
                    return;
                }
                // On success the submitted code is handed back. On failure the message is toasted
                // before onBindFailed.
                if (result.isSuccess()) {
                    view.onBindSuccess(code);
                } else {
                    ToastUtil.show(result.getMessage());
                    view.onBindFailed();
                }
            }
        });
    }


    public interface AccountBindView {
        void onBindSuccess(String code);

        void showBindLoading();

        void onBindFailed();
    }


}
