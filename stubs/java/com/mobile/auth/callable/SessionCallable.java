// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.callable;

import com.mobile.auth.gatewayauth.manager.AuthContext;
import com.mobile.auth.gatewayauth.manager.AuthManagerModels.SessionConfig;
import com.nirvana.tools.requestqueue.TimeoutCallable;

/** The work of an auth request for one device and session; the stand-in queue runs none. */
public class SessionCallable extends TimeoutCallable {

    public SessionCallable(AuthContext context, String deviceId, SessionConfig config, long timeoutSecond) {
    }
}
