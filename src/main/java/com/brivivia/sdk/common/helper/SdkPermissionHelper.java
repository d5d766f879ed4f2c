/*
 * Requests runtime permissions for a few fixed groups chosen by request code and reports the
 * outcome through a PermissionCallback. requestPermission maps the code to a permission array and
 * answers at once if everything is already granted. Otherwise it stores the callback in
 * pendingCallbacks under that code, registers the singleton as a result listener on the top
 * BaseActivity and asks the system. The system's answer reaches onRequestPermissionsResult, which
 * sorts granted from denied permissions. It may then open a settings dialog and finally removes
 * and fires the stored callback. Callbacks are keyed by request code, so a second request with the
 * same code before the first answer replaces the earlier callback.
 */
package com.brivivia.sdk.common.helper;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import context.AppContext;

import stack.ActivityStack;

import app.core2.SdkState;

import com.brivivia.framework.base.BaseActivity;

import app.dialog3.PointConfirmDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * SDK权限申请辅助类
 */
public class SdkPermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static SdkPermissionHelper instance;

    // 定义权限组和对应的权限列表
    public static final String[] CALENDAR_PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    public static final String[] NOTIFICATION_PERMISSIONS = {
            Manifest.permission.POST_NOTIFICATIONS
    };

    // 媒体权限定义
    public static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };
    public static final String[] IMAGE_PERMISSIONS = {
            Manifest.permission.READ_MEDIA_IMAGES
    };

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public HashMap<Integer, String[]> pendingPermissions = new HashMap<>();
    /**
     * The callback waiting on each request code; onRequestPermissionsResult removes it, so it
     * fires at most once per stored entry.
     */
    public HashMap<Integer, PermissionCallback> pendingCallbacks = new HashMap<>();

    // 通知权限检查
    public static boolean isNotificationEnabled() {
        // Checks the app-wide notification switch rather than a runtime grant. Below API 24
        // nothing is queried and notifications count as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager)
                    AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager != null && notificationManager.areNotificationsEnabled();
        }
        return true;
    }

    // 权限申请回调接口
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    // 单例模式
    public static SdkPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (SdkPermissionHelper.class) {
                instance = new SdkPermissionHelper();
            }
        }
        return instance;
    }

    // 统一的权限检查方法
    public static boolean hasPermissions(String... permissions) {
        // Below API 23 permissions are granted at install time. An empty array also returns true
        // because the loop never runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true; // 6.0以下默认全部授予
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(SdkState.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Needs a non-empty list: one entry uses get(0), and zero entries would throw. Two calendar
     * permissions give the header line, then "1、获取日历信息" and "2、访问和设置日历行程事件" on separate lines,
     * with no trailing newline.
     */
    public final String buildRationaleMessage(List<String> permissions) {
        // 构建多权限说明消息
        if (permissions.size() > 1) {
            StringBuilder message = new StringBuilder("使用此功能需要以下权限:\n");
            for (int i = 0; i < permissions.size(); i++) {
                String permission = permissions.get(i);
                message.append(i + 1).append("、").append(getPermissionReason(permission));
                if (i < permissions.size() - 1) {
                    message.append("\n");
                }
            }
            return message.toString();
        } else {
            return "使用此功能需开启" + getPermissionReason(permissions.get(0)) + "权限!";
        }
    }

    // 统一的权限申请方法，请求码：2存储 4日历 5媒体 6通知 7图片
    public final void requestPermission(int requestCode, PermissionCallback callback) {
        // Starts empty, so an unlisted code such as 3 reaches hasPermissions with no permissions
        // and is answered true without any prompt.
        String[] permissions = new String[0];
        switch (requestCode) {
            case 4:
                permissions = CALENDAR_PERMISSIONS;
                break;
            case 6:
                permissions = NOTIFICATION_PERMISSIONS;
                break;
            case 5:
                permissions = MEDIA_PERMISSIONS;
                break;
            case 7:
                permissions = IMAGE_PERMISSIONS;
                break;
            case 2:
                permissions = STORAGE_PERMISSIONS;
                break;
        }

        // 特殊通知权限检查
        if (requestCode == 6) {
            // Notifications are judged by the app switch instead of checkSelfPermission, and this
            // branch handles them completely before returning.
            if (isNotificationEnabled()) {
                //判断是否被授权状态 相当于是被授权了
                if (callback != null) {
                    callback.onResult(true);
                }
            } else {
                pendingPermissions.put(requestCode, permissions);
                pendingCallbacks.put(requestCode, callback);
                // With no activity on top, the callback stays stored but nothing is requested, so
                // it does not fire.
                BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    activity.addResultCallback(this);
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);

                }
            }
            return;
        }
        // 所有权限都已授予
        if (hasPermissions(permissions)) {
            // Already granted: the callback is answered at once and pendingCallbacks is left
            // untouched.
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }

        // Below API 23, hasPermissions has already returned true, so this block is the only path
        // left when the method gets here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingPermissions.put(requestCode, permissions);
            pendingCallbacks.put(requestCode, callback);
            BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
            activity.addResultCallback(this);
            // If any permission in the group needs a rationale, the request stops at that
            // permission. Only code 4 shows an explanation dialog that can ask again. Other codes
            // return without asking and without calling back, so their callback stays in
            // pendingCallbacks.
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if (requestCode == 4) {
                        PointConfirmDialog dialog = new PointConfirmDialog(activity, buildRationaleMessage(Arrays.asList(permissions)));
                        dialog.setTitle("需要权限");
                        dialog.setType(3);
                        final String[] finalPermissions = permissions;
                        // Declining answers false directly, while the same callback also stays
                        // stored under the request code.
                        dialog.setNegativeButton("稍后处理", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        });
                        dialog.setConfirmButton("马上开启", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Asks again with the same code, so the answer comes through
                                // onRequestPermissionsResult and fires the stored callback.
                                ActivityCompat.requestPermissions(activity, finalPermissions, requestCode);
                            }
                        });

                        dialog.show();
                    }

                    return;
                }
            }

            // No rationale is needed here, which happens on a first request or after the user
            // chose not to be asked again; the system decides whether to show its prompt.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * On confirm, opens this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK is
     * needed because the start goes through the application context, not an activity.
     */
    public final void showSettingsDialog(List<String> deniedPermissions) {
        PointConfirmDialog permissionDialog = new PointConfirmDialog(ActivityStack.getInstance().getTopActivity(), buildRationaleMessage(deniedPermissions));
        permissionDialog.setTitle("需要权限");
        permissionDialog.setCancelText("稍后再说");
        permissionDialog.setConfirmButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到系统设置页面
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", SdkState.getAppContext().getPackageName(), null);
                intent.setData(uri);
                SdkState.getAppContext().startActivity(intent);
            }
        });
        permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 统计授权结果
        List<String> grantedPermissions = new ArrayList<>();
        List<String> deniedPermissions = new ArrayList<>();

        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                // grantResults is read at the same index as permissions, so the two arrays must
                // line up.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissions.add(permission);

                    // 处理特殊权限的初始化
                    handlePermissionGranted(requestCode, permission);
                } else {
                    deniedPermissions.add(permission);
                }
            }
        }

        // 处理存在被拒权限的情况
        if (deniedPermissions.size() > 0) {
            // 检查是否有永久拒绝的权限
            boolean hasPermanentlyDenied = false;

            // Stops at the first denied permission for which no rationale should be shown, which
            // is taken to mean it was denied permanently. If that permission is
            // POST_NOTIFICATIONS, the loop ends without setting the flag. For example, denied
            // [POST_NOTIFICATIONS, READ_CALENDAR], both permanent, shows no settings dialog.
            for (String permission : deniedPermissions) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // 特殊权限永不提示设置
                    if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
                        // 不提示设置
                        break;
                    }

                    hasPermanentlyDenied = true;
                    break;
                }
            }

            // 如果有永久拒绝的权限，则显示设置对话框
            if (hasPermanentlyDenied) {
                // The dialog text covers every denied permission, not only the permanently denied
                // ones.
                showSettingsDialog(deniedPermissions);
            }
        }

        // 触发回调
        PermissionCallback callback = pendingCallbacks.remove(requestCode);
        // Any denied permission makes the result false, even when others in the same group were
        // granted.
        if (callback != null) {
            // 没有被拒绝的权限才视为成功
            boolean success = deniedPermissions.size() == 0;
            callback.onResult(success);
        }
    }

    public final void handlePermissionGranted(int requestCode, String permission) {
        // 特殊权限需要在授权后执行的操作
        if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
    }

    /**
     * Gives reasons only for the two calendar permissions. Any other permission returns "", which
     * shows as an empty item or "使用此功能需开启权限!".
     */
    public final String getPermissionReason(String permission) {
        // 根据权限字符串返回权限原因
        switch (permission) {
            case Manifest.permission.READ_CALENDAR:
                return "获取日历信息";
            case Manifest.permission.WRITE_CALENDAR:
                return "访问和设置日历行程事件";
            default:
                return "";
        }
    }

    public void requestImagePermission(PermissionCallback callback) {
        // Code 7 asks for READ_MEDIA_IMAGES alone.
        requestPermission(7, callback);

    }

    public void requestNotificationPermission(PermissionCallback callback) {
        // Code 6 goes through the notification-switch branch of requestPermission.
        requestPermission(6, callback);
    }


    public void requestStoragePermission(PermissionCallback callback) {
        // Code 2 asks for WRITE_EXTERNAL_STORAGE.
        requestPermission(2, callback);
    }

    public void requestCalendarPermission(PermissionCallback callback) {
        // Code 4 is the only code that can show the rationale dialog.
        requestPermission(4, callback);
    }

}
