/*
 * Holds the outcome of a session query: a session, a ready flag and a SessionListener, each set
 * after construction and read back by plain getters. The timeout flag is passed to the base class,
 * but isResultTimeout is overridden to return false. Every accessor routes any Throwable to
 * ExceptionProcessor and returns null or false instead of throwing.
 */
package com.mobile.auth.response;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.AuthManagerModels.SessionListener;
import com.mobile.auth.gatewayauth.manager.base.BaseSession;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public class SessionResponse extends TimeoutResponse {

    private BaseSession session;
    /**
     * Independent of session, so a response can carry a session while not ready, or be ready with
     * no session set.
     */
    private boolean ready;

    /**
     * Null unless setListener is called; this class only stores and returns it, never invokes it.
     */
    private SessionListener listener;


    /**
     * Only the timeout flag is taken here; session, ready and listener must be filled in through
     * setters afterwards.
     */
    public SessionResponse(boolean timeout) {
        super(timeout);
    }

    public void setListener(SessionListener listener) {
        try {
            this.listener = listener;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    public void setSession(BaseSession session) {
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

    public SessionListener getListener() {
        try {
            return listener;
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
     * Fixed false, ignoring the timeout flag given to the constructor.
     */
    @Override
    public boolean isResultTimeout() {
        return false;
    }


}
