// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.player;

/** The stream player; no stream comes, so it has nothing to stop or release. */
public class StreamSdkPlayer {

    static final StreamSdkPlayer INSTANCE = new StreamSdkPlayer();

    public static StreamSdkPlayer getInstance() {
        return INSTANCE;
    }

    public void stopStream() {
    }

    public void release() {
    }
}
