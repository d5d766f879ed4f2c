/*
 * Static hooks that turn mine-tab moments into analytics events; they hold no state.
 */
package events;

import analytics.Analytics;

/**
 * Events of the mine tab.
 */
public class MineEvents {

    /**
     * The mine tab has shown the server's config (entrances, grade card, banner): reported as a
     * page show.
     */
    public static void onMineConfigShown() {
        Analytics.trackEvent("box_home_mine_page_show");
    }
}
