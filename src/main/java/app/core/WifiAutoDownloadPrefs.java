package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.framework.base.BaseApplication;

import app.page.PreferenceStore;

import app.user.UserManager;

/**
 * Stores per-user boolean flags for wifi auto-download in one private preferences file, under
 * three key families: auto-download, auto-start-download and check. Each key joins a family
 * prefix, the user id suffix, an underscore and the caller's key, so flags written for one user
 * are not seen after the suffix changes.
 */
public class WifiAutoDownloadPrefs extends PreferenceStore {

    private static WifiAutoDownloadPrefs instance;

    /**
     * Built from the application context, so the singleton holds no activity.
     */
    public static synchronized WifiAutoDownloadPrefs getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new WifiAutoDownloadPrefs(context, "btgo_wifi_auto_download");
        }
        return instance;
    }

    private WifiAutoDownloadPrefs(Context context, String name) {
        super(context, name);
    }

    public boolean isAutoDownload(String key) {
        // Returns false both when the flag was stored as false and when it was never stored;
        // hasAutoDownloadRecord tells these apart.
        return getBoolean("wifi_auto_download_prefix_u" + UserManager.getUserIdSuffix() + "_" + key, false);
    }

    public boolean isAutoStartDownload(String key) {
        return getBoolean("wifi_auto_start_download_prefix_u" + UserManager.getUserIdSuffix() + "_" + key, false);
    }

    public void setAutoStartDownload(String key, boolean flag) {
        putBoolean("wifi_auto_start_download_prefix_u" + UserManager.getUserIdSuffix() + "_" + key, flag);
    }

    public void setAutoDownload(String key, boolean flag) {
        putBoolean("wifi_auto_download_prefix_u" + UserManager.getUserIdSuffix() + "_" + key, flag);
    }

    public boolean isCheckFlagSet(String key) {
        return getBoolean("wifi_auto_download_check_prefix_u" + UserManager.getUserIdSuffix() + "_" + key, false);
    }

    public void setCheckFlag(String key, boolean flag) {
        putBoolean("wifi_auto_download_check_prefix_u" + UserManager.getUserIdSuffix() + "_" + key, flag);
    }

    /**
     * Removes only the auto-download flag; the auto-start and check flags for the same key stay.
     */
    public void clearAutoDownload(String key) {
        remove("wifi_auto_download_prefix_u" + UserManager.getUserIdSuffix() + "_" + key);
    }

    /**
     * 检查指定key是否已经被记录到自动下载偏好里
     */
    public boolean hasAutoDownloadRecord(String appId) {
        // Any exception while reading is printed and reported as no record.
        try {
            return openPrefsFile().contains("wifi_auto_download_prefix_u" + UserManager.getUserIdSuffix() + "_" + appId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean hasCheckRecord(String appId) {
        return openPrefsFile().contains("wifi_auto_download_check_prefix_u" + UserManager.getUserIdSuffix() + "_" + appId);
    }

    /**
     * Opens the file by the same name passed to the super constructor, in MODE_PRIVATE, for the
     * contains checks.
     */
    private SharedPreferences openPrefsFile() {
        return getContext().getSharedPreferences("btgo_wifi_auto_download", Context.MODE_PRIVATE);
    }
}
