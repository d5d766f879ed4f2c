/*
 * Sends online-duration events through Analytics.reportOnlineTime, apart from BaseReport, keeping
 * its keys in its own JSON object. Each entry point writes one duration twice: under its box or
 * game key and under total_online_time.
 */
package app.report;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

public class OnlineTimeReport {

    public final JSONObject params = new JSONObject();

    public static void reportBoxOnlineTime(int onlineDuration) {
        try {
            OnlineTimeReport report = new OnlineTimeReport();
            // A duration of 90 yields box_total_online_time 90 and total_online_time 90; nothing
            // is summed with earlier reports here.
            report.setBoxTotalOnlineTime(onlineDuration);
            report.setTotalOnlineTime(onlineDuration);
            Analytics.reportOnlineTime(report);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportGameOnlineTime(int onlineDuration) {
        try {
            OnlineTimeReport report = new OnlineTimeReport();
            report.setGameTotalOnlineTime(onlineDuration);
            report.setTotalOnlineTime(onlineDuration);
            Analytics.reportOnlineTime(report);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live object rather than a copy, so later setter calls still change what a holder
     * sees.
     */
    public JSONObject getParams() {
        return params;
    }

    public void setBoxTotalOnlineTime(int boxTotalOnlineTime) throws JSONException {
        params.put("box_total_online_time", boxTotalOnlineTime);
    }

    public void setGameTotalOnlineTime(int gameTotalOnlineTime) throws JSONException {
        params.put("game_total_online_time", gameTotalOnlineTime);
    }

    public void setTotalOnlineTime(int totalOnlineTime) throws JSONException {
        params.put("total_online_time", totalOnlineTime);
    }
}
