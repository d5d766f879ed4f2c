// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.core;

import android.os.SystemClock;

public class Clock {

    /** Milliseconds since boot, the time base of input events. */
    public static long now() {
        return SystemClock.uptimeMillis();
    }
}
