// Stand-in for the number-auth (one-key login) SDK: no carrier gateway on this machine, so it runs no request and one-key login is not available.
package com.mobile.auth.gatewayauth.model;

/** The SDK's configuration rule. */
public class ConfigRule {
}
