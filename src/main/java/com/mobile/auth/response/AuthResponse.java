/*
 * Carries the result of a session fetch: a session object and a ready flag, both filled in through
 * setters after construction. The timeout flag goes to the base class, but isResultTimeout is
 * overridden to report false whatever flag was passed.
 */
package com.mobile.auth.response;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.base.BaseSession;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public class AuthResponse extends TimeoutResponse {

    /**
     * False until setReady is called.
     */
    private boolean ready;

    /**
     * Null until setSession is called; getSession returns whatever was last set.
     */
    private BaseSession session;

    public AuthResponse(boolean timeout) {
        super(timeout);
    }

    public void setSession(BaseSession session) {
        // Like every accessor here, a Throwable is routed to ExceptionProcessor rather than thrown
        // to the caller.
        try {
            this.session = session;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public void setReady(boolean ready) {
        try {
            this.ready = ready;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public boolean isReady() {
        try {
            return ready;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return false;
        }
    }

    public BaseSession getSession() {
        try {
            return session;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return null;
        }
    }


    /**
     * Returns false even for an instance built with timeout true, so callers of this method never
     * see an auth result as timed out.
     */
    @Override
    public boolean isResultTimeout() {
        return false;
    }
}
