/*
 * Turns app records into queued APK download tasks, and reports their progress, size and speed as
 * display text. When an app has no download URL yet, startDownload stamps pendingTime, shows a
 * progress dialog and calls requestDownloadUrl. Each failure goes through retryRequest,
 * retryDownload and delayRetry, which loop back into requestDownloadUrl until a URL arrives, the
 * retry limit is passed or the stamp stops matching. Once a URL is known, confirmMobileDownload or
 * enqueueDownload builds a DownloadTask and posts it to DownloadTaskManager, then mirrors the
 * resulting DownloadFile into DownloadFileManager. The static progressDialog and pendingTime
 * fields are shared state for all these paths, and dismissing the dialog resets both.
 */
package app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import app.config.AppManager;
import app.dialog.MessageDialog;
import util.BroadcastHelper;
import util.FileUtils;
import app.util.NetworkUtils;
import util.ToastUtil;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.SettingPreference;

import report.ActionReporter;

import app.task.DownloadFileManager;
import app.task.DownloadRecordStore;
import app.task.DownloadTaskManager;

import app.helper.AppUtils;

import app.sdk.AsyncHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.api2.AppDetailApi;

import app.statis.StatisReporter;

import log.Logger;

import app.util2.CacheBase;

import app.download.DownloadListener;

import app.task.DownloadTask;

import stack.ActivityStack;

/**
 * 下载帮助类，处理下载逻辑，管理下载进度等
 */
public class DownloadHelper {
    /**
     * The single dialog shared by all pending URL requests. It is set by showProgressDialog and
     * cleared by dismissProgressDialog or the dismiss listener; retryDownload reads it to decide
     * whether to keep retrying.
     */
    public static ProgressDialog progressDialog;
    // 当前分包请求的时间戳，-1 表示没有进行中的请求
    public static long pendingTime = -1;

    /**
     * Display name only, without the package suffix. An empty app name gives "null.apk", because
     * sanitizeFileName returns null and string concatenation renders it as "null".
     */
    public static String apkFileName(AppInfo appInfo) {
        return sanitizeFileName(appInfo.getAppName()) + ".apk";
    }

    /**
     * The package name makes two apps with the same title land in different files, e.g. name
     * "My*App" and package "com.example.app" give apkDir + "MyApp-com.example.app.apk".
     */
    public static String apkFilePath(AppInfo appInfo) {
        String fileName = sanitizeFileName(appInfo.getAppName()) + "-" + appInfo.getPackageName() + ".apk";
        return CacheBase.apkDir + fileName;
    }

    /**
     * Broadcast payload for download state changes; onDownloadRemoved sends fileState -1 and
     * errorType -1 through it.
     */
    public static Intent buildStateIntent(String key, int fileState, int errorType) {
        Intent intent = new Intent(Actions.DOWNLOAD_STATE_CHANGED);
        intent.putExtra("key", key);
        intent.putExtra("fileState", fileState);
        intent.putExtra("errorType", errorType);
        return intent;
    }

    /**
     * Copies the AppInfo fields onto a new task in the waiting state, so the caller must already
     * have a download URL. The file path and name come from the sanitized app name.
     */
    public static DownloadTask buildTask(AppInfo appInfo) {
        DownloadTask task = new DownloadTask();
        task.setFileHash(appInfo.getFileHash());
        task.setDownloadUrl(appInfo.getPreferredDownloadUrl());
        task.setFilePath(apkFilePath(appInfo));
        task.setFileName(apkFileName(appInfo));
        task.setSize(appInfo.getSize());
        task.setState(DownloadTaskManager.STATE_WAITING);
        task.setAppId(appInfo.getAppId());
        task.setAppName(appInfo.getAppName());
        task.setPackageName(appInfo.getPackageName());
        task.setVersionCode(String.valueOf(appInfo.getVersionCode()));
        task.setVersionName(appInfo.getVersionName());
        task.setIcon(appInfo.getIcon());
        task.setClassName(appInfo.getClassName());
        task.setVirtualProgress(String.valueOf(appInfo.getVirtualProgress()));
        task.setAnimKey(appInfo.getAnimKey());
        return task;
    }

