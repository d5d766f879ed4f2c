/*
 * Fixed portrait and landscape shapes for the cloud screen, each holding its two sides; getAspect
 * hands both sides to MediaInfo.computeAspect for the value the player uses.
 */
package com.telribex.client.api;

import com.cylara.acsdk.core.MediaInfo;

/**
 * A cloud screen aspect for TelriBexClient.setCloudScreenAspect: width over height, in the
 * player's own units.
 */
public enum TelriBexAspect {
    ASPECT_9_16(9, 16),
    ASPECT_9_18(9, 18),
    ASPECT_9_20(9, 20),
    ASPECT_16_9(16, 9);

    public final int width;
    public final int height;

    TelriBexAspect(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getAspect() {
        return MediaInfo.computeAspect(width, height);
    }
}
