package com.sq.sdk.cloudgame.ui;

import android.text.TextUtils;

import com.sq.sdk.cloudgame.LaunchHelper;
import log.Logger;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.StartConfig;
import com.sq.sdk.cloudgame.handler.HotFixHandler;

/**
 * Handles a launch error. The loading view is told first, whichever branch follows.
 */
public class CloudPlayerActivity$LaunchListener$ErrorRunnable implements Runnable {
    public final CloudPlayerActivity$LaunchListener listener;
    public final String message;
    public final StartConfig config;
    public final int code;

    public CloudPlayerActivity$LaunchListener$ErrorRunnable(CloudPlayerActivity$LaunchListener listener, String message,
            StartConfig config, int code) {
        this.listener = listener;
        this.message = message;
        this.config = config;
        this.code = code;
    }

        public void run() {
            CloudPlayerActivity activity = listener.activity;

            if (activity.loadingView != null) {
                activity.loadingView.onError(message);
            }
            // When the config disables the built-in error dialog, no dialog, retry or error path
            // runs here; only the loading view has been notified.
            if (null != config
                    && null != config.getDialogUIConfig()
                    && config.getDialogUIConfig().isDisableInnerErrMsgDialog) {
                Logger.debug(activity.tag, " isDisableAlertInnerSdk is true, Need the upLayer to do alert Dialog ");
            } else if (code == 5021017) {
                // idle in background
                LaunchHelper.exitFlag = true;
                String back = HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_background_idle_msg);
                // Custom text replaces the default only when it is non-empty; a missing config or
                // empty text keeps the resource string.
                if (null != activity.dialogUIConfig
                        && null != activity.dialogUIConfig.alertTextDefine) {
                    String customText = DialogUtils.getDialogCustomizeDefineText(
                            activity.dialogUIConfig.alertTextDefine.idle_background_tips);
                    if (!TextUtils.isEmpty(customText)) {
                        back = customText;
                    }
                }
                activity.showAlertDialog(
                        back,
                        null,
                        null);
            } else if (code == 5021019) {
                // bad network
                LaunchHelper.exitFlag = true;
                String back = HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_back);
                if (null != activity.dialogUIConfig
                        && null != activity.dialogUIConfig.alertTextDefine) {
                    String customText = DialogUtils.getDialogCustomizeDefineText(
                            activity.dialogUIConfig.alertTextDefine.btn_exit);
                    if (!TextUtils.isEmpty(customText)) {
                        back = customText;
                    }
                }
                String goOn = HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_continue_play);
                // The continue and exit labels are passed here; the idle case passes only the
                // message.
                activity.showAlertDialog(
                        HotFixHandler.getString(R.string.unisdk_dialog_cloudplay_bad_net),
                        goOn,
                        back);
            } else {
                // Other codes go to the retry path or the error path, both with "code : message",
                // e.g. code 7 and "timeout" give "7 : timeout".
                if (CloudPlayerActivity$LaunchListener.isRetryable(listener, code, message)) {
                    activity.onLaunchFailed(code + " : " + message);
                } else {
                    activity.onLaunchError(code + " : " + message);
                }
            }
        }
}
