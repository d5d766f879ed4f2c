/*
 * Shows a transparent, title-less rebate prompt whose tip text and confirm label depend on whether
 * the package named in the SDK's scattered config is installed. onCreate only binds views and
 * listeners, and onResume fills the text each time the screen returns. Confirm launches that
 * package if it is installed; otherwise it opens the short URL from the app info and logs an
 * event.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import stats.JumpHandler;

/**
 * 充值返利提示窗口
 */
public class GetRebateTipActivity extends Activity implements View.OnClickListener {

    public TextView tipText;
    public AlphaButton confirmButton;
    public AlphaButton closeButton;

    /**
     * Confirm always finishes the activity, even when neither branch runs because config and app
     * info are both null.
     */
    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
            BtgoAppInfo appInfo = SdkGlobalConfig.getInstance().getBtgoAppInfo();
            // The installed check is made again on click rather than reused from onResume, so a
            // change since the prompt opened picks the right branch.
            if (configInfo != null && !TextUtils.isEmpty(configInfo.getPackageName()) && SdkUtil.isPackageInstalled(configInfo.getPackageName())) {
                SdkUtil.launchPackage(this, configInfo.getPackageName());
            } else if (appInfo != null) {
                SdkUtil.openWechatUrl(appInfo.getShortUrl() + "");
                JumpHandler.onEvent("充值返利弹窗");
            }
            finish();
        } else if (v == closeButton) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Tapping outside the dialog-style window closes it, the same as the close button.
        setFinishOnTouchOutside(true);
        setContentView(ResourceIds.LayoutIds.activity_get_rebate_tip);
        tipText = findViewById(ResourceIds.IdRes2.tv_tip);
        closeButton = findViewById(ResourceIds.IdRes2.btn_close);
        confirmButton = findViewById(ResourceIds.IdRes2.btn_confirm);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // Both tips are required even though only one is shown, so a config missing either one
        // never displays the prompt.
        if (configInfo == null || TextUtils.isEmpty(configInfo.getTipsWhenInstalled()) || TextUtils.isEmpty(configInfo.getTipsWhenNotInstalled())) {
            finish();
            return;
        }
        // The tip is parsed as HTML, so markup in the config text is rendered rather than shown
        // literally.
        tipText.setText(Html.fromHtml(SdkUtil.isPackageInstalled(configInfo.getPackageName())?configInfo.getTipsWhenInstalled():configInfo.getTipsWhenNotInstalled()));
        confirmButton.setText(SdkUtil.isPackageInstalled(configInfo.getPackageName())?getString(ResourceIds.StringIds.rebate_tip_btn_installed):getString(ResourceIds.StringIds.rebate_tip_btn_not_installed));
    }
}
