/*
 * Reports events to the Kuaishou TurboAgent SDK. init ignores a null context, stores the id, name
 * and channel, and starts the SDK only when the id and name are non-empty and SdkUtil.canInitSdk
 * allows it. After a successful start it sets enabled and, for an Application context, registers
 * activity callbacks that forward every resume and pause to TurboAgent for play-time tracking. All
 * report methods return early while enabled is false, and they catch and print any exceptions
 * thrown by the SDK.
 */
package app.statis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import com.brivivia.sdk.common.utils.SdkUtil;

import org.json.JSONObject;

import log.Logger;

public class KuaishouStats {
    public static boolean enabled;
    public static Context appContext;
    public static String appId;
    public static String appName;
    public static String channelId;

    public static String getConfigJson() {
        String result = "";
        try {
            JSONObject jsObject = new JSONObject();
            jsObject.put("appId", appId == null ? "" : appId);
            jsObject.put("appName", appName == null ? "" : appName);
            jsObject.put("channelId", channelId == null ? "" : channelId);
            result = jsObject.toString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * A null context returns before any field is stored, so an earlier configuration is kept.
     */
    public static void init(Context context, String appId, String appName, String channelId) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        KuaishouStats.appId = appId;
        KuaishouStats.appName = appName;
        KuaishouStats.channelId = channelId;
        try {
            if (TextUtils.isEmpty(appId)
                    || TextUtils.isEmpty(appName)
                    || !SdkUtil.canInitSdk(context)) {
                return;
            }
            // The channel is passed as given and is not checked for emptiness, unlike the id and
            // name.
            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(appContext)
                    .setAppId(appId)
                    .setAppName(appName)
                    .setAppChannel(channelId)
                    .setEnableDebug(true)
                    .build());
            Logger.log("sdkstatis", "--✔initKuaishouSdk. appId=" + appId + ", appName=" + appName  + ",channelId=" + channelId);
            // If registerLifecycle throws, the catch block turns enabled back off even though
            // TurboAgent was already initialized.
            enabled = true;

            registerLifecycle(context);

        } catch (Exception e) {
            e.printStackTrace();
            enabled = false;
        }
    }

    /**
     * Called from the lifecycle callback on each activity pause; a null activity is ignored.
     */
    public static void onPagePause(Activity activity) {
        if (! enabled) {
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            TurboAgent.onPagePause(activity);
            Logger.log("sdkstatis", "--(快手"+ channelId + ")游戏时长onActivityPause");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPageResume(Activity activity) {
        if (! enabled) {
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            TurboAgent.onPageResume(activity);
            Logger.log("sdkstatis", "--(快手"+ channelId + ")游戏时长onActivityResume");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logAppActive() {

        if (!enabled) {
            return;
        }
        try {
            TurboAgent.onAppActive();
            Logger.log("sdkstatis", "--(快手"+ channelId + ")激活onAppStart");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * money is converted by integer division, e.g. 650 becomes 6 and 99 becomes 0. The converted
     * value is what canPay checks and what onPay receives, whereas Baidu and Gdt pass money
     * unchanged.
     */
    public static void logPurchase(int offerId, int money) {
        if (!enabled) {
            return;
        }
        int moneyYuan = money/100;
        if (!StatisSdk.canPay(offerId, moneyYuan)) {
            return;
        }
        try {
            TurboAgent.onPay(moneyYuan);
            Logger.log("sdkstatis", "--(快手"+ channelId + ")支付onEventPurchase,(元):" + moneyYuan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logRegister() {
        if (!enabled) {
            return;
        }
        try {
            TurboAgent.onRegister();
            Logger.log("sdkstatis", "--(快手"+ channelId + ")注册onEventRegister");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * updateLevel is forwarded as is; the log line does not include it.
     */
    public static void logUpgrade(int updateLevel) {
        if (!enabled) {
            return;
        }
        try {
            TurboAgent.onGameUpgradeRole(updateLevel);
            Logger.log("sdkstatis", "--(快手"+ channelId + ")升级onEventUpdateLevel");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless context is an Application; init passes its original argument here, not
     * appContext, so an Activity context gets no callbacks.
     */
    public static void registerLifecycle(Context context) {
        // Report page pause/resume of every activity to the Kuaishou SDK
        if (context instanceof Application) {
            ((Application)context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                // Resume and pause are the only events forwarded; the other callbacks are empty.
                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    onPageResume(activity);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    onPagePause(activity);
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
