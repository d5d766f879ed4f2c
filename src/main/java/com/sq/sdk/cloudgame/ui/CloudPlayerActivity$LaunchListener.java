package com.sq.sdk.cloudgame.ui;

import com.zallevan.client.api.CloudAppClient;

import log.Logger;

/**
 * The cloud client's launch callback for one player screen: hands each event to the screen's UI
 * thread. A failed launch is retried up to MAX_RETRIES times before it counts as an error.
 */
public class CloudPlayerActivity$LaunchListener implements CloudAppClient.Callback {
    public static final int MAX_RETRIES = 2;

    public final CloudPlayerActivity activity;
    public int retries;

    public CloudPlayerActivity$LaunchListener(CloudPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLaunchSuccess() {
        retries = 0;
        activity.runOnUiThread(new CloudPlayerActivity$LaunchListener$SuccessRunnable(this, activity.startConfig));
    }

    @Override
    public void onLaunchError(int code, String message) {
        activity.runOnUiThread(new CloudPlayerActivity$LaunchListener$ErrorRunnable(this, message,
                activity.startConfig, code));
    }

    @Override
    public void onTphdReady(String data) {
        activity.runOnUiThread(new CloudPlayerActivity$LaunchListener$TphdRunnable(this, data));
    }

    /** Whether the launch may be tried again; each call that says yes uses up one retry. */
    public static boolean isRetryable(CloudPlayerActivity$LaunchListener listener, int code, String message) {
        if (listener.activity.isFinishing() || listener.retries >= MAX_RETRIES) {
            Logger.debug(listener.activity.tag, "launch not retried " + code + " : " + message);
            return false;
        }
        listener.retries++;
        return true;
    }
}
