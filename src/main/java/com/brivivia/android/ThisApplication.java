/*
 * Starts the app process in a fixed order. attachBaseContext hands the application to BTGoSdk
 * before any onCreate work. onCreate then fills an SdkConfig2 from string resources, passes it to
 * SdkState.init, runs BTGoSdk's creation hook, builds the network presenter and finally calls
 * AppManager's initApp. The customer-service options sit in one static field that initUnicorn and
 * getYsfOptions both create on first need, so either call order yields the same object.
 */
package com.brivivia.android;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import app.config.AppManager;
import app.core2.SdkState;
import app.presenter2.NetworkChangePresenter;
import app.util2.SdkSettings;
import sdk.btgo.BTGoSdk;
import sdk.btgo.SdkConfig2;

/**
 * The app's Application: starts the embedded SDK with the app's id and key, watches the network
 * and keeps the customer-service (Qiyu) options.
 */
public class ThisApplication extends BaseApplication {

    /**
     * The customer-service SDK's options, made when it is first initialised.
     */
    public static YSFOptions ysfOptions;

    public NetworkChangePresenter networkChangePresenter;

    /**
     * Casts the instance held by BaseApplication, so it throws ClassCastException if that instance
     * is of another class.
     */
    public static ThisApplication getInstance() {
        return (ThisApplication) instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BTGoSdk.attachBaseContext2(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SdkConfig2 config = new SdkConfig2();
        // Long.parseLong throws NumberFormatException if the app id string is not a whole number,
        // which stops onCreate at this step.
        config.setAppId(Long.parseLong(getString(R.string.btgo_app_id)));
        config.setAppKey(getString(R.string.btgo_app_key));
        SdkState.init(this, config);
        BTGoSdk.onApplicationCreate2(this);
        networkChangePresenter = new NetworkChangePresenter(this);
        AppManager.getInstance().initApp();
    }

    /**
     * Initialises the customer-service SDK with the server's key (kept for the next start); with
     * reinit false an SDK already initialised is left as it is.
     */
    public static void initUnicorn(String appKey, boolean reinit) {
        // A null or empty key leaves the key saved earlier as it is.
        if (!TextUtils.isEmpty(appKey)) {
            SdkSettings.getAppInstance().setQiyuAppKey(appKey);
        }
        if (ysfOptions == null) {
            ysfOptions = new YSFOptions();
        }
        if (reinit || !Unicorn.isInit()) {
            Unicorn.initSdk();
        }
    }

    public static YSFOptions getYsfOptions() {
        if (ysfOptions == null) {
            ysfOptions = new YSFOptions();
        }
        return ysfOptions;
    }
}
