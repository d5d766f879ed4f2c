// Stand-in for the Baidu ads attribution SDK: reports nothing (no attribution server on this machine).
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

public class BaiduAction {

    public static void init(Context context, long appId, String appKey) {
    }

    public static void setPrintLog(boolean print) {
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void enableClip(boolean enable) {
    }

    public static void setOaid(String oaid) {
    }

    public static void logAction(String actionType) {
    }

    /**
     * The action and its extra are dropped, unlike the Baidu SDK, which reports them.
     */
    public static void logAction(String actionType, JSONObject extra) {
    }
}
