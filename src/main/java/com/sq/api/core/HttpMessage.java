/*
 * Base HTTP message holding a URL, a body, and headers stored as a map from key to a list of
 * values, with helpers that add, replace, merge and read headers. Lookups try the exact key first
 * and then a lower-cased copy of the map, so reads ignore case while writes keep the key as given.
 * Most writers create the header map on demand, and the body readers substitute empty values when
 * no body is set.
 */
package com.sq.api.core;

import log.Logger;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * http message class
 */
public class HttpMessage {
  /**
   * message header, the key is case-insensitive
   */
  public Map<String, List<String>> multiMapHeaders;
  /**
   * message body
   */
  public HttpBody<?> body;
  /**
   * http url
   */
  public String url;

  public HttpMessage(String url, Map<String, List<String>> multiMapHeaders, HttpBody body) {
    this.url = url;
    this.body = body;
    this.multiMapHeaders = multiMapHeaders;
  }

  /**
   * Appends to any existing values; the lists stored by the other setters are mutable ArrayLists,
   * so this add works on them too.
   */
  public void addHeader(String key, String value) {
    if (multiMapHeaders == null) {
      multiMapHeaders = new HashMap<>();
    }
    if (key == null) {
      return;
    }
    List<String> valueList = multiMapHeaders.get(key);
    if (valueList == null) {
      valueList = new ArrayList<>();
    }
    valueList.add(value);
    multiMapHeaders.put(key, valueList);
  }

  public boolean containsHeader(String headersKey) {
    List<String> headerList = getHeaderValueList(headersKey);
    return headerList != null && !headerList.isEmpty();
  }

  /**
   * A missing body yields a fresh empty ByteArrayBody and a warning rather than null, so callers
   * can read length and bytes directly.
   */
  public HttpBody<?> getBody() {
    if (body == null) {
      Logger.warn("body is null");
      return new ByteArrayBody(new byte[0]);
    }
    return body;
  }

  public String getBodyByteString() {
    if (body != null) {
      return body.getString();
    }
    return "";
  }

  public byte[] getBodyBytes() {
    if (body != null) {
      return body.getBytes();
    }
    return new byte[0];
  }

  public int getContentLength() {
    if (body != null) {
      return body.getLength();
    }
    return 0;
  }

  public String getHeaderValue(String header) {
    List<String> values = getHeaderValueList(header);

    if (values != null && !values.isEmpty()) {
      return values.get(0);
    } else {
      return null;
    }
  }

  /**
   * Example: with headers {content-type=[json]}, asking for Content-Type misses the exact key,
   * lowers it to content-type and returns [json]. With no map yet, it installs an empty one and
   * returns null.
   */
  public List<String> getHeaderValueList(String headersKey) {
    if (multiMapHeaders == null) {
      multiMapHeaders = new HashMap<>();
      return null;
    }
    List<String> headerList = multiMapHeaders.get(headersKey);
    if (headerList != null && !headerList.isEmpty()) {
      return headerList;
    } else {
      String lowerKey = headersKey.toLowerCase(Locale.ROOT);

      Map<String, List<String>> map = com.sq.api.core.util.MapUtil.toLowerCaseKeys(multiMapHeaders);

      return map.get(lowerKey);
    }
  }

  /**
   * get headers, if one key has multi values, return the last one only
   *
   * @return headers without multi values
   */
  public Map<String, String> getHeaders() {

    Map<String, String> headerMap = new HashMap<>();
    if (multiMapHeaders == null) {
      return headerMap;
    }
    for (Map.Entry<String, List<String>> header : multiMapHeaders.entrySet()) {
      List<String> values = header.getValue();
      if (values != null && !values.isEmpty()) {
        // Keeps the last value, so {Accept=[a, b]} becomes Accept=b; a null or empty list becomes
        // an empty string.
        if (values.size() > 1) {
          headerMap.put(header.getKey(), values.get(values.size() - 1));
        } else {
          headerMap.put(header.getKey(), values.get(0));
        }
      } else {
        headerMap.put(header.getKey(), "");
      }
    }

    return headerMap;
  }

  public void putHeaders(Map<String, String> headers) {
    putHeaders(headers, false);
  }

  public void setContentType(String contentType) {
    if (multiMapHeaders == null) {
      multiMapHeaders = new HashMap<>();
    }

    // Replaces only the exact key Content-Type; an entry under another casing stays in the map
    // alongside it.
    multiMapHeaders.put("Content-Type", new ArrayList<>(Collections.singletonList(contentType)));
  }

  public void setHeader(String headerKey, String headerValue) {

    if (multiMapHeaders == null) {
      multiMapHeaders = new HashMap<>();
    }

    if (headerKey == null) {
      return;
    }

    multiMapHeaders.put(headerKey, new ArrayList<>(Collections.singletonList(headerValue)));
  }

  /**
   * reset new headers to multi map headers
   *
   * @param headers headers that need to be set
   */
  public void setHeaders(Map<String, String> headers) {

    if (multiMapHeaders == null) {
      multiMapHeaders = new HashMap<>();
    }

    // A null map leaves the current headers untouched; otherwise everything is cleared before the
    // new single-valued entries go in.
    if (headers == null) {
      return;
    }

    multiMapHeaders.clear();
    putHeaders(headers);
  }

  public void putHeaders(Map<String, String> headers, boolean removeEmpty) {
    if (headers == null) {
      return;
    }
    if (multiMapHeaders == null) {
      multiMapHeaders = new HashMap<>(headers.size());
    }

    for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
      String headerKey = headerEntry.getKey();
      String headerValue = headerEntry.getValue();

      // With removeEmpty, a null or empty value deletes the key. Otherwise each value replaces the
      // key's list with a one-element list, so a key given "" keeps an empty value when
      // removeEmpty is false, as in the one-argument putHeaders.
      if (removeEmpty && TextUtils.isEmpty(headerValue)) {
        multiMapHeaders.remove(headerKey);
      } else {
        multiMapHeaders.put(headerKey, new ArrayList<>(Collections.singletonList(headerEntry.getValue())));
      }
    }
  }

  public String getContentType() {
    return getHeaderValue("Content-Type");
  }

  public Map<String, List<String>> getMultiMapHeaders() {
    return multiMapHeaders;
  }

  public String getUrl() {
    return url;
  }

  public void setBody(HttpBody body) {
    this.body = body;
  }

  public void setMultiMapHeaders(Map<String, List<String>> multiMapHeaders) {
    this.multiMapHeaders = multiMapHeaders;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    return "HttpMessage{" +
      "url='" + url + '\'' +
      ", headers=" + multiMapHeaders +
      ", body=" + body +
      '}';
  }
}
