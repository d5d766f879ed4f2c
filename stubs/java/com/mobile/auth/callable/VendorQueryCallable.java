// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.callable;

import com.nirvana.tools.requestqueue.TimeoutCallable;

/** The work of a carrier query request; the stand-in queue runs none. */
public class VendorQueryCallable extends TimeoutCallable {
}
