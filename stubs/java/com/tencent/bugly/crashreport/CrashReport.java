// Stand-in for the Bugly crash-report SDK: reports nothing (no crash server on this machine).
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /**
     * Empty here, unlike Bugly, whose init starts catching crashes and uploading them for this app
     * id; with this stub no crash is caught or sent.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setDeviceModel(Context context, String deviceModel) {
    }
}
