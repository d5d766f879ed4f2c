// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

import android.os.Bundle;

/** A pipeline part that presents decoded frames; no render thread runs here. */
public abstract class StreamRenderer extends StreamComponent {

    public StreamRenderer(String name, int type, Bundle params) {
        super(name, type, params);
    }

    public abstract void openRenderer();

    public abstract void closeRenderer();

    public abstract void renderNext() throws InterruptedException;
}
