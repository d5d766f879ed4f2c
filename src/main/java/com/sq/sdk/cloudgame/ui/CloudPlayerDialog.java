/*
 * Wraps one AlertDialog, built once in the constructor with the player's dialog style. Callers
 * show it, chain on the returned instance and poll isShowing. The dialog field is exposed for
 * direct use.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.sq.sdk.cloudgame.R;

/**
 * The player's alert: a message with up to two buttons, each with its listener. Only a button
 * closes it.
 */
public class CloudPlayerDialog {

    public interface DialogListener {
        void onClick(AlertDialog dialog);
    }

    public final AlertDialog dialog;

    public CloudPlayerDialog(Context context, String message, String positive, DialogListener onPositive,
                             String negative, DialogListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AcsDialog)
                .setMessage(message)
                .setCancelable(false);
        // A null label leaves that button out entirely, so passing null for both labels gives a
        // dialog that the screen offers no way to close.
        if (positive != null) {
            builder.setPositiveButton(positive, (d, which) -> {
                // A null listener still gives a working button, since AlertDialog buttons close
                // the dialog after their handler runs.
                if (onPositive != null) {
                    onPositive.onClick((AlertDialog) d);
                }
            });
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (d, which) -> {
                if (onNegative != null) {
                    onNegative.onClick((AlertDialog) d);
                }
            });
        }
        dialog = builder.create();
    }

    public CloudPlayerDialog show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
