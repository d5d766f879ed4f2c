/*
 * Process-wide holder for the StartConfig of the session being opened. The player screen sets it
 * when created, and its success handler later reads it back through a cast of the singleton.
 */
package com.sq.sdk.cloudgame;

/**
 * The cloud player's single entry: holds the start config of the session being opened.
 */
public class CloudSdk implements ICloudSdkApi {

    public static final CloudSdk INSTANCE = new CloudSdk();

    public StartConfig startConfig;

    public static ICloudSdkApi getInstance() {
        return INSTANCE;
    }

    public StartConfig getStartConfig() {
        return startConfig;
    }

    @Override
    public void setStartConfig(StartConfig config) {
        startConfig = config;
    }
}
