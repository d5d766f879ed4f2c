/*
 * Runtime-permission request screen driven entirely by static fields set before it starts: the
 * permission list, the result callback and three mode flags. onCreate requests the permissions
 * still denied, using request code 16. If none are denied, it clears the statics and finishes
 * without calling the callback. The result handler either reports onGranted, schedules a retry
 * through a main-looper Handler after showing a toast, or reports onDenied. After reporting either
 * result it clears the statics and finishes.
 */
package com.brivivia.sdk.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback{
    /**
     * Read on every request and by isRefusedForGood, so it must stay set until the activity
     * finishes.
     */
    public static String[] permissions;
    public static FilePermissionActivity.PermissionResultCallback resultCallback;
    /**
     * mustGrantAll and forceGrant are only tested together: either one lets a full grant reach
     * onGranted.
     */
    public static boolean mustGrantAll;
    public static boolean forceGrant;
    /**
     * With this set, denials lead to repeated requests instead of onDenied until isRefusedForGood
     * holds.
     */
    public static boolean retryWhenDenied;

    /**
     * Bound to the main looper, so the retry request is made on the UI thread; any message sent to
     * it triggers a retry.
     */
    public Handler retryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            retryRequest(PermissionActivity.this);
        }
    };

    /**
     * Keeps the input order; an empty input gives an empty list.
     */
    public static List<String> findDeniedPermissions(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String value : permissions) {
            if (ContextCompat.checkSelfPermission(context, value) != PackageManager.PERMISSION_GRANTED) {
                denied.add(value);
            }
        }
        return denied;
    }

    public final void requestPermissions() {
        List<String> denied = findDeniedPermissions(this, permissions);
        if (denied.size() > 0) {
            // Only the still-denied permissions are requested, so a retry asks again only for
            // those that were refused.
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), 16);
        } else {
            PermissionActivity.permissions = null;
            resultCallback = null;
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = false;
        // granted stays false for any other request code. For code 16 every result must be
        // granted, and an empty grantResults array counts as granted.
        if (requestCode == 16) {
            granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        // A full grant is reported as granted only when one of the two flags is set.
        if ((mustGrantAll || forceGrant) && granted) {
            resultCallback.onGranted();
            PermissionActivity.permissions = null;
            resultCallback = null;
            finish();
        } else if (retryWhenDenied && !isRefusedForGood()) {
            // 提示后 3 秒重新申请
            Toast.makeText(this, "应用缺少必要的权限，需要您再次授权", Toast.LENGTH_LONG).show();
            // After 3000 ms, requestPermissions asks again only for the permissions still denied.
            // This repeats until the ones still denied were all refused for good.
            retryHandler.sendEmptyMessageDelayed(0, 3000L);
        } else {
            resultCallback.onDenied();
            PermissionActivity.permissions = null;
            resultCallback = null;
            finish();
        }
    }

    /**
     * Whether every permission still denied was refused for good ("don't ask again"), so a new
     * request would be denied at once: after a denial shouldShowRequestPermissionRationale is
     * false only for such a one.
     */
    public final boolean isRefusedForGood() {
        // The list is empty when all are granted, and in that case the final return gives false.
        List<String> denied = findDeniedPermissions(this, permissions);
        for (String value : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, value)) {
                return false;
            }
        }
        return !denied.isEmpty();
    }

    public static void retryRequest(PermissionActivity activity) {
        activity.requestPermissions();
    }
}
