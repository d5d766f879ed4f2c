/*
 * Reacts to network connectivity changes and to activity lifecycle events across the whole
 * application. A connectivity broadcast reporting a connected, available Wi-Fi or mobile network
 * posts message 2 to the worker. onMessage then starts an update check, unless there is no top
 * activity or the top activity is the splash or network error screen. The constructor registers
 * lifecycle callbacks on the application, so starting or resuming any activity initialises the
 * notifier, and each resume is also passed on to PendingActionHolder.
 */
package app.presenter2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.config.AppManager;
import app.core.PendingActionHolder;
import app.core.UpdateCheckManager;
import log.Logger;
import app.page.BaseWorkerPresenter;
import stack.ActivityStack;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.activity.NetworkErrorActivity;
import com.brivivia.android.ui.activity.SplashActivity;

import java.util.ArrayList;

/**
 * 网络状态变化监听
 */
public class NetworkChangePresenter extends BaseWorkerPresenter {

    public NetworkChangePresenter(ThisApplication thisApplication) {
        // No view is handed to the base class; this presenter works only through broadcasts, its
        // worker messages and the lifecycle callbacks.
        registerActivityCallbacks(thisApplication);
    }

    @Override
    public void onRegisterActions(ArrayList actions) {
        super.onRegisterActions(actions);
        // Needed so that onBroadcastReceived receives connectivity changes.
        actions.add(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            // The network info extra can be missing, hence the null check below.
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (info != null && NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                // Other connection types, such as Ethernet or Bluetooth, do not lead to an update
                // check.
                if (info.getType() == ConnectivityManager.TYPE_WIFI
                        || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The check is handed off as message 2 instead of running inside the broadcast
                    // callback; onMessage matches the same code.
                    sendWorkerEmptyMessage(2);
                }
            }
        }
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 2) {
            Logger.log("");
            final Activity currentActivity = ActivityStack.getInstance().getTopActivity();
            // No update check runs when no activity is on top, or when the top one is the splash
            // or network error screen.
            if (currentActivity != null && !(currentActivity instanceof SplashActivity) && !(currentActivity instanceof NetworkErrorActivity)) {
                UpdateCheckManager.getInstance().checkUpdate(true);
            }
        }
    }

    /**
     * 注册生命周期监听
     */
    public final void registerActivityCallbacks(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // initNotifier runs on every start and again on every resume, so it is called
                // repeatedly over an activity's life.
                AppManager.getInstance().initNotifier();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppManager.getInstance().initNotifier();
                // Each resumed activity is handed to PendingActionHolder after the notifier call.
                PendingActionHolder.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

}
