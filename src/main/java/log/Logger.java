/*
 * Sends the app's log lines to logcat. Every debug alias ends in debug(String, Object), and warn
 * has its own path. Each takes an optional tag and writes any message object as text. One shared
 * switch silences debug and warn, but not error.
 */
package log;

import android.util.Log;

/**
 * The app's debug log, written to logcat under one tag unless a tag is given.
 */
public class Logger {

    public static final String TAG = "btgo";

    /**
     * This is public and can be changed at run time. It is read on every call, so a change applies
     * at once.
     */
    public static boolean enabled = true;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void debug(Object msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        if (enabled) {
            // A null tag falls back to TAG. String.valueOf turns a null message into the text
            // "null" instead of throwing.
            Log.d(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    /**
     * A debug line from a format and its arguments (String.format).
     */
    public static void debug(String tag, String format, Object... args) {
        // The switch is checked before formatting, so a disabled logger skips the String.format
        // cost. A format that does not match its arguments still throws when the logger is
        // enabled.
        if (enabled) {
            debug(tag, String.format(format, args));
        }
    }

    /** Other names for a debug line: each writes what debug writes. */
    public static void log(Object msg) {
        debug(msg);
    }

    public static void log(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void logWithTag(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void debugWithTag(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void d(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void info(Object msg) {
        debug(msg);
    }

    public static void info(String tag, Object msg) {
        debug(tag, msg);
    }

    public static void print(Object msg) {
        debug(msg);
    }

    public static void warn(Object msg) {
        warn(TAG, msg);
    }

    public static void warn(String tag, Object msg) {
        if (enabled) {
            Log.w(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void error(Object msg) {
        error(TAG, msg);
    }

    public static void e(Object msg) {
        error(msg);
    }

    public static void error(String tag, Object msg) {
        // This ignores enabled, so error lines are written even after setEnabled(false).
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    /**
     * Logs the caller's stack, for catch blocks that have no exception at hand.
     */
    public static void logException() {
        if (enabled) {
            // The new Throwable is never thrown. It only captures the current call stack, which
            // Log.w prints under the message.
            Log.w(TAG, "exception at", new Throwable());
        }
    }
}
