/*
 * Bundles the launch extras with two mutable groups of UI settings. The id getters read straight
 * from the extras. Both UI groups start as empty instances, so callers can read their fields
 * without first checking the groups for null. alertTextDefine and qualityLevelCfg stay null until
 * a host sets them.
 */
package com.sq.sdk.cloudgame;

import android.os.Bundle;

/**
 * What a player session is opened with: the launch extras (cloud phone, device, credentials) and
 * the host's UI settings for the dialogs and the floating control panel (none set: the player's
 * own texts and quality apply).
 */
public class StartConfig {

    /** Texts the host puts in place of the player's own alert texts (empty keeps the default). */
    public static class AlertTextDefine {
        public String idle_background_tips;
        public String btn_exit;
    }

    public static class DialogUIConfig {
        /** The host shows the error dialogs itself. */
        public boolean isDisableInnerErrMsgDialog;
        public AlertTextDefine alertTextDefine;
    }

    public static class FloatUIConfig {
        /** The quality to start with when none was chosen for the phone; null keeps the player's. */
        public ICloudSdkApi.QualityLevel qualityLevelCfg;
    }

    public final Bundle params;
    public DialogUIConfig dialogUIConfig = new DialogUIConfig();
    public FloatUIConfig floatUIConfig = new FloatUIConfig();

    public StartConfig(Bundle params) {
        // A null bundle becomes an empty one, so getUserPhoneId and getDeviceId return null
        // instead of throwing.
        this.params = params == null ? new Bundle() : params;
    }

    public DialogUIConfig getDialogUIConfig() {
        return dialogUIConfig;
    }

    public FloatUIConfig getFloatUIConfig() {
        return floatUIConfig;
    }

    public String getUserPhoneId() {
        return params.getString("userPhoneId");
    }

    public String getDeviceId() {
        return params.getString("deviceId");
    }
}
