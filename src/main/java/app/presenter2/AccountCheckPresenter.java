/*
 * Checks an account off the main thread and reports the outcome to the view. checkAccount shows
 * loading, runs the request's submit in a background task through AsyncHelper, and the result
 * callback calls onCheckPassed or onCheckFailed depending on isSuccess.
 */
package app.presenter2;

import android.app.Activity;

import app.api.FeedbackContentRequest;
import app.page.BaseWorkerPresenter;
import app.sdk.AsyncHelper;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 账号检测是否存在
 */
public class AccountCheckPresenter extends BaseWorkerPresenter<AccountCheckPresenter.AccountCheckView> {

    public interface AccountCheckView {

        /**
         * 检测通过
         */
        void onCheckPassed();

        /**
         * 检测失败
         */
        void onCheckFailed();

        /**
         * 开始加载
         */
        void showLoading();
    }

    public AccountCheckPresenter(AccountCheckView view) {
        super(view);
    }

    /**
     * 检测账号是否存在
     *
     * @param account 账号
     */
    public void checkAccount(String account) {
        data.showLoading();
        AsyncHelper.runAsync(new AsyncHelper.Task<FeedbackContentRequest>() {
            @Override
            public FeedbackContentRequest call() {
                return new FeedbackContentRequest().submit(account);
            }
        }, new AsyncHelper.ResultCallback<FeedbackContentRequest>() {
            @Override
            public void onResult(FeedbackContentRequest request) {
                // The view is cast to Activity, so it must be an Activity; once that Activity is
                // no longer alive the result is dropped and neither callback fires.
                if (!SdkUtil.isAlive((Activity) data)) {
                    return;
                }
                if (request.isSuccess()) {
                    data.onCheckPassed();
                } else {
                    data.onCheckFailed();
                }
            }
        });
    }
}
