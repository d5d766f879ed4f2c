// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.utils;

import android.os.Bundle;
import android.text.TextUtils;

public class Utils {

    /** Whether the bundle lacks the key or holds an empty value under it. */
    public static boolean isEmpty(Bundle bundle, String key) {
        if (bundle == null || !bundle.containsKey(key)) {
            return true;
        }
        Object value = bundle.get(key);
        return value == null || TextUtils.isEmpty(value.toString());
    }

    /** "message(code)". */
    public static String formatMessage(String code, String message) {
        return message + "(" + code + ")";
    }

    public static String formatErrorMessage(String code, String message) {
        return formatMessage(code, message);
    }

    public static void resetSession() {
    }

    /** This machine's id as a cloud client: none. */
    public static String getDeviceId() {
        return "";
    }
}
