/*
 * Called once per UserAgentUtil.execute, on the same thread that sent the request.
 */
package app.http;

/**
 * Receives the body of a reply sent by UserAgentUtil; null when the request failed.
 */
public interface ResponseCallback {
    void onResponse(byte[] body);
}
