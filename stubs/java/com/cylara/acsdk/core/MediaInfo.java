// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.core;

public class MediaInfo {

    public int frameOrientation;
    public int orientation;

    /** The screen aspect as width over height in thousandths, 0 for an empty size. */
    public static int computeAspect(int width, int height) {
        return width <= 0 || height <= 0 ? 0 : width * 1000 / height;
    }
}
