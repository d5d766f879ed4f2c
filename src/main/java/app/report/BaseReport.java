/*
 * Builds analytics events whose fields live in a ReportParams and hands each finished event to
 * Analytics.report. Each static entry point creates a fresh report, fills it through the
 * forwarding setters and sends it last, so an exception part way leaves nothing sent and is only
 * printed. reportScene assembles the full app and SDK profile, while reportUserChannel sends only
 * the user channel id.
 */
package app.report;

import android.text.TextUtils;

import app.core2.SdkState;

import app.user.UserManager;

import com.brivivia.sdk.common.utils.PackageUtils;

import com.brivivia.sdk.common.utils.SdkUtil;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

public class BaseReport {
    /**
     * Every setter below only forwards to this holder, which decides the JSON keys; subclasses
     * write their extra keys into the same object.
     */
    public final ReportParams params = new ReportParams();

    public BaseReport() {
    }

    /**
     * Sent only when the logged-in user has a channel id, stored under user_channelid.
     */
    public static void reportUserChannel() {
        try {
            String userChannelId = UserManager.getUserChannelId();
            // A null or empty id skips the event entirely rather than sending a report with no
            // keys.
            if (!TextUtils.isEmpty(userChannelId)) {
                BaseReport baseReport = new BaseReport();
                baseReport.setUserChannelId(userChannelId);
                Analytics.report(baseReport);
            }
        } catch (Exception e) {
            // The failure is printed and swallowed, so no Exception from reporting reaches the
            // caller.
            e.printStackTrace();
        }
    }

    public static void reportScene(String scene) {
        try {
            BaseReport baseReport = new BaseReport();
            baseReport.setAppVersionCode("" + PackageUtils.getVersionCode());
            baseReport.setSdkVersion("3.2.95");
            // The code is the version name with its dots removed, 3.2.95 giving 3295; the two
            // literals are separate, so editing one does not change the other.
            baseReport.setSdkVersionCode("3295");
            baseReport.setAppId(SdkState.getConfigAppId() + "");
            // An empty app name leaves app_name out instead of sending a blank value.
            if (!TextUtils.isEmpty(SdkUtil.getAppName())) {
                baseReport.setAppName(SdkUtil.getAppName());
            }
            // The scene label is stored as app_type; reportBox and reportGame supply the two fixed
            // labels.
            baseReport.setAppType(scene);
            baseReport.setChannelId(PackageUtils.getChannelId() + "");
            String userChannelId = UserManager.getUserChannelId();
            if (!TextUtils.isEmpty(userChannelId)) {
                baseReport.setUserChannelId(userChannelId);
            }
            // These four take no argument and fill fixed or state-derived values: the business
            // type array, the platform, the emulator or mobile label, and the project name.
            baseReport.setBusinessType();
            baseReport.setPlatform();
            baseReport.setRunningEnvironment();
            baseReport.setProjectName();
            Analytics.report(baseReport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportBox() {
        BaseReport.reportScene("盒子");
    }

    public static void reportGame() {
        BaseReport.reportScene("游戏");
    }

    /**
     * Returns the live JSON object of the holder, not a copy, so later setter calls still change
     * it.
     */
    public JSONObject getParams() {
        return this.params.getParams();
    }

    public void setAppId(String appId) throws JSONException {
        this.params.setAppId(appId);
    }

    public void setAppName(String appName) throws JSONException {
        this.params.setAppName(appName);
    }

    public void setAppType(String appType) throws JSONException {
        this.params.setAppType(appType);
    }

    public void setAppVersionCode(String appVersionCode) throws JSONException {
        this.params.setAppVersionCode(appVersionCode);
    }

    public void setBusinessType() throws JSONException {
        this.params.setBusinessType();
    }

    public void setChannelId(String channelId) throws JSONException {
        this.params.setChannelId(channelId);
    }

    public void setPlatform() throws JSONException {
        this.params.setPlatform();
    }

    public void setProjectName() throws JSONException {
        this.params.setProjectName();
    }

    public void setRunningEnvironment() throws JSONException {
        this.params.setRunningEnvironment();
    }

    public void setSdkVersion(String sdkVersion) throws JSONException {
        this.params.setSdkVersion(sdkVersion);
    }

    public void setSdkVersionCode(String sdkVersionCode) throws JSONException {
        this.params.setSdkVersionCode(sdkVersionCode);
    }

    public void setUserChannelId(String userChannelId) throws JSONException {
        this.params.setUserChannelId(userChannelId);
    }
}
