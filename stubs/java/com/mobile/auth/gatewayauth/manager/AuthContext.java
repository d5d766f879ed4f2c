// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.manager;

/** The SDK's state that an auth request runs in. */
public class AuthContext {
}
