// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.core.ssl;

import javax.net.ssl.HttpsURLConnection;

public class SslHelper {

    static final SslHelper INSTANCE = new SslHelper();

    public static SslHelper getInstance() {
        return INSTANCE;
    }

    /** Asked to drop certificate checks; the stand-in keeps them. */
    public void skipVerification(HttpsURLConnection connection) {
    }
}
