// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so the environment check fails and no login token is issued.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** The SDK's entry: checks whether this phone's number can be read from the carrier, and gets a login token for it. */
public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        return instance;
    }

    /** Whether a mobile data connection to a carrier gateway is there: never on this machine. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** Asks the carrier gateway for a token of this phone's number; without one the listener hears the failure. */
    public void getLoginToken(TokenResultListener listener) {
        listener.onTokenFailed("当前网络环境不支持本机号码一键登录");
    }

    /** Told the outcome of getLoginToken. */
    public interface TokenResultListener {
        void onTokenSuccess(String token);

        void onTokenFailed(String message);
    }
}
