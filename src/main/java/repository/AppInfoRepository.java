package repository;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.api2.AppListRequests;

/**
 * The games installed on this phone that the server offers an update for (cmd 10111): load()
 * posts the installed packages, AppListRequests keeps the answer in appInfoList.
 */
public class AppInfoRepository {

    public static List<AppInfo> appInfoList;

    /**
     * Sends the installed, non-system packages with their versions; runs in the background.
     */
    public static void load() {
        PackageManager pm = BaseApplication.getAppContext().getPackageManager();
        ArrayList<AppInfo> installed = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            AppInfo appInfo = new AppInfo();
            appInfo.setPackageName(info.packageName);
            appInfo.setVersionCode(info.versionCode);
            appInfo.setVersionName(info.versionName);
            installed.add(appInfo);
        }
        AppListRequests.postAppListInBackground(installed);
    }

    public static AppInfo getAppInfo(String appId) {
        List<AppInfo> list = appInfoList;
        if (list == null || TextUtils.isEmpty(appId)) {
            return null;
        }
        for (AppInfo appInfo : list) {
            if (appInfo != null && appId.equals(appInfo.getAppId())) {
                return appInfo;
            }
        }
        return null;
    }

    /**
     * The update for an installed package, or null when none is offered or the installed version
     * is already as new.
     */
    public static AppInfo findUpdateByPackage(String packageName) {
        List<AppInfo> list = appInfoList;
        if (list == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (AppInfo appInfo : list) {
            if (appInfo != null && packageName.equals(appInfo.getPackageName())) {
                try {
                    PackageInfo installed = BaseApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
                    return installed.versionCode < appInfo.getVersionCode() ? appInfo : null;
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
