// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.sign;

/** Signs cloud API requests. */
public interface Signer {
}
