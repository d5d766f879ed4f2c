/*
 * Shows a paged list built from the apps installed on the device. Every page load collects the
 * installed apps through AppUtils and passes them, with the load tag, page and cursor, to
 * AppListReporter to run in the background. Install and removal broadcasts are registered in
 * onRegisterActions, and both lead to refresh(), so the list follows package changes.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api2.AppListReporter;
import app.helper.AppUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;

public class AppListPresenter2 extends ListPresenter<AppListPresenter2.AppListView, AppInfo> {

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Both handled actions call refresh() in the same way; any other action is left to the
        // base class handling above.
        if (TextUtils.equals(Actions.APP_REMOVE, intent.getAction())) {
            // 卸载应用
            refresh();
        } else if (TextUtils.equals(Actions.APP_INSTALL, intent.getAction())) {
            // 安装应用
            refresh();
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        // Added after the base actions so that this presenter also receives install and removal
        // broadcasts in onBroadcastReceived.
        actions.add(Actions.APP_REMOVE);
        actions.add(Actions.APP_INSTALL);
    }

    @Override
    public void doLoad(String loadTag, int page, String cursor) {
        // Installed apps are read on each call, so every page, including those after a refresh,
        // uses the current set of packages.
        AppListReporter.sendAppListInBackground(loadTag, AppUtils.getInstalledApps(), page, cursor, 10);
    }

    public AppListPresenter2(AppListView view) {
        super(view);
    }

    public interface AppListView extends ListPresenter.ListView<AppInfo> {

    }

}
