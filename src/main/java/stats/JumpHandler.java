package stats;

import analytics.Analytics;

import java.util.Collections;

/**
 * Tracks promotion and jump events (shows, hides, clicks, jumps) through Analytics. The first
 * text argument names the event; the other arguments go along as its properties.
 */
public class JumpHandler {

    public static void onEvent(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        if (args[0] instanceof String) {
            Analytics.trackEvent((String) args[0], Analytics.fields(args, 1));
        } else {
            Analytics.trackEvent("jump", Analytics.fields(args, 0));
        }
    }

    /**
     * A page (a promotion dialog) comes into view: its event with the property state start.
     * onPageEnd tracks the same event with state end when it goes.
     */
    public static void onPageStart(String page) {
        Analytics.trackEvent(page, Collections.singletonMap("state", "start"));
    }

    public static void onPageEnd(String page) {
        Analytics.trackEvent(page, Collections.singletonMap("state", "end"));
    }
}
