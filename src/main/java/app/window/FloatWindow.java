/*
 * Base for full-screen overlays added directly to the top activity's WindowManager, used like a
 * dialog. A subclass supplies the view through createView, show adds it, and removeView takes it
 * off. removeView also clears the stored view, so a later show adds nothing until attachView gets
 * a new one.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import stack.ActivityStack;

public abstract class FloatWindow {
    public View view;
    public WindowManager windowManager;

    public FloatWindow() {
        // createView runs during superclass construction, before any subclass field initializers
        // have run.
        this.view = createView();
    }

    public View getView() {
        return view;
    }

    public abstract View createView();

    public final WindowManager getWindowManager() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        return (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }

    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        // The window takes no key focus and lets touches outside it reach the windows behind; it
        // may also extend past the screen bounds.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.gravity = Gravity.START | Gravity.TOP;//调整悬浮窗口到左上角

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        return params;
    }

    /**
     * 同android.app.Dialog#dismiss()
     */
    public void removeView() {
        if (view != null && windowManager != null) {
            windowManager.removeView(view);
        }
        // Both fields are cleared even when nothing was attached, so removeView is harmless to
        // call twice.
        windowManager = null;
        view = null;
    }

    public void attachView(View customView) {
        // When customView is the current view, as from show, it is removed and added again.
        if (view != null && windowManager != null) {
            windowManager.removeView(view);
        }
        view = customView;
        if (customView != null) {
            customView.setOnClickListener(this::onViewClick);
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            // Looked up on every attach, so the overlay goes to whichever activity is on top at
            // that moment.
            windowManager = getWindowManager();
            windowManager.addView(customView, layoutParams);
        }
    }

    public void onViewClick(View view) {
    }

    /**
     * 同android.app.Dialog#show
     */
    public void show() {
        attachView(view);
    }
}
