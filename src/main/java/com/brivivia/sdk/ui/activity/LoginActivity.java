/*
 * Hosts the login flow as fragments in one container: all eight pages are added hidden at startup,
 * and showPage switches among them by an integer state code. onCreate reads whether closing is
 * allowed, exits early when a force-update page is showing, builds the fragments, and then
 * checkAutoLogin picks the first page from stored or passed-in user info. LoginPresenter2 drives
 * the rest through the LoginView callbacks. Start callbacks show the common loading page, failures
 * return to the page that matches the presenter's login type, and success runs handleLoginSuccess
 * and closes. Every finish also resets BTGoSdk.initialized.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import sdk.btgo.BTGoSdk;

import com.brivivia.sdk.common.base.BaseSideActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.fragment.AutoLoginFragment;
import com.brivivia.sdk.ui.fragment.CommonLoadingFragment;
import com.brivivia.sdk.ui.fragment.FindPwdFragment;
import com.brivivia.sdk.ui.fragment.LoginByAccountFragment;
import com.brivivia.sdk.ui.fragment.LoginByPhoneFragment;
import com.brivivia.sdk.ui.fragment.LoginFailedFragment;
import com.brivivia.sdk.ui.fragment.LoginLoadingFragment;
import com.brivivia.sdk.ui.fragment.RegisterFragment;

import app.core2.SdkState;

import app.presenter.LoginPresenter2;

import app.sdk.AgreementState;
import app.sdk.AppContextHolder;
import app.sdk.AppModeHelper;
import app.sdk.ForceUpdateChecker;

import java.util.ArrayList;
import java.util.List;

import util.BroadcastHelper;

import app.user.UserManager;
import app.user.UserStorage;

import log.Logger;

import app.util2.SdkSettings;

/**
 * 登录界面
 * <p>
 * see AutoLoginFragment (自动登录页)
 * see LoginByAccountFragment (账号登录页)
 * see LoginByPhoneFragment (手机号登录页)
 * see RegisterFragment (注册页)
 * see FindPwdFragment (找回密码页)
 */
public class LoginActivity extends BaseSideActivity<LoginPresenter2> implements LoginPresenter2.LoginView {
    public AutoLoginFragment autoLoginFragment; // 自动登录页
    public LoginByPhoneFragment loginByPhoneFragment; // 手机号登录页
    public LoginByAccountFragment loginByAccountFragment; // 账号登录页
    public LoginLoadingFragment loginLoadingFragment; // 账号登录Loading页
    public LoginFailedFragment loginFailedFragment; // 登录失败页
    public RegisterFragment registerFragment; // 注册页
    public FindPwdFragment findPwdFragment; // 找回密码页
    public CommonLoadingFragment commonLoadingFragment;

    // 是否允许关闭登录页
    public boolean allowCloseLogin = false;

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 控制是否允许关闭登录页
        allowCloseLogin = (SdkGlobalConfig.getInstance().getAllowCloseLoginPage() == 1);
        super.onCreate(savedInstanceState);

        // A force-update page takes priority: no fragments are created, and any later showPage
        // call returns early because the activity is finishing.
        if (ForceUpdateChecker.isForcePageShowing()) {
            Logger.log("SDKUPDATE", "login page -> is showing force page, do finish");
            finish();
            return;
        }

        initFragments();

