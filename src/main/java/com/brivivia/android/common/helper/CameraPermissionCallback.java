/*
 * Receives the camera permission result and, when granted, creates an image file, opens the system
 * camera with request code 1 to write into that file, and closes the photo dialog; when denied it
 * shows a toast. It reads the picker, activity and dialog held by its TakePhotoListener.
 */
package com.brivivia.android.common.helper;

import android.content.Intent;
import android.provider.MediaStore;

import util.ToastUtil;

import app.helper.AppUtils;

/**
 * 如果是相机权限就会被调用
 */
public class CameraPermissionCallback implements PermissionHelper.PermissionCallback {

    public final TakePhotoListener takePhotoListener;

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            try {

                // Stored on the picker so onActivityResultHandled can read the file when request
                // code 1 returns.
                takePhotoListener.picker.photoFile = AppUtils.createImageFile();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, AppUtils.getFileUri(takePhotoListener.activity, takePhotoListener.picker.photoFile));
                takePhotoListener.activity.startActivityForResult(intent, 1);
                takePhotoListener.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show("未得到相关权限，无法开启拍照功能！");
        }
    }

    public CameraPermissionCallback(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }
}
