// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

/** The cloud screen's display size as the input side maps touches onto it. */
public class ScreenAdapter {

    static final ScreenAdapter INSTANCE = new ScreenAdapter();

    int width;
    int height;

    public static ScreenAdapter getInstance() {
        return INSTANCE;
    }

    public void setDisplaySize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
