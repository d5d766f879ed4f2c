/*
 * Tells another app, by a broadcast limited to its package, about the current user, the channel id
 * and a brand string. scheduleBoxLogin posts two delayed sends at 1.5 and 11.5 seconds, and each
 * goes through sendBoxLoginIntent, which checks the package name and the agreement state again at
 * the moment it sends.
 */
package app.helper;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import util.BroadcastHelper;
import app.sdk.AgreementState;
import app.user.UserManager;
import com.brivivia.sdk.common.utils.PackageUtils;

public class BoxLoginHelper {

    public static void scheduleBoxLogin(String pkgName) {
        // new Handler() binds to the calling thread's Looper, so the caller must be on a thread
        // that has one, such as the main thread; both runnables then run on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyBoxLogin(pkgName);
            }
        }, 1500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyBoxLogin(pkgName);
            }
        }, 11500);
    }

    public static void sendBoxLoginIntent(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }

        // Nothing is sent until the user has agreed, and this is read again each time a delayed
        // send fires.
        if (!AgreementState.isAgreed()) {
            return;
        }

        try {
            Intent intent = new Intent("com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN");
            // setPackage delivers the broadcast only to that one app.
            intent.setPackage(pkgName);
            intent.putExtra("PARAM_KEY_PKG_NAME", pkgName);
            intent.putExtra("PARAM_KEY_BOX_USER_INFO", UserManager.getCurrentUser());
            intent.putExtra("PARAM_KEY_BOX_CHANNEL_ID", PackageUtils.getChannelId());
            intent.putExtra("PARAM_KEY_BOX_BRAND", "ExampleGame");
            BroadcastHelper.send(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void notifyBoxLogin(String pkgName) {
        sendBoxLoginIntent(pkgName);
    }
}
