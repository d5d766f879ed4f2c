// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.helper;

/** The cloud screen's aspect, kept for the player. */
public class StreamSdkDisplay {

    static int aspect;

    public static void setAspect(int value) {
        aspect = value;
    }
}
