// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.nirvana.tools.requestqueue;

/** Receives a request's response; the stand-in queue runs no request, so it is never called. */
public interface Callback<T> {
}
