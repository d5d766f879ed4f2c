/*
 * Turns app events into JSON records of event name, user identity and optional properties, and
 * hands each one to StatisReporter as a single async report. Report objects and positional
 * arguments are first converted into property objects. The identity is shared static state read at
 * each trackEvent, so setUserIdentity must run before the events that should carry it.
 */
package analytics;

import android.text.TextUtils;

import app.report.BaseReport;
import app.report.OnlineTimeReport;
import app.statis.StatisReporter;

import org.json.JSONObject;

import java.util.Map;

/**
 * The app's event analytics: each event goes to the stats report (StatisReporter type 22) with
 * its name as id and its properties, plus the user identity, as JSON data.
 */
public class Analytics {

    public static final int STATS_TYPE = 22;

    /**
     * Never null once set through setUserIdentity, which turns null into the empty string.
     */
    public static String userIdentity = "";

    public static boolean isEnabled() {
        return true;
    }

    public static void setUserIdentity(String identity) {
        userIdentity = identity == null ? "" : identity;
    }

    public static void trackEvent(String event) {
        trackEvent(event, (JSONObject) null);
    }

    public static void trackEvent(String event, Map<String, String> properties) {
        // A null map becomes null params, so the record gets no "properties" key rather than an
        // empty one.
        trackEvent(event, properties == null ? null : new JSONObject(properties));
    }

    public static void trackEvent(String event, JSONObject params) {
        // Null or empty names are dropped without any report.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("event", event);
            data.put("user", userIdentity);
            if (params != null) {
                data.put("properties", params);
            }
        } catch (Exception ignored) {
        }
        // Runs even if a put threw, sending whatever keys were added before the exception.
        StatisReporter.reportAsync(STATS_TYPE, event, data.toString());
    }

    public static void report(BaseReport report) {
        trackEvent("report", report.params.getParams());
    }

    public static void reportOnlineTime(OnlineTimeReport report) {
        trackEvent("online_time", report.getParams());
    }

    /**
     * Events are sent as they are tracked, so there is nothing queued to send.
     */
    public static void flush() {
    }

    /**
     * Properties from positional arguments: arg1, arg2, ... as text.
     */
    public static JSONObject fields(Object[] args, int from) {
        JSONObject params = new JSONObject();
        if (args == null) {
            return params;
        }
        // Numbering starts at 1 from index from. For example, args {"a","b","c"} with from 1 give
        // arg1 "b" and arg2 "c". Null elements become the text "null", and a from at or past the
        // end gives an empty object.
        for (int i = from; i < args.length; i++) {
            try {
                params.put("arg" + (i - from + 1), String.valueOf(args[i]));
            } catch (Exception ignored) {
            }
        }
        return params;
    }
}
