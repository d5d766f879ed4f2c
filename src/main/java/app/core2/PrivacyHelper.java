/*
 * Configures the PrivacySentry library for the application. Once the user has confirmed the
 * privacy policy, it tells the library the policy was shown and closes visitor mode. init marks
 * the helper ready before configuring the library. That order lets checkVisitorMode, at the end of
 * init, reach showPrivacyIfNeeded, which does nothing until the ready flag is set.
 */
package app.core2;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.util2.SdkSettings;

import com.yl.lib.sentry.hook.PrivacyResultCallBack;
import com.yl.lib.sentry.hook.PrivacySentry;
import com.yl.lib.sentry.hook.PrivacySentryBuilder;

public class PrivacyHelper {
    public static boolean privacyReady;

    public static void showPrivacyIfNeeded() {
        if (!privacyReady) return;
        PrivacySentry.Privacy privacy = PrivacySentry.Privacy.INSTANCE;
        privacy.updatePrivacyShow();
        privacy.closeVisitorModel();
    }

    public static void init(Application context) {
        setPrivacyReady(true);
        // Visitor mode starts on and file output is off. The watch time 20 * 60 * 1000L is
        // 1,200,000 ms, which is twenty minutes.
        PrivacySentryBuilder builder = new PrivacySentryBuilder()
                .configResultFileName("btgo_privacy_sentry")
                .configVisitorModel(true)
                .enableFileResult(false)
                .configWatchTime(20 * 60 * 1000L)
                .configResultCallBack(new PrivacyResultCallBack() {
                    @Override
                    public void onResultCallBack(@NonNull String msg) {
                    }
                });
        builder.setDebug(false);
        PrivacySentry.Privacy.INSTANCE.init(context, builder);
        checkVisitorMode(context);
    }

    public static void checkVisitorMode(Context context) {
        SdkSettings settings = SdkSettings.getInstance(context);
        // Without a confirmed policy nothing is sent to the library, and its visitor mode stays as
        // configured in init.
        if (settings.isHasConfirmPrivacyPolicy()) {
            showPrivacyIfNeeded();
        }
    }

    public static void setPrivacyReady(boolean ready) {
        privacyReady = ready;
    }
}
