/*
 * Shows a dialog with an HTML tip taken from the launching intent. Confirm turns off auto-login,
 * finishes all activities and kills the process. The back key is swallowed, so confirm is the only
 * exit this class offers. The static isShowing flag is set in onCreate and cleared in finish, so
 * it reflects whether the dialog is up.
 */
package com.brivivia.sdk.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.page.BaseReceiverPresenter;
import app.util2.SdkSettings;

import com.brivivia.sdk.common.base.BaseDialogActivity;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

/**
 * 下线强制对话框
 *
 */
public class OfflineForceActivity extends BaseDialogActivity
        implements View.OnClickListener {

    public TextView tipText;
    public Button confirmButton;
    public String offlineTip;

    @Override
    public View createContentView() {
        View rootView = getLayoutInflater().inflate(ResourceIds.LayoutIds.dialog_offline_force, null);
        tipText = rootView.findViewById(ResourceIds.IdRes2.tv_tip);
        confirmButton = rootView.findViewById(ResourceIds.IdRes2.btn_confirm);
        confirmButton.setOnClickListener(this);
        return rootView;
    }


    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            SdkSettings.getAppInstance().setUserAutoLogin(false);
            SdkUtil.finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
        Intent intent = getIntent();
        // Without the key_offline_tip extra, the dialog closes at once. isShowing is already true
        // at this point, and finish clears it again.
        if (intent == null || !intent.hasExtra("key_offline_tip")) {
            finish();
            return;
        }
        offlineTip = getIntent().getStringExtra("key_offline_tip");
        tipText.setText(Html.fromHtml(offlineTip));
    }



    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back, so the dialog cannot be dismissed that way.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static boolean isShowing;

    @Override
    public void finish() {
        super.finish();
        // Cleared after super.finish, so every exit, including the early return in onCreate,
        // resets the flag.
        isShowing = false;
    }
}
