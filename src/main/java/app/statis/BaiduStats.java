/*
 * Wraps the BaiduAction reporting SDK behind static methods and shared static state. init stores
 * the app id, key and channel, and starts the SDK only when the id is positive, the key is
 * non-empty and SdkUtil.canInitSdk allows it; only then does it set the enabled flag. Every log
 * method returns at once while enabled is false, so events sent before a successful init, or after
 * a failed one, are dropped. updateOaid hands the OAID from OaidHelper to the SDK and reschedules
 * itself once on the main looper if the value is not yet available.
 */
package app.statis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;

import app.sdk.OaidHelper;

import com.brivivia.sdk.common.utils.SdkUtil;

import org.json.JSONObject;

import log.Logger;

public class BaiduStats {
    public static boolean enabled;
    public static Context appContext;
    public static long appId;
    public static String appKey;
    public static String channelId;
    public static Handler mainHandler;
    /**
     * Starts true so the first empty OAID lookup schedules one retry; the retry clears it, so
     * later empty lookups do not reschedule.
     */
    public static boolean retryOaidReset = true;

    /**
     * Uses the one-argument SDK overload when extraData is null, otherwise sends the JSON along
     * with the action type.
     */
    public static void logAction(String actionType, JSONObject extraData) {
        if (!enabled) {
            return;
        }
        Logger.log("sdkstatis", "--(百度" + channelId + ")actionType=" + actionType);
        if (null == extraData) {
            BaiduAction.logAction(actionType);
        } else {
            BaiduAction.logAction(actionType, extraData);
        }
    }

    /**
     * A null key or channel becomes an empty string while appId stays numeric; any JSON failure
     * makes the method return an empty string.
     */
    public static String getConfigJson() {
        String result = "";
        try {
            JSONObject jsObject = new JSONObject();
            jsObject.put("appId", appId);
            jsObject.put("appKey", appKey == null ? "" : appKey);
            jsObject.put("channelId", channelId == null ? "" : channelId);
            result = jsObject.toString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Fields are stored before the checks, so getConfigJson reports the passed values even when
     * the SDK is not started.
     */
    public static void init(Context context, long appId, String appKey, String channelId) {
        appContext = context.getApplicationContext();
        BaiduStats.appId = appId;
        BaiduStats.appKey = appKey;
        BaiduStats.channelId = channelId;
        mainHandler = new Handler(Looper.getMainLooper());
        try {
            if (BaiduStats.appId > 0
                    && !TextUtils.isEmpty(BaiduStats.appKey)
                    && SdkUtil.canInitSdk(appContext)) {
                BaiduAction.setPrintLog(true);
                BaiduAction.init(appContext, appId, appKey);
                BaiduAction.setActivateInterval(appContext, 7);
                BaiduAction.setPrivacyStatus(1);
                BaiduAction.enableClip(true);
                // Runs before enabled is set; updateOaid does not consult the flag, so the OAID is
                // still pushed during init.
                updateOaid();
                Logger.log("sdkstatis", "--✔initBaiduSdk. appId=" + appId + ", appKey=***");
                // Reached only when no SDK call above threw; an exception leaves enabled unchanged
                // and is only logged.
                enabled = true;
            }
        } catch (Exception e) {
            Logger.log("sdkstatis", "--✔initBaiduSdk failed. e=" + e.getMessage());
        }
    }

    public static void logLogin() {

        if (!enabled) {
            return;
        }
        BaiduStats.logAction("LOGIN", null);
    }

    public static void logPurchase(int offerId, int money) {
        if (!enabled) {
            return;
        }

        // StatisSdk.canPay can veto the event; money is passed through unchanged as
        // purchase_money.
        if (!StatisSdk.canPay(offerId, money)) {
            return;
        }

        try {
            JSONObject jsObject = new JSONObject();
            jsObject.put("purchase_money", money);
            BaiduStats.logAction("PURCHASE", jsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logRegister() {

        if (!enabled) {
            return;
        }
        BaiduStats.logAction("REGISTER", null);
    }

    public static void logUpgrade(int updateLevel) {
        if (!enabled) {
            return;
        }
        try {
            JSONObject jsObject = new JSONObject();
            jsObject.put("updateLevel", updateLevel);
            BaiduStats.logAction("UPGRADE", jsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateOaid() {
        String unionOaid = OaidHelper.getInstance().getUnionOaid();
        if (TextUtils.isEmpty(unionOaid)) {
            if (retryOaidReset) {
                // 第一次查询可能会没有
                Logger.log("sdkstatis", "--baidu,unionOaid isEmpty,delayed reset");
                // Retries after 2000 ms; clearing the flag before the nested updateOaid call means
                // that call cannot schedule another lookup.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log("sdkstatis", "--baidu,unionOaid ready reset");
                        setRetryOaidReset(false);
                        refreshOaid();
                    }
                }, 2 * 1000);
            }
        } else {
            BaiduAction.setOaid(unionOaid);
            Logger.log("sdkstatis", "--✔baidu setOaid. unionOaid=" + unionOaid);
        }
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setRetryOaidReset(boolean retryOaidReset) {
        BaiduStats.retryOaidReset = retryOaidReset;
        return retryOaidReset;
    }

    public static void refreshOaid() {
        updateOaid();
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
