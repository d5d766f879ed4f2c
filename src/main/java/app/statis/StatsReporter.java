/*
 * Sends analytics events (app start, register, login, purchase and checkout) down one of two
 * paths, chosen by SdkUtil.isFromApp(). Inside the host box app, each event sets the channel id
 * from the user and then goes straight to StatisSdk. Inside a game, if isAppReportEnabled() is
 * true, the event is packed into an explicit Intent for the box package's CollectionActivity,
 * which a shared Handler starts after a staggered delay. Otherwise the game sets a device or user
 * channel id and calls StatisSdk itself. All state is static, and init must have stored appContext
 * before any delayed Intent fires.
 */
package app.statis;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core2.SdkState;
import log.Logger;
import app.user.UserManager;

public class StatsReporter {
    // 是否授权成功，由外部设置
    public static boolean authorized = false;

    public static Context getContext() { return appContext; }

    public static Context appContext;
    /**
     * Created when the class loads, so it posts to the Looper of whichever thread first touches
     * StatsReporter; the delayed startActivity calls run on that thread.
     */
    public static Handler handler = new Handler();
    /**
     * lastEventTime, eventCount and eventDelayMs together space out bursts of Intents in
     * sendDelayedIntent; none of them is ever reset apart from eventCount dropping back to 0.
     */
    public static long lastEventTime = 0;
    public static int eventCount = 0;
    public static int eventDelayMs = 3000;

    public static long lastUploadTime = 0;// 最后一次启动事件上报时间

