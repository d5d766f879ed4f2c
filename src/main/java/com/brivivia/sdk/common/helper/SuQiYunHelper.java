/*
 * Supports running inside a cloud-game host: it detects that mode, reads a system key and relays
 * pay requests and incoming messages between the game and one host package. Pay data is wrapped in
 * an ApiResponse envelope with code 200 and cmd 10000, turned into JSON and broadcast to the
 * package named by PACKAGE_URI. Messages that reach the nested receiver are posted again on
 * EventBus. The public static fields cloudFlag, cloudHookFlag and cloudGameInfo are only read
 * here, so other code must set them first.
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

public class SuQiYunHelper {


    /**
     * The host part of this URI is used as the target package of every broadcast.
     */
    public final static Uri PACKAGE_URI = Uri.parse("package://com.zallevan.cloud");

    public static boolean cloudFlag = false;
    public static boolean cloudHookFlag = false; //是否是挂机云游戏

    public static BoxCloudGameInitInfo cloudGameInfo;

    /**
     * payType and paydata go through unchanged inside the envelope's data field.
     */
    public static void sendPayRequest(int payType,String paydata){
        ApiResponse apiResponse = new ApiResponse<>();
        SendBoxPayInfo sendBoxPayInfo = new SendBoxPayInfo();
        sendBoxPayInfo.setPayType(payType);
        sendBoxPayInfo.setPaydata(paydata);

        apiResponse.setData(sendBoxPayInfo);
        apiResponse.setCode(200);
        apiResponse.setMessage("");
        apiResponse.setCmd(10000);
        sendPaymentBroadcast(JsonUtils.toJson(apiResponse));
    }


    /**
     * Uses reflection because SystemProperties is not in the public SDK. invoke gets the Class as
     * receiver, which a static method ignores. Any exception is printed and the empty string is
     * returned.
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
     * Returns null until cloudGameInfo has been assigned.
     */
    public static UserInfo getUserInfo(){
        if (cloudGameInfo!=null){
            return cloudGameInfo.getUserInfo();
        }
        return null;
    }

    /**
     * Scans every entry name of the installed APK for the META-INF marker. A contains match
     * counts, so the marker as a prefix of a longer name also counts. A failure to open or read
     * the zip yields false, and the finally block closes the zip either way.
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
                if (entryName.contains("META-INF/btgo_cloud_game")) {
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
     * setPackage limits delivery to the host package. Failures are printed and dropped, so callers
     * never learn whether the broadcast went out. The argument holds the JSON envelope, not a bare
     * URL.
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
        return SdkGlobalConfig.getInstance().getGameCloudConfigInfo() != null;
    }

    public static boolean getCloudFlag() {
        return cloudFlag;
    }

    public static boolean isCloudGame() {
        // Existing cloud config short-circuits the call, so the APK scan runs only when that
        // config is null.
        return  hasGameInfo() || hasCloudGameEntry();
    }
    public static boolean getCloudHookFlag(){
        return cloudHookFlag;
    }

    /**
     * Posts non-empty "message" extras again under BUS_BOX_RECEIVER_MSG. An intent with no extras
     * makes the bundle null; the resulting exception is caught and only logged.
     */
    public static class SqMsgInnerBrocastReceiver extends BroadcastReceiver {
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
                CloudGameHelper.logCloud("接受到消息:"+msg);
            } catch (Exception e) {
                CloudGameHelper.logCloud("接受到消息异常 "+e.getMessage());
            }
        }
    }
}
