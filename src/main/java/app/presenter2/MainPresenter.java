package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import app.api2.AppConfigBus;
import app.page.BaseWorkerPresenter;
import app.user.UserManager;
import app.bus.EventBus;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.common.utils.SystemUtil;
import config.AppConfigCache;
import app.sdk.OaidHelper;
import core.TaskRunner;
import home.HomeTabBus;
import log.LogReporter;
import manager.PageRouter;
import manager.ResourceManager;
import request.ConfigRequest;
import app.result.ApiResult;
import app.result.ResultParser;

import java.util.ArrayList;

public class MainPresenter extends BaseWorkerPresenter<MainPresenter.MainView> {
    /**
     * Seconds left in the countdown. Each tick is UI message 32.
     */
    public int countdown;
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
        // Clears the cached config first, so it reads as null until the new response arrives.
        AppConfigCache.config = null;
        AppConfigBus.request("AppConfigDL_MAIN_PRESENTER");
    }

    /**
     * args[0] is the failure log text, which is reported after a line of device info. Any
     * exception is caught and only printed, including a non-String first argument, so a failed
     * report never reaches the bus caller.
     */
    public final void reportDownloadFailed(Object... args) {
        try {
            if (args != null && args.length > 0) {
                String deviceInfo = "brand=ExampleBrand,channelId=" + SystemUtil.getChannelId() + ",userId="
                        + UserManager.getUserId() + ",oaid=" + OaidHelper.getInstance().getOaid() + ",appversioncode="
                        + SystemUtil.getVersionCode() + ",sdkversioncode=3295,model="
                        + SystemUtil.getModel() + ",osVersion=" + Build.VERSION.SDK_INT + ".\n";
                LogReporter.report("--\u4e0b\u8f7d\u5f02\u5e38\u65e5\u5fd7--\n" + deviceInfo + (String) args[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startCountdown() {
        // Starts at 3 and sends the first tick at once. The view then sees 3, 2, 1, 0 one second
        // apart, and the decrement to -1 ends the ticks.
        countdown = 3;
        countdownRunning = true;
        sendEmptyUiMessage(32);
    }

    public void stopCountdown() {
        // A zero count means the tick already queued decrements to -1 and schedules no further
        // tick. The cleared flag keeps that last tick from reaching the view.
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
            PageRouter.openGamePage(intent.getStringExtra("appId"), "\u7533\u8bf7\u8fd4\u5229");
        } else if (TextUtils.equals(Actions.REFRESH_APP_GLOBAL_CONFIG, intent.getAction())) {
            refreshAppConfig();
        }
    }

    @Override
    public void handleUiMessage(Message message) {
        super.handleUiMessage(message);
        if (message.what == 32) {
            if (countdownRunning) {
                view.onCountdown(countdown);
            }
            // Tick once per second until the counter goes below zero
            if (--countdown >= 0) {
                sendEmptyUiMessageDelayed(32, 1000L);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown.
        ResourceManager.getInstance().release();
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("AppConfigDL_MAIN_PRESENTER".equals(action)) {
            // Always reports true, whatever the bus arguments.
            view.onAppConfigLoaded(true);
        } else if ("BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT".equals(action)) {
            // Top tab results are dropped once the view is no longer alive.
            if (!SdkUtil.isAlive(view)) {
                return;
            }
            ApiResult result = ResultParser.parse(args);
            if (result.isSuccess()) {
                view.showTopTabs((ArrayList<HomeTabInfo>) result.getData());
            }
        } else if ("BUS_GET_PROMOTION_CONFIG".equals(action)) {
            ApiResult result = ResultParser.parse(args);
            // Shown only when the result data equals the current user id, so a response meant for
            // another account is ignored.
            if (result != null && result.isSuccess() && UserManager.getUserId().equals(result.getData())) {
                if (view != null) {
                    view.onPromotionConfigLoaded();
                }
            }
        } else if ("BUS_CHANGE_BOTTOM_BAR_PROMOTION_BTN_SHOW".equals(action)) {
            ApiResult result = ResultParser.parse(args);
            if (result != null && result.isSuccess()) {
                if (view != null) {
                    // The data is unboxed from Boolean.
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

    /**
     * Runs the config request through TaskRunner. The view is notified whatever the request
     * returned.
     */
    public void requestConfig() {
        TaskRunner.execute(new TaskRunner.Task<ConfigRequest>() {
            @Override
            public ConfigRequest run() {
                return new ConfigRequest().send();
            }
        }, new TaskRunner.Callback<ConfigRequest>() {
            @Override
            public void onResult(ConfigRequest request) {
                view.onConfigRequested();
            }
        });
    }

    public void requestTopTabs() {
        HomeTabBus.request("BUS_MAINACTIVITY_REQUEST_TOP_TAB_LIST_RESULT");
    }

    public interface MainView {
        void onConfigRequested();

        void onPromotionConfigLoaded();

        void onCountdown(int seconds);

        void onLogoutSuccess();

        void onBindPhoneSuccess();

        void showTopTabs(ArrayList<HomeTabInfo> tabs);

        void onAppConfigLoaded(boolean loaded);

        void onLoginSuccess();

        void onUserInfoChanged();

        void setPromotionButtonVisible(boolean visible);
    }
}
