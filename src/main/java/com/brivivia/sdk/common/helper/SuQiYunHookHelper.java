/*
 * Hook-mode counterpart of the cloud-game helper. It detects the mode through
 * getGameCloudHookConfigInfo and the META-INF/btgo_cloud_hook_game marker. Its pay requests also
 * carry an order id, a web pay URL and a pay URL type. It broadcasts to the same package and
 * action, and posts received messages under the same EventBus event, so subscribers cannot tell
 * which helper delivered a message. Its static flags and cloudGameInfo are separate from the other
 * helper's.
 */
package com.brivivia.sdk.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.bus.EventBus;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BoxCloudGameInitInfo;
import com.brivivia.sdk.common.entity.SendBoxPayInfo;
import com.brivivia.sdk.common.user.UserInfo;

import app.net.model.ApiResponse;

import context.AppContext;

import app.sdk.CloudGameHelper;

import app.core2.SdkState;

import app.util2.JsonUtils;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SuQiYunHookHelper {


    public final static Uri PACKAGE_URI = Uri.parse("package://com.zallevan.cloud");

    public static boolean cloudFlag = false;

    public static boolean hookFlag = false;

    public static BoxCloudGameInitInfo cloudGameInfo;

    /**
     * Fills the same envelope as the non-hook helper (code 200, cmd 10000) plus three order and
     * pay-URL fields, all passed through unchanged.
     */
    public static void sendPayRequest(int payType,String paydata,String orderId, String webPayUrl, String aliPayUrlType){
        ApiResponse apiResponse = new ApiResponse<>();
        SendBoxPayInfo sendBoxPayInfo = new SendBoxPayInfo();
        sendBoxPayInfo.setPayType(payType);
        sendBoxPayInfo.setPaydata(paydata);

        sendBoxPayInfo.setOrderId(orderId);
        sendBoxPayInfo.setWebPayUrl(webPayUrl);
        sendBoxPayInfo.setAliPayUrlType(aliPayUrlType);

        apiResponse.setData(sendBoxPayInfo);
        apiResponse.setCode(200);
        apiResponse.setMessage("");
        apiResponse.setCmd(10000);
        sendPaymentBroadcast(JsonUtils.toJson(apiResponse));
    }


    /**
     * Reads the same system property by reflection; any exception leaves "".
     */
    public static String getSystemKey(){
        String systemKey="";
        try {
            Class<?> cls=Class.forName("android.os.SystemProperties");
            Method method=cls.getDeclaredMethod("get",String.class);
            systemKey=(String)method.invoke(cls,"persist.sys.env.key");
            CloudGameHelper.logCloud("当前系统key："+systemKey);

        }catch (Exception e){
            e.printStackTrace();
        }

        return systemKey;
    }



    /**
     * Returns null until this class's own cloudGameInfo has been set.
     */
    public static UserInfo getUserInfo(){
        if (cloudGameInfo!=null){
            return cloudGameInfo.getUserInfo();
        }
        return null;
    }

    /**
     * The marker here does not contain the other helper's "META-INF/btgo_cloud_game" as a
     * substring, so a hook marker alone does not make that helper's scan succeed. A zip failure
     * yields false, and the finally block always closes the zip.
     */
    public static boolean hasCloudGameEntry() {
        boolean hasCloudGameEntry = false;
        String apkPath = SdkState.getAppContext().getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();


            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains("META-INF/btgo_cloud_hook_game")) {
                    hasCloudGameEntry = true;
                    break; //找到后跳出循环
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return hasCloudGameEntry;
    }

    /**
     * Same action, extra key and target package as the non-hook helper. Failures are only printed.
     */
    public static void sendPaymentBroadcast(String paymentUrl) {
        try {
            Intent intent = new Intent("com.zallevan.cloud.PAYMENT_URL");
            intent.putExtra("payment_url", paymentUrl);
            intent.setData(PACKAGE_URI);
            intent.setPackage(PACKAGE_URI.getHost());
            AppContext.getContext().sendBroadcast(intent);
            CloudGameHelper.logCloud("支付发起："+paymentUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasGameInfo() {
        // Reads the hook-specific config, which is separate from the plain cloud config.
        return SdkGlobalConfig.getInstance().getGameCloudHookConfigInfo() != null;
    }

    public static boolean getCloudFlag() {
        return cloudFlag;
    }

    public static boolean  isCloudGame() {
        // A hook config short-circuits the call, so the APK scan runs only without one.
        return  hasGameInfo() || hasCloudGameEntry();
    }
    public static boolean getHookFlag(){
        return hookFlag;
    }

    /**
     * Posts non-empty messages under BUS_BOX_RECEIVER_MSG. Missing extras cause an exception that
     * is caught and logged.
     */
    public static class SqHookMsgInnerBrocastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent == null) {
                    return;
                }
                Bundle bundle = intent.getExtras();
                String msg = bundle.getString("message");
                if (!TextUtils.isEmpty(msg)) {
                    EventBus.post("BUS_BOX_RECEIVER_MSG", msg);
                }
                CloudGameHelper.logCloud("接受云挂机到消息:"+msg);
            } catch (Exception e) {
                CloudGameHelper.logCloud("接受到云挂机消息异常 "+e.getMessage());
            }
        }
    }
}
