// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.utils;

/** Decrypts carrier settings with the gateway's secret; no gateway here, so there is nothing to decrypt. */
public class AESUtils {

    /** Always null: no carrier settings can be had on this machine. */
    public static String decrypt(String data, String secret) {
        return null;
    }
}
