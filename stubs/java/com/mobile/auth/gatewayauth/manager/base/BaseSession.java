// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.manager.base;

/** A carrier session. */
public class BaseSession {
}
