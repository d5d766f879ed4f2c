// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.helper;

public class StartupHelper {

    public static void start() {
    }
}
