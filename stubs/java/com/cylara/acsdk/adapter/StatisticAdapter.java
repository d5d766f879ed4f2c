// Stand-in for the cloud-player SDK: no cloud device on this machine, so it streams, decodes and renders nothing.
package com.cylara.acsdk.adapter;

import com.cylara.acsdk.core.AcsStatistic;

/** Frame timing statistics: no stream, so nothing is reported. */
public class StatisticAdapter {

    static final StatisticAdapter INSTANCE = new StatisticAdapter();

    public static StatisticAdapter getInstance() {
        return INSTANCE;
    }

    public void markStage(AcsStatistic.AcsPerf perf, int stage) {
    }

    public void reportStage(String key, AcsStatistic.AcsPerf perf, int stage) {
    }

    public void onFirstFrame() {
    }
}
