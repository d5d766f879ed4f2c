/*
 * Shows a game's recharge rebate description, passed in the intent, and a button whose label,
 * background and action depend on an apply type. A title icon reports the click and opens the
 * service centre. The page has no presenter.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.core.JumpNavigator;

import app.page.BaseReceiverPresenter;

import report.ActionReporter;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGameDetailRebateBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 标题:充值返利
 */
public class GameDetailRebateActivity extends BaseTitleActivity {
    public AppActivityGameDetailRebateBinding binding;
    public int applyType;
    public String rebateText;

    @Override
    public void getIntentData() {
        // Defaults to 0 when the extra is missing.
        applyType = getIntent().getIntExtra("KEY_APPLY_TYPE", 0);
        rebateText = getIntent().getStringExtra("KEY_REBATE_TEXT");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("充值返利");
        showTitleIcon(ResourceIds.IdRes2.titleRightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionReporter.report("ACTION_CLICK_HOME_SERVICE_CENTER");
                JumpNavigator.openServiceCenter(GameDetailRebateActivity.this.getPageName());
            }
        });
        // The description is rendered as HTML markup.
        binding.rebateDescText.setText(Html.fromHtml("" + rebateText));
        // Type 1 shows the automatic-grant label with its own background; every other value,
        // including the default 0, shows the apply label.
        if (applyType == 1) {
            binding.confirmButton.setText("自动发放");
            binding.confirmButton.setBackground(getResources().getDrawable(R.drawable.app_shape_c9c9c9_r24));
        } else {
            binding.confirmButton.setText("申请返利");
            binding.confirmButton.setBackground(getResources().getDrawable(R.drawable.ppx_bg_theme_18));
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only type 2 opens the rebate list; for any other value the click does nothing,
                // even where the apply label is shown.
                if (applyType == 2) {
                    JumpNavigator.openRebateList();
                }
            }
        });
    }

    @Override
    public View createContentView() {
        binding = AppActivityGameDetailRebateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }
}
