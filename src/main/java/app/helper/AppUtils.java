/*
 * Static helpers used across the app, built on SdkUtil: package and process lookups, screen
 * metrics and dp conversion, formatting of sizes, counts and dates, file and URI handling,
 * launching other apps, config switch checks, and a token-based auto-login chain. Several methods
 * take their context from BaseApplication.getAppContext() instead of a parameter. The login
 * methods share the static autoLoginInProgress flag. autoIMLogin either logs into IM directly or
 * clears the flag and calls autoLogin. autoLogin checks stored preferences and then calls
 * autoLoginWithAccount, which sets the flag before it starts a token login.
 */
package app.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.api2.AreaInfo;
import app.util.Base64Util;
import util.ToastUtil;
import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.core.SettingPreference;
import im.GroupConfig;
import app.imdata.ImDataStore;
import log.Logger;
import app.presenter2.LoginPresenter;
import app.user.UserManager;
import app.user.UserStorage;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppUtils extends SdkUtil {

    /**
     * Guards against overlapping token logins. autoLoginWithAccount sets it to true just before
     * loginByToken, autoLogin checks it first, and in this class only autoIMLogin clears it,
     * before it retries.
     */
    public static boolean autoLoginInProgress;

    /**
     * Result callback that requestAreaInfo hands unchanged to AreaInfo.requestAreaInfo.
     */
    public interface AreaInfoCallback {
        void onSuccess();
        void onFailure();
    }

    /**
     * The name of the process this code runs in ("pkg" for the main process, "pkg:x" for others);
     * null when it can't be told.
     */
    public static String getProcessName(Context context) {
        // From API 28 the framework reports the process name directly. An empty name falls through
        // to the process scan below instead of being returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !TextUtils.isEmpty(android.app.Application.getProcessName())) {
            return android.app.Application.getProcessName();
        }
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            // On older versions, looks for the running-process entry whose pid equals this
            // process's pid. A null service, a null list or no match returns null.
            for (android.app.ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前安装包信息
     */
    public static PackageInfo getCurrentPackageInfo(
            Context context) {
        if (context == null) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        try {
            // Flags 0 ask for basic package info only. A NameNotFoundException is swallowed and
            // the method ends in null.
            return pm.getPackageInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }

        return null;
    }

    /**
     * 获取apk的包信息
     */
    public static PackageInfo getApkPackageInfo(Context context,
                                                String filePath) {
        PackageInfo packageInfo = null;
        if (!TextUtils.isEmpty(filePath)) {
            PackageManager pm = context.getPackageManager();
            // Reads the manifest of an APK file that need not be installed. An empty path skips
            // the lookup and returns null, and the platform also returns null for a file it cannot
            // parse.
            packageInfo = pm.getPackageArchiveInfo(filePath, 0);
        }
        return packageInfo;
    }

    /**
     * 获取安装包信息
     */
    public static PackageInfo getInstalledPackageInfo(Context context,
                                                      String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // An unknown package name is caught here and yields null, so callers must null-check.
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {

        }

        return null;
    }

    /**
     * 获取屏幕的宽度和高度
     */
    public static int[] getScreenSize() {
        WindowManager windowManager = (WindowManager) BaseApplication
                .getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Index 0 holds the width and index 1 the height, both in pixels of the default display;
        // getScreenSizeText relies on that order.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 获取屏幕的宽度和高度 并返回"宽_高"格式的字符串如 720_1280
     */
    public static String getScreenSizeText() {
        int[] sizes = getScreenSize();
        return sizes[0] + "_" + sizes[1];
    }

    /**
     * 格式化文件大小
     *
     * @param filesize 字节
     * @return String 文件大小
     */
    public static String formatFileSize(long filesize) {
        // Negative sizes return null. The thresholds use a strict >, so exactly 1024 bytes prints
        // "1024B" and exactly 1024*1024 bytes prints "1024.0KB".
        if (filesize < 0) {
            return null;
        }

        if (filesize > 1024 * 1024 * 1024) {
            float result = filesize / (1024 * 1024 * 1024f);
            String value = String.valueOf(result);
            // Truncates rather than rounds to at most two decimals. For example, 1300 bytes gives
            // 1.2695312, which becomes "1.26KB", while 1536 bytes gives "1.5", which has one
            // decimal and stays "1.5KB".
            if (value.length() - value.indexOf(".") > 2) {
                value = value.substring(0, value.indexOf(".") + 3);
            }

            return value + "GB";
        }

        if (filesize > 1024 * 1024) {
            float result = filesize / (1024 * 1024f);
            String value = String.valueOf(result);
            if (value.length() - value.indexOf(".") > 2) {
                value = value.substring(0, value.indexOf(".") + 3);
            }
            return value + "MB";
        }

        if (filesize > 1024) {
            float result = filesize / 1024f;
            String value = String.valueOf(result);
            if (value.length() - value.indexOf(".") > 2) {
                value = value.substring(0, value.indexOf(".") + 3);
            }
            return value + "KB";
        }

        return filesize + "B";
    }

    /**
     * 获取操作系统版本, 过滤掉非法字符
     */
    public static String getOsVersion() {
        String result = "";
        String version = android.os.Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(version)) {
            // Keeps only ASCII letters, digits, underscore, space and dot, then turns spaces into
            // underscores, so "8.1.0 beta!" becomes "8.1.0_beta".
            result = version.replaceAll("[^A-Za-z_0-9 .]", "")
                    .replaceAll(" ", "_");
        }
        return result;
    }

    /**
     * 递归获取文件及文件夹的总大小
     */
    public static long getFileSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        if (file.isFile()) {
            return file.length();
        }

        // Directories are summed recursively over their children. listFiles returns null for an
        // unreadable directory, which then counts as 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File item : files) {
                size += getFileSize(item);
            }
        }
        return size;
    }

    /**
     * 获取当前应用版本号
     */
    public static int getVersionCode() {
        PackageInfo packageInfo = getCurrentPackageInfo(BaseApplication.getAppContext());
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        // Fallback value used when the app's own package info cannot be read.
        return 1000;
    }

    /**
     * 获取当前应用版本号 返回如 2.1.5
     */
    public static String getVersionName() {
        PackageInfo packageInfo = getCurrentPackageInfo(BaseApplication.getAppContext());
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return "";
    }

    public static boolean isPrimaryOtherConfigOn() {

        // Starting at -1 makes a missing config read as off. Only a switch value of exactly 1
        // counts as on, so 0, 2 or any other value is off.
        int value = -1;
        OtherConfigInfo other = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (other != null) {
            value = other.getPrimarySwitch();
        }
        return (value == 1);
    }


    public static boolean isValidDate(String date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them into the next year. Any exception from parse returns false.
            formatter.setLenient(false);
            formatter.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public static boolean isSecondaryOtherConfigOn() {
        int value = -1;
        // Same rule as isPrimaryOtherConfigOn, applied to the secondary switch: a missing config
        // or any value other than 1 means off.
        OtherConfigInfo other = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (other != null) {
            value = other.getSecondarySwitch();
        }
        return (value == 1);
    }


    /**
     * 加下划线
     */
    public static void setUnderlinedText(TextView tv, String content) {
        if (tv == null || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // Wraps the text in a <u> tag and renders it through Html.fromHtml. The content is
            // inserted as is, so any HTML in it is rendered as markup too.
            String link = String.format("<u>%s</u>", content);
            tv.setText(Html.fromHtml(link));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除 apk 后缀
     */
    public static String removeApkSuffix(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        // Drops the four characters of ".apk", so "game.apk" becomes "game". A name without that
        // suffix yields "" rather than itself.
        if (src.endsWith(".apk")) {
            return src.substring(0, src.length() - 4);
        }
        return "";
    }


    // 简单粗暴地启动 应用
    public static void launchAppSimple(Context context, String appPackageName) {
        try {
            if (TextUtils.isEmpty(appPackageName)) {
                return;
            }
            if (isPackageInstalled(appPackageName)) {
                // Returns null when the package has no launcher activity, and the method then
                // stops silently.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
                if (launchIntent == null) {
                    return;
                }
                List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(launchIntent, 0);
                if (apps == null || apps.size() <= 0) {
                    return;
                }
                // Only the first resolved activity is used, turned into an explicit component
                // intent. FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not
                // be an Activity.
                ResolveInfo ri = apps.iterator().next();
                if (ri != null) {
                    String packageName = ri.activityInfo.packageName;
                    String className = ri.activityInfo.name;
                    ComponentName cn = new ComponentName(packageName, className);
                    Intent intent = new Intent();
                    intent.setComponent(cn);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Reached only after startActivity returned normally, and it receives the
                    // launched package name.
                    BoxLoginHelper.scheduleBoxLogin(appPackageName);
                }
            } else {
                // A package that isn't installed gets one toast. Any exception thrown while
                // resolving or starting the activity gets the other toast.
                ToastUtil.show("该应用已卸载");
            }
        } catch (Exception e) {
            ToastUtil.show("该应用不能正常启动");
            e.printStackTrace();
        }
    }

    public static void openWechatUrl(String url) {
        Logger.debug("AppGameWebActivity", "openUrlExternal url=" + url);
        if (!TextUtils.isEmpty(url)) {
            // URLs containing this substring open through JumpNavigator.openWebPageDefault, and
            // all others go to SdkUtil.openUri. Null or empty URLs are ignored.
            if(url.contains("ipaynow")) {
                JumpNavigator.openWebPageDefault(url);
            } else {
                SdkUtil.openUri(Uri.parse(url));
            }
        }
    }

    public static boolean isPackageInstalled(String packagename) {
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        try {
            // getPackageInfo throws for a missing package. The catch below turns that into false.
            PackageInfo info = BaseApplication.getAppContext().getPackageManager().getPackageInfo(packagename, 0);
            if (info != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static File createImageFile() {
        // The timestamp prefix plus the random part that createTempFile adds keeps names unique
        // within the same second. The result is null if the file cannot be created.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static void autoIMLogin() {
        // Logs into IM only when the platform user is logged in, the IM user id and signature are
        // non-empty and the app id is positive.
        if (UserManager.isLoggedIn() && !TextUtils.isEmpty(GroupConfig.IM_USER_ID) && !TextUtils.isEmpty(GroupConfig.USER_SIG)
                && GroupConfig.SDK_APP_ID > 0) {
            //平台登录了，im没登陆
            ImDataStore.login(BaseApplication.getAppContext(), GroupConfig.IM_USER_ID, GroupConfig.USER_SIG, GroupConfig.SDK_APP_ID);
            Logger.debug("IMLoginPresenter", "==== > 平台登录了，im没登陆, 调用im登录");
        } else {
            //平台没登录，im没登陆
            Logger.debug("IMLoginPresenter", "==== > 平台没登录，im没登陆,autoIMLogin");
            // Clears the flag first so an earlier attempt cannot make autoLogin return early.
            autoLoginInProgress = false;
            autoLogin();
        }
    }


    public static void autoLogin() {
        // Returns at once while a token login from autoLoginWithAccount is still marked in
        // progress.
        if(autoLoginInProgress) {
            return;
        }

        //上次 没有登录账号
        int lastLoginType = PromptPreference.getInstance().getLastLoginType();
        // -1 means no login type was ever recorded.
        if (lastLoginType == -1) {
            Logger.debug("autoLogin", "==上次无登录 type");
            return;
        }

        //上次 注销账号
        boolean isLogout = SettingPreference.getInstance().isUserLogout();
        if (isLogout) {
            Logger.debug("autoLogin", "==上次注销账号");
            return;
        }

        //上次 没有勾选保存密码
        boolean isAutoLogin = PromptPreference.getInstance().isAutoLogin();
        if (!isAutoLogin) {
            Logger.debug("autoLogin", "==上次没有勾选保存密码");
            return;
        }

        // Null arguments make autoLoginWithAccount fall back to the saved login user.
        autoLoginWithAccount(null, null, null);
    }

    /**
     * With no user name, takes the name, token and id of the saved login user. With a name but a
     * missing token or id, looks that user up by name to fill both. The token login starts only
     * when all three end up non-empty; otherwise nothing happens and the flag stays as it was.
     */
    public static void autoLoginWithAccount(String userName, String tokenString, String userIdString) {

        //没有指定账号
        if (TextUtils.isEmpty(userName)) {

            UserInfo userInfo = UserStorage.getLoginUser();
            // 登录用户信息
            if (userInfo != null) {
                userName = userInfo.getUserName();
                tokenString = userInfo.getToken();
                userIdString = userInfo.getUserId();
                Logger.debug("autoLogin", "==没有指定账号,userId=" + userIdString);
            }
        } else {
            //指定账号
            if (TextUtils.isEmpty(tokenString) || TextUtils.isEmpty(userIdString)) {
                UserInfo userInfo = UserStorage.getUserByName(userName);
                if (userInfo != null) {
                    tokenString = userInfo.getToken();
                    userIdString = userInfo.getUserId();
                    Logger.debug("autoLogin", "==指定账号,userId=" + userIdString);
                }
            }
        }

        //有账号信息就自动登录
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(tokenString) && !TextUtils.isEmpty(userIdString)) {
            // Set before the request starts so a call to autoLogin made meanwhile returns early.
            autoLoginInProgress = true;
            Logger.debug("autoLogin", "==loginByToken");
            new LoginPresenter(null).loginByToken(userName, tokenString, userIdString);
        }
    }

    public static Uri getFileUri(Context ctx, File file) {
        if (file == null) {
            return null;
        }
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider",
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 格式化数量，计数单位： 个，万
     */
    public static String formatCount(long count) {
        // Below 10,000, the digits print as they are. From 10,000 to 99,999, one decimal of 万 is
        // shown, so 12345 gives "1.2万". From 100,000 up, the value is truncated to whole 万, so
        // 123456 gives "12万".
        if (count < Math.pow(10, 4)) {
            return String.valueOf(count);
        } else if (count >= Math.pow(10, 4) && count < Math.pow(10, 5)) {
            DecimalFormat df = new DecimalFormat(".0");
            float tenThousands = (float) (count / Math.pow(10, 4));
            return df.format(tenThousands) + "万";
        } else {
            return (int) (count / Math.pow(10, 4)) + "万";
        }
    }

    public static String formatTimestamp(long timestamp, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        String tsStr = "";
        try {
            format.setLenient(false);
            // A long of epoch milliseconds works because DateFormat.format(Object) accepts a
            // Number. Any failure leaves the empty string.
            tsStr = format.format(timestamp);
        } catch (Exception e) {
        }
        return tsStr;
    }


    // 获取相册图片路径
    public static String getPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            // Reads the DATA column, which holds the file path, from the first row. If that column
            // is absent, getColumnIndex returns -1 and getString throws, which ends in null.
            cursor = BaseApplication.getAppContext().getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String reformatDate(String timeDate, String dateFormat) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        String tsStr = "";
        try {
            format.setLenient(false);
            //因为string类型的时间不是date类型的时间，所以还需按照格式 转回来
            tsStr = format.format(format.parse(timeDate));
        } catch (Exception e) {
        }
        return tsStr;
    }

    public static String readFileAsBase64(String filePath) {
        byte[] buffer = null;
        try {
            // A missing or unreadable file throws before the buffer is allocated, so buffer stays
            // null and the method returns "".
            InputStream input = new FileInputStream(filePath);
            buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (buffer != null) {
            return Base64Util.encode(buffer);
        }
        return "";
    }

    // 获取设备上非系统应用的包名和版本号
    public static List<AppInfo> getInstalledApps() {
        List<PackageInfo> packageInfoList = SdkUtil.getInstalledPackages(BaseApplication.getAppContext());
        List<AppInfo> appInfoList = new ArrayList<>();
        if (packageInfoList == null || packageInfoList.size() == 0) {
            return appInfoList;
        }
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Keeps only packages that SdkUtil.isSelfOrSystemApp rejects, recording each one's
            // package name, version code and version name.
            if (!SdkUtil.isSelfOrSystemApp(applicationInfo)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(packageInfo.packageName);
                appInfo.setVersionCode(packageInfo.versionCode);
                appInfo.setVersionName(packageInfo.versionName);
                appInfoList.add(appInfo);
            }
        }
        return appInfoList;
    }


    public static String formatSizeMb(long size) {
        if (size <= 0) {
            return "0.00kb";
        }
        // Converts bytes to megabytes with one decimal, so 1,572,864 bytes gives 1.5 and "1.5MB".
        // Zero or negative sizes return the fixed string above.
        double dSize = (float) size / 1024.0 / 1024.0;

        return String.format("%.1f", ((float)dSize)) + "MB";
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isTestChannel() {
        // Compares the channel id as a string against one fixed channel value.
        return TextUtils.equals("10179", "" + PackageUtils.getChannelId());
    }


    public static void requestAreaInfo(AreaInfoCallback callback) {
        AreaInfo.requestAreaInfo(callback);
    }


    public static int dpToPx(float dp) {
        DisplayMetrics metrics = BaseApplication.getAppContext().getResources().getDisplayMetrics();
        // Adding 0.5 rounds non-negative results to the nearest pixel. With density 1.5 and 3dp,
        // 4.5 + 0.5 gives 5 instead of the truncated 4.
        return (int)(metrics.density * dp + 0.5f);
    }
}
