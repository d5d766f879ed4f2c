/*
 * Shows a rule text passed in the INTENT_RULE_STRING intent extra, rendered as HTML, under a fixed
 * title, with no presenter or data loading.
 */
package com.brivivia.android.ui2.play_without_worry;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.databinding.AppActivityTelbeDexRuleBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.page.BaseReceiverPresenter;

/**
 * 无忧试玩 规则
 */
public class TelbeDexRuleActivity extends BaseTitleActivity {
    public String ruleText;
    public AppActivityTelbeDexRuleBinding binding;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("无忧试玩规则");

        ruleText = getIntent().getStringExtra("INTENT_RULE_STRING");
        // A missing or empty extra leaves ruleText as laid out.
        if (!TextUtils.isEmpty(ruleText)) {
            binding.ruleText.setText(Html.fromHtml("" + ruleText));
        }
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter is created because this screen only displays the text it was handed.
        return null;
    }

    @Override
    public View createContentView() {
        binding = AppActivityTelbeDexRuleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
