/*
 * Handles the dialog's take-photo click by asking for camera permission; CameraPermissionCallback
 * then reads this listener's picker, host activity and dialog to start the camera.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;

public class TakePhotoListener implements View.OnClickListener {

    public final Activity activity;
    public final UserPhotoPicker picker;
    public final ModifyUserPhotoDialog dialog;

    public TakePhotoListener(UserPhotoPicker picker, Activity hostActivity, ModifyUserPhotoDialog dialog) {
        this.picker = picker;
        activity = hostActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.getInstance().requestCameraPermission(new CameraPermissionCallback(this));
    }


}
