// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.nirvana.tools.requestqueue;

/** A request's response, which knows whether the request or its result timed out. */
public abstract class TimeoutResponse {

    final boolean timeout;

    public TimeoutResponse(boolean timeout) {
        this.timeout = timeout;
    }

    public abstract boolean isResultTimeout();
}
