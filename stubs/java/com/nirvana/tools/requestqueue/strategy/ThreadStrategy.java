// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.nirvana.tools.requestqueue.strategy;

/** Where a request runs. */
public enum ThreadStrategy {
    THREAD
}