    /**
     * Network gate that applies only when the only-WiFi setting is on. An unknown network shows a
     * toast and stops without calling the callback. WiFi enqueues at once. Any other network asks
     * through a dialog that shows the package size. With the setting off, the task is enqueued
     * directly.
     */
    public static void confirmMobileDownload(final AppInfo appInfo, final String confirmMessage, final Callback2 callback) {
        if (SettingPreference.getInstance().isOnlyWifiDownload()) {
            String networkType = NetworkUtils.getNetworkType();
            if ("unknown".equalsIgnoreCase(networkType)) {
                ToastUtil.show("无法连接网络，请检查您的网络设置");
                return;
            }
            if ("wifi".equalsIgnoreCase(networkType)) {
                // WiFi 直接开始下载
                enqueueDownload(appInfo);
                if (!TextUtils.isEmpty(confirmMessage)) {
                    ToastUtil.show(confirmMessage);
                }
                if (callback != null) {
                    callback.onProceed();
                }
                return;
            }
Activity topActivity = ActivityStack.getInstance().getTopActivity();
            MessageDialog messageDialog = new MessageDialog(topActivity,
                    String.format("检测到你当前网络是移动网络,是否继续下载?（当前安装包大小%s）", AppUtils.formatFileSize(appInfo.getSize())));
            messageDialog.setTitle("提示");
            messageDialog.setCancelText("取消");
            // Only the confirm button queues the download; cancelling just closes the dialog, so
            // the callback never fires on that path.
            messageDialog.setConfirmButton("继续下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enqueueDownload(appInfo);
                    if (!TextUtils.isEmpty(confirmMessage)) {
                        ToastUtil.show(confirmMessage);
                    }
                    if (callback != null) {
                        callback.onProceed();
                    }
                }
            });
            messageDialog.show();
            return;
        }

        enqueueDownload(appInfo);
        if (!TextUtils.isEmpty(confirmMessage)) {
            ToastUtil.show(confirmMessage);
        }
        if (callback != null) {
            callback.onProceed();
        }
    }

    /**
     * Marks the cached entry deleted, if there is one, and drops the stored record; the task
     * itself is not removed from DownloadTaskManager here.
     */
    public static void deleteDownloadTask(String key) {
        DownloadFile file = DownloadFileManager.get(key);
        if (file != null) {
            file.setDelete(1);
        }
        DownloadRecordStore.getInstance().remove(key);
    }

    public static void deleteDownloadRecord(String key) {
        DownloadFile file = DownloadFileManager.get(key);
        if (file != null) {
            file.setDelete(1);
        }
        DownloadRecordStore.getInstance().remove(key);
    }

    /**
     * Ext3 holds the package name (toAppInfo reads it the same way), so every entry of that
     * package is deleted. A null list from getAll is skipped.
     */
    public static void deleteDownloadsOfPackage(String packageName) {
        ArrayList<DownloadFile> allFiles = DownloadFileManager.getAll();
        if (allFiles != null) {
            for (DownloadFile file : allFiles) {
                if (TextUtils.equals(packageName, file.getExt3())) {
                    deleteDownloadRecord(file.getKey());
                }
            }
        }
    }

    /**
     * Blocks the calling thread for 10 seconds, so it must run off the main thread; retryDownload
     * calls it through AsyncHelper.execute. The request itself is then posted back to the main
     * looper.
     */
    public static void delayRetry(AppInfo appInfo, String confirmMessage, boolean checkNetwork, Callback2 callback, int retryCount, long requestTime) {
        try {
            Thread.sleep(10 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
requestDownloadUrl(appInfo, confirmMessage, checkNetwork, callback, retryCount, requestTime);
            }
        });
    }

    /**
     * Resetting pendingTime first makes any retry chain still in flight stop at its next
     * requestDownloadUrl check, even when no dialog is showing.
     */
    public static void dismissProgressDialog() {
        pendingTime = -1;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Dismissing also fires the dismiss listener, which nulls the same fields through
            // onDialogDismissed.
            progressDialog = null;
        }
    }

    /**
     * A null app is ignored. Queuing is asynchronous, so the DownloadFile appears in the managers
     * only after updateDownloadRecord's posted runnable runs.
     */
    public static void enqueueDownload(AppInfo appInfo) {
        if (appInfo != null) {
            updateDownloadRecord(buildTask(appInfo), null);
        }
    }

    /**
     * 获取已完成且文件有效或已安装的下载任务
     */
    public static ArrayList<DownloadFile> getCompletedDownloads(boolean includeDeleted) {
        // State 5 is treated as complete. With includeDeleted true, entries marked deleted are kept as
        // well; otherwise only those not marked deleted are kept.
        ArrayList<DownloadFile> allFiles = DownloadFileManager.getAll();
        ArrayList<DownloadFile> result = new ArrayList<DownloadFile>();
        for (DownloadFile file : allFiles) {
            // A finished entry counts only if its APK file is still valid or its package (ext3) is
            // installed.
            if (file != null && file.getState() == DownloadTaskManager.STATE_FINISHED && (FileUtils.isFileValid(file.getFilePath()) || AppUtils.isPackageInstalled(file.getExt3()))) {
                if (includeDeleted) {
                    result.add(file);
                } else if (file.isDelete() != 1) {
                    result.add(file);
                }
            }
        }
        return result;
    }

