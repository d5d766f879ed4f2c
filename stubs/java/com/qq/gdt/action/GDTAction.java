// Stand-in for the GDT (Tencent ads) attribution SDK: reports nothing (no attribution server on this machine).
package com.qq.gdt.action;

import android.content.Context;

import org.json.JSONObject;

public class GDTAction {

    public static void init(Context context, String userActionSetId, String appSecretKey, String channel) {
    }

    public static void logAction(String actionType) {
    }

    public static void logAction(String actionType, JSONObject extra) {
    }

    /** The ad click this install came from: none on this machine. */
    public static String getClickID(Context context) {
        return "";
    }
}
