package stats;

import analytics.Analytics;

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
}
