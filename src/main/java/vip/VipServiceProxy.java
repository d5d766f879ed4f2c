/*
 * A login presenter whose view is wrapped in ForwardingCallback before it reaches the superclass,
 * so the presenter holds the wrapper rather than the caller's view. Each callback the wrapper
 * overrides passes straight to the wrapped view with its arguments unchanged.
 */
package vip;

import androidx.annotation.NonNull;

import app.presenter.AccountLoginPresenter;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

public class VipServiceProxy extends AccountLoginPresenter {
    public VipServiceProxy(AccountLoginView view) {
        super(new ForwardingCallback(view));
    }

    public static class ForwardingCallback implements AccountLoginView {
        public final AccountLoginView delegate;

        public ForwardingCallback(@NonNull AccountLoginView delegate) {
            this.delegate = delegate;
        }

        @Override
        public void showLoading() {
            delegate.showLoading();
        }

        @Override
        public void showRealNameDialog() {
            delegate.showRealNameDialog();
        }

        @Override
        public void showLoginError(String desc) {
            delegate.showLoginError(desc);
        }

        @Override
        public void onLoginSuccess(int resultCode, double balance, String token, String message, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
            delegate.onLoginSuccess(resultCode, balance, token, message, downloadAppTipInfo, payResultOtherInfo);
        }
    }
}
