package stats;

import analytics.Analytics;

/**
 * Tracks a page's entrance clicks, exposures and views through Analytics, with the page source and
 * an extra value as properties.
 */
public class PageStats {

    public static void trackClick(String pageSource, String extra) {
        Analytics.trackEvent("page_click", Analytics.fields(new Object[]{pageSource, extra}, 0));
    }

    public static void trackExpose(String pageSource, String extra) {
        Analytics.trackEvent("page_expose", Analytics.fields(new Object[]{pageSource, extra}, 0));
    }

    public static void trackView(String pageSource, String extra) {
        Analytics.trackEvent("page_view", Analytics.fields(new Object[]{pageSource, extra}, 0));
    }
}
