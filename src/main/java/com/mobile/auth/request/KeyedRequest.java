/*
 * Queues a session query run by a caller-built QueryCallable, with results delivered as
 * SessionResponse through list-style callbacks. The device id is used as the key, so queries for
 * the same device share a queue key.
 */
package com.mobile.auth.request;

import com.mobile.auth.callable.QueryCallable;
import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.response.SessionResponse;
import com.nirvana.tools.requestqueue.Callback;
import com.nirvana.tools.requestqueue.Request;
import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

public class KeyedRequest extends Request<SessionResponse> {

    private String key;

    public KeyedRequest(QueryCallable callable, Callback<SessionResponse> callback, long timeoutSecond, String deviceId) {
        super(callback, callable, ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, timeoutSecond, SessionResponse.class);
        // Stored as given; a null device id gives this request a null key.
        key = deviceId;
    }

    @Override
    public String getKey() {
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
