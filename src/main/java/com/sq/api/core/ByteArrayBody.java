/*
 * Wraps a byte array as an HTTP body; a null array reads as length zero and empty text, and
 * getString decodes with the platform default charset.
 */
package com.sq.api.core;

/**
 * no need to copy, just reference the byte array
 */
public class ByteArrayBody extends HttpBody<byte[]> {

  public ByteArrayBody(byte[] content) {
    super(content);
  }

  @Override
  public int getLength() {
    return content == null ? 0 : content.length;
  }

  @Override
  public String getString() {
    return content == null ? "" : new String(content);
  }

  @Override
  public byte[] getBytes() {
    return content;
  }
}
