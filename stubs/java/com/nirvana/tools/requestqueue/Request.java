// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.nirvana.tools.requestqueue;

import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

/** A queued request: its callback, work, strategies, timeout and response class, named by its key. */
public abstract class Request<T> {

    final Callback<T> callback;
    final TimeoutCallable<?> callable;
    final long timeout;
    final Class<T> responseClass;

    public Request(Callback<T> callback, TimeoutCallable<?> callable, ThreadStrategy threadStrategy,
                   ExecuteStrategy executeStrategy, CallbackStrategy callbackStrategy, long timeout,
                   Class<T> responseClass) {
        this.callback = callback;
        this.callable = callable;
        this.timeout = timeout;
        this.responseClass = responseClass;
    }

    public abstract String getKey();
}
