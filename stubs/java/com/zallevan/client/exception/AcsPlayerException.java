// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.exception;

/** A failed cloud-player step, with its error code. */
public class AcsPlayerException extends Exception {

    public final int code;

    public AcsPlayerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
