/*
 * Reports the game download lifecycle as analytics events: order, start, pause, restart, cancel,
 * completion and install. Each public reporter funnels through reportDownloadWithExtras or
 * reportDownloadWithResult into reportDownloadEvent, which attaches the app info and only the
 * fields that fit the event name. When a caller gives no page name or source path, they are taken
 * from the activity on top of ActivityStack at the moment of the call, so the recorded page is
 * whatever screen is showing then. Failures while building or sending are caught and printed.
 */
package app.lifecycle;

import android.app.Activity;
import android.text.TextUtils;

import com.brivivia.android.ui.activity.DownloadManagerActivity;
import com.brivivia.android.ui.activity.NewGameActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.home.HomeNewGameOrderListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.download.DownloadHelper;
import app.report.ReportParams;
import analytics.Analytics;
import tracking.ModelJson;
import app.page.PageTracker;
import downloader.DownloadProgress;
import stack.ActivityStack;

/**
 * 下载事件相关追踪
 */
public class DownloadTracker {

    /**
     * Only four activity types expose a page name. Any other top activity, or none at all
     * (instanceof is false for null), falls through to null, and null or empty ends as the fixed
     * undefined-page label.
     */
    public static String currentPageName() {
        String pageName;
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof GameDetailActivity) {
            pageName = ((GameDetailActivity) activity).getPageName();
        } else if (activity instanceof NewGameActivity) {
            pageName = ((NewGameActivity) activity).getPageName();
        } else if (activity instanceof DownloadManagerActivity) {
            pageName = ((DownloadManagerActivity) activity).getPageName();
        } else if (activity instanceof HomeNewGameOrderListActivity) {
            pageName = ((HomeNewGameOrderListActivity) activity).getPageName();
        } else {
            pageName = null;
        }

        if (TextUtils.isEmpty(pageName)) {
            return "未定义界面";
        } else {
            return pageName;
        }
    }

    /**
     * Mirrors currentPageName but reads getSourceInfo, so a download started from an unlisted
     * screen records the same undefined-page label as both page name and source path.
     */
    public static String currentPageCode() {
        String pageCode;
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof GameDetailActivity) {
            pageCode = ((GameDetailActivity) activity).getSourceInfo();
        } else if (activity instanceof NewGameActivity) {
            pageCode = ((NewGameActivity) activity).getSourceInfo();
        } else if (activity instanceof DownloadManagerActivity) {
            pageCode = ((DownloadManagerActivity) activity).getSourceInfo();
        } else if (activity instanceof HomeNewGameOrderListActivity) {
            pageCode = ((HomeNewGameOrderListActivity) activity).getSourceInfo();
        } else {
            pageCode = null;
        }

        if (TextUtils.isEmpty(pageCode)) {
            return "未定义界面";
        } else {
            return pageCode;
        }
    }

    public static void reportDownloadEvent(String eventName, AppInfo appInfo, String entrance,
                                           String pageName, String pageSourcePath,
                                           boolean isAutoDownload, DownloadProgress downloadProgress) {
        // A null app or a blank event name sends nothing.
        if (appInfo == null || TextUtils.isEmpty(eventName)) {
            return;
        }

        try {
            ReportParams params = new ReportParams();
            params.setAppInfo(ModelJson.appInfoToJson(appInfo));
            // Extras depend on the exact event name: the auto-download flag goes only on order,
            // and the entrance only on start, with 其他 when blank. Other event names ignore these
            // arguments even if they are passed.
            if (eventName.equals("box_game_download_order")) {
                params.setAutoDownload(isAutoDownload);
            }
            if (eventName.equals("box_game_download_start")) {
                params.setEntrance(TextUtils.isEmpty(entrance) ? "其他" : entrance);
            }
            // Completion and install-complete events carry no page fields. Every other event fills
            // a blank page name and source path from the current top activity, and takes the
            // source name from the source path's last segment.
            if (!eventName.equals("box_game_download_cplt") && !eventName.equals("box_game_download_install_cplt")) {
                if (TextUtils.isEmpty(pageName)) {
                    pageName = currentPageName();
                }
                params.setPageName(pageName);

                if (TextUtils.isEmpty(pageSourcePath)) {
                    pageSourcePath = currentPageCode();
                }
                params.setPageSourceName(PageTracker.lastSegment(pageSourcePath));
                params.setPageSourcePath(pageSourcePath);
            }

            // Speeds are sent as strings built by concatenation; a completion reported without
            // progress just omits them.
            if (eventName.equals("box_game_download_cplt") && downloadProgress != null) {
                params.setDownloadAverageSpeed(downloadProgress.getAverageSpeed() + "");
                params.setDownloadMaxSpeed(downloadProgress.getMaxSpeed() + "");
            }

            Analytics.trackEvent(eventName, params.getParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportDownloadStart(AppInfo appInfo, String entrance) {
        reportDownloadWithExtras("box_game_download_start", appInfo, entrance, null, null, false);
    }

    public static void reportDownloadStartWithSource(AppInfo appInfo, String entrance,
                                                     String pageName, String pageSourcePath) {
        reportDownloadWithExtras("box_game_download_start", appInfo, entrance, pageName, pageSourcePath, false);
    }

    /**
     * Cancelling an order goes through reportDownload, so isAutoDownload is recorded only when
     * isOrder is true.
     */
    public static void reportDownloadOrder(AppInfo appInfo, boolean isOrder, boolean isAutoDownload) {
        if (isOrder) {
            // 下单
            reportDownloadWithExtras("box_game_download_order", appInfo, null, null, null, isAutoDownload);
        } else {
            // 取消下单
            reportDownload("box_game_download_order_cancel", appInfo);
        }
    }

    public static void reportDownloadPause(AppInfo appInfo) {
        reportDownload("box_game_download_pause", appInfo);
    }

    public static void reportDownloadRestart(AppInfo appInfo) {
        reportDownload("box_game_download_restart", appInfo);
    }

    public static void reportDownloadCancel(AppInfo appInfo) {
        reportDownload("box_game_download_cancel", appInfo);
    }

    public static void reportDownloadComplete(AppInfo appInfo, DownloadProgress downloadProgress) {
        reportDownloadWithResult("box_game_download_cplt", appInfo, downloadProgress);
    }

    public static void reportInstallComplete(AppInfo appInfo) {
        reportDownload("box_game_download_install_cplt", appInfo);
    }

    /**
     * Looks up the app by package name and reports an install completion; an unknown package sends
     * nothing.
     */
    public static void reportDownloadByPackage(String packageName) {
        AppInfo appInfo = DownloadHelper.findAppInfo(packageName);
        if (appInfo != null) {
            reportInstallComplete(appInfo);
        }
    }

    /**
     * Sends a plain event: no entrance, page fields resolved from the top activity, auto-download
     * false.
     */
    public static void reportDownload(String eventName, AppInfo appInfo) {
        reportDownloadWithExtras(eventName, appInfo, null, null, null, false);
    }

    public static void reportDownloadWithExtras(String eventName, AppInfo appInfo, String entrance,
                                                String pageName, String pageSourcePath,
                                                boolean isAutoDownload) {
        reportDownloadEvent(eventName, appInfo, entrance, pageName, pageSourcePath, isAutoDownload, null);
    }

    /**
     * This is the path that passes a DownloadProgress through; reportDownloadComplete uses it so
     * the speeds can be attached.
     */
    public static void reportDownloadWithResult(String eventName, AppInfo appInfo, DownloadProgress downloadProgress) {
        reportDownloadEvent(eventName, appInfo, null, null, null, false, downloadProgress);
    }

}
