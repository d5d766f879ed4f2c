/*
 * Static entry points that the host app calls from its lifecycle callbacks, sharing no state apart
 * from the current activity recorded in SdkState. attachBaseContext2 logs the process name and
 * then sets up PrivacyHelper. onActivityCreate checks its argument and thread before it records
 * the activity. onApplicationCreate2 only logs. getFloatView always returns null, and
 * removeFloatView2 posts a task through SdkCallbacks that calls it.
 */
package sdk.btgo;

import android.app.Activity;
import android.app.Application;

import com.brivivia.sdk.common.utils.SdkUtil;

import app.core2.SdkState;
import app.core2.PrivacyHelper;
import app.core2.SdkCallbacks;
import log.Logger;
import app.sdk.FloatView;
import app.helper.AppUtils;
import app.user.UserManager;

/**
 * SDK外观类
 */
public class BTGoSdk {
    /**
     * No method in this class reads or writes this field, so it keeps its default of false unless
     * it is assigned directly.
     */
    public static boolean initialized;

    public static void attachBaseContext2(Application context) {

        Logger.log("--BTGoSDK->attachBaseContext() [" + AppUtils.getProcessName(context) + "]");

        // This runs after the log line, so the process name is recorded even if init throws.
        PrivacyHelper.init(context);
    }

    public static void onActivityCreate(Activity context) {
        // A null activity throws. The call must run on the main thread. Only an activity that
        // passes SdkUtil.isActivityAlive becomes the current activity.
        if (context == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }
        SdkUtil.ensureMainThread("onCreate must run on main thread");
        Logger.log("--BTGoSDK.onCreate->activity=" + context);
        if (SdkUtil.isActivityAlive(context)) {
            Logger.log("--BTGoSDK.onCreate setCurrentActivity->activity=" + context);
            SdkState.setCurrentActivity(context);
        }
    }

    public static void onApplicationCreate2(Application application) {
        Logger.log("--BTGoSDK->onApplicationCreate() [" + AppUtils.getProcessName(application) + "]");

    }

    public static FloatView getFloatView() {
        // This always returns null, whatever the SDK state.
        return null;
    }

    public static boolean isLoggedIn() {
        // A user is logged in while the user manager holds one.
        return UserManager.isLoggedIn();
    }

    public static void removeFloatView2() {
        Logger.log("--BTGoSDK->removeFloatView()");
        // The body goes through SdkCallbacks.post rather than running inline.
        SdkCallbacks.post(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown inside the posted task is caught and dropped, so it never
                // reaches the poster.
                try {
                    getFloatView();
                } catch (Exception e) {

                }
            }
        });
    }

}
