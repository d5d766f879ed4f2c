/*
 * Static facade over a cloud streaming client that configures and starts the session, forwards
 * input, device, screenshot and message calls to CloudAppClientInternal, and tunes display and
 * player settings. The three init overloads all end in the Bundle variant. start hands a
 * PlayerFragment and its parameters to CloudAppClient.directStart. The static mPlayerFragment, set
 * by bindFragment, is shared with stop, which tears down the singleton StreamSdkPlayer and
 * detaches it from that fragment. start, stop and the Bundle init are synchronized on the class.
 */
package com.telribex.client.api;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppEnv;
import com.zallevan.client.api.IRequestListener;
import com.zallevan.client.player.CloudAppClientInternal;
import com.zallevan.client.player.PlayerType;
import com.zallevan.client.player.StreamSdkPlayer;
import com.zallevan.client.utils.Utils;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.helper.StreamSdkDisplay;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.Log;

import java.io.File;

import org.json.JSONObject;

public final class TelriBexClient {
    public static final String TAG = "TelriBexClient";

    /**
     * Fragment last passed to bindFragment; stop unbinds the player from it, and null means
     * nothing is bound.
     */
    public static PlayerFragment mPlayerFragment;

    /**
     * A null fragment clears the stored reference without touching callbacks; otherwise the
     * fragment gets the internal player callback and the singleton StreamSdkPlayer.
     */
    public static void bindFragment(PlayerFragment fragment) {
        Log.info(TAG, "bindFragment == " + fragment);
        mPlayerFragment = fragment;
        if (null != mPlayerFragment) {
            mPlayerFragment.setCallback(CloudAppClientInternal.getPlayerCallback());
            mPlayerFragment.bindPlayer(StreamSdkPlayer.getInstance());
        }
    }

    public static void fini() {
        Log.info(TAG, "==== fini ===== ");
        CloudAppClient.fini();
    }

    /**
     * Logging is off by default; delegates through the boolean overload to the Bundle overload.
     */
    public static void init(Context context, CloudAppClient.Callback callback) {
        init(context, callback, false);
    }

    public static final void uploadFile(String url, String filePath, IRequestListener listener) {
    }

    public static void pauseStreaming(boolean pause) {
        Log.info(TAG, "=======pauseStreaming=======" + pause);
        CloudAppClientInternal.pauseStreaming(pause);
    }

    public static void sendExtMessageToCloud(String message) {
        sendExtMessageToCloud(message, null);
    }

    public static void setCallBack(CloudAppClient.Callback callBack) {
        Log.info(TAG, "setCallBack == " + callBack);
        CloudAppClientInternal.setCallback(callBack);
    }

    public static void setCloudScreenAspect(TelriBexAspect aspect) {
        int aspectInt = aspect.getAspect();
        Log.info(TAG, "setCloudScreenAspect == " + aspectInt);
        StreamSdkDisplay.setAspect(aspectInt);
    }

    public static void setDefaultProfile(int profile) {
        Log.info(TAG, "=======setDefaultProfile=======" + profile);
        // Profile mode is reset to 0 on the settings instance before the default profile value is
        // stored.
        com.cylara.acsdk.adapter.StreamSdkSettings.getAppInstance().setProfileMode(0);
        com.cylara.acsdk.adapter.StreamSdkProfile.setDefaultProfile(profile);
    }

    public static void setPlayerType(PlayerType playerType) {
        // Only PLAYER_TYPE_ST maps to player type 1; every other value falls to 0.
        switch (playerType) {
            case PLAYER_TYPE_ST:
                com.cylara.acsdk.adapter.StreamSdkSettings.setPlayerType(1);
                break;
            default:
                com.cylara.acsdk.adapter.StreamSdkSettings.setPlayerType(0);
                break;
        }
    }

    public static synchronized boolean start(PlayerFragment playerFragment, Bundle param) {
        Log.info(TAG, "=======start=======");
        // Writes into the caller's Bundle, so the "direct" flag stays set in param afterwards; the
        // return value is fixed at true and reports nothing about directStart.
        param.putBoolean("direct", true);
        CloudAppClient.directStart(playerFragment, param);
        return true;
    }

