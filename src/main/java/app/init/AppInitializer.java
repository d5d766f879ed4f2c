/*
 * Three start tasks share one pattern. Each returns early if it is already done or the privacy
 * policy is not yet accepted; otherwise it sets its done flag and runs. The flags live on the
 * lazily created singleton, so they last for the life of the process.
 */
package app.init;

import android.app.Activity;

import com.qiyukf.unicorn.api.Unicorn;

import app.share.PlatformShareHelper;
import app.statis.StatisSdk;
import app.util2.SdkSettings;
import launcher.LauncherAdManager;
import stack.ActivityStack;

/**
 * The start tasks a launch runs when it bypasses the splash (a game handing the user over to the
 * box): each runs once per process and only after the user agreed to the privacy policy, as the
 * splash runs them.
 */
public class AppInitializer {

    public static AppInitializer instance;

    public boolean initDone;
    public boolean adDone;
    public boolean pushDone;

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public static boolean isPrivacyAgreed() {
        return SdkSettings.getAppInstance().isHasConfirmPrivacyPolicy();
    }

    /** The share platforms and the ad-attribution config. */
    public void runInitTask() {
        // Without consent the flag stays false, so a later call after the user agrees still runs
        // the task.
        if (initDone || !isPrivacyAgreed()) {
            return;
        }
        // The flag is set before the work starts, so later calls return early even if this run
        // throws.
        initDone = true;
        PlatformShareHelper.init(true);
        StatisSdk.loadConfigAsync();
    }

    /** The launch-screen ads, on the activity in front. */
    public void runAdTask() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no activity in front, the flag also stays false, so the ads can start on a later
        // call.
        if (adDone || activity == null || !isPrivacyAgreed()) {
            return;
        }
        adDone = true;
        LauncherAdManager.start(activity, true);
    }

    /** The customer-service SDK, whose replies reach the user as notifications. */
    public void runPushTask() {
        if (pushDone || !isPrivacyAgreed()) {
            return;
        }
        pushDone = true;
        Unicorn.initSdk();
    }
}
