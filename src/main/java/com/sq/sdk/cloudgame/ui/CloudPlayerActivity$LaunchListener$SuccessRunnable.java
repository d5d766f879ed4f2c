package com.sq.sdk.cloudgame.ui;

import android.os.Bundle;

import com.zallevan.client.api.CloudAppClient;
import com.sq.sdk.cloudgame.CloudSdk;
import com.sq.sdk.cloudgame.ICloudSdkApi;
import log.Logger;
import com.sq.sdk.cloudgame.SpConst;
import com.sq.sdk.cloudgame.StartConfig;

/**
 * Runs after a successful launch: ends loading, seeds the default quality, marks the activity
 * loaded and started, then applies the config.
 */
public class CloudPlayerActivity$LaunchListener$SuccessRunnable implements Runnable {
    public final CloudPlayerActivity$LaunchListener listener;
    public final StartConfig config;

    public CloudPlayerActivity$LaunchListener$SuccessRunnable(CloudPlayerActivity$LaunchListener listener,
            StartConfig config) {
        this.listener = listener;
        this.config = config;
    }

        public void run() {
            CloudPlayerActivity activity = listener.activity;

            Logger.debug(activity.tag, "cb onSuccess finish loading");
            activity.finishLoading();

            // 读云游戏首次默认清晰度配置
            StartConfig startConfig = ((CloudSdk) CloudSdk.getInstance()).getStartConfig();
            // The default quality comes from the SDK-wide start config, not from the config passed
            // to this runnable.
            if (startConfig!=null && startConfig.getFloatUIConfig()!=null) {
                ICloudSdkApi.QualityLevel level = startConfig.getFloatUIConfig().qualityLevelCfg;
                Logger.debug(activity.tag, "readFloatUIProfileLevelConfig level " + level);
                int historyLevel = SpConst.getTelriBexProfileSelState(activity.getApplicationContext(), startConfig.getUserPhoneId());
                Logger.debug(activity.tag, "readFloatUIProfileLevelConfig historyLevel" + historyLevel);
                // -1 is treated as no stored choice for this phone id. A stored choice is never
                // overwritten, and a null level writes nothing.
                if (historyLevel == -1 && level!=null) {
                    //  首次启动, 没有历史清晰度, 使用startConfig首次默认清晰度配置
                    SpConst.putTelriBexProfileSelState(activity.getApplicationContext(), startConfig.getUserPhoneId(), level.ordinal());
                    if (activity.controlPanel != null) {
                        activity.controlPanel.applyQualityLevel();
                    }
                }
            }

            // Loaded is set before onLaunchReady; started is set after it and before the success
            // event.
            CloudPlayerActivity.setLoaded(activity, true);
            Logger.debug(activity.tag, "FirstLaunchProcessId " + CloudPlayerActivity.firstLaunchProcessId);
            activity.onLaunchReady();

            CloudPlayerActivity.setStarted(activity, true);
            activity.reportEvent("onLaunchSuccess", 0,
                    "start success", activity.launchInfo);
            // With a null config, the config is not applied and no classify request is made.
            if (config != null) {
                activity.applyStartConfig(config);
                Bundle bundle = new Bundle();
                bundle.putString("userPhoneId", activity.userPhoneId);
                bundle.putString("deviceId", config.getDeviceId());
                CloudAppClient.getTelriBexClassify(bundle, new TelriBexClassifyListener(activity, config));
            }
        }
}
