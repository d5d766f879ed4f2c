// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.utils.log;

import android.util.Log;

/** The plugin's logger, under the name its callers use. */
public class a_2 {

    public static void a(String message) {
        Log.w("tengtren", message == null ? "" : message);
    }
}
