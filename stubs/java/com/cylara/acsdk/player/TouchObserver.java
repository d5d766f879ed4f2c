// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.player;

/** Sees each touch sent to the cloud device. */
public interface TouchObserver {

    void onTouchSample(Object touchSample);
}
