/*
 * Logs a user in from a worker message and reports the outcome to the view. sendLogin queues
 * message 16 with the token. onWorkerMessage posts showLoading, waits three seconds, then sends a
 * LoginRequest with the token, the stored user name and the user token. It then posts exactly one
 * of success, real-name prompt or error. On a success that carries user info, it stores the user
 * and broadcasts USER_INFO_CHANGED.
 */
package app.presenter;

import android.content.Intent;
import android.os.Message;

import app.api.LoginRequest;
import util.BroadcastHelper;
import app.page.BaseWorkerPresenter;
import app.user.UserManager;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.user.UserInfo;

/**
 * 功能：账号登录Presenter
 */
public class AccountLoginPresenter extends BaseWorkerPresenter<AccountLoginPresenter.AccountLoginView> {

    public AccountLoginPresenter(AccountLoginView view) {
        super(view);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        // Other codes are left to the base class. The String check always passes for messages from
        // sendLogin, because sendLogin never leaves obj null.
        if (msg.what == 16 && msg.obj instanceof String) {
            post(new Runnable() {
                @Override
                public void run() {
                    data.showLoading();
                }
            });
            try {
                // Blocks the handling thread for 3000 ms before the request. An interruption is
                // printed, and the login still goes ahead.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            final String token = (String) msg.obj;
            // The stored name and the user token are sent together with the token.
            String name = UserManager.getUserName();
            String userToken = UserManager.getToken();
            final LoginRequest request = new LoginRequest().login(token, name, userToken);
            // Success is checked first, so needRealName only matters for a request that did not
            // succeed.
            if (request.isSuccess()) {
                UserInfo user = request.getUserInfo();
                // A success without user info still reports success to the view, but leaves the
                // stored user unchanged and sends no broadcast.
                if (user != null) {
                    UserManager.setCurrentUser(user);
                    BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.onLoginSuccess(request.getResultCode(), request.getBalance(),
                                request.getToken(), request.getMessage(), request.getDownloadTipInfo(),
                                request.getPayResultInfo());
                    }
                });
            } else if (request.needRealName()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.showRealNameDialog();
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        data.showLoginError(request.getMessage());
                    }
                });
            }
        }
    }

    /**
     * 请求登录
     */
    public void sendLogin(String token) {
        Message msg = obtainWorkerMessage();
        msg.what = 16;
        // A null token becomes "", so the instanceof String check in onWorkerMessage still passes
        // and the login runs.
        msg.obj = token == null ? "" : token;
        msg.sendToTarget();
    }

    public interface AccountLoginView {
        void showLoading();

        void onLoginSuccess(int resultCode, double balance, String token, String message,
                            DownloadAppTipInfo downloadTipInfo, PayResultOtherInfo payResultInfo);

        void showLoginError(String message);

        void showRealNameDialog();
    }
}
