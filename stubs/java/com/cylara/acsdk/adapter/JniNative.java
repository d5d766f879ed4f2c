// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

import android.content.Context;

import java.io.File;

/** The SDK's native library: not on this machine, so nothing is loaded and no fingerprint is computed. */
public class JniNative {

    public static void loadLibrary(Context context, File home) {
    }

    public static void prepare() {
    }

    public static void nativeInit(String homePath, String cachePath) {
    }

    public static String getVersion() {
        return "0";
    }

    public static String getBuildInfo() {
        return "stand-in";
    }

    /** The device fingerprint for a tenant: the native code that computes it is absent, so none. */
    public static String StreamSdkQ(String tenantId, String deviceId) {
        return "";
    }
}
