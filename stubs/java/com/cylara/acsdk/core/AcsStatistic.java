// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.core;

public class AcsStatistic {

    /** Timing of one received frame. */
    public static class AcsPerf {
        public int index;
        public int streamType;
        public int datalen;
    }
}
