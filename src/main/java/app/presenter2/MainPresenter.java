/*
 * Backs the main screen by forwarding login, logout, user-info, phone-binding, game-activity and
 * config-refresh broadcasts, plus six bus actions, to MainView callbacks. It starts loads of the
 * app config, top tabs and pop-up config, whose results come back through onBusCall or a callback.
 * It also runs a short countdown through the base class's message loop, with countdown and
 * countdownRunning shared by startCountdown, stopCountdown and onMessage. Download failure logs
 * handed to it on the bus are reported.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import app.api2.SplashApi;
import app.page.BaseWorkerPresenter;
import app.user.UserManager;
import app.bus.EventBus;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkPromotionConfig;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.common.utils.PackageUtils;
import app.core.PromptPreference;
import app.sdk.OaidHelper;
import app.sdk.AsyncHelper;
import home.HomeTabBus;
import app.statis.StatisReporter;
import app.core.JumpNavigator;
import app.core.CountdownTimerManager;
import app.api.ActivityPopupRequest;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.ArrayList;

public class MainPresenter extends BaseWorkerPresenter<MainPresenter.MainView> {
    /**
     * Seconds left. onMessage shows the value and then decrements it, so a full run ends at -1.
     */
    public int countdown;
    /**
     * Gates only the view callback; ticks already queued still run and decrement the counter.
     */
    public boolean countdownRunning;

    public MainPresenter(MainView view) {
        super(view);
        EventBus.register(this, "AppConfigDL_MAIN_PRESENTER");
        EventBus.register(this, "BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT");
        EventBus.register(this, "ACTION_LOGIN_RESULT");
        EventBus.register(this, "BUS_GET_PROMOTION_CONFIG");
        EventBus.register(this, "BUS_CHANGE_BOTTOM_BAR_PROMOTION_BTN_SHOW");
        EventBus.register(this, "BUS_REPORT_GAME_DOWNLOAD_FAILED_EVENT");
    }

    public void refreshAppConfig() {
        // The stored global config is cleared before the reload. The splash load's result comes
        // back under AppConfigDL_MAIN_PRESENTER, where onBusCall calls onAppConfigLoaded(true)
        // without parsing it.
        PromptPreference.getInstance().setGlobalConfig(null);
        SplashApi.loadSplashInfoDefault("AppConfigDL_MAIN_PRESENTER");
    }

    public final void reportDownloadFailed(Object... args) {
        try {
            if (args != null && args.length > 0) {
                // Builds one line of comma-separated key=value device fields ending in ".\n". A
                // fixed header, that line and args[0] are then joined into the report.
                String deviceInfo = "brand=ExampleBrand,channelId=" + PackageUtils.getChannelId() + ",userId="
                        + UserManager.getUserId() + ",oaid=" + OaidHelper.getInstance().getOaid() + ",appversioncode="
                        + PackageUtils.getVersionCode() + ",sdkversioncode=3295,model="
                        + PackageUtils.getModel() + ",osVersion=" + Build.VERSION.SDK_INT + ".\n";
                StatisReporter.reportDownloadFailLog("--\u4e0b\u8f7d\u5f02\u5e38\u65e5\u5fd7--\n" + deviceInfo + (String) args[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startCountdown() {
        countdown = 3;
        countdownRunning = true;
        // Message code 32 is the countdown tick, and the first one is sent at once. Trace: the
        // view gets 3, 2, 1 and 0 one second apart, and the counter then drops to -1 and stops
        // rescheduling.
        sendEmptyMessage(32);
    }

    public void stopCountdown() {
        // A tick still queued sees countdownRunning false, skips the view, decrements 0 to -1 and
        // schedules no further tick.
        countdown = 0;
        countdownRunning = false;
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {
            view.onLoginSuccess();
        } else if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            view.onUserInfoChanged();
        } else if (TextUtils.equals(SDKActions.BIND_PHONE_SUCCESS, intent.getAction())) {
            view.onBindPhoneSuccess();
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            view.onLogoutSuccess();
        } else if (TextUtils.equals(SDKActions.OPEN_GAME_ACTIVITY, intent.getAction())) {
            // The app id comes from the intent's "appId" extra; the second argument is a fixed
            // title string.
            JumpNavigator.openGameActivityList(intent.getStringExtra("appId"), "\u7533\u8bf7\u8fd4\u5229");
        } else if (TextUtils.equals(Actions.REFRESH_APP_GLOBAL_CONFIG, intent.getAction())) {
            refreshAppConfig();
        }
    }

    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        if (message.what == 32) {
            if (countdownRunning) {
                view.onCountdown(countdown);
            }
            // Tick once per second until the counter goes below zero
            if (--countdown >= 0) {
                sendEmptyMessageDelayed(32, 1000L);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        CountdownTimerManager.getInstance().release();
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("AppConfigDL_MAIN_PRESENTER".equals(action)) {
            view.onAppConfigLoaded(true);
        } else if ("BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT".equals(action)) {
            // Top tab results are dropped when the view is no longer alive, and failed results are
            // ignored without a view call.
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                view.showTopTabs((ArrayList<HomeTabInfo>) result.getData());
            }
        } else if ("BUS_GET_PROMOTION_CONFIG".equals(action)) {
            ApiResult result = ResultParser.parse(args);
            // Only a successful result whose data equals the current user id notifies the view, so
            // a config loaded for another account is ignored.
            if (result != null && result.isSuccess() && UserManager.getUserId().equals(result.getData())) {
                if (view != null) {
                    view.onPromotionConfigLoaded();
                }
            }
        } else if ("BUS_CHANGE_BOTTOM_BAR_PROMOTION_BTN_SHOW".equals(action)) {
            ApiResult result = ResultParser.parse(args);
            if (result != null && result.isSuccess()) {
                if (view != null) {
                    view.setPromotionButtonVisible((Boolean) result.getData());
                }
            }
        } else if ("BUS_REPORT_GAME_DOWNLOAD_FAILED_EVENT".equals(action)) {
            reportDownloadFailed(args);
        }
    }

    @Override
    public void onRegisterActions(ArrayList<String> actions) {
        super.onRegisterActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
        actions.add(SDKActions.USER_INFO_CHANGED);
        actions.add(SDKActions.BIND_PHONE_SUCCESS);
        actions.add(SDKActions.OPEN_GAME_ACTIVITY);
        actions.add(Actions.REFRESH_APP_GLOBAL_CONFIG);
    }

    public void requestConfig() {
        // checkLogin runs through AsyncHelper.runAsync. The result callback ignores the returned
        // request and only calls onConfigRequested.
        AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopupRequest>() {
            @Override
            public ActivityPopupRequest call() {
                return new ActivityPopupRequest().checkLogin();
            }
        }, new AsyncHelper.ResultCallback<ActivityPopupRequest>() {
            @Override
            public void onResult(ActivityPopupRequest request) {
                view.onConfigRequested();
            }
        });
    }

    /**
     * Drops the promotion config loaded for the account that was signed in, so its floats and
     * banners are not shown to the next one; the splash refresh after a login or logout loads the
     * new account's.
     */
    public void clearAccountData() {
        SdkPromotionConfig.getInstance().setPromotionConfigItemList(null);
    }

    public void requestTopTabs() {
        // The tabs come back under BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT, which the
        // constructor registers and onBusCall handles.
        HomeTabBus.request("BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT");
    }

    public interface MainView {
        void onConfigRequested();

        void onPromotionConfigLoaded();

        void onCountdown(int seconds);

        void onLogoutSuccess();

        void onBindPhoneSuccess();

        void showTopTabs(ArrayList<HomeTabInfo> tabs);

        void onAppConfigLoaded(boolean refreshDotState);

        void onLoginSuccess();

        void onUserInfoChanged();

        void setPromotionButtonVisible(boolean visible);
    }
}
