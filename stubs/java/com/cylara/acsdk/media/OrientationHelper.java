// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

/** Describes the orientations of a frame for the log. */
public class OrientationHelper {

    public static String describe(int frameOrientation, int orientation, int displayRotation) {
        return "frame=" + MediaHelper.orientationToString(frameOrientation) + ", stream="
                + MediaHelper.orientationToString(orientation) + ", display=" + MediaHelper.rotationToString(displayRotation);
    }
}
