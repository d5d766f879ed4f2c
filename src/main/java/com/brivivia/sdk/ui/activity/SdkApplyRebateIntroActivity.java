/*
 * Shows introductory text for rebate applications, with a confirm button that opens the rebate
 * list. The text is requested from the presenter when the screen is created and arrives in
 * onRebateTextLoaded, which renders it as HTML.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.presenter.TokenFetchPresenter;
import app.sdk.AppContextHolder;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class SdkApplyRebateIntroActivity extends BaseSideTitleActivity<TokenFetchPresenter> implements TokenFetchPresenter.TokenFetchView, View.OnClickListener {
    public TextView tvContent;
    public AlphaButton btnConfirm;


    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_apply_rebate_intro;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("申请返利");
        setBackVisible(false);
        tvContent = findViewById(ResourceIds.IdRes2.tv_content);
        btnConfirm = findViewById(ResourceIds.IdRes2.btn_confirm);
        btnConfirm.setOnClickListener(this);
        // The content is requested at creation and filled in later by onRebateTextLoaded.
        presenter.loadRebateText();
    }

    @Override
    public void onRebateTextLoaded(String content) {
        // Empty or null content leaves tvContent as it is. Otherwise Html.fromHtml turns the
        // markup into styled text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(Html.fromHtml(content));
        }
    }


    @Override
    public TokenFetchPresenter createPresenter() {
        return new TokenFetchPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnConfirm) {
            // This screen stays open under the list, because it does not finish.
            AppContextHolder.openRebateList();
        }
    }

}
