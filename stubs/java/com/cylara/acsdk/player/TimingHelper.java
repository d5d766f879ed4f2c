// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.player;

import com.cylara.acsdk.core.FrameSample;

/** Decides whether a queued frame is still worth presenting. */
public class TimingHelper {

    /** A frame is presented unless a backlog of more than 8 frames has built up behind it. */
    public boolean shouldPresent(FrameSample sample, int queued) {
        return queued <= 8;
    }
}
