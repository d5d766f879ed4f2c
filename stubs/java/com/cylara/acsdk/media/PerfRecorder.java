// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.media;

import com.cylara.acsdk.core.AcsStatistic;

/** Records frame timings: no stream, so there is nothing to keep. */
public class PerfRecorder {

    public static void record(AcsStatistic.AcsPerf perf) {
    }
}
