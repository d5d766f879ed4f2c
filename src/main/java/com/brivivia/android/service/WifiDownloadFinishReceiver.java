/*
 * Handles a broadcast that names a download by its fileKey: it looks up that download, installs
 * its file, and then reports the install with the app's ID and name. If the download is unknown,
 * is not finished, or its file is gone, it shows a toast asking the user to download again
 * instead.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import report.ActionReporter;
import app.helper.AppUtils;
import app.sdk.InstallManager;

import util.FileUtils;
import util.ToastUtil;

import com.brivivia.framework.download.core.DownloadFile;

import app.task.DownloadTaskManager;

/**
 * App下载完成后安装
 */
public class WifiDownloadFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String fileKey = intent.getStringExtra("fileKey");
        String appId = intent.getStringExtra("appId");
        String appName = intent.getStringExtra("appName");
        DownloadFile file = DownloadTaskManager.getDownloadFile(fileKey);
        // 状态 5 表示下载完成
        if (file == null || file.getState() != DownloadTaskManager.STATE_FINISHED
                || (!FileUtils.exists(file.getFilePath())
                && !FileUtils.exists(AppUtils.removeApkSuffix(file.getFilePath())))) {
            // Reached in three cases: no download matches fileKey, its state is not
            // STATE_FINISHED, or neither the recorded path nor its AppUtils.removeApkSuffix form
            // exists on disk.
            ToastUtil.show("安装文件已删除，请重新下载");
        } else {
            // The recorded path is used if it exists; otherwise the removeApkSuffix form is used.
            // The check above guarantees that one of the two exists.
            String filePath = FileUtils.exists(file.getFilePath())
                    ? file.getFilePath()
                    : AppUtils.removeApkSuffix(file.getFilePath());
            InstallManager.getInstance().install(filePath);
            // 上报安装行为
            ActionReporter.report("ACTION_DOWNLOAD_INSTALL",
                    appId, appName);
        }
    }
}
