// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.trace;

/** The kinds of trace event the player reports. */
public enum TraceType {
    RTSA2STREAM, STREAM_PROFILE, OTHER, WS_UPLOAD, CACHE
}
