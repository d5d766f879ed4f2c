/*
 * Reports whether the app seems to run on an emulator by matching the device's build strings
 * against known emulator markers, through one shared instance.
 */
package app.util2;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs in an emulator (reported to the server as isruninemulator): the
 * build's names of an emulator image.
 */
public class StartupChecker {

    private static final StartupChecker INSTANCE = new StartupChecker();

    public static StartupChecker getInstance() {
        return INSTANCE;
    }

    public boolean isEmulator(Context context) {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String hardware = lower(Build.HARDWARE);
        String product = lower(Build.PRODUCT);
        // Any single match is enough. For example, hardware "ranchu" returns true, and so does a
        // product starting with "sdk". Every test compares lower-cased text.
        if (fingerprint.startsWith("generic") || fingerprint.contains("emulator") || fingerprint.contains("vbox")
                || model.contains("emulator") || model.contains("android sdk built for")
                || lower(Build.MANUFACTURER).contains("genymotion")
                || hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox")
                || product.startsWith("sdk") || product.contains("emulator") || product.contains("simulator")) {
            return true;
        }
        return false;
    }

    private static String lower(String value) {
        // A null property becomes an empty string, so it matches no marker instead of throwing.
        return value == null ? "" : value.toLowerCase();
    }
}
