/*
 * Holds settings-page choices in its own store named btgo_setting, separate from
 * PromptPreference's store. Access goes through one lazily created instance on the application
 * context. Each setting is a boolean with a paired getter and setter over a fixed key.
 */
package app.core;

import android.content.Context;

import app.page.PreferenceStore;
import app.user.UserManager;

import com.brivivia.framework.base.BaseApplication;

// 与设置页相关的Preference
public class SettingPreference extends PreferenceStore {
    public static SettingPreference instance;

    public static synchronized SettingPreference getInstance() {
        if (instance == null) {
            Context context = BaseApplication.getAppContext();
            instance = new SettingPreference(context, "btgo_setting");
        }
        return instance;
    }

    public SettingPreference(Context context, String name) {
        super(context, name);
    }

    public boolean isUserLogout() {
        return getBoolean("user_logout", false);
    }

    public void setUserLogout(boolean userLogout) {
        putBoolean("user_logout", userLogout);
    }

    /**
     * Wifi-only download, auto install and auto delete after install all default to true when
     * never set. Key strings must stay exactly as written, or values saved earlier are no longer
     * read.
     */
    public boolean isOnlyWifiDownload() {
        return getBoolean("only_wifi_download", true);
    }

    public void setOnlyWifiDownload(boolean flag) {
        putBoolean("only_wifi_download", flag);
    }

    public boolean isAutoInstall() {
        return getBoolean("atuo_install", true);
    }

    public void setAutoInstall(boolean flag) {
        putBoolean("atuo_install", flag);
    }

    public boolean isAutoDeleteAfterInstall() {
        return getBoolean("atuo_delete_after_install", true);
    }

    public void setAutoDeleteAfterInstall(boolean flag) {
        putBoolean("atuo_delete_after_install", flag);
    }

    public void setGameRecommendEnabled(boolean enabled) {
        // The user suffix is prefixed with no separator. Each user therefore keeps a separate
        // choice, enabled by default.
        putBoolean(UserManager.getUserIdSuffix() + "game_recommend", enabled);
    }

    public boolean isGameRecommendEnabled() {
        return getBoolean(UserManager.getUserIdSuffix() + "game_recommend", true);
    }

    public boolean hasShowedLicence() {
        return getBoolean("has_showed_licence", false);
    }

    public void setHasShowedLicence(boolean flag) {
        putBoolean("has_showed_licence", flag);
    }
}
