/*
 * Both entry points end in send. execute derives a client with the request's own timeouts and
 * picks GET or POST from its method, while ApiExecutor calls send directly with the shared client.
 * Every failure comes back as a null body rather than as an exception.
 */
package app.http;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends requests over HTTP (OkHttp) on the calling thread.
 */
public class UserAgentUtil {
    /**
     * Shared base client; copies made with newBuilder keep its connection pool and dispatcher and
     * change only the timeouts.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Sends the request and hands the reply's body to the callback, or null when no reply came.
     */
    public static void execute(RequestSpec request, ResponseCallback callback) {
        // The timeouts are in seconds; in OkHttp a value of 0 means no timeout.
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(request.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.SECONDS)
                .build();
        RequestBody body = null;
        if (request.getRequestMethod() == 2) {
            body = request.getRequestBody();
            // OkHttp needs a body for a POST, so an empty one is sent when the request has none.
            if (body == null) {
                body = RequestBody.create(null, new byte[0]);
            }
        }
        byte[] reply = send(client, request.getUrl(), request.getRequestHeaders(), body);
        if (callback != null) {
            callback.onResponse(reply);
        }
    }

    /**
     * GET when body is null, else POST. Returns the body of a 2xx reply, else null.
     */
    static byte[] send(OkHttpClient client, String url, Map<String, String> headers, RequestBody body) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // header replaces any earlier value with the same name rather than adding a
                    // second one.
                    builder.header(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                builder.post(body);
            }
            // try-with-resources closes the response after bytes() has read the whole body into
            // memory.
            try (Response response = client.newCall(builder.build()).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    return null;
                }
                return responseBody.bytes();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
