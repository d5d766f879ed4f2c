// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.manager;

/** Models of the auth manager. */
public class AuthManagerModels {

    /** One session's settings; its key names the session's requests. */
    public static class SessionConfig {

        String key;

        public String getKey() {
            return key;
        }
    }

    /** Told about a session. */
    public interface SessionListener {
    }
}
