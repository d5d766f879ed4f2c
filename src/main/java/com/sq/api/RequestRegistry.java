/*
 * Keeps a process-wide, insertion-ordered map from string keys to SdkRequest objects, reached
 * through a lazily created singleton; init stores the Android context in AppContext and switches
 * logging through the Config singleton, which also holds timeout and retry counts.
 */
package com.sq.api;

import android.content.Context;

import context.AppContext;

import log.Logger;

import java.util.LinkedHashMap;

public class RequestRegistry {

  public LinkedHashMap<String, SdkRequest> requests = new LinkedHashMap<>();

  /**
   * A null url returns null without a map lookup, and an unknown url also returns null.
   */
  public SdkRequest get(String url) {
    if (url == null) {
      return null;
    }
    return requests.get(url);
  }

  public static class Config {
    public volatile static Config instance;
    public int timeout;
    public int retries;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built Config, and the second check inside the lock stops two threads from each creating one.
     */
    public static Config getInstance() {
      if (instance != null) {
        return instance;
      }
      synchronized (Config.class) {
        if (instance == null) {
          instance = new Config();
        }
      }
      return instance;
    }

    public int getTimeout() {
      return timeout;
    }

    public void setRetries(int retries) {
      this.retries = retries;
    }

    public void setLoggingEnabled(boolean enabled) {
      Logger.setEnabled(enabled);
    }

    public void setTimeout(int timeout) {
      this.timeout = timeout;
    }

    public int getRetries() {
      return this.retries;
    }
  }

  public static RequestRegistry init(Context context, boolean enableLogging) {
    AppContext.init(context);
    RequestRegistry.getInstance().setLoggingEnabled(enableLogging);
    return RequestRegistry.getInstance();
  }

  public RequestRegistry setLoggingEnabled(boolean enabled) {
    RequestRegistry.Config.getInstance().setLoggingEnabled(enabled);
    return this;
  }

  /**
   * Keys by the request's base URL; adding another request with the same base URL replaces the
   * first while keeping its original place in the order.
   */
  public RequestRegistry add(SdkRequest request) {
    return add(request.getBaseUrl(), request);
  }

  public RequestRegistry add(String key, SdkRequest request) {
    requests.put(key, request);
    return this;
  }

  public static final class Holder {
    public final static RequestRegistry INSTANCE = new RequestRegistry();

    public static RequestRegistry getInstance() {
      return INSTANCE;
    }
  }

  public static RequestRegistry getInstance() {
    return Holder.getInstance();
  }
}
