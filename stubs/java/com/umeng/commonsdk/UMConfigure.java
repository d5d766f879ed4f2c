// Stand-in for the Umeng analytics SDK: reports nothing (no analytics server on this machine).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Does nothing here, unlike Umeng's UMConfigure, which starts the SDK with this app key and
     * channel.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
