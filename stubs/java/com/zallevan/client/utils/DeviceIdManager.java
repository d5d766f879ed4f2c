// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.utils;

public class DeviceIdManager {

    static final DeviceIdManager INSTANCE = new DeviceIdManager();

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }
}
