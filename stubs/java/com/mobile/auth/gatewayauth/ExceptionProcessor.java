// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth;

import android.util.Log;

/** Where the SDK's code hands the exceptions it catches: the log. */
public class ExceptionProcessor {

    public static void processException(Throwable throwable) {
        Log.w("gatewayauth", "caught", throwable);
    }
}
