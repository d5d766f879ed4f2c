/*
 * Lets the user pick an image from the gallery, optionally crops it to a 250×250 square, and hands
 * the resulting file path to a PickCallback. pickImage asks for the media or storage permission
 * and then opens the picker on the top activity with request code 2. The host must forward its
 * onActivityResult here: code 2 either delivers the picked path or starts the crop, and code 3
 * delivers the crop output. imageFile is shared state: startCrop creates it, and the code-3 branch
 * reads it back.
 */
package com.brivivia.sdk.common.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import util.ToastUtil;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import java.io.File;

import stack.ActivityStack;

/**
 * 图片选择器
 */
public class ImagePicker
{
    /**
     * Receives the final path; each branch of onActivityResult checks it for null first, so a
     * picker without a callback just does nothing.
     */
    public PickCallback callback;
    /**
     * Crop output file set by startCrop; read on request code 3, because the crop activity writes
     * to it instead of returning data.
     */
    public File imageFile;
    /**
     * When true, a picked image goes through startCrop and the path arrives only after the crop
     * result.
     */
    public boolean cropEnabled;

    public ImagePicker(boolean cropEnabled, PickCallback callback)
    {
        this.cropEnabled = cropEnabled;
        this.callback = callback;
    }

    /**
     * 图片选择回调
     */
    public interface PickCallback
    {
        void onImagePicked(String imagePath);
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out, is dropped without calling
     * the callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }

        if (requestCode == 2)   //从相册选图
        {
            if (data != null)
            {
                // With cropping on, nothing is delivered yet; the path comes later through the
                // request-code-3 branch.
                if (cropEnabled)
                {
                    this.startCrop(data.getData());
                }
                else
                {
                    if (callback != null)
                    {
                        // Stays null when the result carries no URI, and the callback is still
                        // invoked with that null.
                        String path = null;
                        if (data.getData() != null)
                        {
                            String dataStr = data.getData().toString();
                            // A file URI is turned into a path by cutting off its first six
                            // characters; any other URI, such as a content URI, is resolved by
                            // SdkUtil.getPathFromUri.
                            if (dataStr.startsWith("file://"))
                            {
                                path = data.getData().toString().substring(6);
                            }
                            else
                            {
                                path = SdkUtil.getPathFromUri(data.getData());
                            }
                        }

                        callback.onImagePicked(path);
                    }
                }
            }
        }
        else if (requestCode == 3)  //裁剪图片后
        {
            // Only a crop started from this instance has set imageFile, so a code-3 result without
            // it is ignored.
            if (callback != null && imageFile != null)
            {
                callback.onImagePicked(imageFile.getAbsolutePath());
            }
        }
    }

    /**
     * Starts the system crop action on the top activity for a 1:1 image scaled to 250×250. Because
     * return-data is false, the result is written to a new file from SdkUtil.createImageFile, and
     * onActivityResult reports that file's path under request code 3.
     */
    public void startCrop(Uri uri)
    {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        try
        {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // From Android N on, the crop app needs explicit read permission for the URI it is
            // given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 250);
            intent.putExtra("outputY", 250);
            intent.putExtra("return-data", false);
            imageFile = SdkUtil.createImageFile();
            intent.putExtra("output", Uri.fromFile(imageFile));
            activity.startActivityForResult(intent, 3);
        }
        catch (Exception e)
        {
            // A failure here, such as no app handling the crop action, is only logged, so the
            // callback is never called.
            e.printStackTrace();
        }
    }

    /**
     * Returns false when there is no top activity. If both the device and the app's
     * targetSdkVersion are at least API 33, READ_MEDIA_IMAGES is checked; otherwise
     * WRITE_EXTERNAL_STORAGE is checked. For example, an app targeting API 30 on an API 34 device
     * still checks the storage permission.
     */
    public boolean hasStoragePermission()
    {
        boolean hasPermission = false;
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null)
        {
            return hasPermission;
        }

        PackageInfo packageInfo = PackageUtils.getPackageInfo(activity);
        int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        boolean isSdk33Plus = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU)
        {
            isSdk33Plus = true;
        }

        if (isSdk33Plus)
        {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
            {
                hasPermission = true;
            }
        }
        else
        {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                hasPermission = true;
            }
        }
        return hasPermission;
    }

    /**
     * Chooses which permission to request using the same API 33 rule as hasStoragePermission. With
     * no top activity, the storage-permission request is used. The picker opens only after every
     * permission is granted, and a refusal shows a toast.
     */
    public void pickImage()
    {
        final Activity activity = ActivityStack.getInstance().getTopActivity();

        boolean isNewPermission = false;
        if (activity != null)
        {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(activity);
            int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU)
            {
                isNewPermission = true;
            }
        }

        SdkPermissionHelper.PermissionCallback permissionCallback = new SdkPermissionHelper.PermissionCallback()
        {
            @Override
            public void onResult(boolean isAllGranted)
            {
                if (isAllGranted)
                {
                    try
                    {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
                        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // Request code 2 is the value onActivityResult treats as a gallery pick.
                        activity.startActivityForResult(photoPickerIntent, 2);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    ToastUtil.show("未得到相关权限，无法打开相册！");
                }
            }
        };
        if (isNewPermission)
        {
            SdkPermissionHelper.getInstance().requestImagePermission(permissionCallback);
        }
        else
        {
            SdkPermissionHelper.getInstance().requestStoragePermission(permissionCallback);
        }
    }
}
