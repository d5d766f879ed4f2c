// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.core;

import java.nio.ByteBuffer;

/** One received stream packet. */
public class StreamSample {

    public int type;
    public ByteBuffer data;
}
