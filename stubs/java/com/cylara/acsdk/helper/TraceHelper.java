// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.helper;

import android.util.Log;

public class TraceHelper {

    static final TraceHelper INSTANCE = new TraceHelper();

    public static TraceHelper getInstance() {
        return INSTANCE;
    }

    public void trace(String format, Object... args) {
        Log.d("TraceHelper", String.format(format, args));
    }
}
