// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.nirvana.tools.requestqueue.strategy;

/** What a request does when one with its key is already running. */
public enum ExecuteStrategy {
    USE_PREV
}
