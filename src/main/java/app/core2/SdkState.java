/*
 * Holds the SDK's process-wide state in static fields: the application context, config, listeners,
 * device flags, the current activity and the window rectangle of a view. init runs initInternal
 * and only then sets initialized, so isInitialized stays false if any step throws. Until
 * initInternal has run, appContext is null and the config getters return 0 or null. The login and
 * pay listeners stored here are read by SdkCallbacks each time it delivers a result.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.deviceinfo.DeviceInfoCollector;
import log.Logger;
import app.plan.PlanManager;
import app.presenter.BoxUserPresenter;
import context.AppContext;
import app.statis.StatisReporter;
import app.statis.StatisSdk;
import app.statis.StatsReporter;
import app.sdk.AgreementState;
import app.sdk.SdkBootstrap;
import app.sdk.SyncBroadcastHelper;
import app.util2.ScreenUtils;
import app.util2.SdkSettings;
import app.util2.StartupChecker;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import sdk.btgo.DeviceIdProvider;
import sdk.btgo.SdkCallback;
import sdk.btgo.SdkConfig2;
import sdk.btgo.UserStateListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class SdkState {
    public static DeviceIdProvider analyticsListener;
    public static Context appContext;
    public static SdkConfig2 config;
    /**
     * Held weakly so the activity can still be collected; getCurrentActivity returns null once
     * that happens.
     */
    public static WeakReference<Activity> currentActivity;
    public static SdkCallback loginListener;
    public static UserStateListener payListener;
    public static PayInfo payInfo;
    public static boolean initialized;
    public static boolean emulator;
    public static String adClickId = "";
    public static String cloudBoxBrand = "";
    public static int h5Platform = 0;
    public static int cloudBoxVersionCode = 0;
    /**
     * Window coordinates stored as {left, top, right, bottom} and filled by captureViewRect. A
     * left value of 0 makes getGravity report START.
     */
    public static final int[] windowRect = new int[4];
    public static boolean sidePanelExpanded = true;

    /**
     * Records the view's bounds in window coordinates; a null view leaves the previous values
     * unchanged. With onLeft set, left is forced to 0 while right still uses the real x. Example:
     * a 100x40 view at (300, 50) gives {300, 50, 400, 90}, or {0, 50, 400, 90} with onLeft.
     */
    public static void captureViewRect(View view, boolean onLeft) {
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            if (onLeft) {
                windowRect[0] = 0;
            } else {
                windowRect[0] = location[0];
            }
            windowRect[1] = location[1];
            windowRect[2] = view.getWidth() + location[0];
            windowRect[3] = view.getHeight() + location[1];
        }
    }

    /**
     * Reads appContext, so initInternal must set it first. Device info is collected
     * asynchronously, and getDeviceFeatures returns whatever has been collected so far.
     */
    public static void initUserState() {
        emulator = StartupChecker.getInstance().isEmulator(appContext);
        DeviceInfoCollector.collectDeviceInfoAsync();
    }

    public static long getConfigAppId() {
        if (config != null) {
            return config.getAppId();
        }
        return 0L;
    }

    public static String getConfigAppKey() {
        if (config != null) {
            return config.getAppKey();
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity.get();
        }
        return null;
    }

    public static int getConfigOrientation() {
        if (config != null) {
            return config.getOrientation();
        }
        return 0;
    }

    public static void init(Context context, SdkConfig2 sdkConfig) {
        initInternal(context, sdkConfig, false);
        initialized = true;
    }

    /**
     * sdkConfig must be non-null, because its channel id is set straight away. appContext is
     * assigned first because initUserState, startBackgroundTasks and the sync broadcast
     * registration all read it.
     */
    public static void initInternal(final Context context, SdkConfig2 sdkConfig, final boolean needLoadAdSdks) {
        appContext = context.getApplicationContext();
        config = sdkConfig;
        config.setChannelId(PackageUtils.getChannelId());
        SdkBootstrap.init();
        // ResourceIds is initialised before the extra R packages from SdkUtil are added to it; a
        // null or empty list adds nothing.
        ResourceIds.init(context);
        List<String> rPackages = SdkUtil.getRPackages(context);
        if (rPackages != null && rPackages.size() > 0) {
            for (String packageName : rPackages) {
                ResourceIds.addPackageName(packageName);
            }
        }
        AppContext.init(context);
        initUserState();
        // A debug orientation stored in settings overrides the orientation in the passed config.
        if (SdkSettings.getAppInstance().isSdkDebugScreenOrientationSet()) {
            config.setOrientation(SdkSettings.getAppInstance().getSdkDebugScreenOrientation());
        }
        startBackgroundTasks(needLoadAdSdks);
        SyncBroadcastHelper.registerSyncBroadcast(appContext);
        // Activation is reported only while the settings say it has not been reported yet, whereas
        // report(1) runs on every init.
        if (!SdkSettings.getAppInstance().isHasReportedActivation()) {
            StatisReporter.reportActivate();
        }
        StatisReporter.report(1);
        BoxUserPresenter boxUserPresenter = BoxUserPresenter.getInstance();
        boxUserPresenter.initBoxReceiver();
        // A stored -1 becomes 1, and any other stored value becomes 0. So the first init after -1
        // logs flag 1, and the next init logs flag 0.
        if (SdkSettings.getAppInstance().getFirstOpenGame() == -1) {
            SdkSettings.getAppInstance().setFirstOpenGame(1);
        } else {
            SdkSettings.getAppInstance().setFirstOpenGame(0);
        }
        Logger.log("--BTGoSDK-> first open,flag：" + SdkSettings.getAppInstance().getFirstOpenGame());
    }

    /**
     * Reporter and channel setup run on the calling thread. Loading the SDK config runs on a new
     * thread, so init returns without waiting for it.
     */
    public static void startBackgroundTasks(final boolean needLoadAdSdks) {
        StatsReporter.init(appContext);
        StatisSdk.initChannel(appContext);
        new Thread(new Runnable() {
            @Override
            public void run() {
                StatisSdk.loadSdkConfig(needLoadAdSdks);
            }
        }).start();
    }

    /**
     * A null activity is ignored and the previous one is kept. The old reference is cleared before
     * it is replaced. The status and navigation bars are made transparent only once the agreement
     * is accepted.
     */
    public static void setCurrentActivity(Activity act) {
        if (act == null) {
            return;
        }
        if (currentActivity != null) {
            currentActivity.clear();
        }
        currentActivity = new WeakReference<>(act);
        if (AgreementState.isAgreed()) {
            ScreenUtils.setTransparentStatusBar(act.getWindow());
            ScreenUtils.setNavBarTransparent(act.getWindow());
        }
        PlanManager.onActivityChanged(act);
    }

    public static String getAdClickId() {
        return adClickId;
    }

    public static String getCloudBoxBrand() {
        return cloudBoxBrand;
    }

    public static int getCloudBoxVersionCode() {
        return cloudBoxVersionCode;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getDeviceFeatures() {
        return DeviceInfoCollector.getCollectedInfo();
    }

    /**
     * Sent as the common param "h5platform"; nothing here sets it, so it stays 0.
     */
    public static int getH5Platform() {
        return h5Platform;
    }

    public static DeviceIdProvider getAnalyticsListener() {
        return analyticsListener;
    }

    public static SdkCallback getLoginListener() {
        return loginListener;
    }

    public static UserStateListener getPayListener() {
        return payListener;
    }

    public static PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * Example: windowRect[0] of 0 gives START, and 300 gives END.
     */
    public static int getGravity() {
        return windowRect[0] == 0 ? GravityCompat.START : GravityCompat.END;
    }

    public static void setOnLoginListener(SdkCallback sdkCallback) {
        loginListener = sdkCallback;
    }

    public static void setOnPayListener(UserStateListener userStateListener) {
        payListener = userStateListener;
    }

    public static void setAdClickId(String id) {
        adClickId = id;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isConfigOrientationUndefined() {
        // Also true while config is null, because getConfigOrientation then returns 0.
        return getConfigOrientation() == Configuration.ORIENTATION_UNDEFINED;
    }

    public static boolean isConfigPortrait() {
        return getConfigOrientation() == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isEmulator() {
        return emulator;
    }

    public static boolean isGravityLeft() {
        return getGravity() == GravityCompat.START;
    }
}
