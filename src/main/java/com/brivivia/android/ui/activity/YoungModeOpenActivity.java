/*
 * Takes a new password twice, checks that it is non-empty and that both entries match after
 * trimming, and passes it to YoungModePrefPresenter. Through YoungModePrefView, showLoading opens
 * the loading dialog and the result callbacks close it; success marks the signed-in user's mode as
 * on through YoungModeMainActivity.setYoungMode, toasts and finishes, while failure only closes
 * the dialog.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppActivityYoungModeOpenBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.LoadingDialogManager;
import app.presenter2.YoungModePrefPresenter;

/**
 * Turns 青少年模式 on with a password the user sets (cmd 124).
 */
public class YoungModeOpenActivity extends BaseTitleActivity<YoungModePrefPresenter>
        implements YoungModePrefPresenter.YoungModePrefView {

    public AppActivityYoungModeOpenBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityYoungModeOpenBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public YoungModePrefPresenter createPresenter() {
        return new YoungModePrefPresenter(this);
    }

    @Override
    public void onSetupViews() {
        setTitleText("开启青少年模式");
        binding.btnConfirm.setOnClickListener(v -> {
            String pwd = binding.etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码");
            } else if (!pwd.equals(binding.etPwdConfirm.getText().toString().trim())) {
                showToast("两次输入的密码不一致");
            } else {
                presenter.setYoungModePassword(pwd);
            }
        });
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show("请稍候...");
    }

    @Override
    public void onYoungModeEnabled() {
        LoadingDialogManager.getInstance().dismiss();
        // Updating the local state before finish lets YoungModeMainActivity's onResume show the
        // mode as on and offer the close and change-password actions.
        YoungModeMainActivity.setYoungMode(true);
        showToast("青少年模式已开启");
        finish();
    }

    @Override
    public void onYoungModeSwitchFailed() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
