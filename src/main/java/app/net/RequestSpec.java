package app.net;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * What ApiExecutor reads from an ApiRequest: the URL with its query, the body of a POST, the
 * request method (2 posts the body, any other value is a GET) and headers.
 */
public interface RequestSpec {
    String getUrl();

    String getFullUrl();

    RequestBody getBody();

    int getRequestMethod();

    int getPageSize();

    int getMaxPageSize();

    HashMap<String, String> getRequestHeaders();
}
