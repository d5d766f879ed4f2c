/*
 * Sends analytics events for avatar, title and medal actions. Each use or cancel reporter turns
 * its boolean into an operation label, sends the numeric id as a string data id, and posts a
 * ReportParams map through Analytics.trackEvent under its own event name. The two page reporters
 * normalize a source path and split it with PageTracker into a page name, a source path and a
 * source name. Exceptions inside the try blocks are caught and printed rather than passed to the
 * caller. The share click sends a bare event outside any try.
 */
package app.lifecycle;

import app.report.ReportParams;
import analytics.Analytics;
import app.page.PageTracker;

/**
 * 个性化头像、称号与勋章相关事件追踪
 */
public class AvatarMedalTracker {

    public static void reportAvatarUse(int id, boolean isUse) {
        // isUse true picks the use label and false the cancel label; titles use the same pair,
        // while medals use wear and unwear labels.
        String action = isUse ? "立即使用" : "取消使用";
        try {
            ReportParams params = new ReportParams();
            params.setOperation(action);
            params.setDataId(id + "");
            Analytics.trackEvent("box_syritia_avatar_use_op", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportSyritiaEntranceClick(String source) {
        // The path is normalized outside the try, so anything normalizePath throws reaches the
        // caller uncaught.
        source = PageTracker.normalizePath(source);
        try {
            // The path's last segment names the page, and the part before it becomes the source
            // path. That part's own last segment becomes the source name.
            String pageName = PageTracker.lastSegment(source);
            String sourcePath = PageTracker.parentPath(source);

            ReportParams params = new ReportParams();
            params.setPageName(pageName);
            params.setPageSourceName(PageTracker.lastSegment(sourcePath));
            params.setPageSourcePath(sourcePath);
            Analytics.trackEvent("box_syritia_entrance_click", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportTitleUse(int id, boolean isUse) {
        String action = isUse ? "立即使用" : "取消使用";

        try {
            ReportParams params = new ReportParams();
            params.setOperation(action);
            params.setDataId(id + "");
            Analytics.trackEvent("box_syritia_title_use_op", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This uses the same path split as reportSyritiaEntranceClick.
     */
    public static void reportMedalPageShow(String source) {
        source = PageTracker.normalizePath(source);
        try {
            String pageName = PageTracker.lastSegment(source);
            String sourcePath = PageTracker.parentPath(source);

            ReportParams params = new ReportParams();
            params.setPageName(pageName);
            params.setPageSourceName(PageTracker.lastSegment(sourcePath));
            params.setPageSourcePath(sourcePath);
            Analytics.trackEvent("box_medal_page_show", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMedalUse(int id, boolean isUse) {
        // Medals get wear and unwear labels instead of the use and cancel pair used for avatars
        // and titles.
        String action = isUse ? "立即佩戴" : "取消佩戴";
        try {
            ReportParams params = new ReportParams();
            params.setOperation(action);
            params.setDataId(id + "");
            Analytics.trackEvent("box_medal_use_op", params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportMedalShareClick() {
        Analytics.trackEvent("box_medal_share_click");
    }
}
