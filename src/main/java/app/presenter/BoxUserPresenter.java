/*
 * Bridges the signed-in user between two sides of one program, with the side chosen by
 * SdkUtil.isFromApp(). On the box side, initBoxReceiver marks the receiver ready, and
 * onBroadcastReceived answers a user request with the current user's name and token. On the SDK
 * side, initSdkReceiver(true) calls requestUserFromBox, which sends a request carrying the box
 * package name. The reply arrives in onBroadcastReceived and is built into userInfo. That user is
 * saved at once if the agreement is accepted; otherwise it is held until saveUserInfo is called
 * later. The shared singleton instance keeps the pending user and the two init flags between these
 * calls.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.util.ArrayList;

import app.core2.SdkState;
import context.AppContext;
import log.Logger;
import app.page.BaseWorkerPresenter;
import app.sdk.AgreementState;
import app.user.UserManager;
import app.user.UserStorage;
import util.BroadcastHelper;
import util.ToastUtil;

public class BoxUserPresenter extends BaseWorkerPresenter {

    /**
     * Built from the application context in getInstance, so every caller gets this one presenter
     * and the pending userInfo it holds.
     */
    @SuppressLint("StaticFieldLeak")
    public static BoxUserPresenter instance;

    /**
     * Pending user from the box's reply; it is non-null only between receiving a reply before the
     * agreement is accepted and the next saveUserInfo call.
     */
    public UserInfo userInfo;

    /**
     * Each flag guards only its own init method, so a repeated call on the same side logs and
     * returns without doing the work again.
     */
    public boolean sdkInitialized = false;
    public boolean boxInitialized = false;

    public BoxUserPresenter(Context context) {
        super(context);
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance and split
     * the pending state between them.
     */
    public static synchronized BoxUserPresenter getInstance() {
        if (instance == null) {
            instance = new BoxUserPresenter(SdkState.getAppContext());
        }
        return instance;
    }

    /**
     * 获取用户数据
     *
     * @param packageName 需要安全校验的包名
     */
    public void requestUserFromBox(final String packageName) {
        try {
            // Skips the request when UserStorage already holds a login user, so a stored login is
            // never replaced by the box's user.
            if (hasUserInfo()) {
                log("sdk当前已有用户信息，不需要查询盒子用户信息");
                return;
            }
            Intent userReceiverIntent = new Intent();
            userReceiverIntent.setAction(ACTION_BOX_RECEIVER_GET_USER_REQUEST);
            // The box compares this extra with its own package name and drops the request if they
            // differ.
            userReceiverIntent.putExtra(KEY_PACKAGE_NAME, packageName);
            BroadcastHelper.sendBroadcastToBox(userReceiverIntent);
            log("sdk向盒子发起用户数据请求");
        } catch (Exception e) {
            logError("sdk向盒子发起用户数据请求异常 " + e.getMessage());
        }
    }

    /**
     * Runs only on the app side and, after the first call, only sets the flag; nothing more
     * happens on later calls.
     */
    public void initBoxReceiver() {
        if (!SdkUtil.isFromApp()) {
            return;
        }
        if (boxInitialized) {
            log("已经初始化了box");
            return;
        }
        boxInitialized = true;
        log("initBoxReceiver");
    }

    public void initSdkReceiver(boolean isSendBroadcast) {
        if (SdkUtil.isFromApp()) {
            return;
        }
        if (sdkInitialized) {
            log("已经初始化了sdk");
            return;
        }
        // Without a known box package there is nobody to ask, so the flag stays false and a later
        // call can try again.
        String boxPkg = SdkUtil.getBoxPackageName();
        if (TextUtils.isEmpty(boxPkg)) {
            log("包名为空");
            return;
        }
        sdkInitialized = true;
        log("initSdkReceiver " + boxPkg);

        // With false, the receiver is marked ready but no request is sent until requestUserFromBox
        // is called directly.
        if (isSendBroadcast) {
            requestUserFromBox(boxPkg);
        }
    }

    /**
     * Call this once the agreement is accepted, to store a user that arrived earlier.
     */
    public void saveUserInfo() {
        if (userInfo != null) {
            log("保存用户在同意隐私协议后");
            UserStorage.saveUserData(userInfo);
            // Cleared after saving so that a second call cannot write the same user twice.
            userInfo = null;
        }
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (intent != null) {
            // sdk接收数据
            if (TextUtils.equals(ACTION_SDK_RECEIVER_USER_INFO, intent.getAction())) {
                try {
                    log("sdk接收到消息");

                    // sdk接收到数据，校验发送方包名
                    String packageName = SdkUtil.getBoxPackageName();
                    // Accepts the reply only if its package extra equals the box package. For
                    // example, a box package "a.b" with an extra "x.y" is dropped. When the box
                    // package is empty this check is skipped.
                    if (!TextUtils.isEmpty(packageName) && !packageName.equals(intent.getStringExtra(KEY_PACKAGE_NAME))) {
                        log("sdk接收的用户信息包名不同 " + intent.getStringExtra(KEY_PACKAGE_NAME));
                        return;
                    }

                    String name = intent.getStringExtra(KEY_CURRENT_USER_NAME);
                    String token = intent.getStringExtra(KEY_CURRENT_USER_TOKEN);
                    // Both name and token are needed to build a usable UserInfo; a reply missing
                    // either leaves userInfo unchanged.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(token)) {
                        log("sdk获取用户信息为空");
                        return;
                    }
                    userInfo = new UserInfo();
                    userInfo.setToken(token);
                    userInfo.setUserName(name);

                    // When the agreement is not yet accepted, userInfo stays set, and saveUserInfo
                    // must be called later for the user to be stored.
                    if (AgreementState.isAgreed()) {
                        saveUserInfo();
                        log("sdk保存信息成功 " + name);
                    } else {
                        log("未同意隐私，等待稍后进行保存 " + name);
                    }
                } catch (Exception e) {
                    logError("sdk获取用户信息异常 " + e.getMessage());
                }
            } else if (TextUtils.equals(ACTION_BOX_RECEIVER_GET_USER_REQUEST, intent.getAction())) {
                // 盒子接收数据
                try {
                    log("盒子接收到消息");

                    String packageName = AppContext.getContext().getPackageName();
                    // The SDK side put the box's package name into the request, so this matches
                    // only requests aimed at this app.
                    if (!packageName.equals(intent.getStringExtra(KEY_PACKAGE_NAME))) {
                        log("盒子发送用户信息包名不同 " + intent.getStringExtra(KEY_PACKAGE_NAME));
                        return;
                    }

                    // With no user logged in there is no reply at all, so the SDK side simply
                    // keeps waiting.
                    if (!UserManager.isLoggedIn()) {
                        log("盒子当前无用户登录");
                        return;
                    }

                    Intent userReceiverIntent = new Intent();
                    userReceiverIntent.setAction(ACTION_SDK_RECEIVER_USER_INFO);
                    UserInfo userInfo = UserManager.getCurrentUser();
                    String userName = userInfo.getUserName();
                    userReceiverIntent.putExtra(KEY_CURRENT_USER_NAME, userName);
                    String userToken = userInfo.getToken();
                    userReceiverIntent.putExtra(KEY_CURRENT_USER_TOKEN, userToken);
                    // Sends this app's own package name, which is the value the SDK side's check
                    // compares against.
                    userReceiverIntent.putExtra(KEY_PACKAGE_NAME, packageName);
                    BroadcastHelper.sendBroadcastToBox(userReceiverIntent);
                    log("盒子发送用户信息成功 " + userName);
                } catch (Exception e) {
                    logError("盒子发送用户信息异常 " + e.getMessage());
                }
            }
        }

    }

    /**
     * Each side registers only the action it receives: the box listens for requests, and the SDK
     * listens for user replies.
     */
    @Override
    public void onRegisterActions(ArrayList actionList) {
        super.onRegisterActions(actionList);
        if (SdkUtil.isFromApp()) {
            actionList.add(ACTION_BOX_RECEIVER_GET_USER_REQUEST);
        } else {
            actionList.add(ACTION_SDK_RECEIVER_USER_INFO);
        }
    }

    public static void log(String msg) {
        Logger.log("BoxUserLoginPresenter", "----> " + msg);
    }

    /**
     * Besides logging, this shows the message as a toast, so every caught exception in this class
     * reaches the screen.
     */
    public static void logError(String msg) {
        log(msg);
        ToastUtil.show("" + msg);
    }

    private static final String ACTION_BOX_RECEIVER_GET_USER_REQUEST = "AutoLoginPresenter_ACTION_BOX_RECEIVER_GET_USER_REQUEST";
    private static final String ACTION_SDK_RECEIVER_USER_INFO = "AutoLoginPresenter_ACTION_SDK_RECEIVER_USER_INFO";
    private static final String KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME";
    private static final String KEY_CURRENT_USER_NAME = "KEY_CURRENT_USER_NAME";
    private static final String KEY_CURRENT_USER_TOKEN = "KEY_CURRENT_USER_TOKEN";

    /**
     * True when UserStorage returns a stored login user; this is independent of the pending
     * userInfo field.
     */
    public static boolean hasUserInfo() {
        return UserStorage.getLoginUser() != null;
    }
}
