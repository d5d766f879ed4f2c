/*
 * Shows the sign-in rules under a fixed title, rendering HTML text passed in the starting intent.
 */
package com.brivivia.android.ui2.sign;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.page.BaseReceiverPresenter;

import com.brivivia.android.databinding.AppActivitySignRuleBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 签到规则描述页
 */
public class SignRuleActivity extends BaseTitleActivity {
    public AppActivitySignRuleBinding binding;
    public String ruleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("签到规则");
        // A missing or empty extra leaves the layout's default text in place.
        ruleText = getIntent().getStringExtra("INTENT_SIGN_RULE_STRING");
        if (!TextUtils.isEmpty(ruleText)) {
            // The extra is parsed as HTML, so tags in the rule text become styled text.
            binding.tvRule.setText(Html.fromHtml(ruleText));
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivitySignRuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // This page runs without a presenter.
        return null;
    }
}
