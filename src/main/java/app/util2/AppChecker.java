/*
 * Asks the package manager for the Alipay package's info and treats NameNotFoundException as not
 * installed.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for pay clients on the device.
 */
public class AppChecker {

    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * Whether the Alipay client is installed.
     */
    public static boolean isAlipayInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Flag 0 asks for basic info only; the result is discarded, since only whether the
            // call throws matters.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
