/*
 * Two static timestamps are shared by all callers, with -1 meaning unset. begin records the open
 * time and clears the start; start records the start once a game is given; end reports whole
 * seconds since the start, or since the open if start never ran, and then clears both.
 */
package app.lifecycle;

import com.brivivia.sdk.common.entity.AppInfo;

import analytics.Analytics;
import app.report.ReportParams;
import tracking.ModelJson;

/**
 * Time spent on a game detail page: begin when the page opens, start once its game is known
 * (again on each return to it), end when the page closes, which reports the time since start.
 */
public class GameDetailTracker {

    public static long openTime = -1L;

    public static long startTime = -1L;

    public static void begin() {
        openTime = System.currentTimeMillis();
        startTime = -1L;
    }

    /**
     * Keeps the first start, so a resume does not shorten the measured span.
     */
    public static void start(AppInfo appInfo) {
        if (appInfo != null && startTime <= 0L) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Without a loaded game nothing is reported; the timer is cleared either way.
     */
    public static void end(AppInfo appInfo) {
        // E.g. opened at 10 000 ms, started at 12 000 ms and ended at 42 500 ms: begin is 12 000,
        // and the reported duration is 30 seconds after integer division.
        long begin = startTime > 0L ? startTime : openTime;
        openTime = -1L;
        startTime = -1L;
        if (appInfo == null || begin <= 0L) {
            return;
        }
        try {
            ReportParams params = new ReportParams();
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            params.setDuration((System.currentTimeMillis() - begin) / 1000L);
            Analytics.trackEvent("box_game_detail_duration", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
