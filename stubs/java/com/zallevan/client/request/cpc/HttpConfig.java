// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.request.cpc;

/** The client's settings for the cloud service: no cloud service here, so no app id or version is set. */
public class HttpConfig {

    public enum CloudEnv {
        PRO, DEV
    }

    static String appId = "";
    static String appVersion = "";
    static boolean devMode;

    public static String getAppId() {
        return appId;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static boolean isDevMode() {
        return devMode;
    }
}
