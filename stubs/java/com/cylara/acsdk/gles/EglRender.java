// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.gles;

import android.view.Surface;

import java.nio.ByteBuffer;

/** The GL renderer of decoded frames; the stand-in draws nothing and makes no input surface. */
public class EglRender {

    public void setWindow(Surface surface, int width, int height) {
    }

    public void detachWindow() {
    }

    public Surface createInputSurface(boolean yuv) {
        return null;
    }

    public void setFrameType(int type) {
    }

    public void setFrameSize(int width, int height, int planeWidth, int planeHeight) {
    }

    public void draw(ByteBuffer buffer, int rotation) {
    }

    public void release() {
    }
}
