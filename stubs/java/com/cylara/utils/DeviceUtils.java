// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.utils;

public class DeviceUtils {

    /** The cloud device's id: this machine is not one, so it has none. */
    public static String getDeviceId() {
        return "";
    }
}
