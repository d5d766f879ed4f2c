/*
 * Works on MainActivity directly, reading and writing its activityFloatClosed flag and its binding
 * views, so callers need no reference to the screen.
 */
package app.helper;

import android.app.Activity;

import com.brivivia.android.ui.activity.MainActivity;

import app.config.AppConfig;
import stack.ActivityStack;

/**
 * The activity float of the home tab (the app config's act_buoy): shown on the home page unless
 * the user closed it, hidden on the other tabs.
 */
public class ActivityVisibilityHelper {

    /**
     * Reloads the float on the main screen when that is on top; afterLogin also shows it after a
     * close (a login starts afresh).
     */
    public static void refresh(boolean afterLogin) {
        // If any other screen is on top, or the main screen is finishing, nothing happens.
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (!(top instanceof MainActivity) || top.isFinishing()) {
            return;
        }
        MainActivity main = (MainActivity) top;
        // The close flag is cleared before the check below, which is what lets a login bring a
        // closed float back.
        if (afterLogin) {
            main.activityFloatClosed = false;
        }
        if (main.activityFloatClosed || !main.isHomeTabSelected()) {
            main.binding.rlFloatViewActivity.setVisibility(android.view.View.GONE);
            return;
        }
        // loadFloatImage gets the config's actBuoy together with the image, close button and
        // container, and settles what is shown from there.
        main.loadFloatImage(AppConfig.actBuoy, main.binding.ivFloatViewActivity,
                main.binding.ivFloatViewActivityClose, main.binding.rlFloatViewActivity);
    }
}
