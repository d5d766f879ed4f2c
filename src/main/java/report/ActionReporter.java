/*
 * Sends the event name and the given values to Analytics as one tracked event.
 */
package report;

import analytics.Analytics;

/**
 * Reports a user action or page open (ACTION_ and OPEN_ events) with optional values, such as an
 * app id and name, through Analytics.
 */
public class ActionReporter {

    public static void report(String event, String... values) {
        Analytics.trackEvent(event, Analytics.fields(values, 0));
    }
}
