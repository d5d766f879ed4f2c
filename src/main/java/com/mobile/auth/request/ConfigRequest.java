/*
 * Queues a configuration fetch whose callable, timeout and response class are supplied by the
 * caller, yielding a ConfigResponse. Every instance reports the same fixed key. Callbacks use the
 * COVER strategy where the other requests in this package use LIST.
 */
package com.mobile.auth.request;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.response.ConfigResponse;
import com.nirvana.tools.requestqueue.Callback;
import com.nirvana.tools.requestqueue.Request;
import com.nirvana.tools.requestqueue.TimeoutCallable;
import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

public class ConfigRequest extends Request<ConfigResponse> {

    /**
     * Static, so every ConfigRequest returns this one value from getKey and all config fetches
     * share a single queue key.
     */
    private static final String KEY;

    static {
        KEY = "com.mobile.auth.t.a";
    }

    public ConfigRequest(Callback<ConfigResponse> callback, TimeoutCallable<ConfigResponse> callable, long timeoutSecond, Class<ConfigResponse> klass) {
        super(callback, callable, ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.COVER, timeoutSecond, klass);
    }

    @Override
    public String getKey() {
        try {
            return KEY;
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            // Only reached if the return throws, giving null instead of the constant.
            return null;
        }
    }
}
