/*
 * Runs every login flow for the login screen on a worker thread. Each public request method packs
 * its inputs into a Bundle and sends a worker message: 1 for token, 2 for password, 3 for SMS and
 * 4 for the third-party token; 5 and 6 load stored users. onWorkerMessage runs the matching
 * request, saves the last-login data, sets the current user, broadcasts LOGIN_SUCCESS or
 * LOGIN_FAIL and reports statistics. View callbacks are posted back through post. After success,
 * stored exchange codes trigger a dialog on the top activity.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import stack.ActivityStack;
import app.api.BaseLoginRequest;
import app.api.PasswordLoginRequest;
import app.api.PhoneLoginRequest;
import app.api.TokenIdLoginRequest;
import app.api.UmLoginRequest;
import app.config.AppConfig;
import app.core.JumpNavigator;
import app.core.SdkJumpHandler;
import app.core.SettingPreference;
import app.core.PromptPreference;
import app.page.BaseWorkerPresenter;
import app.statis.StatsReporter;
import app.lifecycle.GeneralTracker;
import app.user.UserManager;
import app.user.UserStorage;
import util.BroadcastHelper;
import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends BaseWorkerPresenter<LoginPresenter.LoginView> {

    /**
     * what 2 selects password login. The bundle keys "username" and "pwd" must match what case 2
     * reads on the worker.
     */
    public void loginByPassword(String account, String password) {
        Bundle bundle = new Bundle();
        bundle.putString("username", account);
        bundle.putString("pwd", password);
        Message message = obtainWorkerMessage();
        message.what = 2;
        message.obj = bundle;
        message.sendToTarget();
    }

    /**
     * what 3 selects SMS login. "invitecode" is stored only when it is non-empty, so case 3 reads
     * null for a missing or empty invite code.
     */
    public void requestSmsLogin(String phone, String smsCode, String inviteCode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smscode", smsCode);
        if (!TextUtils.isEmpty(inviteCode)) {
            bundle.putString("invitecode", inviteCode);
        }
        Message message = obtainWorkerMessage();
        message.what = 3;
        message.obj = bundle;
        message.sendToTarget();
    }

    /**
     * what 4 selects the third-party token login, using the keys "token" and "umappkey".
     */
    public void requestUmLogin(String umToken, String appKey) {
        Bundle bundle = new Bundle();
        bundle.putString("token", umToken);
        bundle.putString("umappkey", appKey);
        Message message = obtainWorkerMessage();
        message.what = 4;
        message.obj = bundle;
        message.sendToTarget();
    }

    /**
     * what 1 selects token login. The user id travels under the "userid" key.
     */
    public void loginByToken(String account, String token, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("username", account);
        bundle.putString("token", token);
        bundle.putString("userid", userId);
        Message message = obtainWorkerMessage();
        message.what = 1;
        message.obj = bundle;
        message.sendToTarget();
    }

    public final void showExchangeCodeDialog(List<ExchangeCodeInfo> codes) {
        // The dialog attaches to whichever activity is on top of the stack. With no activity, the
        // codes are not shown and nothing is retried.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        ExchangeCodeDialog.create(activity, codes).show();
    }

    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Only LOGIN_SUCCESS is registered below. The view is told of a success no matter which
        // presenter sent the broadcast.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            if (view != null) {
                view.onLoginSuccess();
            }
        }
    }

    public void loadSavedUsers() {
        // what 5 and what 6 both read stored users on the worker and post the list back. 5 uses
        // getUsersWithBoundPhone, 6 uses loadAllUsers.
        sendWorkerEmptyMessage(5);
    }

    public void loadRecentUsers() {
        sendWorkerEmptyMessage(6);
    }


    @Override
    public void onStart() {
        super.onStart();
        // On start, a user who is already logged in is reported to the view as a success without
        // any new request.
        if (UserManager.isLoggedIn()) {
            if (view != null) {
                view.onLoginSuccess();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The same logged-in check runs on stop, so the view can receive onLoginSuccess as the
        // screen goes away.
        if (UserManager.isLoggedIn()) {
            if (view != null) {
                view.onLoginSuccess();
            }
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actionList) {
        super.onRegisterActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);
        // The user lists are read on the worker and posted to the view only if it is still alive
        // when the Runnable runs.
        if (msg.what == 5) {
            final List<UserInfo> users = UserStorage.getUsersWithBoundPhone();
            post(new Runnable() {
                @Override
                public void run() {
                    if (SdkUtil.isAlive(view)) {
                        view.showUserList(users);
                    }
                }
            });
        } else if (msg.what == 6) {
            final ArrayList<UserInfo> users = UserStorage.loadAllUsers();
            post(new Runnable() {
                @Override
                public void run() {
                    if (SdkUtil.isAlive(view)) {
                        view.showUserList(users);
                    }
                }
            });
        } else {
            BaseLoginRequest req = null;
            // loginType records how the user logged in: 1 for password, 2 for SMS, 3 for the
            // third-party token. Token login (what 1) keeps the default of 4.
            int loginType = 4;
            // The loading dialog is shown only if a view exists at the time this message is
            // handled.
            if (view != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoadingDialog();
                    }
                });
            }
            // Any other what leaves req null and falls into the failure branch with the default
            // errorMsg.
            switch (msg.what) {
                case 1:
                    Bundle bundle1 = (Bundle) msg.obj;
                    String username = bundle1.getString("username");
                    String token = bundle1.getString("token");
                    String userId = bundle1.getString("userid");
                    Logger.debug("handleSdkIntent", "MSG_BACK_LOGIN_BY_TOKEN");
                    req = new TokenIdLoginRequest().login(username, token, userId);
                    break;
                case 2:
                    // 密码登录
                    loginType = 1;
                    Bundle bundle2 = (Bundle) msg.obj;
                    String username2 = bundle2.getString("username");
                    String pwd = bundle2.getString("pwd");
                    req = new PasswordLoginRequest().login(username2, pwd);

                    break;
                case 3:
                    loginType = 2;
                    Bundle bundle3 = (Bundle) msg.obj;
                    String phone = bundle3.getString("phone");
                    String smsCode = bundle3.getString("smscode");
                    String inviteCode = bundle3.getString("invitecode");
                    req = new PhoneLoginRequest().login(phone, smsCode, inviteCode);
                    break;
                case 4:
                    loginType = 3;
                    Bundle bundle4 = (Bundle) msg.obj;
                    String token4 = bundle4.getString("token");
                    String appKey4 = bundle4.getString("umappkey");
                    req = new UmLoginRequest().login(token4, appKey4);
                    break;
            }

            // The default message is used when req is null or when the request succeeded but
            // returned no user.
            String errorMsg = "登录失败";
            boolean tokenExpired = false;

            // Success needs both a successful request and a non-null user. A success with no user
            // falls to the inner else branch.
            if (req != null && req.isSuccess()) {
                final UserInfo user = req.getUser();
                if (user != null) {
                    // The last-login type, flag and user JSON are saved before the current user is
                    // set and the success broadcast goes out.
                    PromptPreference.getInstance().setLastLoginType(loginType);
                    PromptPreference.getInstance().setHadLoginedLastTime(true);
                    PromptPreference.getInstance().setLastLoginUserJson(user.toString());
                    UserManager.setCurrentUser(user);
                    BroadcastHelper.send(new Intent(SDKActions.LOGIN_SUCCESS));
                    // 用户登录了，置标记
                    SettingPreference.getInstance().setUserLogout(false);

                    SdkUtil.startFcmCheck();

                    // A user flagged as new (getIsNewUser equals 1) is counted as a registration.
                    // Any other user is counted as a login.
                    if (user.getIsNewUser() == 1) {
                        StatsReporter.onEventRegister(true);
                    } else {
                        StatsReporter.onEventLogin(true);
                    }
                    GeneralTracker.onAccountChanged(2, true, null);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.onLoginSuccess();
                            }
                            // 检测兑换码
                            if (user.getExchangeCodeInfoList() != null && !user.getExchangeCodeInfoList().isEmpty()) {
                                // Exchange codes take priority over the preference page. The
                                // dialog opens 2000 ms later through a Handler created on the
                                // thread running this Runnable. The preference page is checked
                                // only when there are no codes.
                                new Handler().postDelayed(() -> dispatchExchangeCodes(user), 2000);
                            } else if (AppConfig.isShowPreferences == 1 && user.getIsShowPreferences() == 1 && user.getIsPopupPreferences() == 1 && !SdkJumpHandler.isFromSdk()) {
                                JumpNavigator.openGamePreference(true);
                            }
                        }

                        private void dispatchExchangeCodes(UserInfo user) {
                            showExchangeCodeDialog(user.getExchangeCodeInfoList());
                        }
                    });
                } else {
                    // 登录失败
                    StatsReporter.onEventLogin(false);
                    // In this branch the fixed message goes under the "error" key, whereas the
                    // failed-request branch below uses "errorMsg".
                    Intent intent = new Intent(SDKActions.LOGIN_FAIL);
                    intent.putExtra("error", errorMsg);
                    BroadcastHelper.send(intent);
                    GeneralTracker.onAccountChanged(2, false, "登录失败：没有返回账号信息");
                    if (view != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                view.onLoginError("登录失败", false);
                            }
                        });
                    }
                }
            } else {
                StatsReporter.onEventLogin(false);
                // A null req, such as an unknown what value, keeps the default message. Otherwise
                // the request's own message replaces it.
                if (req != null) {
                    // 登录失败
                    errorMsg = req.getMessage();
                }
                Intent intent = new Intent(SDKActions.LOGIN_FAIL);
                intent.putExtra("errorMsg", errorMsg);
                BroadcastHelper.send(intent);
                GeneralTracker.onAccountChanged(2, false, errorMsg);
                // Copies into final locals so the posted Runnable can capture the values.
                final String error = errorMsg;
                if (view != null) {
                    // The second onLoginError argument is true only for a token request whose
                    // isTokenExpired reports true. Every other failure passes false.
                    if (req instanceof TokenIdLoginRequest) {
                        tokenExpired = ((TokenIdLoginRequest) req).isTokenExpired();
                    }
                    final boolean expired = tokenExpired;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.onLoginError(error, expired);
                        }
                    });
                }
            }

        }

    }

    public interface LoginView {
        void showLoadingDialog();
        // 登录成功
        void onLoginSuccess();
        // 登录失败
        void onLoginError(String error, boolean tokenExpired);

        void showUserList(List<UserInfo> users);
    }
}
