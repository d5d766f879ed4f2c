/*
 * Reads and writes per-phone player settings in one private preferences file. Each key is a fixed
 * prefix followed by the userPhoneId, so every cloud phone keeps its own quality, mode and root
 * values. Writes use apply, so later reads in the same process see the new value at once while the
 * disk write happens in the background.
 */
package com.sq.sdk.cloudgame;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's stored choices per cloud phone (userPhoneId): picture quality, phone or tablet
 * mode, and root status.
 */
public class SpConst {

    public static final String SP_NAME = "sq_cloudgame";
    /**
     * A null userPhoneId still forms a key, ending in the text null, which every phone without an
     * id shares.
     */
    public static final String KEY_PROFILE_SEL = "telribex_profile_sel_";
    public static final String KEY_CLASSIFY = "telribex_classify_";
    public static final String KEY_ROOT_STATUS = "phone_root_status_";

    /**
     * Going through the application context means callers need not hold an Activity; the name and
     * private mode select the same file for every caller.
     */
    public static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The stored quality level's ordinal, -1 when none was chosen for this phone. */
    public static int getTelriBexProfileSelState(Context context, String userPhoneId) {
        return sp(context).getInt(KEY_PROFILE_SEL + userPhoneId, -1);
    }

    public static void putTelriBexProfileSelState(Context context, String userPhoneId, int level) {
        sp(context).edit().putInt(KEY_PROFILE_SEL + userPhoneId, level).apply();
    }

    /** "mobile" or "tablet", null when unknown. */
    public static String getTelriBexClassify(Context context, String userPhoneId) {
        return sp(context).getString(KEY_CLASSIFY + userPhoneId, null);
    }

    public static void putTelriBexClassify(Context context, String userPhoneId, String classify) {
        sp(context).edit().putString(KEY_CLASSIFY + userPhoneId, classify).apply();
    }

    /** 1 when root is on, 0 when off (the default). */
    public static int getPhoneRootStatus(Context context, String userPhoneId) {
        return sp(context).getInt(KEY_ROOT_STATUS + userPhoneId, 0);
    }

    public static void putPhoneRootStatus(Context context, String userPhoneId, int status) {
        sp(context).edit().putInt(KEY_ROOT_STATUS + userPhoneId, status).apply();
    }
}
