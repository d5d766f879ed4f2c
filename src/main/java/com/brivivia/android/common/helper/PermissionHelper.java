/*
 * Maps a request code to a set of Android runtime permissions. If all of them are already held, it
 * calls back at once. Otherwise it asks for them from the top activity, and for every code except
 * storage it first shows a dialog that explains the request. While a request is open, its callback
 * waits in a map keyed by request code, and the helper registers itself with the top BaseActivity
 * through addResultCallback. onRequestPermissionsResult then removes that callback and passes it
 * whether nothing was denied. When a non-storage denial can no longer be asked again, a dialog
 * offers the app's settings page.
 */
package com.brivivia.android.common.helper;

import app.dialog.MessageDialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.framework.base.BaseApplication;

import app.helper.ImageCacheConfig;

import app.sdk.AppContextHolder;

import com.brivivia.sdk.common.utils.PackageUtils;

import stack.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 权限帮助类
 */
public class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * onResult gets true when every permission of the request is held or was just granted, and
     * false when any was denied.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * These codes pick the permission set in requestPermissionByType, key both pending maps, and
     * are passed to ActivityCompat.requestPermissions, so they return in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_STORAGE = 1;
    private static final int REQUEST_CODE_EXTERNAL_STORAGE = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    private static final int REQUEST_CODE_CALENDAR = 4;
    private static final int REQUEST_CODE_MEDIA = 5;

    /**
     * Keyed by request code, so a second request with the same code replaces the earlier entry.
     */
    public HashMap<Integer, String[]> mPendingPermissions = new HashMap<>();
    /**
     * Entries are removed in onRequestPermissionsResult when the matching result arrives.
     */
    public HashMap<Integer, PermissionCallback> mPendingCallbacks = new HashMap<>();
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Empty set, which hasPermissions reports as held, so storage requests on Android 11+ with
     * target 11+ call back true at once.
     */
    public static final String[] NO_PERMISSIONS = new String[]{
    };

    public static PermissionHelper instance;

    /**
     * Creates the shared helper on first use and returns that same one on later calls.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                instance = new PermissionHelper();
            }
        }
        return instance;
    }

    // 请求读取存储空间权限（存储空间、相册）
    public void requestStorageAccess(PermissionCallback callback) {
        requestPermissionByType(REQUEST_CODE_STORAGE, callback);
    }

    // 请求读取存储相册权限（存储空间、相册）
    public void requestStoragePermission(PermissionCallback callback) {
        requestPermissionByType(REQUEST_CODE_EXTERNAL_STORAGE, callback);
    }

    // 请求相机权限
    public void requestCameraPermission(PermissionCallback callback) {
        requestPermissionByType(REQUEST_CODE_CAMERA, callback);
    }

    // 请求读取媒体权限（相册 - Android13新增）
    public void requestMediaPermission(PermissionCallback callback) {
        requestPermissionByType(REQUEST_CODE_MEDIA, callback);
    }

    // 请求权限类型
    public final void requestPermissionByType(int requestCode, PermissionCallback callback) {
        // Stays empty for an unknown code, and hasPermissions treats an empty set as held, so the
        // callback gets true.
        String[] permissions = new String[0];
        switch (requestCode) {
            case REQUEST_CODE_MEDIA:
                permissions = MEDIA_PERMISSIONS;
                break;
            case REQUEST_CODE_CALENDAR:
                permissions = CALENDAR_PERMISSIONS;
                break;
            case REQUEST_CODE_CAMERA:
                permissions = CAMERA_PERMISSIONS;
                break;
            case REQUEST_CODE_EXTERNAL_STORAGE:
                permissions = EXTERNAL_STORAGE_PERMISSIONS;
                break;
            case REQUEST_CODE_STORAGE:
                // targetSdk stays 0 when package info cannot be read, which forces the
                // WRITE_EXTERNAL_STORAGE branch below.
                int targetSdk = 0;
                PackageInfo packageInfo = PackageUtils.getPackageInfo(AppContextHolder.getContext());
                if (packageInfo != null) {
                    targetSdk = packageInfo.applicationInfo.targetSdkVersion;
                }
                // Both the device and the app target must be Android 11 (R) or later to skip the
                // write permission; for example, device 33 with target 29 still asks for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdk >= Build.VERSION_CODES.R) {
                    permissions = NO_PERMISSIONS;
                } else {
                    permissions = STORAGE_PERMISSIONS;
                }
                break;
        }

        // 全部有访问权限，直接回调
        if (hasPermissions(permissions)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 不支持运行时权限请求
            return;
        }

        // 请求权限
        mPendingPermissions.put(requestCode, permissions);
        // Stored before the activity check, so with no top activity the callback stays pending and
        // is not called here.
        mPendingCallbacks.put(requestCode, callback);
        // The cast requires the top activity to be a BaseActivity, the type that offers
        // addResultCallback.
        BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        // 注册Activity的权限回调监听器
        activity.addResultCallback(this);

        // 存储权限直接请求，不弹说明对话框
        if (requestCode == REQUEST_CODE_STORAGE) {
            // Storage skips the explanation dialog and goes straight to the system prompt.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            // 对话框提示用户授权
            String tip = "用于在更换头像，上传截图等场景中，读取和写入相册和文件内容";
            String title = "申请存储空间/照片权限说明";
            // The storage/album text is the default; camera and calendar codes replace the tip and
            // title, while the media code keeps the default.
            if (requestCode == PermissionHelper.REQUEST_CODE_CAMERA) {
                // 如果是相机权限
                tip = "用于在更换头像，上传截图等场景中，申请拍照功能";
                title = "申请相机权限说明";
            }

            if (requestCode == PermissionHelper.REQUEST_CODE_CALENDAR) {
                // 日历权限
                tip = "用于在预约游戏提醒用户上线时间等场景中，读取和写入日历提醒";
                title = "申请日历权限说明";
            }

            MessageDialog dialog = new MessageDialog(activity, tip);
            dialog.setTitle(title);
            dialog.setCancelText("取消");
            // A copy for the anonymous listener, which can only capture effectively final locals.
            String[] finalPermissions = permissions;
            dialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The system request starts only when the user confirms the dialog.
                    ActivityCompat.requestPermissions(activity, finalPermissions, requestCode);
                }
            });
            dialog.show();
        }
    }

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    public static void openPermissionSettings(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Opens this app's notification settings (the app's settings page before Android 8).
     */
    public static void openNotificationSettings(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            // From Android 8 the settings screen takes the target package from this extra rather
            // than a data URI.
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            activity.startActivity(intent);
        } else {
            openPermissionSettings(activity);
        }
    }

    // 显示设置对话框
    public final void showSettingsDialog(List<String> deniedPermissions) {
        // The top activity only hosts the dialog; the settings screen below is started from the
        // application context.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        MessageDialog dialog = new MessageDialog(activity, buildRationaleMessage(deniedPermissions));
        dialog.setTitle("需要权限");
        dialog.setCancelText("稍后再说");
        dialog.setConfirmButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", BaseApplication.getAppContext().getPackageName(), null));
                BaseApplication.getAppContext().startActivity(intent);

            }
        });
        dialog.show();
    }

    // 构造权限说明消息
    public final String buildRationaleMessage(List<String> deniedPermissions) {
        // Two or more denials give a header and a numbered list with no trailing newline; for
        // example, [CAMERA, WRITE_EXTERNAL_STORAGE] gives the header, then 1、相机 and 2、读写手机存储.
        if (deniedPermissions.size() > 1) {
            StringBuilder message = new StringBuilder();
            message.append("使用此功能需要以下权限:\n");
            for (int i = 0; i < deniedPermissions.size(); i++) {
                String perm = deniedPermissions.get(i);
                message.append(i + 1 + "、" + getPermissionLabel(perm));
                if (i < deniedPermissions.size() - 1) {
                    message.append("\n");
                }
            }
            return message.toString();
        } else {
            // A single denial gives a one-line sentence; an empty list would throw here, but the
            // only shown caller passes a non-empty list.
            return "使用此功能需开启" + getPermissionLabel(deniedPermissions.get(0)) + "权限!";
        }
    }

    // 获取权限中文描述
    public final String getPermissionLabel(String permission) {
        // Unlisted permissions, such as the READ_MEDIA ones, get an empty label, leaving a gap in
        // the message.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "读写手机存储";
            case Manifest.permission.READ_CALENDAR:
                return "获取日历信息";
            case Manifest.permission.WRITE_CALENDAR:
                return "访问和设置日历行程事件";
        }
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each grantResults entry is read at the same index as its permission.
        List<String> grantedPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
                // Runs for each granted permission before the pending callback is called.
                onPermissionGranted(requestCode, permission);
            } else {
                deniedPermissions.add(permission);
            }
        }

        // 存储权限请求不需要进行该判断
        if (requestCode != REQUEST_CODE_STORAGE && deniedPermissions.size() > 0) {
            // 检测是否点击了禁止询问
            for (String denied : deniedPermissions) {
                // shouldShowRequestPermissionRationale is false after the user chose not to be
                // asked again, so one such denial is enough to open the settings dialog for all
                // denied permissions.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, denied);
                    if (!rationale) {
                        showSettingsDialog(deniedPermissions);
                        break; // 只要找到一个有问题的，就弹框不再检查
                    }
                }
            }
        }

        // Removed so a later result with the same code finds no callback; an empty result array
        // also yields true.
        PermissionCallback callback = mPendingCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(deniedPermissions.size() == 0);
        }
    }

    // 权限授权时执行
    public final void onPermissionGranted(int requestCode, String permission) {
        // Only WRITE_EXTERNAL_STORAGE has an effect here; other grants, camera included, do
        // nothing.
        if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImageCacheConfig.clearCache();
        }
    }


    // 存储空间权限
    public static final String[] EXTERNAL_STORAGE_PERMISSIONS = new String[]{
            // 存储空间
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    // 相机权限
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };

    // 日历权限（日历）
    public static final String[] CALENDAR_PERMISSIONS = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    // 媒体权限（相册 - Android13新增）
    public static final String[] MEDIA_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    /**
     * 判断当前应用程序是否拥有指定的权限 (有任意一个没有权限，函数将返回false, 只有所有的权限都已经授权，该函数才返回true)
     *
     * @param permissions 权限列表
     * @return true|false
     */
    public static boolean hasPermissions(String... permissions) {

        // Before Android 6, permissions are granted at install, so any set counts as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Stops at the first permission not granted; an empty list passes and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
