/*
 * Lets UserAgentUtil send any request that can report these values, without depending on
 * BaseRequest itself.
 */
package app.http;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * What UserAgentUtil reads from a BaseRequest: the full URL, method (1 GET, 2 POST with the
 * request body), headers and timeouts in seconds.
 */
public interface RequestSpec {
    String getBaseUrl();

    String getUrl();

    HashMap<String, String> getRequestHeaders();

    /**
     * Only 2 adds a body; any other value sends a GET.
     */
    int getRequestMethod();

    RequestBody getRequestBody();

    int getConnectTimeout();

    int getReadTimeout();
}
