/*
 * Lets the user pick a profile photo from the album or the camera, optionally crops it to a
 * 250×250 square, and reports the resulting path through PhotoResultCallback. showPhotoDialog
 * wires the dialog buttons. The camera goes through TakePhotoListener and CameraPermissionCallback
 * with request code 1. The album asks for media or storage permission and starts a picker with
 * code 2, and cropping uses code 3. Results must be passed to onActivityResultHandled, which
 * depends on photoFile being set before the camera or crop started.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import util.ToastUtil;

import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.helper.AppUtils;

import stack.ActivityStack;

import java.io.File;

/**
 * 从相册或拍照，用于设置头像
 */
public class UserPhotoPicker {

    public boolean cropEnabled;
    public PhotoResultCallback callback;
    /**
     * Output file of the last camera or crop request; it is set by CameraPermissionCallback and
     * cropImage and read when codes 1 and 3 return.
     */
    public File photoFile;

    public UserPhotoPicker(boolean cropEnabled, PhotoResultCallback callback) {
        this.cropEnabled = cropEnabled;
        this.callback = callback;
    }

    // 裁剪图片
    public void cropImage(Uri inUri) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        try {
            // If no app handles this action, the launch throws, the exception is caught and
            // printed, and no callback follows.
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            cropIntent.setDataAndType(inUri, "image/*");
            // 设置裁剪
            cropIntent.putExtra("crop", "true");
            // aspectX , aspectY 是宽高的比例
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            // outputX , outputY 是裁剪图片宽高
            cropIntent.putExtra("outputX", 250);
            cropIntent.putExtra("outputY", 250);
            cropIntent.putExtra("return-data", false);
            // A fresh file replaces photoFile, so the code 3 result reads the cropped output
            // rather than the camera shot.
            photoFile = AppUtils.createImageFile();
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            activity.startActivityForResult(cropIntent, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActivityResultHandled(int requestCode, int resultCode, Intent data) {
        // Cancelled results return early, so the callback is never called for them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();

        // 拍照
        if (requestCode == 1) {
            // With cropping on, the camera shot is not reported yet; the crop result (code 3)
            // reports it.
            if (cropEnabled) {
                Uri uri = AppUtils.getFileUri(activity, photoFile);
                cropImage(uri);
            } else {
                if (callback != null && photoFile != null) {
                    String path = photoFile.getAbsolutePath();
                    callback.onPhotoPicked(path);
                }
            }
        } else if (requestCode == 2) {
            // 相册获取照片
            if (data != null) {
                // 是否需要裁剪
                if (cropEnabled) {
                    // The picked content URI goes straight to the cropper.
                    cropImage(data.getData());
                } else {
                    if (callback != null) {
                        String path = null;
                        if (data.getData() != null) {
                            path = data.getData().toString();
                            if (path.startsWith("file://")) {
                                path = path.substring(6);
                            } else {
                                path = AppUtils.getPathFromUri(data.getData());
                            }
                        }
                        // When the result carries no data URI, path stays null and the callback
                        // still receives it.
                        callback.onPhotoPicked(path);
                    }
                }
            }
        } else if (requestCode == 3) {
            if (callback != null && photoFile != null) {
                String path = photoFile.getAbsolutePath();
                callback.onPhotoPicked(path);
            }
        }
    }

    public interface PhotoResultCallback {
        void onPhotoPicked(String path);
    }

    /**
     *   选取或拍照头像对话框
     */
    public void showPhotoDialog() {
        Activity hostActivity = ActivityStack.getInstance().getTopActivity();
        final ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(hostActivity);
        // Camera clicks reach CameraPermissionCallback, which fills photoFile before starting the
        // camera.
        dialog.setOnTakePhotoListener(new TakePhotoListener(this, hostActivity, dialog));
        dialog.setOnAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                int targetSdk = 0;
                if (activity != null) {
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(activity);
                    // targetSdk stays 0 when there is no top activity, which selects storage
                    // permission below.
                    targetSdk = packageInfo.applicationInfo.targetSdkVersion;
                }
                // Media permissions are asked only when both device and target are Android 13 or
                // later; for example, device 33 with target 31 asks for storage instead.
                boolean checkMedia = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && targetSdk >= Build.VERSION_CODES.TIRAMISU;
                PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {
                        if (granted) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                // Starts from the activity captured when the dialog was built, not
                                // the current top one; its code 2 result must reach
                                // onActivityResultHandled.
                                hostActivity.startActivityForResult(intent, 2);
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.show("未得到相关权限，无法打开相册！");
                        }
                    }
                };

                if (checkMedia) {
                    PermissionHelper.getInstance().requestMediaPermission(callback);
                } else {
                    PermissionHelper.getInstance().requestStoragePermission(callback);
                }
            }
        });

        dialog.setOnCancelModifyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
