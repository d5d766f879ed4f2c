// Stand-in for the UTDevice (utdid) SDK: gives the device's Android id as its id.
package com.ut.device;

import android.content.Context;
import android.provider.Settings;

public class UTDevice {

    /** The device's Android id, or "" when there is none. */
    public static String getUtdid(Context context) {
        // Gives the Android id here, unlike the UTDevice SDK, whose utdid is an id of its own.
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
