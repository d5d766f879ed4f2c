// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.sensor;

import android.hardware.SensorEvent;

/** Which sensor events go to the cloud device: all of them while enabled. */
public class SensorFilter {

    static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean accept(SensorEvent event) {
        return enabled && event != null;
    }
}
