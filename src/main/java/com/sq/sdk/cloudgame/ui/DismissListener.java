/*
 * On click, dismisses the dialog and clears the activity's playerDialog field, so the activity
 * keeps no reference to a dismissed dialog.
 */
package com.sq.sdk.cloudgame.ui;

import android.app.AlertDialog;

public class DismissListener implements CloudPlayerDialog.DialogListener {

    public final CloudJoinLivePlayActivity activity;

    public DismissListener(CloudJoinLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        dialog.dismiss();
            if (null != activity.playerDialog) {
                activity.playerDialog = null;
            }
    }
}
