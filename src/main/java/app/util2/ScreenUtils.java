/*
 * Static helpers that change a window's flags, layout and system UI visibility, or read display
 * values from resources and the window manager. The bar helpers clear the translucent flag, ask
 * the window to draw bar backgrounds and set the color. They then add layout flags through
 * addUiFlags, which ORs them into the decor view's current visibility, so flags set earlier stay.
 * The window helpers do nothing for a null window.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.base.BaseApplication;

/**
 * Screen and window helpers of the SDK dialogs and overlays: transparent or hidden system bars,
 * full-screen windows, the screen's rotation, dp to pixels.
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, and adding
        // 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The content draws under a transparent status bar.
     */
    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // The translucent flag draws its own scrim and overrides the bar color, so it is cleared
        // before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not draw the bar background, and the color set next
        // has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content extend under the status bar; LAYOUT_STABLE keeps the
        // insets the same when bars show or hide.
        addUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The content draws under a transparent navigation bar.
     */
    public static void setNavBarTransparent(Window window) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // LAYOUT_HIDE_NAVIGATION lets the content lay out under the navigation bar.
        addUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Hides the navigation bar until the user swipes it in.
     */
    public static void hideNavigationBar(Window window) {
        // addUiFlags already ignores a null window. IMMERSIVE_STICKY makes a swipe show the bar
        // only for a moment before it hides again.
        addUiFlags(window, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * A full-screen window without the status bar.
     */
    public static void setFullScreen(Window window) {
        if (window == null) {
            return;
        }
        // FLAG_FULLSCREEN hides the status bar while this window is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // MATCH_PARENT in both directions makes a dialog window fill the screen instead of
        // wrapping its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * The window may extend past the screen's decorations (under the bars and the cut-out).
     */
    public static void setNoLimits(Window window) {
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * A dialog window without its frame: clear background, full width, at the bottom.
     */
    public static void setupWindow(Window window) {
        if (window == null) {
            return;
        }
        // The transparent drawable replaces the dialog's default framed background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * The window shrinks above the soft keyboard instead of being covered by it.
     */
    public static void adjustWindow(Window window) {
        if (window != null) {
            // ADJUST_RESIZE shrinks the window's content area while the keyboard shows, so fields
            // near the bottom stay visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * The navigation bar's height in pixels, 0 when the system has none.
     */
    public static int getNavBarHeight() {
        Resources resources = Resources.getSystem();
        // Looked up by name among the system's own resources; getIdentifier gives 0 when no such
        // dimension exists.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The screen's rotation in degrees: 0, 90, 180 or 270.
     */
    public static int getRotation() {
        WindowManager manager = (WindowManager) BaseApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // With no window manager the rotation falls back to ROTATION_0, which maps to 0.
        int rotation = manager != null ? manager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        // Maps the Surface constants, 0 to 3, to degrees.
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Landscape turned the other way (the top of the device on the right).
     */
    public static boolean isReverseLandscape() {
        // Only 270 counts here; 90 is the usual landscape.
        return getRotation() == 270;
    }

    public static void addUiFlags(Window window, int flags) {
        if (window != null) {
            View decor = window.getDecorView();
            // ORing keeps flags set earlier, so the helpers can be combined; none of them clears a
            // flag.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        }
    }
}
