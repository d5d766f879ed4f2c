/*
 * Process-wide holder of the HttpClient to use, created lazily on the first getInstance. client
 * can be replaced, and a null client makes getClient fall back to the built-in DefaultHttpClient.
 */
package com.sq.api.core;

public class HttpClientHolder {

  public final HttpClient defaultClient = new DefaultHttpClient();

  public HttpClient client = defaultClient;

  public static final class Holder {
    public final static HttpClientHolder INSTANCE = new HttpClientHolder();

    public static HttpClientHolder getInstance() {
      return INSTANCE;
    }
  }

  public static HttpClientHolder getInstance() {
    return Holder.getInstance();
  }

  public synchronized HttpClient getClient() {
    if (null == client) {
      return defaultClient;
    }
    return client;
  }
}
