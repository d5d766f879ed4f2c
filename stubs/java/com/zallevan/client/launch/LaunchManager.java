// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.zallevan.client.launch;

public class LaunchManager {

    static final LaunchManager INSTANCE = new LaunchManager();

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    /** Whether a cloud game (rather than a cloud phone) is being launched: nothing is launched here. */
    public boolean isGameMode() {
        return false;
    }
}
