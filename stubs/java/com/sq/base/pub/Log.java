// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.base.pub;

public class Log {

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
