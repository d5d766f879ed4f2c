// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

import com.cylara.acsdk.core.MediaInfo;

/** Orientation helpers of the video path. */
public class MediaHelper {

    /** The texture rotation the native renderer would use: nothing is drawn here, so none. */
    public static int nativeGetTexRotation(MediaInfo info, int displayRotation, int deviceOrientation) {
        return 0;
    }

    public static String orientationToString(int orientation) {
        return orientation == 1 ? "portrait" : orientation == 2 ? "landscape" : "unknown";
    }

    public static String rotationToString(int rotation) {
        return (rotation * 90) + "deg";
    }

    public static String texRotationToString(int rotation) {
        return rotationToString(rotation);
    }
}
