package app.presenter;

import android.os.Message;

import app.api.ThirdPartyLoginRequest;
import app.page.BaseWorkerPresenter;

import com.brivivia.sdk.common.user.UserInfo;

/**
 * 功能：第三方登录Presenter
 */
public class ThirdPartyLoginPresenter extends BaseWorkerPresenter<ThirdPartyLoginPresenter.ThirdPartyLoginView> {
    public String account;
    public String channelId;
    public String password;
    public String sessionToken;

    public ThirdPartyLoginPresenter(ThirdPartyLoginView view) {
        super(view);
    }

    /**
     * 请求登录
     */
    public void rebindPhone(String account, String password, String channelId, String sessionToken) {
        // Stored in fields for the worker; a second call before message 16 runs replaces them for
        // both calls.
        this.account = account;
        this.password = password;
        this.channelId = channelId;
        this.sessionToken = sessionToken;
        sendWorkerEmptyMessage(16);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 16) {
            // showLoading is posted, so it may run after the request has started.
            post(new Runnable() {
                @Override
                public void run() {
                    data.showLoading();
                }
            });
            final ThirdPartyLoginRequest request = new ThirdPartyLoginRequest()
                    .rebindPhone(account, password, channelId, sessionToken);
            // Exactly one of onLoginSuccess or onLoginFailed is posted for each request.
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

    public interface ThirdPartyLoginView {
        void showLoading();

        void onLoginSuccess(UserInfo result);

        void onLoginFailed(String message);
    }
}
