package app.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.brivivia.sdk.common.core.SDKActions;

/**
 * The SDK's float icon: shown until the personal settings switch hides it. The switch broadcasts
 * SHOW_FLOAT_VIEW / HIDE_FLOAT_VIEW; watch registers the receiver that keeps the state.
 */
public class FloatView {

    private static boolean visible = true;
    private static BroadcastReceiver receiver;

    public static boolean isVisible() {
        return visible;
    }

    public static synchronized void watch(Context context) {
        if (receiver != null || context == null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                visible = SDKActions.SHOW_FLOAT_VIEW.equals(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter(SDKActions.SHOW_FLOAT_VIEW);
        filter.addAction(SDKActions.HIDE_FLOAT_VIEW);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