    public static synchronized void stop() {
        Log.info(TAG, "=======stop=======");
        // Stops the stream before releasing the singleton player, then resets the session and
        // detaches the player from the bound fragment, which stays referenced in mPlayerFragment.
        StreamSdkPlayer.getInstance().stopStream();
        StreamSdkPlayer.getInstance().release();
        Utils.resetSession();
        if (null != mPlayerFragment) {
            mPlayerFragment.bindPlayer(null);
        }
    }

    public static void updateScreenShot(boolean enable) {
        // Passes a null path; the two-argument overload lets the caller choose the screenshot
        // file.
        CloudAppClientInternal.updateScreenShot(enable, null);
    }

    public static void init(Context context, CloudAppClient.Callback callback, boolean enableLog) {
        Bundle extra = new Bundle();
        // Wraps the flag in a Bundle under "enableLog", the key the Bundle overload reads back
        // with a false default.
        extra.putBoolean("enableLog", enableLog);
        init(context, callback, extra);
    }

    /**
     * @param message message to cloud
     */
    public static void sendExtMessageToCloud(String message, String path) {
        Log.info(TAG, "=======sendExtMessageToCloud=======" + message);
        CloudAppClientInternal.sendExtMessage(message, path);
    }

    public static void updateScreenShot(boolean enable, String filePath) {
        CloudAppClientInternal.updateScreenShot(enable, filePath);
    }

    public static void setCloudScreenAspect(int width, int height) {
        int aspect = MediaInfo.computeAspect(width, height);
        Log.info(TAG, "setCloudScreenAspect == " + aspect);
        StreamSdkDisplay.setAspect(aspect);
    }

    public static synchronized void init(Context context, CloudAppClient.Callback callback, Bundle extra) {
        // Channel and API mode are set on CloudAppClient before init and do not depend on extra.
        CloudAppClient.setChannel("tanwansqcapp");
        CloudAppClient.useCpcApi(false);

        // Working on a copy keeps the caller's extra unchanged while the forced keys below are
        // added.
        Bundle config = new Bundle(extra);
        boolean enableLog = config.getBoolean("enableLog", false);
        config.putBoolean("integrate_use_direct_no_http", true);
        // An absent or empty workspace falls back to the app's external files directory named
        // "qcom"; for example, an extra without "workspace" yields that directory's absolute path.
        String workspace = extra.getString("workspace", "");
        if (TextUtils.isEmpty(workspace)) {
            workspace = context.getExternalFilesDir("qcom").getAbsolutePath();
        }
        config.putString("workspace", workspace);
        config.putBoolean("enableStretch", true);

        // Always targets CloudAppEnv.PRO_CLUSTER; enableLog is passed both as an argument and
        // inside config.
        CloudAppClient.init(context, callback, CloudAppEnv.PRO_CLUSTER, enableLog, config);
        android.util.Log.i(TAG, "init VERSION=" + TelriBexClient.version());
    }

    public static void connectDevices(JSONObject device, int devCount) {
        CloudAppClientInternal.connectDevices(device, devCount);
    }

    public static void disconnectDevices() {
        CloudAppClientInternal.disconnectDevices();
    }

    public static void enablePlayerStretch(boolean enable) {
        // Only the third flag follows enable; the other four are fixed.
        PlayerFragment.initialize(true, false, enable, false, false);
    }

    public static String getDeviceId() {
        return Utils.getDeviceId();
    }

    /**
     * @return agent默认play的方向
     * @deprecated 已经无效。
     */
    @Deprecated
    public static int getPlayerOrientation() {
        // Ignores any player state and always returns the portrait constant.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * @return 获取播放器播放状态
     */
    public static boolean isPlaying() {
        return CloudAppClientInternal.isPlaying();
    }

    public static void sendKeyEvent(int keycode) {
        CloudAppClientInternal.sendKeyEvent(keycode);
    }

    public static void setInputIdle(int delayMs) {
        CloudAppClientInternal.setInputIdle(delayMs);
    }

    public static void setProfile(int profile) {
        CloudAppClientInternal.setProfile(profile);
    }

    public static String version() {
        // Joins this facade's fixed version and the AcsConfig version with a comma; init logs this
        // string.
        return "9.1.15" + "," + AcsConfig.getVersion();
    }

    public static File zipLogfile() {
        return com.cylara.acsdk.helper.StreamSdkLogs.zipLogFile();
    }
}
