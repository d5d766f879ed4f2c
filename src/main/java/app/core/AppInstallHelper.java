/*
 * Decides what happens when the user asks to install a game, using the download record kept by
 * DownloadTaskManager. It looks up a record by the app's file hash and, if none exists, by the
 * hash of the app's quicken variant. The record counts as ready only when its state is finished
 * and the file exists, either at its saved path or at that path with the apk suffix removed. A
 * ready file goes to InstallManager; otherwise the user is sent to the game detail page with auto
 * download. showGameLoginGuide uses the same readiness test to choose one of three dialog buttons.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import util.FileUtils;
import util.ToastUtil;
import app.dialog.MessageDialog;
import app.task.DownloadTaskManager;
import app.helper.AppUtils;
import app.sdk.InstallManager;
import com.brivivia.sdk.common.utils.SdkUtil;
import stack.ActivityStack;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.PackageUtils;

// 应用安装（下载、安装、待安装）
public class AppInstallHelper {

    /**
     * Does nothing for a null app. Any failed readiness check leads to the same deleted-file toast
     * and detail page: no record, an unfinished record, or a missing file.
     */
    public static void installOrOpen(AppInfo appInfo, String sourcePage) {
        if (appInfo == null) {
            return;
        }
        AppInfo quickenAppInfo = appInfo.createQuickenAppInfo();
        String hash = appInfo.getFileHash();
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(hash);
        // The quicken variant may be null. Its hash is tried only when the primary hash has no
        // record.
        if (downloadFile == null && quickenAppInfo != null) {
            downloadFile = DownloadTaskManager.getDownloadFile(quickenAppInfo.getFileHash());
        }
        // This is the same condition as isInstallFileReady. Change both together so the dialog
        // choice and the install action stay in agreement.
        if (downloadFile != null && downloadFile.getState() == DownloadTaskManager.STATE_FINISHED && (FileUtils.exists(downloadFile.getFilePath()) || FileUtils.exists(AppUtils.removeApkSuffix(downloadFile.getFilePath())))) {
            // The saved path wins when both files exist. If only the path without the apk suffix
            // exists, that file is installed.
            String filePath = FileUtils.exists(downloadFile.getFilePath()) ? downloadFile.getFilePath() : AppUtils.removeApkSuffix(downloadFile.getFilePath());
            InstallManager.getInstance().install(filePath);
        } else {
            ToastUtil.show("安装文件已删除，请重新下载");
            JumpNavigator.openGameDetailAutoDownload(appInfo.getAppId(), appInfo.getAppName(), sourcePage);
        }
    }

    /**
     * A side-effect-free version of the check in installOrOpen. It returns false for a null app.
     */
    public static boolean isInstallFileReady(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        AppInfo quickenAppInfo = appInfo.createQuickenAppInfo();
        DownloadFile downloadFile = DownloadTaskManager.getDownloadFile(appInfo.getFileHash());
        if (downloadFile == null && quickenAppInfo != null) {
            downloadFile = DownloadTaskManager.getDownloadFile(quickenAppInfo.getFileHash());
        }
        return downloadFile != null && downloadFile.getState() == DownloadTaskManager.STATE_FINISHED && (FileUtils.exists(downloadFile.getFilePath()) || FileUtils.exists(AppUtils.removeApkSuffix(downloadFile.getFilePath())));
    }

    /**
     * appInfo must not be null, because its id and name are read without a check.
     */
    public static void openDownloadPage(AppInfo appInfo, String sourcePage, View v) {
        JumpNavigator.openGameDetailAutoDownload(appInfo.getAppId(), appInfo.getAppName(), sourcePage);
    }

    public static void showGameLoginGuide(AppInfo appInfo, String sourcePage) {
        // The top activity is the dialog context. Nothing is shown when there is no activity or
        // the app is null.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context != null && appInfo != null) {
            String packageName = appInfo.getPackageName();
            // Order matters. An installed package gets a launch button even when an install file
            // is also ready. A ready file is offered for install only otherwise, and download is
            // the fallback.
            if (SdkUtil.isPackageInstalled(packageName)) {
                showLoginDialog(context, "请先完成游戏登录", "启动", v -> launchGame(context, packageName, v));
            } else if (isInstallFileReady(appInfo)) {
                showLoginDialog(context, "请先完成游戏登录", "安装", v -> installFromDialog(appInfo, sourcePage, v));
            } else {
                showLoginDialog(context, "请先完成游戏登录", "下载游戏", v -> openDownloadPage(appInfo, sourcePage, v));
            }
        }
    }

    public static void launchGame(Context context, String packageName, View v) {
        AppUtils.launchAppSimple(context, packageName);
    }

    public static void installFromDialog(AppInfo appInfo, String sourcePage, View v) {
        installOrOpen(appInfo, sourcePage);
    }

    /**
     * Builds a cancelable, centered message dialog whose confirm button runs the given listener. A
     * null context shows nothing.
     */
    public static void showLoginDialog(Context context, String message, String positiveText, View.OnClickListener positiveListener) {
        if (context == null) {
            return;
        }
        MessageDialog dialog = new MessageDialog(context, message);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setMessageTextSize(18);
        dialog.setConfirmButton(positiveText, positiveListener);
        dialog.setCancelText("取消");
        dialog.show();
    }
}
