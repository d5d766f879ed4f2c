/*
 * Rebinds an account to a new phone number. rebindPhone stores the account, token, new phone and
 * SMS code in fields and queues worker message 16. onWorkerMessage posts showLoading and runs
 * ThirdPartyLoginRequest.rebindPhone with those fields. It then posts onPhoneRebound with the
 * returned user, or onRebindFailed with the server message.
 */
package app.presenter;

import android.os.Message;

import app.api.ThirdPartyLoginRequest;
import app.page.BaseWorkerPresenter;

import com.brivivia.sdk.common.user.UserInfo;

/**
 * 功能：第三方登录Presenter
 */
public class ThirdPartyLoginPresenter extends BaseWorkerPresenter<ThirdPartyLoginPresenter.ThirdPartyLoginView> {
    /**
     * These fields are read only when message 16 is handled, so a later rebindPhone call before
     * then replaces the values that are sent.
     */
    public String account;
    public String newPhone;
    public String token;
    public String smsCodes;

    public ThirdPartyLoginPresenter(ThirdPartyLoginView view) {
        super(view);
    }

    /**
     * 请求换绑手机号
     */
    public void rebindPhone(String account, String token, String newPhone, String smsCodes) {
        this.account = account;
        this.token = token;
        this.newPhone = newPhone;
        this.smsCodes = smsCodes;
        sendWorkerEmptyMessage(16);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        // Other message codes are left to the base class.
        if (msg.what == 16) {
            post(new Runnable() {
                @Override
                public void run() {
                    data.showLoading();
                }
            });
            final ThirdPartyLoginRequest request = new ThirdPartyLoginRequest()
                    .rebindPhone(account, token, newPhone, smsCodes);
            // Exactly one of onPhoneRebound or onRebindFailed is posted for each request.
            if (request.isSuccess()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.onPhoneRebound(request.getUser());
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.onRebindFailed(request.getMessage());
                    }
                });
            }
        }
    }

    public interface ThirdPartyLoginView {
        void showLoading();

        void onPhoneRebound(UserInfo result);

        void onRebindFailed(String message);
    }
}
