// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.core.callbak;

/** Told the outcome of a cloud API call. */
public interface ApiCallback {

    void onFailure(int code, String message);
}
