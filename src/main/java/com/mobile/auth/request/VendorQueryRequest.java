/*
 * Queues a vendor-configuration query run by a VendorQueryCallable, with a fixed timeout value and
 * BaseVendorResponse results. Its key is a fresh random UUID on every getKey call. As a result, no
 * two calls return the same key and requests are never grouped under one key.
 */
package com.mobile.auth.request;

import com.mobile.auth.callable.VendorQueryCallable;
import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.response.BaseVendorResponse;
import com.nirvana.tools.requestqueue.Callback;
import com.nirvana.tools.requestqueue.Request;
import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

import java.util.UUID;

public class VendorQueryRequest extends Request<BaseVendorResponse> {

    public VendorQueryRequest(Callback<BaseVendorResponse> callback, VendorQueryCallable callable) {
        // Unlike the other requests in this package, the timeout is fixed at 5000L rather than
        // taken from the caller.
        super(callback, callable, ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, 5000L, BaseVendorResponse.class);
    }

    /**
     * The static lock makes concurrent callers run one at a time; the result is a random UUID
     * string, or null if generation throws.
     */
    public static synchronized String generateRequestId() {
        try {
            return UUID.randomUUID().toString();
        } catch (Throwable e) {
            try {
                ExceptionProcessor.processException(e);
            } catch (Throwable e1) {
                ExceptionProcessor.processException(e1);
            }
            return null;
        }
    }

    @Override
    public String getKey() {
        try {
            // Not cached, so calling getKey twice on the same request returns two different
            // strings.
            return generateRequestId();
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
