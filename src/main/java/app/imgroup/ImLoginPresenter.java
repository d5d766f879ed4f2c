/*
 * Keeps the instant-messaging session in step with the platform login. A platform login broadcast
 * asks the backend for IM credentials. The BUS_IM_CONFIG answer stores them in GroupConfig and
 * starts the SDK login, and the ACTION_LOGIN_RESULT answer reaches the view and closes the loading
 * dialog. A platform logout broadcast logs out of the SDK, and either ACTION_LOGOUT_RESULT or a
 * failed credential request clears the stored credentials. Broadcasts are ignored unless
 * AppConfig.openIm is 1.
 */
package app.imgroup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SDKActions;

import app.config.AppConfig;
import app.core.LoadingDialogManager;
import app.page.BaseReceiverPresenter;
import app.user.UserManager;
import app.api.ImLoginApi;
import im.GroupConfig;
import im.ImLoginInfo;
import app.result.ApiResult;
import app.result.ResultParser;
import app.imdata.ImDataStore;
import log.Logger;

import java.util.ArrayList;

public class ImLoginPresenter extends BaseReceiverPresenter<ImLoginPresenter.ImLoginView> {

    public static final String TAG = "l";
    /**
     * Static state shared by every instance. imLoginFailed is set when the credential request
     * fails and reset just before each SDK login; imLoginError keeps the last backend message.
     */
    public static boolean imLoginFailed = false;
    public static String imLoginError = "";

    public ImLoginPresenter(ImLoginView moduleView) {
        super(moduleView);
        EventBus.register(this, "BUS_IM_CONFIG");
        EventBus.register(this, "ACTION_LOGIN_RESULT");
        EventBus.register(this, "ACTION_LOGOUT_RESULT");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);

        // The check covers both broadcasts, so with IM off neither login nor logout reaches the
        // SDK.
        if (!isImEnabled()) {
            return;
        }

        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            Logger.debug(TAG, "==== > 平台登录成功。执行im sdk 登录。");

            // This only asks for credentials; the SDK login itself starts when the BUS_IM_CONFIG
            // result arrives.
            startImSession(UserManager.getUserIdSuffix());

        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            Logger.debug(TAG, "==== > 平台登出成功。执行im sdk 登出。");
            ImDataStore.logout();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);

        // 监听平台的登录登出广播事件
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        // With no view attached, all three bus results are ignored, including the credential
        // clearing that follows an SDK logout.
        if (data == null) {
            return;
        }

        if ("BUS_IM_CONFIG".equals(action)) {
            ApiResult apiResult = ResultParser.parse(args);
            ImLoginInfo info = (ImLoginInfo) apiResult.getData();
            // Success needs both a success flag and non-null data; the login below uses info,
            // which the cast above took from that data.
            if (apiResult.isSuccess() && apiResult.getData() != null) {
                Logger.debug(TAG, "==== > 后端接口请求成功。真正进行 IM登录");
                // 刷新Config
                GroupConfig.IM_USER_ID = info.getImUserId();
                GroupConfig.USER_SIG = info.getUserSig();
                GroupConfig.SDK_APP_ID = info.getSdkAppId();

                imLoginFailed = false;
                // The SDK login receives the same three values just written to GroupConfig, so the
                // stored credentials and the session match.
                ImDataStore.login(BaseApplication.getAppContext(), info.getImUserId(), info.getUserSig(), info.getSdkAppId());

            } else {

                Logger.debug(TAG, "==== > 后端接口请求失败,msg = " + apiResult.getMessage());
                imLoginFailed = true;
                imLoginError = apiResult.getMessage();

                // A failed credential request clears any credentials left over from an earlier
                // session before the view is told.
                clearImSession();
                data.onImLoginFailed(apiResult.getMessage());
                // 关闭等待
                LoadingDialogManager.getInstance().dismiss();
            }

        } else if ("ACTION_LOGIN_RESULT".equals(action)) {
            Logger.debug(TAG, "==== > 接受imsdk登录回调事件。");
            ApiResult apiResult = ResultParser.parse(args);
            if (apiResult.isSuccess()) {
                Logger.debug(TAG, "==== > IMSDK 登录成功。");
                data.onImLoginSucceeded();
                // 关闭等待
                LoadingDialogManager.getInstance().dismiss();
            } else {
                Logger.debug(TAG, "==== > IMSDK 登录失败。");
                // An SDK login failure goes to the view but does not set imLoginFailed, which
                // tracks only credential request failures.
                data.onImLoginFailed(apiResult.getMessage());
                // 关闭等待
                LoadingDialogManager.getInstance().dismiss();
            }
        } else if ("ACTION_LOGOUT_RESULT".equals(action)) {
            Logger.debug(TAG, "==== > 接受imsdk登出回调事件。");
            // Credentials are cleared when the SDK reports the logout, not when the platform
            // logout broadcast arrives.
            clearImSession();
        }
    }

    public final void clearImSession() {
        // Cleared state is null for both strings and 0 for the app id.
        GroupConfig.IM_USER_ID = null;
        GroupConfig.USER_SIG = null;
        GroupConfig.SDK_APP_ID = 0;
    }

    public static boolean isImEnabled() {
        // IM counts as enabled only when openIm is exactly 1.
        return  AppConfig.openIm == 1;
    }

    public final void startImSession(String userIdSuffix) {
        ImLoginApi.requestImConfig(userIdSuffix);
    }

    public interface ImLoginView {
        void onImLoginFailed(String desc);

        void onImLoginSucceeded();
    }
}
