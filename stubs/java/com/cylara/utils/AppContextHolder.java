// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.utils;

import android.content.Context;

/** The application context the SDK was set up with. */
public class AppContextHolder {

    static Context context;

    public static void init(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
