/*
 * Asks for all-files access on Android R and later and reports the outcome through a callback kept
 * in a static field. requestFilePermission stores the callback, then either reports granted at
 * once or opens this activity. The activity's settings button opens the system all-files-access
 * page for this package with request code 17. On return, onActivityResult reads the permission
 * state from the system, calls the stored callback and clears it. Cancel calls onResult(false) and
 * finishes.
 */
package com.brivivia.sdk.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

import context.AppContext;

public class FilePermissionActivity extends Activity {

    /**
     * Shared between the static entry point and the activity instance: it is set before the
     * activity starts and cleared after onActivityResult uses it.
     */
    public static PermissionResultCallback pendingCallback;

    public interface PermissionResultCallback {
        void onGranted();
        void onDenied();
        void onResult(boolean granted);
    }

    public static void requestFilePermission(Activity activity, PermissionResultCallback callback) {
        // A null activity or null callback returns without calling any callback.
        if (activity == null || callback == null) return;
        // 系统版本或 targetSdkVersion 低于 R 时不走所有文件访问授权流程
        int targetVersion = PackageUtils.getPackageInfo(activity).applicationInfo.targetSdkVersion;
        // Both the device and the app's targetSdkVersion must be R or newer. For example,
        // targetSdkVersion 29 on an Android 11 device goes to onDenied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || targetVersion < Build.VERSION_CODES.R) {
            callback.onDenied();
            return;
        }
        // Stored before the branch so the activity can reach it; on the granted branch it stays
        // set after onGranted.
        pendingCallback = callback;
        // 未获得所有文件访问权限时打开本页面
        if (!Environment.isExternalStorageManager()) {
            activity.startActivity(new Intent(activity, FilePermissionActivity.class));
        } else {
            pendingCallback.onGranted();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_file_permission);
        findViewById(ResourceIds.IdRes2.btn_open_settings).setOnClickListener(v -> openSettingsFor(FilePermissionActivity.this));
        findViewById(ResourceIds.IdRes2.btn_cancel).setOnClickListener(v -> {
            if (getPendingCallback() != null) {
                getPendingCallback().onResult(false);
            }
            finish();
        });
    }

    public static void openSettingsFor(FilePermissionActivity activity) {
        activity.requestAllFilesAccess();
    }

    public final void requestAllFilesAccess() {
        try {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            Uri uri = Uri.parse("package:" + AppContext.getContext().getPackageName());
            intent.setData(uri);
            // Request code 17 is matched in onActivityResult. Any exception from starting the
            // settings page is caught, which leaves this page open with nothing reported.
            startActivityForResult(intent, 17);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored.
        if (requestCode == 17) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // resultCode is not used here; the permission state is read from the system
                // instead.
                if (Environment.isExternalStorageManager()) {
                    if (pendingCallback != null) {
                        pendingCallback.onGranted();
                        pendingCallback = null;
                    }
                    finish();
                } else {
                    if (pendingCallback != null) {
                        pendingCallback.onResult(true);
                        pendingCallback = null;
                    }
                    finish();
                }
            } else {
                if (pendingCallback != null) {
                    pendingCallback.onDenied();
                    pendingCallback = null;
                }
                finish();
            }
        }
    }

    public static PermissionResultCallback getPendingCallback() {
        return pendingCallback;
    }
}
