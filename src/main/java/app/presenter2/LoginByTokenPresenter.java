/*
 * Logs in with a username and token on the worker thread. loginWithCredentials stores both values
 * in fields and queues worker message 1. onWorkerMessage then shows loading on the view, runs the
 * blocking LoginRequest, and on success records the current user, clears the logout flag,
 * broadcasts LOGIN_SUCCESS and reports statistics. View callbacks are always posted back through
 * post rather than made from the worker.
 */
package app.presenter2;

import android.content.Intent;
import android.os.Message;

import app.api.LoginRequest;
import app.config.AppConfig;
import app.core.JumpNavigator;
import app.core.SdkJumpHandler;
import app.core.SettingPreference;
import app.lifecycle.GeneralTracker;
import app.page.BaseWorkerPresenter;
import app.statis.StatsReporter;
import app.user.UserManager;
import util.BroadcastHelper;
import util.ToastUtil;
import com.brivivia.sdk.common.core.SDKActions;

public class LoginByTokenPresenter extends BaseWorkerPresenter<LoginByTokenPresenter.TokenLoginView> {

    /**
     * username and token are written by loginWithCredentials and read later on the worker. They
     * are shared state between the caller and the worker message.
     */
    public String username;
    public String token;

    public LoginByTokenPresenter(TokenLoginView view) {
        super(view);
    }

    public void loginWithCredentials(String username, String token) {
        this.username = username;
        this.token = token;
        // The message carries no payload, so the worker reads the fields. A second call before the
        // worker runs replaces the values the first one queued.
        sendWorkerEmptyMessage(1);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        if (msg.what == 1) {
            post(new Runnable() {
                @Override
                public void run() {
                    view.showLoading();
                }
            });

            // The empty strings fill the two trailing login arguments. This call blocks the worker
            // until the request completes.
            final LoginRequest request = new LoginRequest().login(username, token, "", "");
            // A request counts as a success only when it reports success and also returns a user.
            // A successful request with no user takes the failure branch.
            if (request.isSuccess() && request.getUser() != null) {
                UserManager.setCurrentUser(request.getUser());
                // 用户登录了，置标记
                SettingPreference.getInstance().setUserLogout(false);
                BroadcastHelper.send(new Intent(SDKActions.LOGIN_SUCCESS));

                StatsReporter.onEventRegister(true);

                // Account-change tracking uses 1 here, while LoginPresenter reports 2.
                GeneralTracker.onAccountChanged(1, true, null);
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoginSuccess();
                        // 是否开启偏好设置
                        if (AppConfig.isShowPreferences == 1 && request.getUser().getIsShowPreferences() == 1 && request.getUser().getIsPopupPreferences() == 1 && !SdkJumpHandler.isFromSdk()) {
                            JumpNavigator.openGamePreference(true);
                        }
                    }
                });
            } else {
                StatsReporter.onEventRegister(false);
                GeneralTracker.onAccountChanged(1, false, request.getMessage());
                // On failure, the request's message goes to the tracker and is also shown as a
                // toast before the view is told.
                ToastUtil.show(request.getMessage());
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoginFailure();
                    }
                });
            }
        }
    }

    public interface TokenLoginView {
        void showLoginSuccess();

        void showLoginFailure();

        void showLoading();
    }
}
