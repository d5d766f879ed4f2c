/*
 * Decides which reserved apps are downloaded automatically for the signed-in user, keeping per-app
 * flags in WifiAutoDownloadPrefs keyed by app id. startAutoDownloadTask uses the static syncing
 * flag to block overlapping runs, then calls runAutoDownload on a background thread through
 * AsyncHelper. runAutoDownload fetches one page of apps and filters them. Each app that passes
 * either gets a download started (on wifi with auto download selected) or gets a task built and
 * started directly; the wifi-selected apps are then passed to downloadReservedList. Most helpers
 * return early when the user id suffix is empty, so prefs are not read or written without a user.
 */
package app.helper;

import android.text.TextUtils;

import app.core.WifiAutoDownloadPrefs;
import app.download.DownloadHelper;
import app.http.ApiExecutor;
import app.http.ApiRequest;
import app.http.ResponseStore;
import app.task.DownloadFileManager;
import app.task.DownloadTaskManager;
import log.Logger;
import app.net.model.PageResult;
import app.params.RequestBuilder;
import app.sdk.AsyncHelper;
import app.lifecycle.DownloadTracker;
import app.task.DownloadTask;
import app.user.UserManager;
import app.bus.EventBus;
import app.util.NetworkUtils;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AutoDownloadManager {
    /**
     * Tag used for every Logger.log call in this class.
     */
    public static final String logTag = "x";
    /**
     * startAutoDownloadTask sets this before the background run and runAutoDownload clears it near
     * its end; while it is true, further startAutoDownloadTask calls return at once.
     */
    public static boolean syncing;
    /**
     * Highest-priority app started by the latest run that started anything; a run that starts
     * nothing leaves the previous value in place.
     */
    public static AppInfo lastAutoInfo;

    /**
     * Returns false for a null app or an empty user id suffix. Otherwise the prefs check record is
     * tested first, so the completed-download list is scanned only when no record exists.
     */
    public static boolean isReservedOrDownloading(AppInfo appInfo) {
        if (appInfo == null) return false;
        if (TextUtils.isEmpty(UserManager.getUserIdSuffix())) return false;
        if (WifiAutoDownloadPrefs.getInstance().hasCheckRecord(appInfo.getAppId())) return true;
        ArrayList<DownloadFile> downloads = DownloadHelper.getCompletedDownloads(true);
        for (int i = 0; i < downloads.size(); i++) {
            DownloadFile downloadFile = downloads.get(i);
            // A completed download matches when its ext1 field holds this app's id.
            if (TextUtils.equals(appInfo.getAppId(), downloadFile.getExt1())) return true;
        }
        return false;
    }

    /**
     * syncing is set on the calling thread before the async hop, so a second call made before the
     * background work starts is also rejected.
     */
    public static void startAutoDownloadTask() {
        if(syncing) return;
        if(!UserManager.isLoggedIn()) {
            Logger.log(logTag, "未登录");
            return;
        }
        syncing = true;
        AsyncHelper.execute(() -> {
            // The command id is used both to build the request and as the key for reading the
            // typed response.
            runAutoDownload(13103);
        });
    }

    public static void cancelReserve(AppInfo appInfo) {
        if (appInfo == null) return;
        if(TextUtils.isEmpty(UserManager.getUserIdSuffix())) return;
        // Does nothing for a null app or when there is no user id suffix.
        WifiAutoDownloadPrefs.getInstance().clearAutoDownload(appInfo.getAppId());
    }

    public static boolean isReservedPackage(String appId) {
        if (TextUtils.isEmpty(appId)) return false;
        if(TextUtils.isEmpty(UserManager.getUserIdSuffix())) return false;
        return WifiAutoDownloadPrefs.getInstance().hasAutoDownloadRecord(appId);
    }

    /**
     * True only when signed in, the check flag is set and auto start is not yet recorded. The
     * direct-task branch of runAutoDownload sets the check flag to true; the wifi branch sets it
     * to false.
     */
    public static boolean canAutoDownload(AppInfo appInfo) {
        if(!UserManager.isLoggedIn()) return false;
        if(appInfo == null) return false;
        return WifiAutoDownloadPrefs.getInstance().isCheckFlagSet(appInfo.getAppId())
                && !WifiAutoDownloadPrefs.getInstance().isAutoStartDownload(appInfo.getAppId());
    }

    /**
     * Reads the per-app wifi auto-download choice that setSelectedForAutoDownload stores.
     */
    public static boolean isAutoDownloadSelected(AppInfo appInfo) {
        if(appInfo == null) return false;
        if (TextUtils.isEmpty(UserManager.getUserIdSuffix())) return false;
        if (!WifiAutoDownloadPrefs.getInstance().isAutoDownload(appInfo.getAppId())) return false;
        return true;
    }

    public static boolean isWifiNetwork() {
        // The comparison ignores case, so "WIFI" also counts as wifi.
        if ("wifi".equalsIgnoreCase(NetworkUtils.getNetworkType())) {
            return true;
        }
        return false;
    }

    /**
     * Fetches one page and walks the reserved apps (warm-up state 1, not filtered, with an auto
     * download record). On wifi with auto download selected, it starts a download. Otherwise it
     * queues a task directly. Apps already recorded or completed are skipped.
     */
    public static void runAutoDownload(int cmd) {
        // Becomes true when any download begins in this run; only then is lastAutoInfo replaced.
        boolean started = false;
        RequestBuilder.ParamsBuilder builder = RequestBuilder.newBuilder();
        // Builds a single paged request with arguments 1, 100 and an empty last id, so only the
        // apps returned in that one response are considered.
        builder.setTypeOne().setPaginationWithLastId(cmd, 1, 100, "");
        ApiRequest getRequest = builder.build();
        ApiExecutor.ExecutorBuilder executorBuilder = new ApiExecutor.ExecutorBuilder();
        executorBuilder.setRequest(getRequest);
        // Registers the expected response type so getData(cmd) yields a PageResult of AppInfo.
        executorBuilder.addType(cmd, PageResult.listParameterizedType(AppInfo.class));
        // The request runs synchronously on the calling thread; startAutoDownloadTask calls this
        // method through AsyncHelper.
        ResponseStore responseStore = executorBuilder.build().execute();
        AppInfo lastInfo = null;
        if (responseStore.hasSuccessResponse()) {
            // Any exception while reading or processing the page is caught below, and execution
            // continues to clear syncing and post the event.
            try {
                PageResult result = (PageResult) responseStore.getData(cmd);
                List<AppInfo> data = result.getList();
                List<AppInfo> autoDownloadSelectedList = null;
                // The network type is read once, so every item in this run takes the same branch.
                // The list exists only on wifi, and the add at the end of the loop uses the same
                // wifi condition.
                boolean isWifi = isWifiNetwork();
                if (isWifi) {
                    autoDownloadSelectedList = new ArrayList<>();
                }
                for (int i = 0; i < data.size(); i++) {
                    AppInfo item = data.get(i);
                    if (item == null) continue;
                    // If the user id suffix disappears mid-loop, the method returns at once and
                    // skips everything after the loop, including the event post.
                    if (TextUtils.isEmpty(UserManager.getUserIdSuffix())) return;
                    if (item.getWarmUpState() != 1) continue;
                    boolean byBlackList = AppFilter.isFiltered(item.getPackageName());
                    if (byBlackList) continue;
                    if (!isReservedPackage(item.getAppId())) continue;
                    // Wifi branch: start the download, clear the check flag, then mark auto start.
                    // setReserveAutoDownload writes only when a check record already exists.
                    if (isWifi && isAutoDownloadSelected(item)) {
                        if (!isReservedOrDownloading(item)) {
                            DownloadHelper.startDownloadAlways(item, null, null);
                            WifiAutoDownloadPrefs.getInstance().setCheckFlag(item.getAppId(), false);
                            Logger.log(logTag, item.getAppId() + "自动下载 " + item.getAppName());
                            started = true;
                            // The comparison is strict, so on a tie the earlier item is kept; for
                            // priorities 5, 7, 7, the first 7 wins.
                            if (lastInfo == null || item.getPriority() > lastInfo.getPriority()) {
                                lastInfo = item;
                            }
                            setReserveAutoDownload(item, true);
                            DownloadTracker.reportDownloadStart(item, "预约自动下载");
                        }
                    } else if (!isReservedOrDownloading(item)) {
                        // Not on wifi or auto download not selected: queue the task directly
                        DownloadTask task = DownloadHelper.buildTask(item);
                        // The task is registered, its DownloadFile is cached under the task id and
                        // the check flag is set before the task is started, so all of these are in
                        // place when it runs.
                        DownloadTaskManager.addTask(task, null);
                        DownloadFile file = DownloadTaskManager.getDownloadFile(task.getTaskId());
                        DownloadFileManager.put(task.getTaskId(), file);
                        WifiAutoDownloadPrefs.getInstance().setCheckFlag(item.getAppId(), true);
                        DownloadTaskManager.startTask(task.getTaskId());
                        started = true;
                        if (lastInfo == null || item.getPriority() > lastInfo.getPriority()) {
                            lastInfo = item;
                        }
                        Logger.log(logTag, item.getAppId() + "非wifi状态或者没勾选wifi自动下载 " + item.getAppName() + " === " + task.getTaskId() + file);
                    }
                    // Added whether or not a download started above; downloadReservedList later
                    // starts only the apps whose auto-start flag is still unset.
                    if (isWifi && isAutoDownloadSelected(item)) autoDownloadSelectedList.add(item);
                }
                downloadReservedList(isWifi, autoDownloadSelectedList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after normal completion and after a caught exception alike.
        syncing = false;
        if(started) {
            setLastAutoInfo(lastInfo);
        }
        // Posted even when the request failed or nothing was started.
        EventBus.post("BUS_AUTO_DOWNLOAD_INSERT");
    }

    /**
     * Writes the auto-start flag only when signed in and the app already has a check record;
     * otherwise the call does nothing.
     */
    public static void setReserveAutoDownload(AppInfo appInfo, boolean flag) {
        if(!UserManager.isLoggedIn()) return;
        if(appInfo == null) return;
        if(!WifiAutoDownloadPrefs.getInstance().hasCheckRecord(appInfo.getAppId())) return;
        WifiAutoDownloadPrefs.getInstance().setAutoStartDownload(appInfo.getAppId(), flag);
    }

    /**
     * Same as setSelectedForAutoDownload, with the arguments in the other order.
     */
    public static void setAutoDownloadSelected(boolean checked, AppInfo appInfo) {
        if(appInfo == null) return;
        setSelectedForAutoDownload(appInfo, checked);
    }

    public static void setSelectedForAutoDownload(AppInfo appInfo, boolean selected) {
        if (appInfo == null) return;
        if(TextUtils.isEmpty(UserManager.getUserIdSuffix())) return;
        WifiAutoDownloadPrefs.getInstance().setAutoDownload(appInfo.getAppId(), selected);
    }

    /**
     * Does nothing off wifi or for a null or empty list. Each app not yet marked auto-start gets a
     * download and the mark, so a later pass skips it.
     */
    public static void downloadReservedList(boolean isWifi, List<AppInfo> data) {
        if (isWifi) {
            if(data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    AppInfo appInfo = data.get(i);
                    if(appInfo == null) continue;
                    if(!WifiAutoDownloadPrefs.getInstance().isAutoStartDownload(appInfo.getAppId())) {
                        DownloadHelper.startDownloadAlways(appInfo, null, null);
                        setReserveAutoDownload(appInfo, true);
                        DownloadTracker.reportDownloadStart(appInfo, "预约自动下载");
                    }
                }
            }
        }
    }

    public static void setLastAutoInfo(AppInfo appInfo) {
        lastAutoInfo = appInfo;
    }

}
