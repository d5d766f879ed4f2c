/*
 * Collects the old password, the new one and its repeat, checks them locally and hands them to
 * YoungModePwdPresenter, which answers through the YoungModePwdView callbacks. showPwdLoading
 * opens the shared loading dialog, and both the failure and success callbacks close it; only
 * success toasts and finishes the page.
 */
package com.brivivia.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppActivityYoungModeChangePwdBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.LoadingDialogManager;
import app.presenter2.YoungModePwdPresenter;

/**
 * Changes the 青少年模式 password with the old one (cmd 125).
 */
public class YoungModeChangePwdActivity extends BaseTitleActivity<YoungModePwdPresenter>
        implements YoungModePwdPresenter.YoungModePwdView {

    public AppActivityYoungModeChangePwdBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityYoungModeChangePwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public YoungModePwdPresenter createPresenter() {
        return new YoungModePwdPresenter(this);
    }

    @Override
    public void onSetupViews() {
        setTitleText("修改密码");
        binding.btnConfirm.setOnClickListener(v -> {
            // Both fields are trimmed, so input made only of spaces counts as empty, and spaces
            // around a password are dropped before checking or sending.
            String oldPwd = binding.etOldPwd.getText().toString().trim();
            String newPwd = binding.etNewPwd.getText().toString().trim();
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                showToast("请输入密码");
            } else if (!newPwd.equals(binding.etPwdConfirm.getText().toString().trim())) {
                showToast("两次输入的密码不一致");
            } else {
                presenter.changeYoungModePwd(oldPwd, newPwd);
            }
        });
    }

    @Override
    public void showPwdLoading() {
        LoadingDialogManager.getInstance().show("请稍候...");
    }

    @Override
    public void onPwdChangeFailed() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onPwdChangeSuccess() {
        LoadingDialogManager.getInstance().dismiss();
        showToast("密码修改成功");
        finish();
    }
}