/**
 * Returns the first task whose ext3 matches the package, converted through toAppInfo; an empty
 * package name or no match gives null.
 */
public static AppInfo findAppInfo(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            ArrayList<DownloadFile> downloadFileList = DownloadTaskManager.getAllTasks();
            if (downloadFileList != null && downloadFileList.size() != 0) {
                for (DownloadFile file : downloadFileList) {
                    if (file != null && packageName.equals(file.getExt3())) {
                        return toAppInfo(file);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps every entry except finished ones whose package is installed and entries marked
     * deleted. For example, a finished download of an app that is not installed stays listed. A
     * null entry passes both tests and is added as null.
     */
    public static ArrayList<DownloadFile> getVisibleDownloads() {
        ArrayList<DownloadFile> allFiles = DownloadFileManager.getAll();
        ArrayList<DownloadFile> result = new ArrayList<DownloadFile>();
        for (DownloadFile file : allFiles) {
            if ((file == null || file.getState() != DownloadTaskManager.STATE_FINISHED || !AppUtils.isPackageInstalled(file.getExt3()))
                    && (file == null || file.isDelete() != 1)) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Uses the virtual read count, not real bytes. The integer ratio catches an exact finish: 200
     * of 200 gives ratio 1 and so 100. 50 of 200 gives ratio 0 and then 25.0% truncated to 25. 450
     * of 200 gives 225 and is clamped to 100. A zero or negative total returns 0.
     */
    public static int getProgressPercent(DownloadFile file) {
        if (file != null) {
            long haveReadBytes = file.getHaveReadVirtual();
            long totalBytes = file.getFileSize();
            if (haveReadBytes != 0 && totalBytes != 0) {
                long ratio = haveReadBytes / totalBytes;
                if (ratio == 1) {
                    return 100;
                }
                if (totalBytes > 0) {
                    float percent = ((float) haveReadBytes / (float) totalBytes) * 100.0f;
                    int progress = (int) percent;
                    return Math.min(Math.abs(progress), 100);
                }
            }
        }
        return 0;
    }

    /**
     * Same rules as getProgressPercent but keeps one decimal, e.g. 1 of 3 bytes gives "33.3". An
     * exact finish returns "100", without a decimal.
     */
    public static String getProgressText(DownloadFile file) {
        if (file != null) {
            long haveReadBytes = file.getHaveReadVirtual();
            long totalBytes = file.getFileSize();
            if (haveReadBytes != 0 && totalBytes != 0) {
                long ratio = haveReadBytes / totalBytes;
                if (ratio == 1) {
                    return "100";
                }
                if (totalBytes > 0) {
                    float percent = ((float) haveReadBytes / (float) totalBytes) * 100.0f;
                    float value = Math.min(Math.abs(percent), 100.0f);
                    return new DecimalFormat("0.0").format(value);
                }
            }
        }
        return "0";
    }

    /**
     * The speed value is multiplied by 1024 before formatting and gets a "/S" suffix; a null file
     * gives an empty string.
     */
    public static String getSpeedText(DownloadFile file) {
        return file != null ? AppUtils.formatFileSize(file.getStatis().getSpeed() * 1024) + "/S" : "";
    }

    /**
     * 获取下载大小文本（已下载/总大小）
     */
    public static String getSizeText(DownloadFile file) {
        // A null file shows "--/--" rather than zero sizes.
        return file != null ? AppUtils.formatSizeMb(file.getHaveReadVirtual()) + "/" + AppUtils.formatSizeMb(file.getFileSize()) : "--/--";
    }

    /**
     * An empty download URL triggers a detail request first, stamped with a fresh token and retry
     * count 0. With checkNetwork true the network check runs; with false the task is queued
     * directly.
     */
    public static void startDownload(AppInfo appInfo, String confirmMessage, boolean checkNetwork, Callback2 callback) {
        if (appInfo == null) {
            return;
        }
        // Both click reports are sent before any check, so they record the attempt even if the
        // download later fails to start.
        StatisReporter.report(18, appInfo.getAppId());
        ActionReporter.report("ACTION_CLICK_DOWNLOAD", appInfo.getAppId(), appInfo.getAppName());
        if (TextUtils.isEmpty(appInfo.getPreferredDownloadUrl())) {
            // The stamp must be set before the request starts, because requestDownloadUrl drops
            // any call whose requestTime differs from pendingTime.
            pendingTime = System.currentTimeMillis();
            showProgressDialog();
            requestDownloadUrl(appInfo, confirmMessage, checkNetwork, callback, 0, pendingTime);
            return;
        }
        // The same tail as in confirmMobileDownload: queue, optional toast, then the callback.
        if (checkNetwork) {
            confirmMobileDownload(appInfo, confirmMessage, callback);
        } else {
            enqueueDownload(appInfo);
            if (!TextUtils.isEmpty(confirmMessage)) {
                ToastUtil.show(confirmMessage);
            }
            if (callback != null) {
                callback.onProceed();
            }
        }
    }

    /**
     * Reads DownloadRecordStore rather than the task manager. A finished record whose file is no
     * longer valid counts as not complete.
     */
    public static boolean isDownloadComplete(String key) {
        DownloadFile file = DownloadRecordStore.getInstance().get(key);
        if (file != null && file.getState() == DownloadTaskManager.STATE_FINISHED) {
            return FileUtils.isFileValid(file.getFilePath());
        }
        return false;
    }

    /**
     * True for any state other than finished; an unknown key gives false.
     */
    public static boolean isDownloadUnfinished(String key) {
        DownloadFile file = DownloadTaskManager.getDownloadFile(key);
        return file != null && file.getState() != DownloadTaskManager.STATE_FINISHED;
    }

/**
 * The task is removed first, then the cached file, and the broadcast goes out last so listeners
 * see the entry already gone. The -1 values fill both state and error extras.
 */
public static void onDownloadRemoved(DownloadFile file, boolean execute) {
        DownloadTaskManager.removeTask(file, execute);
        DownloadFileManager.remove(file.getKey());
        BroadcastHelper.send(buildStateIntent(file.getKey(), -1, -1));
    }

    /**
     * Runs on any dismissal, including a user cancel. Clearing pendingTime ends the retry chain,
     * and nulling progressDialog lets retryDownload continue until requestDownloadUrl drops the
     * stale call.
     */
    public static void onDialogDismissed(DialogInterface dialog) {
        pendingTime = -1;
        progressDialog = null;
    }

    /**
     * The record update is posted to the main looper, after 2000 ms when initNotifier() returns
     * true and otherwise at once.
     */
    public static void updateDownloadRecord(DownloadTask task, DownloadListener listener) {
        long delay = 0;
        if (AppManager.getInstance().initNotifier()) {
            delay = 2000;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                // updateRecord must run before getDownloadFile, so that the entry cached in
                // DownloadFileManager reflects this task.
                DownloadTaskManager.updateRecord(task, listener);
                DownloadFile updatedFile = DownloadTaskManager.getDownloadFile(task.getKey());
                DownloadFileManager.put(task.getKey(), updatedFile);
            }
        }, delay);
    }

    /**
     * Nothing is shown when there is no top activity or it is finishing. progressDialog then stays
     * as it was, and retries are still governed only by pendingTime.
     */
    public static void showProgressDialog() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setMessage("正在获取下载数据");
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
DownloadHelper.onDialogDismissed(dialog);
                }
            });
            progressDialog.show();
        }
    }

    /**
     * Removes the characters \ / * ? : " < > | and nothing else, e.g. "A/B: C?" becomes "AB C".
     * Empty or null input returns null.
     */
    public static String sanitizeFileName(String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        String result = title.replace("\\", "");
        return result.replace("/", "").replace("*", "").replace("?", "").replace(":", "")
                .replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
    }

    /**
     * A dialog that exists but is not showing stops the chain, while a null dialog does not. The
     * count rises by one per failure and stops once it would pass 6. Starting from 0, that allows
     * one first request plus six delayed retries, about 60 seconds of waiting in all.
     */
    public static void retryDownload(AppInfo appInfo, String confirmMessage, boolean checkNetwork, Callback2 callback, int retryCount, String errorMsg, long requestTime) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            Logger.log("DownloadHelper", "弹窗不显示，不再重试  " + requestTime);
            return;
        }
        int nextRetry = retryCount + 1;
        if (nextRetry > 6) {
            // The toast and dismissal touch the UI, so they are posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    dismissWithMessage(errorMsg);
                }
            });
            Logger.log("DownloadHelper", "超过重试次数，不再重试 " + requestTime);
            return;
        }
        AsyncHelper.execute(new Runnable() {
            @Override
            public void run() {
delayRetry(appInfo, confirmMessage, checkNetwork, callback, nextRetry, requestTime);
            }
        });
    }

    /**
     * Always asks for the network check; otherwise identical to startDownload.
     */
    public static void startDownloadAlways(final AppInfo appInfo, final String confirmMessage, final Callback2 callback) {
        startDownload(appInfo, confirmMessage, true, callback);
    }

    public static void pauseDownload(String key) {
        DownloadTaskManager.pause(key);
    }

    /**
     * Does nothing for keys that are neither downloading nor paused.
     */
    public static void toggleDownload(String key) {
        if (DownloadTaskManager.isDownloading(key)) {
            DownloadTaskManager.pause(key);
        } else if (DownloadTaskManager.isPaused(key)) {
            DownloadTaskManager.resume(key);
        }
    }

    /**
     * Reverses buildTask from the stored file. The key becomes the file hash and ext1 to ext9 fill
     * the app fields. An empty ext1 gives appId "-1" and an empty ext4 gives version code 0, while
     * ext8 falls back to 0 only when it is null. Non-numeric text in these fields makes the parse
     * throw NumberFormatException.
     */
    public static AppInfo toAppInfo(DownloadFile downloadFile) {
        String key = downloadFile.getKey();
        String downloadUrl = downloadFile.getResUrl();
        String filePath = downloadFile.getFilePath();
        long fileSize = downloadFile.getFileSize();
        long appId = !TextUtils.isEmpty(downloadFile.getExt1()) ? Long.parseLong(downloadFile.getExt1()) : -1;
        String appName = downloadFile.getExt2();
        String packageName = downloadFile.getExt3();
        int versionCode = !TextUtils.isEmpty(downloadFile.getExt4()) ? Integer.parseInt(downloadFile.getExt4()) : 0;
        String versionName = downloadFile.getExt5();
        String icon = downloadFile.getExt6();
        String className = downloadFile.getExt7();
        int virtualProgress = downloadFile.getExt8() != null ? Integer.parseInt(downloadFile.getExt8()) : 0;
        String animKey = downloadFile.getExt9();
        AppInfo appInfo = new AppInfo();
        appInfo.setFileHash(key);
        appInfo.setAppId(String.valueOf(appId));
        appInfo.setAppName(appName);
        appInfo.setPackageName(packageName);
        appInfo.setIcon(icon);
        appInfo.setClassName(className);
        appInfo.setFilePath(filePath);
        appInfo.setVersionCode(versionCode);
        appInfo.setVersionName(versionName);
        appInfo.setDownloadUrl(downloadUrl);
        appInfo.setSize(fileSize);
        appInfo.setVirtualProgress(virtualProgress);
        appInfo.setAnimKey(animKey);
        return appInfo;
    }

    /**
     * Called only after a task has been queued, never on cancel, an unknown network or a failed
     * URL request.
     */
    public interface Callback2 {
        void onProceed();
    }

    /**
     * Goes straight into requestDownloadUrl, so the caller's requestTime must still equal
     * pendingTime or the call is dropped.
     */
    public static void resumeRequest(AppInfo appInfo, String confirmMessage, boolean checkNetwork, Callback2 callback, int retryCount, long requestTime) {
        requestDownloadUrl(appInfo, confirmMessage, checkNetwork, callback, retryCount, requestTime);
    }

    /**
     * 请求分包下载地址，失败时重试
     */
    public static void requestDownloadUrl(final AppInfo appInfo, final String confirmMessage, final boolean checkNetwork, final Callback2 callback, final int retryCount, final long requestTime) {
        // A stale stamp means the dialog was dismissed or a newer startDownload replaced this
        // chain, so the request ends here.
        if (requestTime != pendingTime) {
            Logger.log("DownloadHelper", "分包时间不同，此次分包重试截止 " + requestTime);
            return;
        }
        AsyncHelper.runAsync(new AsyncHelper.Task<AppDetailApi.AppDetailResult>() {
            @Override
            public AppDetailApi.AppDetailResult call() {
                return AppDetailApi.fetchAppDetail(appInfo.getAppId());
            }
        }, new AsyncHelper.ResultCallback<AppDetailApi.AppDetailResult>() {
            @Override
            public void onResult(AppDetailApi.AppDetailResult appDetailResult) {
                Logger.log("DownloadHelper", "分包接口回调");
                if (appDetailResult.isSuccess()) {
                    Logger.log("DownloadHelper", "分包接口请求成功");
                    AppInfo app = appDetailResult.getAppInfo();
                    // A result for a missing or different app ends the callback here: no retry is
                    // scheduled and the dialog is not dismissed.
                    if (app != null && TextUtils.equals(app.getAppId(), appInfo.getAppId())) {
                        // A successful response without a URL counts as a failure, so it is
                        // retried with an empty error message and no toast is shown at the end.
                        if (TextUtils.isEmpty(app.getPreferredDownloadUrl())) {
                            Logger.log("DownloadHelper", "下载地址为空, 重试 " + retryCount);
                            retryRequest(appInfo, confirmMessage, checkNetwork, callback, retryCount, "", requestTime);
                            return;
                        }

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                dismissDialogs();
                            }
                        });

                        // The URL, hash and size are copied into the caller's AppInfo before
                        // queuing, because buildTask reads them from there.
                        appInfo.setDownloadUrl(app.getPreferredDownloadUrl());
                        appInfo.setFileHash(app.getFileHash());
                        appInfo.setSize(app.getSize());
                        // When the app has no quicken id, its linked other AppInfo receives the
                        // same size, hash and URL as quicken fields.
                        if (TextUtils.isEmpty(appInfo.getQuickenAppId()) && appInfo.getOtherAppInfo() != null) {
                            AppInfo otherAppInfo = appInfo.getOtherAppInfo();
                            otherAppInfo.setQuickenSize(appInfo.getSize());
                            otherAppInfo.setQuickenFileHash(appInfo.getFileHash());
                            otherAppInfo.setQuickenDownloadUrl(appInfo.getPreferredDownloadUrl());
                        }

                        if (checkNetwork) {
                            confirmMobileDownload(appInfo, confirmMessage, callback);
                        } else {
                            enqueueDownload(appInfo);
                            if (!TextUtils.isEmpty(confirmMessage)) {
                                ToastUtil.show(confirmMessage);
                            }
                            if (callback != null) {
                                callback.onProceed();
                            }
                        }
                    }
                    return;
                }
                Logger.log("DownloadHelper", "分包接口请求异常 msg=" + appDetailResult.getMessage());
                // The server message is passed along so that it can be shown as a toast once
                // retries run out.
                retryRequest(appInfo, confirmMessage, checkNetwork, callback, retryCount, appDetailResult.getMessage(), requestTime);
            }
        });
    }


    /**
     * Pass-through kept as the success-path hook; it resets pendingTime as well as closing the
     * dialog.
     */
    public static void dismissDialogs() {
        dismissProgressDialog();
    }

    /**
     * Used when retries run out. An empty message closes the dialog without a toast.
     */
    public static void dismissWithMessage(String errorMsg) {
        dismissProgressDialog();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(errorMsg);
        }
    }

    /**
     * Simple forward to retryDownload, with the same argument order.
     */
    public static void retryRequest(final AppInfo appInfo, final String confirmMessage, final boolean checkNetwork, final Callback2 callback, final int retryCount, final String errorMsg, final long requestTime) {
        retryDownload(appInfo, confirmMessage, checkNetwork, callback, retryCount, errorMsg, requestTime);
    }
}
