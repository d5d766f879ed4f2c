// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.core;

/** Sends an HTTP request and gives its response. */
public interface HttpClient {

    HttpResponse execute(HttpRequest request);
}
