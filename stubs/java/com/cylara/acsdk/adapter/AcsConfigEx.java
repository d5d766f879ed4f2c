// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

/** The native configuration: no native library here, so there is no push producer and nothing to set. */
public class AcsConfigEx {

    public static void setup(int mode) {
    }

    /** The push producer's description as JSON: none without a stream. */
    public static String nativeGetPushProducer() {
        return "{}";
    }

    public static void nativeSetRenderType(int handle, String type) {
    }
}
