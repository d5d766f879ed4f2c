/*
 * Shows a one-screen notice of a granted welfare: getIntentData reads the type and title extras,
 * createContentView inflates the layout, and onCreate fills the heading and text from them. Only
 * the coupon type shows the view button, which opens the coupon page with this page's source info
 * and closes the notice, while the close button only finishes.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.databinding.AppActivityWelfareTipsBinding;
import com.brivivia.framework.base.BaseActivity;

import app.core.JumpNavigator;

/**
 * Tells the user a welfare was handed out (type 2: a coupon, named by the title, after a share)
 * and offers to open where it is kept.
 */
public class WelfareTipsActivity extends BaseActivity {

    public static final int TYPE_COUPON = 2;

    public AppActivityWelfareTipsBinding binding;
    public int type;
    public String title;

    @Override
    public void getIntentData() {
        // A missing type extra gives 0, so the page falls back to the generic heading and hides
        // the view button.
        type = getIntent().getIntExtra("INTENT_KEY_TYPE", 0);
        title = getIntent().getStringExtra("INTENT_KEY_TITLE");
    }

    @Override
    public View createContentView() {
        binding = AppActivityWelfareTipsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("福利提示");
        binding.tvTitle.setText(type == TYPE_COUPON ? "恭喜获得代金券" : "恭喜获得福利");
        binding.tvContent.setText(title);
        binding.btnView.setVisibility(type == TYPE_COUPON ? View.VISIBLE : View.GONE);
        binding.btnView.setOnClickListener(v -> {
            JumpNavigator.openAppCoupon(getSourceInfo());
            finish();
        });
        binding.btnClose.setOnClickListener(v -> finish());
    }
}
