/*
 * Holds the settings of one API call (endpoint, HTTP method and path, credentials, signer, client,
 * headers and descriptive fields such as region, channel and timestamp) as a mutable object. The
 * nested Builder collects values by chained calls, and build() copies them into a new instance
 * through the private setters, so fields without a public setter can only be given through the
 * Builder or by direct field access. RequestRegistry keys these objects by getBaseUrl().
 */
package com.sq.api;

import com.sq.api.core.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class SdkRequest {
  public String method;
  public String path;
  public String baseUrl;
  public String accessKey;
  public String secret;
  public HttpClient client;
  /**
   * Starts as an empty map, so getHeaders() returns null only after setHeaders(null).
   */
  public Map<String, String> headers = new HashMap<>();
  public String region;
  public String appId;
  public String nonce;
  public String channel;
  public String timestamp;
  public String sdkVersion;
  public String format;
  public String platform;
  public String language;
  public String clientType;
  public com.sq.api.sign.Signer signer;

  /**
   * Only the base URL, secret and signer are taken here; every other field stays null until set,
   * and headers stays the empty map.
   */
  public SdkRequest(String baseUrl, String secret, com.sq.api.sign.Signer signer) {
    this.baseUrl = baseUrl;
    this.secret = secret;
    this.signer = signer;
  }

  public void setAccessKey(String accessKey) {
    this.accessKey = accessKey;
  }

  public String getFormat() {
    return this.format;
  }

  public String getMethod() {
    return this.method;
  }

  public String getBaseUrl() {
    return this.baseUrl;
  }

  public String getTimestamp() {
    return this.timestamp;
  }

  public com.sq.api.sign.Signer getSigner() {
    return this.signer;
  }

  public String getRegion() {
    return this.region;
  }

  public String getPath() {
    return this.path;
  }

  public String getSecret() {
    return this.secret;
  }

  public HttpClient getClient() {
    return this.client;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  /**
   * Returns the live map, so entries put through it change this request's headers.
   */
  public Map<String, String> getHeaders() {
    return this.headers;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getChannel() {
    return this.channel;
  }

  /**
   * Stores the given map reference rather than copying its entries, so later changes to the
   * caller's map show up in this request.
   */
  public void setHeaders(Map<String, String> headers) {
    this.headers = headers;
  }

  public String getAccessKey() {
    return this.accessKey;
  }

  /**
   * Each setter stores one value and returns the same Builder for chaining; fields left unset are
   * copied as null into the built request.
   */
  public static final class Builder {
    public String method;
    public String path;
    public String baseUrl;
    public String accessKey;
    public String secret;
    public HttpClient client;
    public Map<String, String> headers;
    public String region;
    public String appId;
    public String nonce;
    public String channel;
    public String timestamp;
    public String sdkVersion;
    public String format;
    public String platform;
    public String language;
    public String clientType;
    public com.sq.api.sign.Signer signer;

    public Builder(String baseUrl) {
      this.baseUrl = baseUrl;
    }

    public Builder signer(com.sq.api.sign.Signer signer) {
      this.signer = signer;
      return this;
    }

    public Builder accessKey(String accessKey) {
      this.accessKey = accessKey;
      return this;
    }

    public Builder method(String method) {
      this.method = method;
      return this;
    }

    public Builder path(String path) {
      this.path = path;
      return this;
    }

    public Builder region(String region) {
      this.region = region;
      return this;
    }

    public Builder secret(String secret) {
      this.secret = secret;
      return this;
    }

    public Builder timestamp(String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder channel(String channel) {
      this.channel = channel;
      return this;
    }

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    /**
     * A new SdkRequest is made on every call, so one Builder can produce several requests. Headers
     * are passed only when non-null, so a Builder without headers leaves the request with its own
     * empty map rather than null.
     */
    public SdkRequest build() {
      SdkRequest request = new SdkRequest(baseUrl, secret, signer);
      request.setClient(client);
      if (headers != null) {
        request.setHeaders(headers);
      }
      request.setMethod(method);
      request.setRegion(region);
      request.setPath(path);
      request.setAccessKey(accessKey);
      request.setAppId(appId);
      request.setNonce(nonce);
      request.setChannel(channel);
      request.setTimestamp(timestamp);
      request.setSdkVersion(sdkVersion);
      request.setFormat(format);
      request.setLanguage(language);
      request.setPlatform(platform);
      request.setClientType(clientType);
      return request;
    }
  }

  /**
   * These private setters are reachable only from this class and its nested Builder, which calls
   * them from build().
   */
  private void setClient(HttpClient client) {
    this.client = client;
  }

  private void setRegion(String region) {
    this.region = region;
  }

  private void setSdkVersion(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  private void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }

  private void setPlatform(String platform) {
    this.platform = platform;
  }

  private void setLanguage(String language) {
    this.language = language;
  }

  private void setClientType(String clientType) {
    this.clientType = clientType;
  }

  private void setAppId(String appId) {
    this.appId = appId;
  }

  private void setChannel(String channel) {
    this.channel = channel;
  }

  private void setNonce(String nonce) {
    this.nonce = nonce;
  }
}
