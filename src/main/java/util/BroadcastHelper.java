package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.brivivia.sdk.common.utils.SdkUtil;

import context.AppContext;

/**
 * Sends the app's broadcasts and registers its receivers on the application context.
 */
public class BroadcastHelper {

    /**
     * Sends the intent to this app's own receivers.
     */
    public static void send(Intent intent) {
        Context context = AppContext.getContext();
        if (context == null || intent == null) {
            return;
        }
        if (intent.getPackage() == null && intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
        context.sendBroadcast(intent);
    }

    /**
     * Sends the intent to the box app's receivers.
     */
    public static void sendBroadcastToBox(Intent intent) {
        Context context = AppContext.getContext();
        if (context == null || intent == null) {
            return;
        }
        String boxPackage = SdkUtil.getBoxPackageName();
        if (boxPackage != null && boxPackage.length() > 0) {
            intent.setPackage(boxPackage);
        }
        context.sendBroadcast(intent);
    }

    public static void register(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = AppContext.getContext();
        if (context == null || receiver == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregister(BroadcastReceiver receiver) {
        Context context = AppContext.getContext();
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // unregister is called from teardown paths whether or not register ran
        }
    }
}
