/*
 * A process-wide singleton wraps the phone number auth SDK helper. startOneKeyLogin does nothing
 * for a logged-in user and creates the helper on first use. When the environment check fails or
 * the token cannot be fetched, it opens the phone login page instead. A token is exchanged on a
 * worker thread through UmLoginRequest, and the outcome is applied on the UI thread of the top
 * activity: success stores the user, records the login type and broadcasts LOGIN_SUCCESS, while
 * failure shows the server message and opens the phone login page.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import app.api.UmLoginRequest;
import app.core.PromptPreference;
import app.core2.SdkState;
import app.sdk.AsyncHelper;
import app.user.UserManager;
import stack.ActivityStack;
import util.BroadcastHelper;
import util.ToastUtil;

import com.brivivia.android.ui2.login.LoginByPhoneActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 本机号码一键登录：号码认证 SDK 给出本机号码的 token，服务端用它登录（没有账号时注册）；
 * 当前环境不能一键登录时打开手机号验证码登录页
 */
public class PhoneLoginHelper {

    private static final PhoneLoginHelper INSTANCE = new PhoneLoginHelper();

    /**
     * Null until initAuthSdk runs; isSdkInited and isQuickLoginAvailable both depend on that.
     */
    private PhoneNumberAuthHelper authHelper;

    public static PhoneLoginHelper getInstance() {
        return INSTANCE;
    }

    public void initAuthSdk() {
        authHelper = PhoneNumberAuthHelper.getInstance(SdkState.getAppContext());
    }

    public boolean isSdkInited() {
        return authHelper != null;
    }

    public boolean isQuickLoginAvailable() {
        // The null check comes first, so calling this before init returns false instead of
        // touching a null helper.
        return isSdkInited() && authHelper.checkEnvAvailable();
    }

    public void startOneKeyLogin() {
        if (UserManager.isLoggedIn()) {
            return;
        }
        // Initialising lazily lets callers start a login without calling initAuthSdk first.
        if (!isSdkInited()) {
            initAuthSdk();
        }
        if (!isQuickLoginAvailable()) {
            openPhoneLogin();
            return;
        }
        authHelper.getLoginToken(new PhoneNumberAuthHelper.TokenResultListener() {
            @Override
            public void onTokenSuccess(String token) {
                loginWithToken(token);
            }

            @Override
            public void onTokenFailed(String message) {
                openPhoneLogin();
            }
        });
    }

    /**
     * Sends the token on a worker; a failed login falls back to the phone and SMS code page.
     */
    private void loginWithToken(final String token) {
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
                // The login request runs on the AsyncHelper worker, away from the UI thread, with
                // the token and the configured app key.
                final UmLoginRequest request = new UmLoginRequest().login(token, SdkState.getConfigAppKey());
                final UserInfo user = request.getUser();
                final Activity activity = ActivityStack.getInstance().getTopActivity();
                // With no activity on the stack the result is dropped: no user is stored and no
                // fallback page opens.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both checks are needed, so a successful request that returns no user
                        // falls back just like a failure.
                        if (request.isSuccess() && user != null) {
                            // 3: one-key login, so the next login page goes straight to it.
                            PromptPreference.getInstance().setLastLoginType(3);
                            UserManager.setCurrentUser(user);
                            BroadcastHelper.send(new Intent(SDKActions.LOGIN_SUCCESS));
                        } else {
                            ToastUtil.show(request.getMessage());
                            openPhoneLogin();
                        }
                    }
                });
            }
        });
    }

    private void openPhoneLogin() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Nothing opens when the phone login page is already on top, so repeated failures do not
        // stack copies of it.
        if (activity != null && !(activity instanceof LoginByPhoneActivity)) {
            activity.startActivity(new Intent(activity, LoginByPhoneActivity.class));
        }
    }
}
