/*
 * Adds nothing but the confirm label. It is set in the constructor, before the dialog's views
 * exist, and applied when the dialog is built.
 */
package app.dialog3;

import android.content.Context;

import app.dialog.MessageDialog;

/**
 * A message that asks to confirm: the message dialog with "确定" as its confirm button; callers
 * add the cancel button and the listeners.
 */
public class ConfirmDialog extends MessageDialog {

    public ConfirmDialog(Context context, String message) {
        super(context, message);
        setConfirmText("确定");
    }
}
