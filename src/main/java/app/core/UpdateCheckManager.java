/*
 * Fetches update data in the background and, when the response parses into an UpdateInfo, hands it
 * to AppUpdateManager on the main thread. Automatic checks are limited in how often they may
 * prompt for each update. Manual checks skip that limit and report failures and the no-update case
 * with toasts.
 */
package app.core;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import util.ToastUtil;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.api.AppFilter;

import stack.ActivityStack;

/**
 * 检查App版本更新数据获取管理
 */

public class UpdateCheckManager {

    /**
     * One field serves all calls: a second checkUpdate before the first task finishes changes the
     * mode the first task sees.
     */
    private boolean autoCheck;
    private boolean hasUpdate;
    private static UpdateCheckManager instance;

    public static synchronized UpdateCheckManager getInstance() {
        if (instance == null) {
            instance = new UpdateCheckManager();
        }
        return instance;
    }

    public void checkUpdate(boolean isAutoCheck) {

        // True means an automatic check, which hides toasts and applies the tips limit.
        autoCheck = isAutoCheck;

        AsyncTask<Void, Void, UpdateInfo> task = new AsyncTask<Void, Void, UpdateInfo>() {

            /**
             * 用于在程序后台执行的耗时操作
             * 此方法不能在UI线程中执行
             */
            @Override
            protected UpdateInfo doInBackground(Void... voids) {

                try {
                    // 获取Filter信息
                    AppFilter appFilter = new AppFilter().request();
                    if (appFilter.isSuccess() && !TextUtils.isEmpty(appFilter.getData())) {
                        return UpdateInfo.parse(appFilter.getData());
                    } else {
                        if (!autoCheck) {
                            ToastUtil.show(appFilter.getMessage());
                        }
                        // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so
                        // a failed request shows only the server message; an exception instead
                        // yields null and, on manual checks, the up-to-date toast.
                        cancel(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            /**
             * 被UI线程调用在doInBackground()运行后，可以在此函数中更新UI界面
             */
            @Override
            protected void onPostExecute(UpdateInfo result) {
                if (result != null) {
                    hasUpdate = true;
                    showUpdateIfNeeded(result);
                } else {
                    if (!autoCheck) {
                        ToastUtil.show("当前已是最新版本");

                    }
                }
            }
        };
        task.execute();
    }


    private void showUpdateIfNeeded(UpdateInfo info) {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (null != info && SdkUtil.isAlive(activity)) {
            int showTimes = PromptPreference.getInstance().getUpdateTipsShowTimes(info.getId());
            // Shows when the check is manual, when tipsNum is zero or less, meaning no limit, or
            // while the stored count is below tipsNum; with tipsNum 3, automatic checks show at
            // counts 0, 1 and 2 and then stop.
            if (!autoCheck || info.getTipsNum() <= 0 || showTimes < info.getTipsNum()) {
                // The count is saved before the dialog is attempted and also rises on manual
                // checks, which uses up automatic prompts.
                PromptPreference.getInstance().setUpdateTipsShowTimes(info.getId(), ++showTimes);
                AppUpdateManager.getInstance()
                        .checkAndShowUpdate(activity, autoCheck, info);

            }
        }
    }


}
