/*
 * Decides how to present an app update: a manual check opens the update dialog at once. An
 * automatic check first looks for a finished download with the same file hash and keeps it only if
 * its version code is not lower than the offered one. Without such a file, it opens the dialog on
 * a mobile network or downloads silently on wifi or an unknown network. The silent download
 * reports back through the ApkDownloadListener callbacks, which stop the task and open the dialog.
 * The activity and update info are kept in fields for those later callbacks, so checkAndShowUpdate
 * must run first to set them.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.download.DownloadHelper;

import util.FileUtils;
import app.util.NetworkUtils;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.task.ApkDownloadTask;
import app.task.DownloadTaskManager;

import java.lang.ref.SoftReference;

import log.Logger;
import stack.ActivityStack;

/**
 * App更新管理
 */

public class AppUpdateManager implements ApkDownloadTask.ApkDownloadListener {


    private UpdateAppDialog updateDialog;
    /**
     * Set by checkAndShowUpdate and read by showUpdateDialog; while it is null no dialog is shown.
     */
    private UpdateInfo updateInfo;
    private static AppUpdateManager instance;

    private ApkDownloadTask downloadTask;

    /**
     * Lazily creates the single shared instance on first call; there is no locking.
     */
    public static AppUpdateManager getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    /**
     * Held softly so the manager does not by itself keep the activity alive; once it is cleared,
     * showUpdateDialog falls back to the top activity of ActivityStack.
     */
    private SoftReference<Activity> activityRef;

    @Override
    public void onDownloadUpdate(DownloadFile downloadFile, int state) {
        // Only STATE_FINISHED counts here; other values are ignored.
        // The task is stopped and dropped before the dialog opens.
        if (state == DownloadTaskManager.STATE_FINISHED) {
            Logger.debug("UpdateApp", "===onProgressChanged finished ");
            cancelDownloadTask();
            showUpdateDialog();


        }
    }

    @Override
    public void onDownloadStateChange(DownloadFile downloadFile, int state) {
        // Unlike onDownloadUpdate, every state value reported here stops the task and opens the
        // dialog.
        Logger.debug("UpdateApp", "=== onError：" + state);
        cancelDownloadTask();
        showUpdateDialog();

    }

    //关闭下载器
    private void cancelDownloadTask() {
        if (downloadTask != null) {
            // Stopped and cleared so a later silent download starts a fresh task; calling again
            // with no task does nothing.
            downloadTask.stop();
            downloadTask = null;
        }
    }

    /**
     * Reads the version code from an APK file on disk without installing it, returning 1000 when
     * the archive cannot be parsed or the lookup throws. For example, an offered version 1200
     * against an unreadable file compares 1200 > 1000 and the file is deleted, while an offered
     * version 900 keeps it.
     */
    private int getApkVersionCode(Context context, String apkPath) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1000;
    }


    private void showUpdateDialog() {
        //这里会判断当前是否正在显示弹窗(比如下载完成回调时),不应该重复弹出

        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.debug("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        }
        // Prefers the activity from the last checkAndShowUpdate call; when that reference is empty
        // or cleared, the top activity of ActivityStack is used.
        Activity activity = null;
        if (activityRef != null && null != activityRef.get()) {
            activity = activityRef.get();
        } else {
            activity = ActivityStack.getInstance().getTopActivity();
        }
        Logger.debug("UpdateApp", "=== 显示更新弹窗,mUpdateInfo=" + updateInfo + ",activity=" + activity);
        //显示弹框
        if (updateInfo != null && activity != null) {
            // When SdkUtil reports the activity as not alive, the call returns without showing and
            // nothing retries it later.
            if (!SdkUtil.isActivityAlive(activity)) {
                return;
            }
            try {

                Logger.debug("UpdateApp", "=== 显示更新弹窗 show ===");
                // A new dialog is built on each call; failures in building or showing it are
                // printed and otherwise ignored.
                updateDialog = new UpdateAppDialog(activity, updateInfo);
                updateDialog.show();

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    public void checkAndShowUpdate(Activity activity, boolean isAutoCheck, UpdateInfo updateInfo) {
        // Returns before storing anything, so a dead activity leaves the previous activity and
        // update info in place.
        if (!SdkUtil.isActivityAlive(activity)) {
            return;
        }
        // Stored before the duplicate-dialog check, so later download callbacks use this activity
        // and info even when this call returns early.
        activityRef = new SoftReference<>(activity);
        this.updateInfo = updateInfo;
        //这里会判断当前是否正在显示弹窗(比如下载完成回调时),不应该重复弹出
        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.debug("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        }
        // Manual checks skip the download-state and network logic entirely.
        if (!isAutoCheck) {
            Logger.debug("UpdateApp", "用户手动更新显示更新弹窗");
            //显示弹框
            showUpdateDialog();
            return;
        }
        boolean isDownloaded = false;
        // With no AppInfo the automatic path does nothing: no dialog and no download.
        AppInfo appInfo = updateInfo.getAppInfo();
        if (null != appInfo) {
            final String key = appInfo.getFileHash();
            // Downloads are looked up by the file hash, so a finished file from an earlier run is
            // found again.
            DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(key);
// 获取下载框的任务
            if (null != downloadFile) {
                // State 5 with the file still on disk counts as downloaded; the same value 5 marks
                // completion in onDownloadUpdate.
                if (downloadFile.getState() == DownloadTaskManager.STATE_FINISHED
                        && FileUtils.exists(downloadFile.getFilePath())) {
                    isDownloaded = true;
                }
// 获取本地下载好的apk的版本号
                int downLoadApkVersion = getApkVersionCode(activity, downloadFile.getFilePath());
                Logger.debug("UpdateApp", "hepler ===origin version=" + appInfo.getVersionCode() + ",downLoadApkVersion=" + downLoadApkVersion);
                // An older file is removed whatever its state, so an unfinished download whose
                // version is read as lower is deleted too, though isDownloaded was already false.
                if (appInfo.getVersionCode() > downLoadApkVersion) {
                    FileUtils.delete(downloadFile.getFilePath());
                    isDownloaded = false;
                }
            }

            Logger.debug("UpdateApp", "hepler ===" + "key=" + key + "===" + "isDownloaded=" + isDownloaded);
            if (isDownloaded) {//是否已下载好
                Logger.debug("UpdateApp", "===已下载,显示更新弹窗，提示免流量升级");
                //显示弹框
                showUpdateDialog();
            } else {
                final String networkType = NetworkUtils.getNetworkType();
                // Only a known network that is not wifi shows the dialog; wifi and the type
                // "unknown" both take the silent download path.
                if (!"unknown".equalsIgnoreCase(networkType)
                        && !"wifi".equalsIgnoreCase(networkType)) {
                    Logger.debug("UpdateApp", "===非wifi环境显示更新弹窗");
                    //显示弹框
                    showUpdateDialog();
                } else {
                    Logger.debug("UpdateApp", "===wifi环境静默下载");
//                    wifi环境静默下载
                    DownloadHelper.startDownloadAlways(appInfo, "", new DownloadHelper.Callback2() {
                        @Override
                        public void onProceed() {
                            // The task is created only once DownloadHelper calls onProceed; it
                            // reports back to this manager, whose callbacks stop it and open the
                            // dialog.
                            downloadTask = new ApkDownloadTask(AppUpdateManager.this);
                            downloadTask.start();
                        }
                    });
                }
            }
        }


    }
}
