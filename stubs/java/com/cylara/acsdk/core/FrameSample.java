// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.core;

/** One frame to present, with its size and sample count. */
public class FrameSample extends StreamSample {

    public int samples;
    public int width;
    public int height;
    public int planeWidth;
    public int planeHeight;

    public void copyFrom(FrameSample other) {
        copyInfoFrom(other);
        type = other.type;
        data = other.data;
        samples = other.samples;
    }

    public void copyInfoFrom(StreamSample other) {
        if (other instanceof FrameSample) {
            FrameSample frame = (FrameSample) other;
            width = frame.width;
            height = frame.height;
            planeWidth = frame.planeWidth;
            planeHeight = frame.planeHeight;
        }
    }

    public void setStreamInfo(StreamSample info) {
        copyInfoFrom(info);
        type = info.type;
    }

    /** Fits the plane size to a decoder colour format; with no decoder the frame keeps its size. */
    public void nativeTexAdaptColorFormat(int colorFormat) {
        planeWidth = width;
        planeHeight = height;
    }
}
