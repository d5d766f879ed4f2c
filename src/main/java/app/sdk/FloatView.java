/*
 * Keeps the float icon in step with show and hide broadcasts. watch registers one receiver, and
 * each broadcast then rebuilds the icon from scratch. icon, visible and receiver are static, so
 * every caller shares one icon and one receiver for the whole process.
 */
package app.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.core2.SdkState;
import app.dialog3.MinePageDialog;
import stack.ActivityStack;

/**
 * The SDK's float icon: shown on the game's screen (the top one without a game) when SHOW_FLOAT_VIEW
 * comes (after the sub-account choice, or the personal settings switch), removed on HIDE_FLOAT_VIEW;
 * a tap opens the side panel (MinePageDialog). watch registers the receiver that keeps the state.
 */
public class FloatView {

    /**
     * Starts true, so isVisible reports shown before the first broadcast arrives.
     */
    private static boolean visible = true;
    public static BroadcastReceiver receiver;
    private static ImageView icon;

    public static boolean isVisible() {
        return visible;
    }

    public static synchronized void watch(Context context) {
        // A second call returns at once while receiver is set, so the receiver is registered only
        // once.
        if (receiver != null || context == null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Under this filter, any action that is not SHOW_FLOAT_VIEW is HIDE_FLOAT_VIEW,
                // which hides the icon.
                visible = SDKActions.SHOW_FLOAT_VIEW.equals(intent.getAction());
                // The old icon is always detached first, so a repeated show moves the icon to the
                // current activity instead of stacking a second one.
                if (icon != null && icon.getParent() instanceof ViewGroup) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                Activity game = SdkState.getCurrentActivity();
                // activity is captured as final so a tap opens the dialog on the activity the icon
                // was added to.
                final Activity activity = game != null ? game : ActivityStack.getInstance().getTopActivity();
                if (visible && activity != null) {
                    icon = new ImageView(activity);
                    icon.setId(R.id.iv_float_icon);
                    icon.setImageResource(R.drawable.sdk_ic_float_icon);
                    icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MinePageDialog(activity).show();
                        }
                    });
                    // 48dp is converted to pixels; the icon sits at the start edge, centred
                    // vertically, in the activity's content frame.
                    int size = PackageUtils.dpToPx(48);
                    ((FrameLayout) activity.findViewById(android.R.id.content)).addView(icon,
                            new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
                }
            }
        };
        IntentFilter filter = new IntentFilter(SDKActions.SHOW_FLOAT_VIEW);
        filter.addAction(SDKActions.HIDE_FLOAT_VIEW);
        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
