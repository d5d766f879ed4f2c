// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.utils;

public class PropUtils {

    /** A cloud device's system property: this machine has none, so the default comes back. */
    public static String get(String key, String defaultValue) {
        return defaultValue;
    }
}
