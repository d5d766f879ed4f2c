// Stand-in for the cloud-game SDK helpers: no cloud device on this machine; these are the plain helpers its code calls.
package com.sq.api.core;

/** An HTTP message body holding its content. */
public abstract class HttpBody<T> {

    protected final T content;

    public HttpBody(T content) {
        this.content = content;
    }

    public abstract int getLength();

    public abstract String getString();

    public abstract byte[] getBytes();

    @Override
    public String toString() {
        return getString();
    }
}
