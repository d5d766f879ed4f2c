/*
 * Keeps one lazily created singleton that owns at most one LoadingDialog, and every show first
 * dismisses the previous dialog. Both show and dismiss re-post themselves to the main Handler when
 * called from another thread, so the dialog is only touched on the main thread. The mask and
 * cancelable options are one-shot and reset after a successful show.
 */
package app.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brivivia.sdk.ui.widget.LoadingDialog;

import stack.ActivityStack;

/**
 * The one loading dialog of the app, shown over the activity in front with a message and closed
 * by dismiss. setMask and setCancelable apply to the next show.
 */
public class LoadingDialogManager {

    public static LoadingDialogManager instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public LoadingDialog dialog;
    public boolean mask;
    public boolean cancelable;

    /**
     * Synchronized so that two threads asking at once get the same instance.
     */
    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    /**
     * Dims the screen behind the dialog.
     */
    public LoadingDialogManager setMask(boolean mask) {
        this.mask = mask;
        return this;
    }

    /**
     * Lets back close the dialog.
     */
    public LoadingDialogManager setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show(final String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
            return;
        }
        dismiss();
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Nothing is shown without a live top activity; in that case the mask and cancelable
        // options are not reset and carry over to the next show.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new LoadingDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        if (dialog.getWindow() != null && !mask) {
            // Without the mask, the window behind is not dimmed at all.
            dialog.getWindow().setDimAmount(0f);
        }
        dialog.show();
        mask = false;
        cancelable = false;
    }

    /**
     * Shows the dialog and closes it by itself after durationMs.
     */
    public void showWithDuration(String message, long durationMs) {
        show(message);
        // The delayed dismiss closes whatever dialog is current when it fires, so a dialog shown
        // in between by another call is closed early too.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, durationMs);
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reference is dropped even when dismissing throws, so the next show starts fresh.
            dialog = null;
        }
    }
}