    /**
     * Builds the Intent but does not send it. When the box package name is missing from config,
     * the class name is set against an empty package. userInfo is attached only when a current
     * user exists, and a failure while building it is logged and skipped.
     */
    public static Intent createEventIntent() {
        Intent intent = new Intent();
        OtherConfigInfo otherConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        String boxPackageName = "";
        if (otherConfig != null && !TextUtils.isEmpty(otherConfig.getBoxPackageName())) {
            boxPackageName = otherConfig.getBoxPackageName();
        }
        intent.setClassName(boxPackageName,"com.brivivia.android.ui.activity.CollectionActivity");
        try {
            if (UserManager.getCurrentUser() != null) {
                intent.putExtra("userInfo",UserManager.getCurrentUser().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NEW_TASK is needed because the Intent is later started from the application Context, not
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns true only when the box package is installed and startActivity does not throw; any
     * exception, including a null appContext, ends in false. Passing dft adds the extra type=2.
     * The installation check happens after the Intent is fully built, so nothing is launched when
     * it fails.
     */
    public static boolean startAuthActivity(boolean dft) {
        try {
            Intent intent = new Intent();
            String boxPackageName = "";
            OtherConfigInfo otherConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
            if (otherConfig != null && !TextUtils.isEmpty(otherConfig.getBoxPackageName())) {
                boxPackageName = otherConfig.getBoxPackageName();
            }
            intent.setClassName(boxPackageName,"com.brivivia.android.ui.activity.AuthActivity");
            intent.putExtra("packageName",PackageUtils.getPackageInfo(SdkState.getAppContext()).packageName);
            if (dft) {
                intent.putExtra("type", 2);
            }
            try {
                if (UserManager.getCurrentUser() != null) {
                    intent.putExtra("userInfo",UserManager.getCurrentUser().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!SdkUtil.isPackageInstalled(boxPackageName)) {
                return false;
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uses appContext, so init(Context) must have run first; otherwise the resulting
            // exception is caught below and the method returns false.
            appContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The install check uses SdkUtil.getBoxPackageName(), not the config lookup used in
     * createEventIntent. The delay grows with bursts: a call within eventDelayMs of the previous
     * one increments eventCount, otherwise it resets to 0, and delay = eventCount*3000+2000. For
     * example, calls at t=0s, 1s and 2s after idle get counts 0, 1 and 2 and delays of 2s, 5s and
     * 8s, so they launch at 2s, 6s and 10s. lastEventTime is updated on every call, so a steady
     * stream under 3s apart keeps raising the count.
     */
    public static void sendDelayedIntent(final Intent intent) {
        try {
            String boxPackageName = SdkUtil.getBoxPackageName();
            if (!SdkUtil.isPackageInstalled(boxPackageName)) {
                return;
            }
            if (System.currentTimeMillis() - lastEventTime < eventDelayMs) {
                eventCount++;
            } else {
                eventCount = 0;
            }
            lastEventTime = System.currentTimeMillis();
            long delayTime = eventCount * eventDelayMs + 2000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Context is resolved when the Runnable runs, not when it is posted.
                    getContext().startActivity(intent);
                }
            }, delayTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the config object is missing; otherwise both the external authorized flag
     * and an app report switch equal to 1 are required. The decision is logged each time.
     */
    public static boolean isAppReportEnabled() {
        OtherConfigInfo otherConfig = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfig == null) {
            return false;
        }

        boolean isReport = authorized && otherConfig.getAppReportSwitch() == 1;
        Logger.log("sdkstatis", "--\u662f\u5426\u4f7f\u7528app\u4e0a\u62a5,\u662f\u5426\u6388\u6743\u6210\u529f=" + authorized
                + "\u5f00\u542fapp\u4e0a\u62a5=" + otherConfig.getAppReportSwitch());
        return isReport;
    }

    // 启动事件
    public static void onEventAppStart() {
        // Allows at most one start event per 30 seconds. lastUploadTime is stamped before
        // branching, so a start that later goes nowhere (for example, box not installed in
        // sendDelayedIntent) still uses up the window.
        if (System.currentTimeMillis() - lastUploadTime < 30*1000) {
            return;
        }
        lastUploadTime = System.currentTimeMillis();
        // True selects the box-side path (user channel id); false selects the game-side path,
        // which may forward through the box or report directly.
        if (SdkUtil.isFromApp()) {
            // 作为SDK，在盒子里面
            Logger.log("sdkstatis", "--★盒子上报[event= onEventAppStart. userinfo= "
                    + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");

            // In every direct branch the channel id is set before the StatisSdk call, and each
            // event method below keeps that order.
            reportUserIdentity();
            StatisSdk.initSdks();
        } else {
            // 在游戏里面
            if (isAppReportEnabled()) {
                Intent intent = createEventIntent();
                intent.putExtra("key_event", "event_app_start");
                sendDelayedIntent(intent);
            } else {
                Logger.log("sdkstatis", "--★游戏上报[event= onEventAppStart. userinfo= "
                        + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");

                reportDeviceIdentity();
                StatisSdk.initSdks();
            }
        }
    }

    // 新增注册事件
    public static void onEventRegister(boolean isSuccess) {
        // Same three-way routing as onEventAppStart, but with no 30-second throttle, so every call
        // is forwarded.
        if (SdkUtil.isFromApp()) {
            // 作为SDK，在盒子里面
            Logger.log("sdkstatis", "--★盒子上报[event= onEventRegister(" + isSuccess + "). userinfo= "
                    + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");

            reportUserIdentity();
            StatisSdk.onRegister(isSuccess);
        } else {
            // 在游戏里面
            if (isAppReportEnabled()) {
                Intent intent = createEventIntent();
                intent.putExtra("key_event", "event_register");
                intent.putExtra("isSuccess",isSuccess);
                // The success flag travels as the isSuccess extra; the receiving activity reads
                // the event type from key_event.
                sendDelayedIntent(intent);
            } else {
                Logger.log("sdkstatis", "--★游戏上报[event= onEventRegister(" + isSuccess + "). userinfo= "
                        + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");

                reportDeviceIdentity();
                StatisSdk.onRegister(isSuccess);
            }
        }
    }

    // 新增登录事件
    public static void onEventLogin(boolean isSuccess) {
        if (SdkUtil.isFromApp()) {
            // 作为SDK，在盒子里面
            Logger.log("sdkstatis", "--★盒子上报[event= onEventLogin(" + isSuccess + "). userinfo= "
                    + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");

            reportUserIdentity();
            StatisSdk.onLogin(isSuccess);
        } else {
            // 在游戏里面
            if (isAppReportEnabled()) {
                Intent intent = createEventIntent();
                intent.putExtra("key_event", "event_login");
                intent.putExtra("isSuccess", isSuccess);
                sendDelayedIntent(intent);
            } else {
                Logger.log("sdkstatis", "--★游戏上报[event= onEventLogin(" + isSuccess + "). userinfo= "
                        + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");
                reportDeviceIdentity();
                StatisSdk.onLogin(isSuccess);
            }
        }
    }

    // 新增购买事件
    public static void onEventPurchase(final int payType, final boolean isSuccess, final int currencyAmount) {
        if (SdkUtil.isFromApp()) {
            // 作为SDK，在盒子里面
            Logger.log("sdkstatis", "--★盒子上报[event= onEventPurchase(" + isSuccess + "). userinfo= "
                    + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");
            reportUserIdentity();
            StatisSdk.onPurchase(payType, isSuccess, currencyAmount);
        } else {
            // 在游戏里面
            if (isAppReportEnabled()) {
                Intent intent = createEventIntent();
                intent.putExtra("key_event", "event_purchase");
                intent.putExtra("payType", payType);
                intent.putExtra("isSuccess", isSuccess);
                intent.putExtra("currencyAmount", currencyAmount);
                // All three purchase arguments are copied as extras so the box side can rebuild
                // the same onPurchase call.
                sendDelayedIntent(intent);
            } else {
                Logger.log("sdkstatis", "--★游戏上报[event= onEventPurchase(" + isSuccess + "). userinfo= " + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");

                reportDeviceIdentity();
                StatisSdk.onPurchase(payType, isSuccess, currencyAmount);
            }
        }
    }


    // 结算事件
    public static void onEventCheckout(boolean isSuccess, int currencyAmount) {
        if (SdkUtil.isFromApp()) {
            // 作为SDK，在盒子里面
            Logger.log("sdkstatis", "--★盒子上报[event= onEventCheckout(" + isSuccess + "). userinfo= " + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");
            reportUserIdentity();
            // Checkout events are forwarded to StatisSdk.skipReport rather than to a method named
            // after checkout.
            StatisSdk.skipReport(isSuccess, currencyAmount);
        } else {
            // 在游戏里面
            if (isAppReportEnabled()) {
                Intent intent = createEventIntent();
                intent.putExtra("key_event", "event_check_out");
                intent.putExtra("isSuccess", isSuccess);
                intent.putExtra("currencyAmount", currencyAmount);
                sendDelayedIntent(intent);
            } else {
                Logger.log("sdkstatis", "--★游戏上报[event= onEventCheckout(" + isSuccess + "). userinfo= " + (UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().getSummary() : null) + "]");

                reportDeviceIdentity();
                StatisSdk.skipReport(isSuccess, currencyAmount);
            }
        }
    }

    /**
     * Box-side identity: the channel id comes straight from UserManager.getChannelId().
     */
    public static void reportUserIdentity() {
        StatisSdk.setStatisChannelId(UserManager.getChannelId());
    }
    /**
     * Game-side identity: a logged-in user's channel id wins; otherwise the package's numeric
     * channel id is used, converted to a string.
     */
    public static void reportDeviceIdentity() {
        StatisSdk.setStatisChannelId(UserManager.isLoggedIn() ? UserManager.getUserChannelId() : String.valueOf(PackageUtils.getChannelId()));
    }

    /**
     * Keeps the application Context rather than the argument itself, so a passed Activity is not
     * held by this static field.
     */
    public static void init(Context context) {
        StatsReporter.appContext = context.getApplicationContext();
    }
}
