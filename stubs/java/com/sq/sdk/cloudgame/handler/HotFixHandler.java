// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.sdk.cloudgame.handler;

import android.content.Context;

/** The SDK's strings, read from the app's resources (no hot-fix patches on this machine). */
public class HotFixHandler {

    static Context context;

    public static void init(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static String getString(int resId) {
        return context == null ? "" : context.getString(resId);
    }
}
