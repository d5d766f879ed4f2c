/*
 * Resolves the host app's version code and name once per process and keeps them in the static
 * cachedInfo. Calling getInstance runs the constructor, which calls loadVersion. loadVersion first
 * reads a JSON config from the assets and falls back to the installed package's PackageInfo only
 * when the assets give nothing. The getters read only the cache and return 0 or an empty string
 * when nothing was found, so callers never receive null from them.
 */
package app.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import assets.AssetReader;
import app.core2.SdkState;
import log.Logger;
import com.brivivia.sdk.common.utils.PackageUtils;
import org.json.JSONObject;

/**
 * app的版本号
 */
public class AppVersionHelper {
    /**
     * 版本号数据
     */
    public static VersionInfo cachedInfo;

    /**
     * Lazily creates the single instance; creating it runs loadVersion with the SDK's stored app
     * context, so that context must be set before the first call.
     */
    public static AppVersionHelper getInstance() {
        if (instance == null) {
            synchronized (AppVersionHelper.class) {
                instance = new AppVersionHelper();
            }
        }
        return instance;
    }

    public static AppVersionHelper instance;

    public AppVersionHelper() {
        loadVersion(SdkState.getAppContext());
    }

    /**
     * 读取版本基本信息
     */
    public final VersionInfo loadVersionFromAssets(Context context) {
        VersionInfo info = null;
        String config = AssetReader.read(context, "expgame_version.cfg");
        // Both key names must appear in the raw text before parsing; a missing or empty file, or
        // one without either key, returns null and lets loadVersion fall back to the package.
        if (!TextUtils.isEmpty(config) && config.contains("versionCode") && config.contains("versionName")) {
            try {
                Logger.debug("AppVersionHelper", "btgosdk game --> 获取assets的配置文件，config= " + config);
                JSONObject json = new JSONObject(config);

                info = new VersionInfo();
                // optInt and optString give 0 and an empty string when a key holds no usable
                // value, so a parsed file can still produce a zero code.
                info.setVersionCode(json.optInt("versionCode"));
                info.setVersionName(json.optString("versionName"));
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON also returns null, so it is handled the same way as a missing
                // file.
                return null;
            }
        }
        return info;
    }

    public int getVersionCode() {
        // Non-positive codes are reported as 0; for example, a config with versionCode -3 yields
        // 0.
        return cachedInfo != null && cachedInfo.getVersionCode() > 0 ? cachedInfo.getVersionCode() : 0;
    }

    public String getVersionName() {
        return cachedInfo != null && !TextUtils.isEmpty(cachedInfo.getVersionName()) ? cachedInfo.getVersionName() : "";
    }

    public final VersionInfo loadVersionFromPackage(Context context) {
        PackageInfo info = PackageUtils.getPackageInfo(context);
        // A missing PackageInfo or a code of 0 or less is rejected, so the cache stays null and
        // both getters return their defaults.
        if (info != null && info.versionCode > 0) {
            VersionInfo versionInfo = new VersionInfo();
            versionInfo.setVersionCode(info.versionCode);
            versionInfo.setVersionName(info.versionName);
            Logger.debug("AppVersionHelper", "btgosdk game --> 获取默认版本号,code= " + info.versionCode + ",name=" + info.versionName);
            return versionInfo;
        }
        return null;
    }

    public final void loadVersion(Context context) {
        if (cachedInfo != null) {
            return;
        }
        // The assets take precedence over the package: when both exist, the config file's values
        // are used.
        cachedInfo = loadVersionFromAssets(context);
        if (cachedInfo == null) {
            cachedInfo = loadVersionFromPackage(context);
        }
    }

    /**
     * 版本基本信息数据
     */
    public static class VersionInfo {
        public int versionCode;

        public String versionName;

        public VersionInfo() {
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

    }
}
