/*
 * Handles an Intent sent by the game SDK. It reads the caller's user, token and jump target into
 * static fields, then jumps at once, asks the user to confirm the account, opens login, or
 * auto-logs in first. handleIntent drives this flow and must run before the other methods, because
 * it sets the Context that the dialogs use. The target stays in jumpInfo so that
 * handleSdkIntentAfterLogin can perform it after a later login and then clear it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.SdkJumperInfo;
import com.brivivia.sdk.common.user.UserInfo;

import java.net.URLDecoder;

import app.agreement.SdkConfirmDialog;
import app.config.AppManager;
import app.init.AppInitializer;
import log.Logger;
import app.presenter2.LoginEventPresenter;
import app.user.UserManager;

/**
 * SDK跳转处理器
 */
public class SdkJumpHandler {

    /**
     * Set by parseSdkIntent and cleared only by resetFromSdk, so it stays true across later
     * intents until that call.
     */
    public static boolean sIsFromSdk;
    public static String sdkUserName;
    public static String sdkUserId;
    public static String sdkToken;
    public static SdkJumperInfo sdkJumperInfo;

    public Context context;

    public ProgressDialog progressDialog;
    public LoginEventPresenter loginCallback;

    public JumpInfo jumpInfo; // 跳转目标

    /**
     * Set for jump type 74 and never reset in this class.
     */
    public static boolean isRedirectPending;

    /**
     * Created on first use and kept for the process, holding the last Context passed to
     * handleIntent.
     */
    @SuppressLint("StaticFieldLeak")
    public static SdkJumpHandler instance;

    public static SdkJumpHandler getInstance() {
        if (instance == null) {
            instance = new SdkJumpHandler();
        }
        return instance;
    }

    /**
     * Returns false only when the intent is not from the SDK; every parsed SDK intent returns
     * true, whatever path the login check takes.
     */
    public boolean handleIntent(Context context, Intent intent) {
        this.context = context;
        if (!parseSdkIntent(intent)) {
            return false;
        }

        /** sdk 触发，检测登录，如果未登录则登录完成再跳转：*/

        // 账号申述：直接跳转，不检查登录
        if (jumpInfo != null && jumpInfo.getType() == 16991) {
            // Returns before the redirect mark, the login check and the service init, so none of
            // them run for this type.
            JumpNavigator.openServiceIssueList(1, "账号申述");
            return true;
        }

        // 类型为 74 时标记需要重定向
        markRedirectPending();

        // 其他：检查是否登录
        checkLoginState();

        // 初始化业务逻辑
        initServices();

        return true;
    }

    /**
     * Runs the stored jump only for an SDK caller that has a target, then clears jumpInfo so that
     * a second login does not repeat it.
     */
    public void handleSdkIntentAfterLogin() {
        Logger.debug("handleSdkIntent", "--登录成功后,in,sIsFromsdk=" + sIsFromSdk + ",mJumpInfo=" + jumpInfo);
        if (sIsFromSdk && jumpInfo != null) {
            Logger.debug("handleSdkIntent", "======执行jump======");
            executeJump();
            jumpInfo = null;
        }
    }

    public static boolean isFromSdk() {
        return sIsFromSdk;
    }

    public static void resetFromSdk() {
        sIsFromSdk = false;
    }

    public SdkJumperInfo getSdkJumperInfo() {
        return sdkJumperInfo;
    }

    public final boolean parseSdkIntent(Intent intent) {
        Logger.debug("handleSdkIntent", "intent:" + intent);
        if (intent == null) {
            return false;
        }

        logIntentExtras(intent);

        // Any origin other than exactly "sdk", including a missing extra, rejects the intent
        // before any static field is touched.
        String originType = intent.getStringExtra("origin");
        if (!TextUtils.equals(originType, "sdk")) {
            return false;
        }

        // 解析参数
        sIsFromSdk = true;
        // Missing extras default to 0 for the numbers and to null for the strings; a null name, id
        // or token later sends checkLoginState to the login page.
        long gameAppId = intent.getLongExtra("gameAppId", 0);
        String packageName = intent.getStringExtra("packageName");
        int sdkVersionCode = intent.getIntExtra("sdkVersionCode", 0);
        sdkUserName = intent.getStringExtra("userName");
        sdkUserId = intent.getStringExtra("userId");
        sdkToken = intent.getStringExtra("token");
        String jumpInfoString = intent.getStringExtra("jumpData");

        // An empty or missing jumpData leaves jumpInfo as it was before this intent.
        if (!TextUtils.isEmpty(jumpInfoString)) {
            jumpInfo = JumpInfo.fromJson(URLDecoder.decode(jumpInfoString));
        }

        // The generic slots of SdkJumperInfo carry the SDK values: id holds the game app id, title
        // the package name, type the SDK version code, subtitle the user name, action URL the user
        // id and action text the token.
        sdkJumperInfo = new SdkJumperInfo();
        sdkJumperInfo.setId(gameAppId);
        sdkJumperInfo.setTitle(packageName);
        sdkJumperInfo.setType(sdkVersionCode);
        sdkJumperInfo.setSubtitle(sdkUserName);
        sdkJumperInfo.setActionUrl(sdkUserId);
        sdkJumperInfo.setActionText(sdkToken);
        sdkJumperInfo.setJumpInfo(jumpInfo);

        return true;
    }

