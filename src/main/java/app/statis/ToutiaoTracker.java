/*
 * Wraps the AppLog SDK. init configures it with app id, channel and name, registers a header
 * callback that fills in or overrides the oaid, sets initialized, requests the SDK's oaid and
 * hooks activity lifecycle callbacks that forward resume and pause. Every event and user-id method
 * does nothing until initialized is true. OAID state lives in two static fields: toutiaoOaid,
 * filled by the AppLog oaid observer, and oaidCache, loaded from SdkSettings at init and persisted
 * on every set. The header callback lets a non-empty oaidCache win over whatever oaid the header
 * carries.
 */
package app.statis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.IHeaderCustomTimelyCallback;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.R;
import com.bytedance.applog.game.GameReportHelper;
import com.ut.device.UTDevice;

import app.core2.SdkState;
import log.Logger;
import app.sdk.OaidHelper;
import app.util2.SdkSettings;

import org.json.JSONObject;

// 头条统计

public class ToutiaoTracker {

    /**
     * Set to true only after AppLog.init returns and never set back to false.
     */
    public static boolean initialized = false;
    public static String appId;
    public static String channelId;
    public static String appName;
    public static String oaidCache;

    /**
     * Null fields become empty strings; if building the JSON throws, the method returns the
     * initial empty string.
     */
    public static String getHeaderInfo() {
        String info = "";
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("appId", appId == null ? "" : appId);
            jsonObject.put("channelId", channelId == null ? "" : channelId);
            jsonObject.put("appName", appName == null ? "" : appName);
            jsonObject.put("ttOaidCache", oaidCache == null ? "": oaidCache);
            jsonObject.put("headerinfo", AppLog.getHeader() == null ? "" : AppLog.getHeader());

            info = jsonObject.toString();
        } catch (Exception e) {
        }
        return info;
    }

    public static String toutiaoOaid;

    /**
     * Never waits for the OAID: when it is not known yet, this registers the observer and returns
     * an empty string at once. Later calls return the value after the observer has stored it.
     */
    public static synchronized String fetchToutiaoOaid() {
        if (!TextUtils.isEmpty(toutiaoOaid)) {
            return toutiaoOaid;
        } else {
            requestOaid();

            return "";
        }
    }

    public static void requestOaid() {
        // Does nothing before init has completed, which is why init calls this again after
        // setting initialized.
        if (!initialized) {
            return;
        }
        // An observer is registered only while toutiaoOaid is still empty. Empty or null results
        // are ignored, so toutiaoOaid stays empty until a real id arrives.
        if (TextUtils.isEmpty(toutiaoOaid)) {
            AppLog.setOaidObserver(new IOaidObserver() {
                @Override
                public void onOaidLoaded(Oaid oaid) {
                    if (oaid == null || TextUtils.isEmpty(oaid.id)) {
                        return;
                    }
                    setToutiaoOaid(oaid.id);
                    Logger.log("sdkstatis", "----initToutiaoOaid. toutiaoOaid=" + getToutiaoOaid());
                    // The first SDK oaid is persisted only when no cache exists yet, so an
                    // existing cache is never replaced here.
                    if (TextUtils.isEmpty(getOaidCache())) {
                        cacheOaid(getToutiaoOaid());
                    }
                }
            });
        }
    }


    public static void init(Context context, String appId, String channelId, String appName) {
        ToutiaoTracker.appId = appId;
        ToutiaoTracker.channelId = channelId;
        ToutiaoTracker.appName = appName;
        // Loaded before the header callback is registered, because that callback compares against
        // getOaidCache().
        oaidCache = SdkSettings.getAppInstance().getTouTiaoOaidCache();
        Logger.log("sdkstatis", "-->ttOaidCache=" + oaidCache);

        try {
            try {
                // Looked up by reflection, and any failure is silently ignored, so initialization
                // continues whether or not the call succeeds.
                R.class.getMethod("init", Context.class).invoke(null, context);
                Logger.log("sdkstatis", "--applog R init");
            } catch (Exception e) {
            }

            Logger.log("sdkstatis", "--✔initToutiaoR success.");
        } catch (Exception e) {
            Logger.log("sdkstatis", "--initToutiaoR failed. e=" + e.getMessage());
        }

        final InitConfig config = new InitConfig(appId, channelId);
        config.setUriConfig(0);
        config.setImeiEnable(true);
        config.setAutoTrackEnabled(false);
        config.setLogEnable(true);
        AppLog.setEncryptAndCompress(false);//设置日志加密
        config.setEnablePlay(true);
        config.setAutoStart(true);

        config.setAliyunUdid(UTDevice.getUtdid(context));
        BDConvert.getInstance().init(context, AppLog.getInstance());

        config.setLogger(new ILogger() {
            @Override
            public void log(String content, Throwable throwable) {
                if (!TextUtils.isEmpty(content)) {
                    Logger.log("AppLog", content);
                }
            }
        });


        // Runs on AppLog header updates and rewrites the oaid in three guarded steps, each with
        // its own catch so a failure does not stop the next. First, an empty header oaid is filled
        // from OaidHelper. Next, a non-empty cache that differs from the result replaces it.
        // Finally, any change is mirrored into AppLog.getHeader() under oaid.id, creating that
        // object if absent. Example: header "", OaidHelper "A", cache "B" gives "A", then "B", and
        // AppLog's header ends with oaid.id = "B".
        AppLog.registerHeaderCustomCallback(new IHeaderCustomTimelyCallback() {
            @Override
            public void updateHeader(final JSONObject jsonHeader) {
                if (jsonHeader != null) {
                    String currOaid = jsonHeader.optString("oaid");
                    Logger.log("sdkstatis", "---->current oaid=" + currOaid);
                    boolean needUpdate = false;
                    String newOaid = currOaid;
                    try {
                        if (TextUtils.isEmpty(newOaid)) {
                            // 检查sdk是否传了oaid
                            newOaid = OaidHelper.getInstance().getOaid();
                            if (!TextUtils.isEmpty(newOaid)) {
                                jsonHeader.put("oaid", newOaid);
                                needUpdate = true;
                                Logger.log("sdkstatis", "---->update by unionOaid. newOaid=" + newOaid);
                            }
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // 用上一次缓存的ttOaid
                        if (!TextUtils.isEmpty(getOaidCache()) && !getOaidCache().equals(newOaid)) {
                            newOaid = getOaidCache();
                            jsonHeader.put("oaid", newOaid);
                            needUpdate = true;
                            Logger.log("sdkstatis", "---->update by ttOaidCache. newOaid=" + newOaid);
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (needUpdate && AppLog.getHeader() != null && !TextUtils.isEmpty(newOaid)) {
                            JSONObject jsonObject = AppLog.getHeader().optJSONObject("oaid");
                            if (jsonObject != null) {
                                jsonObject.put("id", newOaid);
                            } else {
                                AppLog.getHeader().put("oaid", new JSONObject().put("id", newOaid));
                            }
                            Logger.log("sdkstatis", "---->update jsonHeader. newHeader=" + AppLog.getHeader());
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // 启动&初始化
        AppLog.init(context, config, SdkState.getCurrentActivity());
        // Set only after AppLog.init, so event calls made during initialization are dropped rather
        // than sent to an unstarted SDK.
        initialized = true;
        Logger.log("sdkstatis", "--✔initToutiaoSdk. appId="+appId+", channelId=" + channelId + ", appName=" + appName);

        requestOaid();
        // Registered last and only when the application Context is an Application; otherwise
        // resume and pause must be forwarded by calling onActivityResume and onActivityPause
        // directly.
        registerLifecycleCallbacks(context.getApplicationContext());
    }

    public static void onActivityPause(Activity activity) {
        if (!initialized) {
            return;
        }
        if (activity != null) {
            AppLog.onPause(activity);
            Logger.log("sdkstatis", "--(头条" + channelId + ")onActivityPause");
        }
    }

    public static void onActivityResume(Activity activity) {
        if (!initialized) {
            return;
        }
        if (activity != null) {
            AppLog.onResume(activity);
            Logger.log("sdkstatis", "--(头条" + channelId + ")onActivityResume");
        }
    }

    public static void onEventLogin(final boolean loginSuccessful) {
        if (!initialized) {
            return;
        }
        GameReportHelper.onEventLogin("btgo_app_login", loginSuccessful);
        Logger.log("sdkstatis", "--(头条" + channelId + ")onEventLogin. isSuccess=" + loginSuccessful);
    }

    /**
     * currencyAmount is converted with integer division, so the fraction is dropped: 1999 becomes
     * 19 yuan and 99 becomes 0. The event is skipped entirely when StatisSdk.canPay rejects the
     * pay type and yuan amount.
     */
    public static void onEventPurchase(int payType, final boolean isSuccess, final int currencyAmount) {
        if (!initialized) {
            return;
        }
        // 元
        int currencyAmountYuan = currencyAmount / 100;
        if (!StatisSdk.canPay(payType, currencyAmountYuan)) {
            return;
        }
        // Item fields are fixed literals with quantity 1; only the pay type, prefixed with
        // "paytype_", the success flag and the yuan amount vary.
        GameReportHelper.onEventPurchase("be_null", "be_null",
                "1", 1, "paytype_" + payType, "¥", isSuccess, currencyAmountYuan);
        Logger.log("sdkstatis", "--(头条" + channelId + ")onEventPurchase. payType=" + payType + ", isSuccess=" + isSuccess + ", currencyAmountYuan=" + currencyAmountYuan);
    }

    public static void onEventRegister(final boolean registerSuccessful) {
        if (!initialized) {
            return;
        }
        GameReportHelper.onEventRegister("btgo_app_register", registerSuccessful);
        Logger.log("sdkstatis", "--(头条" + channelId + ")onEventRegister. isSuccess=" + registerSuccessful);
    }

    public static void onEventUpdateLevel(final int level) {
        if (!initialized) {
            return;
        }
        GameReportHelper.onEventUpdateLevel(level);
        Logger.log("sdkstatis", "--(头条" + channelId + ")onEventUpdateLevel. newLevel=" + level);
    }

    public static void registerLifecycleCallbacks(Context context) {
        if (!(context instanceof Application)) {
            return;
        }
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                onActivityResume(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                onActivityPause(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /**
     * Calls made before init are dropped, not queued, so the id must be set again after init to
     * reach AppLog.
     */
    public static void setUserUniqueId(final String uid) {
        if (!initialized) {
            return;
        }
        AppLog.setUserUniqueID(uid);
        Logger.log("sdkstatis", "--(头条" + channelId + ")setUserUniqueID=" + uid);
    }

    /**
     * Updates the in-memory value and persists it to SdkSettings, so init reloads it on the next
     * start.
     */
    public static void setOaidCache(String oaid) {
        oaidCache = oaid;
        SdkSettings.getAppInstance().setTouTiaoOaidCache(oaidCache);
    }

    /**
     * Empty values are ignored; any non-empty value overwrites an existing cache, unlike the
     * observer path, which only fills an empty cache.
     */
    public static void setOaidCallback(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            Logger.log("sdkstatis", "-->set ttOaidCallback=" + oaid);
            setOaidCache(oaid);
        }
    }

    public static String getOaidCache() {
        return oaidCache;
    }

    public static String getToutiaoOaid() {
        return toutiaoOaid;
    }

    /**
     * Returns the value it stored, so callers can set and use it in one expression.
     */
    public static String setToutiaoOaid(String toutiaoOaid) {
        ToutiaoTracker.toutiaoOaid = toutiaoOaid;
        return toutiaoOaid;
    }

    /**
     * Same effect as setOaidCache: updates memory and persists to SdkSettings.
     */
    public static void cacheOaid(String oaid) {
        setOaidCache(oaid);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
