// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.sensor;

public class LocationMonitor {

    static long lastUpdate;

    public static void onLocationUpdated() {
        lastUpdate = System.currentTimeMillis();
    }
}
