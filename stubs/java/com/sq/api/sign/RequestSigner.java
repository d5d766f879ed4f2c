// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.sign;

/** The request signer with the API's sign key. */
public class RequestSigner implements Signer {

    final String signKey;

    public RequestSigner(String signKey) {
        this.signKey = signKey;
    }
}
