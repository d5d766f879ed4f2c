/*
 * Host-facing contract: a start config setter, plus quality levels whose ordinals are stored per
 * phone and sent to the player as profiles.
 */
package com.sq.sdk.cloudgame;

/**
 * The cloud player as its host app drives it: the start config of the session to open and the
 * picture quality levels it offers.
 */
public interface ICloudSdkApi {

    /** Picture quality, lowest first; the ordinal is the stream profile the player asks for. */
    enum QualityLevel {
        SMOOTH, STANDARD, HD, ULTRA_HD
    }

    void setStartConfig(StartConfig config);
}
