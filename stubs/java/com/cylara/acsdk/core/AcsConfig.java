// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.core;

public class AcsConfig {

    public static String getVersion() {
        return "0";
    }
}
