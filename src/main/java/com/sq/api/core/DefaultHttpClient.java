/*
 * Performs one HTTP exchange per execute call over HttpURLConnection. It opens the connection
 * (through the proxy when one is set), applies the method, the timeouts and every header value,
 * and writes the body if there is one. It then reads the status, URL, headers and body into an
 * HttpResponse. Failures are recorded on that response instead of being thrown.
 */
package com.sq.api.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 默认的http客户端
 */
public class DefaultHttpClient implements HttpClient {

  /**
   * Connect and read timeouts in milliseconds, applied to each connection before it is used.
   */
  public int connectTimeOut = 5000;

  public int readTimeOut = 5000;
  /**
   * 当前时间
   */
  public long timeStamp = 0;
  /**
   * 是否需要证书校验，默认为true，需要证书校验
   */
  public boolean verify = true;
  /**
   * 暂不提供代理
   */
  public Proxy proxy;

  @Override
  public HttpResponse execute(HttpRequest request) {
    // Overwritten at the start of every call, so it holds only the start time of the most recent
    // request.
    timeStamp = System.currentTimeMillis();

    OutputStream outputStream = null;
    HttpURLConnection connection = null;
    InputStream inputStream = null;
    // Status -1 marks that no response code was read; it stays so when an exception is caught
    // before getResponseCode().
    HttpResponse response = new HttpResponse(-1, request.url, null, null);
    try {
      URL url = new URL(request.getUrl());
      //establish connection
      if (proxy != null) {
        connection = (HttpURLConnection) url.openConnection(proxy);
      } else {
        connection = (HttpURLConnection) url.openConnection();
      }
      if (connection instanceof HttpsURLConnection) {
        if (!verify) {
          com.sq.api.core.ssl.SslHelper.getInstance().skipVerification((HttpsURLConnection) connection);
        }
      }
      connection.setRequestMethod(request.getMethod());
      connection.setConnectTimeout(connectTimeOut);
      connection.setReadTimeout(readTimeOut);
      //head方法不需要返回值
      if ("HEAD".equals(request.getMethod())) {
        connection.setDoInput(false);
      } else {
        connection.setDoInput(true);
      }
      //add request headers
      addRequestHeaders(connection, request);
      //input body
      if (request.getBody() != null) {
        // The output stream is closed right after writing, before the response is requested.
        connection.setDoOutput(true);
        //request中的内部请求内容
        outputStream = connection.getOutputStream();
        outputStream.write(request.getBodyBytes());
        outputStream.flush();
        com.sq.api.core.util.IoUtil.closeQuietly(outputStream);
      }

      response.setStatusCode(connection.getResponseCode());
      response.setUrl(connection.getURL().toString());
      response.setMultiMapHeaders(connection.getHeaderFields());
      inputStream = getResponseStream(connection);
      response.setBody(new ByteArrayBody(com.sq.api.core.util.IoUtil.readStream(inputStream).toByteArray()));
    } catch (Throwable t) {
      response.setError(t);
    } finally {
      if (connection != null) {
        com.sq.api.core.util.IoUtil.closeQuietly(outputStream, inputStream);
        connection.disconnect();
      }

    }
    return response;
  }

  /**
   * 获取response content
   *
   * @param conn 链接
   * @return inputStream
   */
  public static InputStream getResponseStream(HttpURLConnection conn) {
    // getInputStream() throws an IOException for error statuses such as 404, so the error stream
    // is used to still read the server's body; it can be null when the server sent none.
    InputStream in;
    try {
      in = conn.getInputStream();
    } catch (IOException exception) {
      in = conn.getErrorStream();
    }
    return in;
  }

  /**
   * 添加headers
   */
  private void addRequestHeaders(HttpURLConnection conn, HttpRequest request) {
    Map<String, List<String>> headers = request.getMultiMapHeaders();
    if (headers != null) {
      for (Map.Entry<String, List<String>> header: headers.entrySet()) {
        List<String> values = header.getValue();
        String key = header.getKey();
        // addRequestProperty appends rather than replaces, so a key with several values sends each
        // one.
        for (String value: values) {
          conn.addRequestProperty(key, value);
        }
      }
    }
  }

  @Override
  public String toString() {
    return "DefaultHttpClient{" +
      ", connectTimeOut=" + connectTimeOut +
      ", readTimeOut=" + readTimeOut +
      ", timeStamp=" + timeStamp +
      ", verify=" + verify +
      '}';
  }
}
