// Stand-in for the Bytedance AppLog attribution SDK: reports nothing (no attribution server on this machine).
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the report header that init makes (app id and channel), handed to the header callback; sends nothing. */
public class AppLog {

    static final AppLog INSTANCE = new AppLog();
    static JSONObject header;
    static IHeaderCustomTimelyCallback headerCallback;

    public static AppLog getInstance() {
        return INSTANCE;
    }

    /**
     * Starts no event collection or reporting, unlike the SDK's init.
     */
    public static void init(Context context, InitConfig config, Activity activity) {
        JSONObject made = new JSONObject();
        try {
            made.put("aid", config.appId);
            made.put("channel", config.channel);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        header = made;
        if (headerCallback != null) {
            headerCallback.updateHeader(made);
        }
    }

    /** The header made at init, or null before it. */
    public static JSONObject getHeader() {
        return header;
    }

    public static void registerHeaderCustomCallback(IHeaderCustomTimelyCallback callback) {
        headerCallback = callback;
    }

    public static void setOaidObserver(IOaidObserver observer) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void setUserUniqueID(String id) {
    }
}
