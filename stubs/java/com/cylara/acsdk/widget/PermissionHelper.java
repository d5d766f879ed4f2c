// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.widget;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionHelper {

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The stand-in asks for nothing: the player that would need them is not here. */
    public static void requestPermissions(Context context, PermissionListener listener, String... permissions) {
    }
}
