// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.core;

/** Input sent to the cloud device: the stand-in keeps the view and display sizes and sends nothing. */
public class AcsInput {

    static int viewWidth;
    static int viewHeight;
    static int displayWidth = -1;
    static int displayHeight = -1;

    public static void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public static void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    static int orientationMode;
    static int orientationType;

    public static void setOrientation(int mode, int type) {
        orientationMode = mode;
        orientationType = type;
    }

    /** The touch as the device would take it; with no device to map onto, it is left as it is. */
    public static <T> T adjustTouch(T touch) {
        return touch;
    }
}
