// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.core;

import java.util.List;
import java.util.Map;

/** An HTTP request: a message with its method. */
public class HttpRequest extends HttpMessage {

    public String method;

    public HttpRequest(String url, String method, Map<String, List<String>> headers, HttpBody body) {
        super(url, headers, body);
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
