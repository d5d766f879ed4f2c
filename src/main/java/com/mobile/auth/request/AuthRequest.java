/*
 * Queues a session-fetch job that runs a SessionCallable built from the auth context, device id,
 * session config and timeout. The job is handed to the request-queue base class with thread,
 * execute and list-callback strategies, and results come back as AuthResponse. The queue key is
 * taken from the session config at construction, so requests whose configs return the same key
 * share one queue key.
 */
package com.mobile.auth.request;

import com.mobile.auth.callable.SessionCallable;
import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.manager.AuthContext;
import com.mobile.auth.gatewayauth.manager.AuthManagerModels.SessionConfig;
import com.mobile.auth.response.AuthResponse;
import com.nirvana.tools.requestqueue.Callback;
import com.nirvana.tools.requestqueue.Request;
import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

public class AuthRequest extends Request<AuthResponse> {

    private String key;

    public AuthRequest(AuthContext context, Callback<AuthResponse> callback, long timeoutSecond, String deviceId, SessionConfig config) {
        super(callback, new SessionCallable(context, deviceId, config, timeoutSecond), ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, timeoutSecond, AuthResponse.class);
        // config must be non-null here; the key is read once and never reassigned, so the request
        // keeps this key for its whole life.
        key = config.getKey();
    }

    @Override
    public String getKey() {
        // Any Throwable is passed to ExceptionProcessor, with a second guard in case that call
        // itself throws, and the method returns null instead of propagating.
        try {
            return key;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return null;
        }
    }
}
