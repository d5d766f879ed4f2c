/*
 * Adds a sub-account with a given name. addSubAccount shows loading and runs SubAccountRequest
 * through AsyncHelper. In the result callback, it passes the new account to the view on success.
 * Otherwise it shows the server message as a toast and calls showError.
 */
package app.presenter;

import app.api.SubAccountRequest;
import util.ToastUtil;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;

import com.brivivia.sdk.common.entity.SubAccountInfo;

/**
 * 功能：小号Presenter
 */
public class SubAccountPresenter extends BaseWorkerPresenter<SubAccountPresenter.SubAccountView2> {

    public SubAccountPresenter(SubAccountView2 view) {
        super(view);
    }

    public void addSubAccount(final String altName) {
        data.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<SubAccountRequest>() {
            @Override
            public SubAccountRequest call() {
                return new SubAccountRequest().addSubAccount(altName);
            }
        }, new AsyncHelper.ResultCallback<SubAccountRequest>() {
            @Override
            public void onResult(SubAccountRequest result) {
                // Only a successful result reaches onSubAccountAdded, carrying the sub-account the
                // request returned.
                if (result != null && result.isSuccess()) {
                    data.onSubAccountAdded(result.getSubAccount());
                } else {
                    ToastUtil.show("" + result.getMessage());
                    data.showError();
                }
            }
        });
    }

    public interface SubAccountView2 {
        void onSubAccountAdded(SubAccountInfo subAccount);

        void showLoading();

        void showError();
    }
}
