package statistics;

import analytics.Analytics;

import org.json.JSONObject;

import java.util.Map;

/**
 * Reports NEW_ACTION_ events, with their property map, through Analytics.
 */
public class ActionStatistics {

    public static void report(String event) {
        Analytics.trackEvent(event);
    }

    public static void report(String event, Map<String, String> properties) {
        Analytics.trackEvent(event, properties == null ? null : new JSONObject(properties));
    }
}
