/*
 * Makes an activity's status bar transparent, with content drawn behind it, and chooses light or
 * dark status bar icons. setStatusBarStyle runs the transparency step first and the icon step
 * second. Each step reads the window's current system UI flags and changes only its own bits, so
 * neither step undoes the other.
 */
package app.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarHelper {

    public static void setStatusBarStyle(Activity activity, Boolean lightIcons) {
        makeStatusBarTransparent(activity);
        setLightStatusBar(activity, lightIcons);
    }

    public static void setLightStatusBar(Activity activity, Boolean lightIcons) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = window.getDecorView().getSystemUiVisibility();
            // true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the icons draw light for dark
            // backgrounds, and false sets it for dark icons. The flag exists only from API 23, so
            // older versions are left unchanged.
            if (lightIcons) {
                flags = flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }

    }


    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so
            // that setStatusBarColor below takes effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar.
            // OR-ing into the current flags keeps bits that are already set, such as the
            // light-icon bit.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | flags);

            window.setStatusBarColor(Color.TRANSPARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
