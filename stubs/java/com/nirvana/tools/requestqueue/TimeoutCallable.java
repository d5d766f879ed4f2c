// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.nirvana.tools.requestqueue;

/** The work a request does, giving a response of type T. */
public abstract class TimeoutCallable<T> {
}
