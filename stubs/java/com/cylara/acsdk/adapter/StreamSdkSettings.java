// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

/** The stream's settings: the profile mode and the player type, kept for the player. */
public class StreamSdkSettings {

    static final StreamSdkSettings APP = new StreamSdkSettings();
    static int playerType;

    int profileMode;

    public static StreamSdkSettings getAppInstance() {
        return APP;
    }

    public void setProfileMode(int mode) {
        profileMode = mode;
    }

    public static void setPlayerType(int type) {
        playerType = type;
    }
}
