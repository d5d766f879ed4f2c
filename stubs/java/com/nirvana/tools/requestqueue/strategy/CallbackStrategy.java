// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.nirvana.tools.requestqueue.strategy;

/** How callbacks of requests with the same key are kept. */
public enum CallbackStrategy {
    LIST, COVER
}
