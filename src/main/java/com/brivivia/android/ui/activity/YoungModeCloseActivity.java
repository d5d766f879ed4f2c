/*
 * Checks that a password was typed, shows a loading dialog and asks the presenter to switch the
 * mode. Each of the presenter's callbacks closes that dialog. Only the success callback clears the
 * mode flag and leaves the screen.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppActivityYoungModeCloseBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.JumpNavigator;
import app.core.LoadingDialogManager;
import app.presenter2.YoungModeSwitchPresenter;

/**
 * Turns 青少年模式 off with its password (cmd 124); a forgotten password goes to the find page.
 */
public class YoungModeCloseActivity extends BaseTitleActivity<YoungModeSwitchPresenter>
        implements YoungModeSwitchPresenter.YoungModeSwitchView {

    public AppActivityYoungModeCloseBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityYoungModeCloseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public YoungModeSwitchPresenter createPresenter() {
        return new YoungModeSwitchPresenter(this);
    }

    @Override
    public void onSetupViews() {
        setTitleText("关闭青少年模式");
        binding.btnConfirm.setOnClickListener(v -> {
            // Surrounding spaces are trimmed, so a password of only spaces counts as empty and no
            // request is sent.
            String pwd = binding.etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
                return;
            }
            // Shown before the request. Every presenter callback below dismisses it, so the dialog
            // also goes away on failure.
            LoadingDialogManager.getInstance().show("请稍候...");
            presenter.disableYoungMode(pwd);
        });
        binding.tvForgetPwd.setOnClickListener(v -> JumpNavigator.openYoungModeFindPwd());
    }

    /**
     * The switch request succeeded: here that turned the mode off.
     */
    @Override
    public void onYoungModeDisabled() {
        LoadingDialogManager.getInstance().dismiss();
        // The flag is cleared before finish(), so the mode is already recorded as off when this
        // screen closes.
        YoungModeMainActivity.setYoungMode(false);
        showToast("青少年模式已关闭");
        finish();
    }

    @Override
    public void onYoungModeSwitchFailed() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void dismissLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
