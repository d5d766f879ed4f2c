/*
 * Shows one loading dialog at a time through a shared instance, and by default closes it about 500
 * ms later. show creates a new dialog only when none is showing. While autoDismiss is on, show
 * also queues message 1000 on the handler, whose callback calls dismiss. Calling
 * setAutoDismiss(false) before show leaves the dialog open until dismiss is called directly.
 */
package app.core2;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import stack.ActivityStack;
import app.dialog3.LoadingDialog;

public class LoadingDialogHelper {
    public static LoadingDialogHelper instance;
    public LoadingDialog dialog;
    public boolean autoDismiss = true;
    /**
     * Message 1000 is the only code acted on. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                dismiss();
            }
            return false;
        }
    });

    public static LoadingDialogHelper getInstance() {
        if (instance == null) {
            instance = new LoadingDialogHelper();
        }
        return instance;
    }

    public void dismiss() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (Exception ignored) {}
    }

    public void showDefault() {
        show(ActivityStack.getInstance().getTopActivity());
    }

    public void show(Context context) {
        if (context == null) return;
        // A second show while a dialog is visible does nothing, so no extra auto-dismiss message
        // is queued either.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new LoadingDialog(context);
        dialog.show();
        if (autoDismiss) {
            scheduleAutoDismiss();
        }
    }

    public final void scheduleAutoDismiss() {
        // The delay 500L is in milliseconds, so dismiss runs half a second after show.
        handler.sendEmptyMessageDelayed(1000, 500L);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
