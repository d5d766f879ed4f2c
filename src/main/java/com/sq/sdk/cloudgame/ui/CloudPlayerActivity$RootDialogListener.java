package com.sq.sdk.cloudgame.ui;

import android.app.AlertDialog;
import android.view.View;

import com.zallevan.client.api.CloudAppClient;
import log.Logger;

/**
 * Holds the requested status, the view and its selection as they were when the dialog was created;
 * the request callback reads these values.
 */
public class CloudPlayerActivity$RootDialogListener implements CloudPlayerDialog.DialogListener {
    public final CloudPlayerActivity activity;
    public final int status;
    public final View view;
    public final boolean selected;

    public CloudPlayerActivity$RootDialogListener(CloudPlayerActivity activity, int status, View view, boolean selected) {
        this.activity = activity;
        this.status = status;
        this.view = view;
        this.selected = selected;
    }

    @Override
    public void onClick(AlertDialog dialog) {
        Logger.debug(activity.tag, "Clicked root go ");
        // This runs before the request is sent, so it always precedes either callback.
        activity.prepareRoot();
        CloudAppClient.root(status, new CloudPlayerActivity$RootDialogListener$RootRequestListener(this));
    }
}
