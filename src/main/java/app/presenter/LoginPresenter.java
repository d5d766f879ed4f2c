/*
 * Runs a login off the main thread for a LoginView. bindPhone stores the four inputs in fields and
 * queues worker message 0x10. onWorkerMessage then reads those fields, performs the blocking
 * LoginRequest, and posts showLoading followed by the success or failure callback to the view.
 */
package app.presenter;

import android.os.Message;

import app.page.BaseWorkerPresenter;
import request.LoginRequest;
import com.brivivia.sdk.common.user.UserInfo;

public class LoginPresenter extends BaseWorkerPresenter<LoginPresenter.LoginView> {
    public String loginName;
    public String password;
    public String captchaToken;
    public String verifyCode;

    public LoginPresenter(LoginView data) {
        super(data);
    }

    public void bindPhone(String loginName, String password, String verifyCode, String captchaToken) {
        this.loginName = loginName;
        this.password = password;
        this.verifyCode = verifyCode;
        this.captchaToken = captchaToken;
        // The worker reads the fields only when it runs, so it uses whatever values were stored
        // most recently.
        sendWorkerEmptyMessage(0x10);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 0x10) {
            // Every view call is posted rather than called directly, because this method runs on
            // the worker thread.
            post(new Runnable() {
                @Override
                public void run() {
                    data.showLoading();
                }
            });
            LoginRequest request = new LoginRequest()
                    .login(loginName, password, verifyCode, captchaToken);
            if (request.isSuccess()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.onLoginSuccess(request.getUser());
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.onLoginFailed(request.getMessage());
                    }
                });
            }
        }
    }

    public interface LoginView {

        void showLoading();

        void onLoginFailed(String message);

        void onLoginSuccess(UserInfo info);
    }
}
