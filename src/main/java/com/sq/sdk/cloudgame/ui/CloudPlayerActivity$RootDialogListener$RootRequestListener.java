package com.sq.sdk.cloudgame.ui;

import android.content.Context;
import android.text.TextUtils;

import com.zallevan.client.api.IRequestListener;
import log.Logger;
import com.sq.sdk.cloudgame.R;
import com.sq.sdk.cloudgame.SpConst;
import com.sq.sdk.cloudgame.handler.HotFixHandler;

import org.json.JSONObject;

/**
 * Callback for the root request. Only a confirmed success flips the button, saves the status and
 * closes the activity; every other outcome shows a failure message.
 */
public class CloudPlayerActivity$RootDialogListener$RootRequestListener implements IRequestListener {
    public final CloudPlayerActivity$RootDialogListener listener;

    public CloudPlayerActivity$RootDialogListener$RootRequestListener(CloudPlayerActivity$RootDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data) {
        CloudPlayerActivity activity = listener.activity;
        Logger.debug(activity.tag, "clicked root onSuccess  " + data);
        boolean success = false;
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObj = new JSONObject(data);
                String code = jsonObj.optString("code");
                String message = jsonObj.optString("message");
                // Success needs code "1" or "200" and a true boolean "data"; any other code leaves
                // success false even when "data" is true.
                if ("1".equals(code) || "200".equals(code)) {
                    success = jsonObj.optBoolean("data");
                }
                if (success) {
                    // The new state is the opposite of the selection captured when the dialog was
                    // built, not of the view's current state.
                    listener.view.setSelected(!listener.selected);
                    Logger.debug(activity.tag, "root successfully  " + !listener.selected);
                    Context context = activity.getApplicationContext();
                    SpConst.putPhoneRootStatus(context, activity.userPhoneId, listener.status);
                    activity.finish();
                    // Returning skips the failure message; empty data, parse errors and rejected
                    // responses all reach it.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The prefix is the open text for status 1 and the close text for any other value.
        CloudPlayerActivity.showRootMessage(activity,
                (listener.status == 1 ? HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_open)
                        : HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_close))
                        + HotFixHandler.getString(R.string.unisdk_toast_cloudplay_root_failed));
    }

    @Override
    public void onError(String error) {
        CloudPlayerActivity activity = listener.activity;
        Logger.debug(activity.tag, "clicked root onError  " + error);
        CloudPlayerActivity.showRootMessage(activity,
                (listener.status == 1 ? HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_open)
                        : HotFixHandler.getString(R.string.unisdk_ui_cloudplay_ui_close))
                        + HotFixHandler.getString(R.string.unisdk_toast_cloudplay_root_failed));
    }

    @Override
    public void onProgress(String data, float progress) {
        IRequestListener.super.onProgress(data, progress);
    }
}
