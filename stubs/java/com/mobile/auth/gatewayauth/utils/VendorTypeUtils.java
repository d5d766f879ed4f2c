// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.utils;

/** Maps a carrier key to its vendor type. */
public class VendorTypeUtils {

    /** 4, the type the SDK leaves out: no carrier is known on this machine. */
    public static int getVendorType(String vendorKey) {
        return 4;
    }
}
