/*
 * Connects app broadcasts and an APK download task to an AppInstallView, which is held in the
 * inherited data field. The constructor creates and starts an ApkDownloadTask with this presenter
 * as its listener, and release stops it, so the task runs for the presenter's lifetime. The
 * actions added in onRegisterActions are the ones onBroadcastReceived branches on. Those branches
 * turn install, replace, remove and login events into view callbacks, while the download callbacks
 * pass file keys or whole DownloadFile objects to the view.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.page.BaseWorkerPresenter;

import app.user.UserManager;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import app.task.ApkDownloadTask;
import app.task.DownloadTaskManager;

import java.util.ArrayList;

public class AppInstallPresenter extends
        BaseWorkerPresenter<AppInstallPresenter.AppInstallView> implements ApkDownloadTask.ApkDownloadListener {

    public ApkDownloadTask downloadTask;

    public AppInstallPresenter(AppInstallView view) {
        super(view);
        // The task gets this presenter as its listener, so its reports come back through
        // onDownloadStateChange and onDownloadUpdate.
        downloadTask = new ApkDownloadTask(this);
        downloadTask.start();
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            //登录成功
            String userInfoJson = "";
            // With no current user, the view receives an empty string rather than null. Any
            // exception, including one thrown by the view callback, is printed and swallowed.
            try {
                UserInfo userInfo = UserManager.getCurrentUser();
                if (userInfo != null) {
                    userInfoJson = new Gson().toJson(userInfo);
                }
                data.onUserInfoLoaded(userInfoJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(Actions.INSTALL_STATE_CHANGED, action)) {
            //安装状态发生变化
            String packageName = intent.getStringExtra("packageName");
            // A missing "state" extra defaults to 0. Only state 2 with a non-empty package name
            // reaches the view; every other value is ignored.
            int state = intent.getIntExtra("state", 0);
            if (!TextUtils.isEmpty(packageName) && state == 2) {
                data.onAppInstalled(packageName);
            }
        } else if (TextUtils.equals(Actions.APP_INSTALL, action)) {
            //app安装
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                data.onAppInstalled(packageName);
            }
        } else if (TextUtils.equals(Actions.APP_REPLACE, action)) {
            //app替换安装
            String packageName = intent.getStringExtra("packageName");
            // A replace install reaches the view the same way as a fresh install, through
            // onAppInstalled.
            if (!TextUtils.isEmpty(packageName)) {
                data.onAppInstalled(packageName);
            }
        } else if (TextUtils.equals(Actions.APP_REMOVE, action)) {
            //app卸载
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                data.onAppRemoved(packageName);
            }
        }
    }

    @Override
    public void onDownloadStateChange(DownloadFile downloadFile, int taskState) {
        // taskState is not read here, so each call reaches the view as onDownloadError with the
        // file's key.
        data.onDownloadError(downloadFile.getKey());
    }

    @Override
    public void onDownloadUpdate(DownloadFile downloadFile, int taskState) {
        if (downloadFile != null) {
            // A removed download is reported with only the key. Every other state passes the
            // whole DownloadFile. Null files are dropped.
            if (taskState == DownloadTaskManager.STATE_REMOVED) {
                data.onDownloadRemoved(downloadFile.getKey());
            } else {
                data.onDownloadStateChanged(downloadFile);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // The base release runs first, then the download task is stopped.
        downloadTask.stop();
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // The base class's actions are added first, then each action the broadcast handler checks.
        actions.add(Actions.INSTALL_STATE_CHANGED);
        actions.add(Actions.APP_INSTALL);
        actions.add(Actions.APP_REMOVE);
        actions.add(Actions.APP_REPLACE);
        actions.add(SDKActions.LOGIN_SUCCESS);
    }

    /**
     * Callbacks the presenter invokes through data. Packages are identified by name, and downloads
     * by DownloadFile key.
     */
    public interface AppInstallView {
        void onAppInstalled(String packageName);

        void onAppRemoved(String packageName);

        void onDownloadError(String key);

        void onDownloadRemoved(String key);

        void onDownloadStateChanged(DownloadFile downloadFile);

        void onUserInfoLoaded(String userInfo);
    }
}
