package app.presenter;

import android.os.Message;

import app.page.BaseWorkerPresenter;
import request.LoginRequest;
import com.brivivia.sdk.common.user.UserInfo;

public class LoginPresenter extends BaseWorkerPresenter<LoginPresenter.LoginView> {
    public String username;
    public String token;
    public String smsCode;
    public String phone;

    public LoginPresenter(LoginView data) {
        super(data);
    }

    public void bindPhone(String username, String token, String phone, String smsCode) {
        this.username = username;
        this.token = token;
        this.phone = phone;
        this.smsCode = smsCode;
        sendWorkerEmptyMessage(0x10);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 0x10) {
            post(new Runnable() {
                @Override
                public void run() {
                    data.showLoading();
                }
            });
            LoginRequest request = new LoginRequest()
                    .login(username, token, phone, smsCode);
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
