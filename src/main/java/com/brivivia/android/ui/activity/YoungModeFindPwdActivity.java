/*
 * Shows one page whose single button opens customer service through JumpNavigator; it sends no
 * request and has no presenter.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.databinding.AppActivityYoungModeFindPwdBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.JumpNavigator;
import app.page.BaseReceiverPresenter;

/**
 * A forgotten 青少年模式 password: the app has no request for it, so the page sends the user to
 * customer service.
 */
public class YoungModeFindPwdActivity extends BaseTitleActivity<BaseReceiverPresenter> {

    public AppActivityYoungModeFindPwdBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityYoungModeFindPwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // Returning null means this page has no presenter, so nothing in it may call one.
        return null;
    }

    @Override
    public void onSetupViews() {
        setTitleText("找回密码");
        binding.btnContactService.setOnClickListener(v -> JumpNavigator.openCustomerService());
    }
}