        // 检测是否需要显示自动登录页
        checkAutoLogin();
    }

    /**
     * 是否允许关闭登录页
     */
    @Override
    public boolean isCloseBlocked() {
        return !allowCloseLogin;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true when closing is not allowed; other keys, and back
        // when it is allowed, go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 通过配置控制是否允许关闭登录页
            if (allowCloseLogin) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 创建并添加所有页面，初始全部隐藏
     */
    public final void initFragments() {
        // Every page field is set here; showPage and the callbacks dereference them, so this must
        // run before checkAutoLogin.
        autoLoginFragment = AutoLoginFragment.newInstance();
        commonLoadingFragment = CommonLoadingFragment.newInstance();
        loginByPhoneFragment = LoginByPhoneFragment.newInstance();
        loginByAccountFragment = LoginByAccountFragment.newInstance();
        loginLoadingFragment = LoginLoadingFragment.newInstance();
        loginFailedFragment = LoginFailedFragment.newInstance();
        registerFragment = RegisterFragment.newInstance();
        findPwdFragment = FindPwdFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ResourceIds.IdRes2.fragment_container, commonLoadingFragment);
        transaction.add(ResourceIds.IdRes2.fragment_container, autoLoginFragment);
        transaction.add(ResourceIds.IdRes2.fragment_container, loginByPhoneFragment);
        transaction.add(ResourceIds.IdRes2.fragment_container, loginByAccountFragment);
        transaction.add(ResourceIds.IdRes2.fragment_container, loginLoadingFragment);
        transaction.add(ResourceIds.IdRes2.fragment_container, loginFailedFragment);
        transaction.add(ResourceIds.IdRes2.fragment_container, registerFragment);
        transaction.add(ResourceIds.IdRes2.fragment_container, findPwdFragment);
        transaction.hide(autoLoginFragment).hide(loginByPhoneFragment).hide(loginByAccountFragment).hide(loginLoadingFragment).hide(loginFailedFragment).hide(registerFragment).hide(findPwdFragment).hide(commonLoadingFragment);
        // commitAllowingStateLoss does not throw if the state was already saved, but the change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 检测是否需要显示自动登录页
     */
    public void checkAutoLogin() {
        // Starts from the stored login user. An intent user extra replaces it even when
        // incomplete, but hasLoginInfo is set only when user name, token and user id are all
        // non-empty.
        UserInfo userInfo = UserStorage.getLoginUser();
        boolean isLogout = SdkSettings.getAppInstance().isUserLogout();

        // Auto-login is on unless the caller passes false.
        boolean isAutoLoad = getIntent().getBooleanExtra("intent_key_isauto_loading", true);

        boolean hasLoginInfo = false;
        if (getIntent().hasExtra("INTENT_KEY_USERINFO")) {
            userInfo = getIntent().getParcelableExtra("INTENT_KEY_USERINFO");

            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName()) && !TextUtils.isEmpty(userInfo.getToken()) && !TextUtils.isEmpty(userInfo.getUserId())) {
                hasLoginInfo = true;
            }
        }

        // 本地没有存储用户信息或者已手动注销，显示手机登录页
        if (!hasLoginInfo) {
            // Without complete intent info, a missing user or a manual logout goes to phone login
            // (16). Complete intent info skips this check, so it is used even after a logout.
            if (userInfo == null || isLogout) {
                showPage(16);
                return;
            }
        }

        String username = userInfo.getUserName();
        String token = userInfo.getToken();
        String uid = userInfo.getUserId();
        Logger.log("LOGIN_TAG", "isAutoLoad=" + isAutoLoad + ",上次强建联登录有登陆=" + SdkSettings.getAppInstance().isQjlLoginSuccess());

        // 判断是否需要显示自动登录页
        if (!TextUtils.isEmpty(token)) {
            // Example: with auto mode on, force-link off and a token present, the auto-login page
            // gets username, token and userid, and state 24 is chosen. With force-link on and no
            // recorded force-link success, phone login (16) is chosen instead.
            if (isAutoLoad) {
                if (AppModeHelper.isForceLinkOn() && !SdkSettings.getAppInstance().isQjlLoginSuccess()) {
                    showPage(16);
                } else {
                    fillFragmentArguments(autoLoginFragment, username, token, uid);
                    showPage(24);
                }
            } else {
                // Without auto mode, the account page (17) is prefilled with the saved login
                // unless phone login is forced.
                if (shouldUsePhoneLogin()) {
                    showPage(16);
                } else {
                    fillFragmentArguments(loginByAccountFragment, username, token, uid);
                    showPage(17);
                }
            }
        } else {
            // Without a token, only the user name is put into the account page's arguments.
            if (shouldUsePhoneLogin()) {
                showPage(16);
            } else {
                // 账号登录
                loginByAccountFragment.getArguments().putString("username", username);
                showPage(17);
            }
        }
    }

    /* fill fragment's page arguments，填充Fragment的界面参数 */
    public final void fillFragmentArguments(Fragment fragment, String username, String token, String uid) {
        // Creates the arguments bundle when the fragment has none. The keys match those used by
        // loginByToken and read back in showLoginPage.
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        bundle.putString("username", username);
        bundle.putString("token", token);
        bundle.putString("userid", uid);
    }

    /**
     * 手动显示指定页
     */
    public void showPage(int state) {
        // 页面已关闭时不再切换
        if (isFinishing()) {
            return;
        }

        // All eight pages are hidden and committed first, and then the switch picks one by state
        // code; a code that matches no case picks none.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(autoLoginFragment).hide(loginByPhoneFragment).hide(loginByAccountFragment).hide(loginLoadingFragment).hide(loginFailedFragment).hide(registerFragment).hide(findPwdFragment).hide(commonLoadingFragment).commitAllowingStateLoss();
        switch (state) {
            case 24: // 自动登录中
                transaction.show(autoLoginFragment);
                break;
            case 16: // 手机登录
                transaction.show(loginByPhoneFragment);
                break;
            case 17: // 账号密码登录
                transaction.show(loginByAccountFragment);
                break;
            case 19: // 登录中
                // The loading page and the failed page both show the account the presenter
                // currently holds.
                loginLoadingFragment.setMessage(presenter.getAccount());
                transaction.show(loginLoadingFragment);
                break;
            case 20: // 登录失败
                loginFailedFragment.setMessage(presenter.getAccount());
                transaction.show(loginFailedFragment);
                break;
            case 21: // 用户注册
                transaction.show(registerFragment);
                break;
            case 22: // 找回密码
                transaction.show(findPwdFragment);
                break;
            case 23://公共loading
                transaction.show(commonLoadingFragment);
                break;
        }
    }

    public void showAccountLogin(String account) {
        // Prefills the account field and selects the account page (17).
        loginByAccountFragment.setAccount(account);
        showPage(17);
    }

    public void autoLogin(String username, String token, String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("token", token);
        bundle.putString("userid", uid);
        // Type 3 is token login. showLoginPage and onFailed read these same bundle keys back.
        presenter.login(3, bundle);
    }

    @Override
    public void showLoginPage() {
        // Type 1 goes back to phone login. Any other type selects the account page, and for token
        // login (3) the user name, token and id saved in the presenter's bundle are handed to the
        // account fragment.
        int type = presenter.getType();
        if (type == 1) {
            showPage(16);
        } else {
            showPage(17);
            if (type == 3) {
                BaseBundle bundle = presenter.getBundle();
                String username = bundle.getString("username");
                String token = bundle.getString("token");
                String uid = bundle.getString("userid");
                loginByAccountFragment.setLoginInfo(username, token, uid);
            }
        }
    }


    @Override
    public void onRegisterStart() {
        // Each start callback selects the shared loading page (23) and sets its text; the matching
        // result callback replaces it later.
        showPage(23);
        commonLoadingFragment.showLoading("正在注册，请稍候...");
    }


    @Override
    public void onLoginStart() {
        showPage(23);
        commonLoadingFragment.showLoading("正在登录，请稍候...");
    }

    @Override
    public void onResetPasswordStart() {
        showPage(23);
        commonLoadingFragment.showLoading("正在重置密码，请稍候...");
    }

    @Override
    public void onRegisterSuccess() {
        // 处理登录成功
        handleLoginSuccess();
        finish();
    }

    @Override
    public void onPasswordReset() {
        showToast("已更改密码");
        // Calls SdkUtil.openLogin and then finishes this instance, so the user signs in again with
        // the new password.
        SdkUtil.openLogin(this);
        finish();
    }

    @Override
    public void onRegisterFailed() {
        // A failure returns to the form that started the request: register (21) here, and find
        // password (22) below.
        showPage(21);
    }

    @Override
    public void onResetPasswordFailed() {
        showPage(22);
    }


    @Override
    public void onFailed() {
        // Works like showLoginPage, except that forced phone login sends a failed token login (3)
        // to the phone page. For example, type 3 with force-link on gives 16, and with it off
        // gives 17 plus the saved token info.
        int type = presenter.getType();
        if (type == 1) {
            showPage(16);
        } else {
            if (shouldUsePhoneLogin() && type == 3) {
                showPage(16);
            } else {
                showPage(17);
                if (type == 3) {
                    BaseBundle bundle = presenter.getBundle();
                    String username = bundle.getString("username");
                    String token = bundle.getString("token");
                    String uid = bundle.getString("userid");
                    loginByAccountFragment.setLoginInfo(username, token, uid);
                }
            }
        }
    }

    @Override
    public void onTokenExpired() {
        // Once the agreement is accepted, this page closes and auth login starts from the current
        // activity. Otherwise the account fragment asks for the password again.
        if (AgreementState.isAgreed()) {
            finish();
            SdkUtil.startAuthLogin(SdkState.getCurrentActivity());
        } else {
            if (loginByAccountFragment != null) {
                loginByAccountFragment.onTokenExpired();
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        // The success flag recorded here lets a later checkAutoLogin pick the auto-login page
        // instead of phone login while force-link is on.
        if (AppModeHelper.isForceLinkOn()) {
            SdkSettings.getAppInstance().setQjlLoginSuccess(true); // 记录本次强建联登录成功
        }

        // Clearing the logout flag lets the next checkAutoLogin get past the stored-user check.
        SdkSettings.getAppInstance().setUserLogout(false);
        handleLoginSuccess();
        finish();
    }

    @Override
    public void showAccounts(List<UserInfo> accountList, int type) {
        // Type 0 fills the account page's list; any other type fills the phone page's list.
        if (type == 0) {
            loginByAccountFragment.setAccountList(accountList);
        } else {
            loginByPhoneFragment.setAccountList(accountList);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This runs on every finish, including the early force-update exit and each success path.
        BTGoSdk.initialized = false;
    }

    /**
     * 是否强制使用手机号登录
     */
    public final boolean shouldUsePhoneLogin() {
        // True when force-link is on or the config value is exactly 1.
        return AppModeHelper.isForceLinkOn() || (SdkGlobalConfig.getInstance().getForceUsePhoneLogin() == 1);
    }

    /**
     * 处理登录成功后的逻辑
     */
    public final void handleLoginSuccess() {
        // Opens the identity page when the user is unverified and realnameauth_loginafter is non-zero;
        // otherwise the main page opens. The broadcast is sent even when there is no current user.
        UserInfo userInfo = UserManager.getCurrentUser();
        SdkUtil.startFcmCheck(); // the anti-addiction check, as the box's login starts it
        if (userInfo != null) {
            // 强制弹框 && 用户没有认证过
            if (UserManager.getCurrentUser().getIsIdentityReg() != 1 && SdkGlobalConfig.getInstance().getRealnameauthLoginafter() != 0) {
                Intent identityIntent = new Intent(LoginActivity.this, IdentityCollectActivity.class);
                identityIntent.putExtra("key_real_name_type", 1);
                // If the exchange code list cannot be copied, for example because it is null, the
                // exception is swallowed and the identity intent is sent without the list.
                try {
                    List exchangeCodeInfoList = userInfo.getExchangeCodeInfoList();
                    identityIntent.putParcelableArrayListExtra("INTENT_EXCHANGE_C0DE_INFO_LIST", new ArrayList<>(exchangeCodeInfoList));
                } catch (Exception ignored) {

                }

                LoginActivity.this.startActivity(identityIntent);
            } else {
                // The main page opens for a verified user, or when the after-login setting is 0.
                AppContextHolder.openMainPage();
            }
        }

        // 发送登录成功广播
        BroadcastHelper.send(new Intent(SDKActions.LOGIN_SUCCESS));

    }

    /**
     * The register page (account, password and optional real name) opened from the phone page;
     * the phone typed there is not carried over.
     */
    public void showPhoneRegister(String phone) {
        showPage(21);
    }

    /**
     * 客服页面
     */
    public void showServicePage(int gravity) {
        AppContextHolder.openCustomerService();
    }

    public LoginPresenter2 getLoginPresenter() {
        // Exposes the same presenter instance that the view callbacks use.
        return presenter;
    }

    //region getter
    public RegisterFragment getRegisterFragment() {
        return registerFragment;
    }
    //endregion
}
