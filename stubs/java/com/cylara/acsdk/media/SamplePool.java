// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

import com.cylara.acsdk.core.FrameSample;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

/** Reuses frame samples and buffers. */
public class SamplePool {

    static final ArrayDeque<FrameSample> SAMPLES = new ArrayDeque<>();
    static final ArrayDeque<ByteBuffer> BUFFERS = new ArrayDeque<>();

    public static synchronized FrameSample obtainSample(int handle) {
        FrameSample sample = SAMPLES.poll();
        return sample != null ? sample : new FrameSample();
    }

    public static synchronized void recycleSample(FrameSample sample) {
        if (sample != null) {
            SAMPLES.push(sample);
        }
    }

    /** A cleared buffer of at least size bytes, limited to size. */
    public static synchronized ByteBuffer obtainBuffer(int size) {
        for (ByteBuffer buffer : BUFFERS) {
            if (buffer.capacity() >= size) {
                BUFFERS.remove(buffer);
                buffer.clear();
                buffer.limit(size);
                return buffer;
            }
        }
        return ByteBuffer.allocate(size);
    }

    public static synchronized void recycleBuffer(ByteBuffer buffer) {
        if (buffer != null) {
            BUFFERS.push(buffer);
        }
    }
}
