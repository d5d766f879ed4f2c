/*
 * Wraps the GDTAction SDK in the same pattern: init records the action set id, secret key and
 * channel, then starts the SDK and sets enabled only when both strings are non-empty and
 * SdkUtil.canInitSdk allows it. The log methods do nothing until then, and purchases additionally
 * pass through StatisSdk.canPay.
 */
package app.statis;

import android.content.Context;
import android.text.TextUtils;

import com.qq.gdt.action.GDTAction;

import com.brivivia.sdk.common.utils.SdkUtil;

import org.json.JSONObject;

import log.Logger;

public class GdtStats {
    public static boolean enabled;
    public static Context appContext;
    public static String userActionSetId;
    public static String appSecretKey;
    public static String channelId;

    public static void logAction(String actionType, JSONObject extraData) {
        if (!enabled) {
            return;
        }
        Logger.log("sdkstatis", "--(广点通" + channelId +")actionType=" + actionType);
        if (null == extraData) {
            GDTAction.logAction(actionType);
        } else {
            GDTAction.logAction(actionType, extraData);
        }
    }

    public static String getConfigJson() {
        String result = "";
        try {
            JSONObject jsObject = new JSONObject();
            // The key written is userActionSetID with a capital ID, unlike the field name; nulls
            // become empty strings, and a JSON failure returns an empty string.
            jsObject.put("userActionSetID", userActionSetId == null ? "" : userActionSetId);
            jsObject.put("appSecretKey", appSecretKey == null ? "" : appSecretKey);
            jsObject.put("channelId", channelId == null ? "" : channelId);
            result = jsObject.toString();
        } catch (Exception e) {
        }
        return result;
    }

    public static void init(Context context, String userActionSetId, String appSecretKey, String channelId) {
        appContext = context.getApplicationContext();
        GdtStats.userActionSetId = userActionSetId;
        GdtStats.appSecretKey = appSecretKey;
        GdtStats.channelId = channelId;
        // Fields are already stored here, so a rejected init still shows up in getConfigJson. No
        // try block surrounds GDTAction.init, so an exception from it reaches the caller and
        // enabled stays false.
        if (TextUtils.isEmpty(userActionSetId)
                || TextUtils.isEmpty(appSecretKey)
                || !SdkUtil.canInitSdk(context)) {
            return;
        }
        GDTAction.init(appContext, userActionSetId, appSecretKey, GdtStats.channelId);
        Logger.log("sdkstatis", "--✔initGdtSdk. userActionSetID=" + userActionSetId + ", appSecretKey=***");
        enabled = true;
    }

    public static void logStartApp() {

        if (!enabled) {
            return;
        }
        GdtStats.logAction("START_APP", null);
    }

    public static void logPurchase(int offerId, int money) {

        if (!enabled) {
            return;
        }

        if (!StatisSdk.canPay(offerId, money)) {
            return;
        }

        try {
            JSONObject jsObject = new JSONObject();
            // Unlike Baidu's purchase_money, the amount goes under the key value, unchanged.
            jsObject.put("value", money);
            GdtStats.logAction("PURCHASE", jsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logRegister() {

        if (!enabled) {
            return;
        }
        GdtStats.logAction("REGISTER", null);
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
