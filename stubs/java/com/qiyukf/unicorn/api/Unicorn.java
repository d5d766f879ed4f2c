// Stand-in for the QiYu customer-service SDK: no service desk on this machine, so opening the chat opens nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallback;

/** Keeps the signed-in visitor; opening the service chat only logs the request. */
public class Unicorn {

    static volatile boolean initialized;
    static YSFUserInfo userInfo;

    public static void initSdk() {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** Takes the visitor and answers success on the calling thread. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        userInfo = info;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "customer service asked for, group " + (source == null ? 0 : source.groupId)
                + "; there is no service desk on this machine");
    }

    public static void logout() {
        userInfo = null;
    }
}
