/*
 * Stores the running application in a static field so code without a Context can reach it through
 * getAppContext. The field is set in attachBaseContext and again in onCreate. onCreate also calls
 * ActivityStack.getInstance() while the application starts.
 */
package com.brivivia.framework.base;

import android.app.Application;
import android.content.Context;

import stack.ActivityStack;

/**
 * Base of the app's Application class: keeps the one instance so code without a Context can
 * reach the application context.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before onCreate, so code that runs between attach and onCreate, such as content
        // providers, already sees the instance.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityStack.getInstance();
    }

    /**
     * The application itself, usable as a Context anywhere; null before the application is
     * attached.
     */
    public static Context getAppContext() {
        return instance;
    }
}