    /**
     * Only a logged-in user with the same id as the SDK account jumps at once. A last saved user
     * with that id starts auto-login. A different id, or no saved user at all, shows a confirm
     * dialog instead.
     */
    public final void checkLoginState() {
        if (TextUtils.isEmpty(sdkUserName) || TextUtils.isEmpty(sdkToken) || TextUtils.isEmpty(sdkUserId)) {
            Logger.debug("handleSdkIntent", "--用户信息空参数,去登录页再跳转");
            JumpNavigator.openLogin();
            return;
        }

        if (UserManager.isLoggedIn()) {
            if (!TextUtils.equals(UserManager.getCurrentUser().getUserId(), sdkUserId)) {
                Logger.debug("handleSdkIntent", "--已登录,app与sdk的Id不一致,showCheckLoginDialog");
                showCheckLoginDialog(sdkUserName, UserManager.getCurrentUser().getUserName());
            } else {
                Logger.debug("handleSdkIntent", "--已登录,app与sdk的Id一致,======执行jump======");
                executeJump();
            }
        } else {

            Logger.debug("handleSdkIntent", "--未登录");
            UserInfo lastUser = UserInfo.parseJson(PromptPreference.getInstance().getLastLoginUserJson());
            Logger.debug("handleSdkIntent", "检查app信息:u=" + lastUser);

            // 检查 app 最近登录信息，app无登录记录
            if (lastUser == null || TextUtils.isEmpty(lastUser.getUserId())) {
                Logger.debug("handleSdkIntent", "--未登录,app无记录,showUnLoginDialog");
                showUnLoginDialog(sdkUserName);
            } else if (!TextUtils.equals(sdkUserId, lastUser.getUserId())) {
                // app最后登录用户的Id 与 sdk的Id不一致
                Logger.debug("handleSdkIntent", "--未登录,app曾有登录记录,与sdk的Id不一致,showCheckLoginDialog");
                showCheckLoginDialog(sdkUserName, lastUser.getUserName());
            } else {
                Logger.debug("handleSdkIntent", "--未登录,app曾有登录记录,与sdk的Id一致,显示loading自动登录");
                prepareAutoLogin();
            }
        }
    }

    public final void executeJump() {
        // Type 95 gets a default local source only when none was given, so a value the caller
        // supplied is kept.
        if (jumpInfo != null && jumpInfo.getType() == 95 && TextUtils.isEmpty(jumpInfo.getLocalSource())) {
            jumpInfo.setLocalSource("SDK首页》每日签到");
        }
        JumpNavigator.dispatchJump(jumpInfo);
    }

    public final void showCheckLoginDialog(String sdkUser, String appUser) {
        // The text names the other account: the logged-in user, or the last saved user when called
        // from the not-logged-in branch.
        String positiveText = "当前已登录账号" + appUser;
        new SdkConfirmDialog(context, sdkUser, positiveText).show();
    }

    public final void showUnLoginDialog(String sdkUser) {
        new SdkConfirmDialog(context, sdkUser, "当前未登录账号").show();
    }

    public final void logIntentExtras(Intent intent) {
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // The token value is logged as *** instead of its content; all other extras are
                // logged as they arrive.
                Object value = "token".equals(key) ? "***" : extras.get(key);
                Logger.debug("handleSdkIntent", "Key=" + key + ", content=" + value);
            }
        }
        Logger.debug("handleSdkIntent", "解析 intent");
    }

    /**
     * The loading dialog and its login listener are set up before the main page opens.
     */
    public final void prepareAutoLogin() {
        startAutoLogin();
        AppManager.getInstance().launchMainPage();
    }

    /**
     * 跳转类型为 74 时标记需要重定向
     */
    public final void markRedirectPending() {
        if (jumpInfo != null && jumpInfo.getType() == 74) {
            isRedirectPending = true;
        }
    }

    /**
     * Built once with the Context current at that time and then reused; because it is not
     * cancelable, only a dismiss call closes it, as either login callback does here.
     */
    public final void startAutoLogin() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("数据加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        loginCallback = new LoginEventPresenter(new LoginEventPresenter.LoginEventView() {
            @Override
            public void onLoginSuccess() {
                Logger.debug("handleSdkIntent", "======自动登录成功");
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onLoginFailed(String msg) {
                Logger.debug("handleSdkIntent", "======自动登录失败");
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                // loginCallback is nulled after the first failure, so a repeated failure on this
                // listener does not open the login page again.
                if (null != loginCallback) {
                    JumpNavigator.openLogin();
                }
                loginCallback = null;
            }
        });
        progressDialog.show();
    }

    /**
     * Runs the init, ad and push tasks in that order on every SDK intent except the account-appeal
     * jump, after the login check has started.
     */
    public final void initServices() {
        AppInitializer.getInstance().runInitTask();
        AppInitializer.getInstance().runAdTask();
        AppInitializer.getInstance().runPushTask();
    }
}
