/*
 * Shows a full-screen, non-cancelable dialog that the user can leave only by completing a slide on
 * a SlideToggleView. A static instance field lets showCurrent open one on the activity from
 * AppContextHolder and lets dismissCurrent close it from anywhere. Completing the slide dismisses
 * the dialog, shows a toast, sends a local broadcast and clears the static reference, so a later
 * dismissCurrent does nothing.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import util.BroadcastHelper;
import util.ToastUtil;
import app.sdk.AppContextHolder;
import app.util2.ScreenUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.SlideToggleView;

public class SlideDismissDialog extends Dialog {

    public WindowManager.LayoutParams layoutParams;
    public Context context;
    public SlideToggleView toggleView;

    /**
     * Holds the dialog last created by showCurrent or passed to setCurrent, so dismissCurrent can close
     * it from anywhere.
     */
    @SuppressLint("StaticFieldLeak")
    public static SlideDismissDialog instance;

    // 静态方法：销毁当前弹窗
    public static void dismissCurrent() {
        // Errors from dismissing, for example on a window that is already gone, are printed and
        // swallowed.
        try {
            if (instance != null) {
                instance.dismiss();
                // Cleared after dismissing so that a second call finds nothing to close.
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 静态方法：显示弹窗
    public static void showCurrent() {
        Activity activity = AppContextHolder.getContext();
        if (activity != null) {
            // Replaces any earlier reference without dismissing that dialog. When there is no
            // current activity, nothing is shown and the field keeps its old value.
            instance = new SlideDismissDialog(activity);
            instance.show();
        }
    }

    // 保存当前弹窗实例
    public static SlideDismissDialog setCurrent(SlideDismissDialog dialog) {
        instance = dialog;
        return dialog;
    }

    public SlideDismissDialog(Context context) {
        super(context, ResourceIds.StyleRes2.slideDismissDialogTheme);
        // Window flags are applied in the constructor, before the dialog is shown and before its
        // content is set.
        ScreenUtils.setFullScreen(getWindow());
        ScreenUtils.setNoLimits(getWindow());
        this.context = context;
    }

    public final void initViews() {
        setCanceledOnTouchOutside(false);
        // Neither the back key nor outside touches close it; only the completed slide does.
        setCancelable(false);
        setContentView(ResourceIds.LayoutIds.slideDismissDialog);

        Window window = getWindow();
        // Keeps the screen on for as long as the dialog's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        layoutParams = window.getAttributes();
        // The window fills the screen both ways, centered.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        toggleView = findViewById(ResourceIds.IdRes2.slideToggleView);
        toggleView.setSlideToggleListener(new SlideToggleView.OnSlideToggleListener() {
            @Override
            public void onSliding(SlideToggleView sv, int alpha, int totalDistance, int moveDistance) {
                // 滑动过程中，暂不处理
            }

            @Override
            public void onToggled(SlideToggleView sv) {
                // Dismisses first, then toasts and broadcasts, and clears the static reference
                // last so dismissCurrent no longer targets this dialog.
                dismiss();
                ToastUtil.show("解除成功");
                BroadcastHelper.send(new Intent("ACTION_CLOSE_DIALOG_PREVENT_TOUCH"));
                setCurrent(null);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
