// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.utils;

/** The SDK's log, written to Android's log. */
public class Log {

    public static void info(String tag, String format, Object... args) {
        android.util.Log.i(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void error(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
