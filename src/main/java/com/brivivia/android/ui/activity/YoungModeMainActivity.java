/*
 * Reads the mode from the signed-in user's youngModState, where 1 means on, and refreshes the
 * state text, the switch label and the change-password button in every onResume, so coming back
 * from the open or close page shows the result. The switch button picks the open or close page
 * from the same state, and the static setYoungMode lets those pages write the state once their
 * request succeeds.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppActivityYoungModeMainBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.page.BaseReceiverPresenter;
import app.user.UserManager;

/**
 * 青少年模式: shows whether the mode is on with its rules, and opens the pages that turn it on
 * (setting a password), turn it off (with the password) or change the password.
 */
public class YoungModeMainActivity extends BaseTitleActivity<BaseReceiverPresenter> {

    public AppActivityYoungModeMainBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityYoungModeMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public void onSetupViews() {
        setTitleText("青少年模式");
        // An empty AppConfig.youngstersTips, null included, falls back to the built-in rule text.
        binding.tvTips.setText(TextUtils.isEmpty(AppConfig.youngstersTips)
                ? "开启青少年模式后，将无法进行充值、购买和交易，关闭需要输入密码。" : AppConfig.youngstersTips);
        binding.btnSwitch.setOnClickListener(v -> {
            if (isYoungMode()) {
                JumpNavigator.openYoungModeClose();
            } else {
                JumpNavigator.openYoungModeOpen();
            }
        });
        binding.btnChangePwd.setOnClickListener(v -> JumpNavigator.openYoungModeChangePwd());
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean on = isYoungMode();
        binding.tvState.setText(on ? "青少年模式已开启" : "青少年模式未开启");
        binding.btnSwitch.setText(on ? "关闭青少年模式" : "开启青少年模式");
        binding.btnChangePwd.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    public static boolean isYoungMode() {
        UserInfo user = UserManager.getCurrentUser();
        // With no signed-in user the mode counts as off, and any state other than 1 also counts as
        // off.
        return user != null && user.getYoungModState() == 1;
    }

    /**
     * Keeps the signed-in user's state in step with what the server accepted.
     */
    public static void setYoungMode(boolean on) {
        UserInfo user = UserManager.getCurrentUser();
        // Without a signed-in user the call does nothing.
        if (user != null) {
            user.setYoungModState(on ? 1 : 0);
        }
    }
}
