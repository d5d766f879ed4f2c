// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.core;

import java.util.List;
import java.util.Map;

/** An HTTP response: a message with its status code, or the error that stopped it. */
public class HttpResponse extends HttpMessage {

    public int statusCode;
    public Throwable error;

    public HttpResponse(int statusCode, String url, Map<String, List<String>> headers, HttpBody body) {
        super(url, headers, body);
        this.statusCode = statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null && statusCode >= 200 && statusCode < 300;
    }
}
