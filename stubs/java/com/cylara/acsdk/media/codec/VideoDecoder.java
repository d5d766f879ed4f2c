// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.Surface;
import android.view.View;

import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.StreamSample;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base of the video players that decode the cloud stream. No stream reaches this machine, so the
 * decoder gets no buffers and its hooks are never fed; messages and events are dropped.
 */
public abstract class VideoDecoder {

    /** Frame counts of the stream. */
    public static class Statistics {
        public int frameCount;
    }

    public final String log;
    public final Object listener;
    public final Map<String, Object> listeners = new HashMap<>();
    public final Queue<AcsStatistic.AcsPerf> perfQueue = new ConcurrentLinkedQueue<>();
    public final Statistics statistics = new Statistics();
    public final StreamSample streamInfo = new StreamSample();
    public Bundle params;
    public String perfKey;
    public int frameOrientation;
    public int lastOrientation;
    public boolean drawable;
    public boolean reportFirstFrame;
    public boolean firstFrameReported;

    public VideoDecoder(String tag, Object listener) {
        this.log = tag;
        this.listener = listener;
    }

    public abstract void setView(View view);

    public abstract View getView();

    public void prepare() {
    }

    public void release() {
    }

    public void reset() {
    }

    public int getOrientation() {
        return lastOrientation;
    }

    public int getDisplayRotation() {
        return 0;
    }

    public Surface getInputSurface() {
        return null;
    }

    public boolean isRendering() {
        return false;
    }

    public boolean handleMessage(Message msg) {
        return false;
    }

    public void enqueueMessage(Message msg) {
    }

    public void postEvent(int what) {
    }

    public void onOutputBuffer(ByteBuffer buffer, MediaCodec.BufferInfo info) {
    }

    public void onOutputFormatChanged(MediaFormat format) {
    }
}
