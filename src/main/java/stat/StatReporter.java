package stat;

import android.content.Context;

import analytics.Analytics;

/**
 * Reports clicks, shows and results on a page (page name, page id or source, element, and any
 * item details) through Analytics under the event "stat_" + first argument.
 */
public class StatReporter {

    public static void report(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        int from = args[0] instanceof Context ? 1 : 0;
        if (from >= args.length) {
            return;
        }
        Analytics.trackEvent("stat_" + args[from], Analytics.fields(args, from + 1));
    }
}
