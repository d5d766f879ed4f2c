/*
 * Shows a full-screen permission prompt that asks for storage access as soon as it is created. It
 * finishes itself once the request completes or the user taps the body layout. checkPermissions
 * asks PermissionHelper for storage access and then hands off to FilePermissionActivity. Whichever
 * of the three callbacks fires, onRequestFinished records in PromptPreference that the launch-time
 * request has happened and closes the screen. onCreate reads binding after super.onCreate, so it
 * relies on createContentView having been called by then.
 */
package com.brivivia.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.common.helper.PermissionHelper;
import com.brivivia.android.databinding.AppActivityPermissionRequestBinding;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.permission.FilePermissionActivity;

import app.core.PromptPreference;

import log.Logger;

import app.page.BaseReceiverPresenter;

public class PermissionRequestActivity extends BaseMvpActivity {
    public AppActivityPermissionRequestBinding binding;
    /**
     * Static, so its value outlives any single instance. onDestroy resets it to false.
     */
    public static boolean sRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 the orientation is left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        checkPermissions();
        binding.bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.log("HomePopDialogHelper", "点击关闭界面");
                // finish is wrapped so that an exception while closing is printed instead of
                // escaping the click handler.
                try {
                    PermissionRequestActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sRunning = false;
    }

    @Override
    public View createContentView() {
        this.binding = AppActivityPermissionRequestBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter is created, because this screen loads no data of its own.
        return null;
    }

    public final void checkPermissions() {
        // The lambda defers the file-permission request until PermissionHelper reports back on
        // storage access.
        PermissionHelper.getInstance().requestStorageAccess(enable -> requestFilePermission(enable));
    }

    private void requestFilePermission(boolean enable) {
        FilePermissionActivity.requestFilePermission(this, new FilePermissionActivity.PermissionResultCallback() {
            @Override
            public void onResult(boolean granted) {
                onRequestFinished(false, false);
            }

            @Override
            public void onGranted() {
                onRequestFinished(true, false);
            }

            @Override
            public void onDenied() {
                onRequestFinished(false, true);
            }

            // All three outcomes end the same way, and neither flag changes what happens. The
            // method marks in PromptPreference that the permission request on launch has been
            // made, then finishes the activity, with the same exception guard as the click
            // handler.
            public final void onRequestFinished(boolean granted, boolean fromSettings) {
                Logger.log("HomePopDialogHelper", "申请权限的回调");
                PromptPreference.getInstance().setHasRequestPermissionOnLaunch(true);
                try {
                    Logger.log("HomePopDialogHelper", "关闭界面");
                    PermissionRequestActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
