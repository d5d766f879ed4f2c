/*
 * Consent dialog with links to the user agreement, the privacy terms, the children's terms and the
 * third-party SDK list, plus an optional filing number and license tips from SdkGlobalConfig.
 * createContentView supplies the layout, and onCreate binds the views and fills them. Each link
 * target is a JumpInfo turned into JSON with Gson and then passed through JsonCodec.encode, so
 * each href holds an encoded jump rather than a plain URL. linkify is called on the text once it
 * is set.
 */
package com.brivivia.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.JsonCodec;

import com.brivivia.android.R;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

import app.helper.AppUtils;

import app.dialog3.BaseMvpDialog;

public class PermissionDialog extends BaseMvpDialog {
    @BindView(R.id.tv_content)
    public LinkTextView mTvContent;
    @BindView(R.id.tv_filing_number)
    public TextView mTvFilingNumber;
    @BindView(R.id.tv_text)
    public TextView mTvText;
    public Activity activity;

    public PermissionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View createContentView() {
        return View.inflate(this.context, R.layout.app_dialog_permission, null);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view fields used below stay null until ButterKnife.bind has run.
        ButterKnife.bind(this);
        // GONE, so the filing line takes no space when no number is configured.
        if (!TextUtils.isEmpty(SdkGlobalConfig.getInstance().getFilingNumber())) {
            // With a filing number such as ABC-1, the line reads the fixed prefix followed by
            // ABC-1.
            this.mTvFilingNumber.setVisibility(View.VISIBLE);
            this.mTvFilingNumber.setText("App备案：" + SdkGlobalConfig.getInstance().getFilingNumber());
        } else {
            this.mTvFilingNumber.setVisibility(View.GONE);
        }
        try {
            // All four links use type 2 and differ only in their URL. For example, getPrivacyUrl
            // goes into privacyJump, becomes JSON, and is encoded into privacyLink.
            JumpInfo protocolJump = new JumpInfo();
            protocolJump.setType(2);
            protocolJump.setUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
            String protocolLink = JsonCodec.encode(new Gson().toJson(protocolJump));
            JumpInfo privacyJump = new JumpInfo();
            privacyJump.setType(2);
            privacyJump.setUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
            String privacyLink = JsonCodec.encode(new Gson().toJson(privacyJump));
            JumpInfo childProtocolJump = new JumpInfo();
            childProtocolJump.setType(2);
            childProtocolJump.setUrl(SdkGlobalConfig.getInstance().getProtocolChildUrl());
            String childProtocolLink = JsonCodec.encode(new Gson().toJson(childProtocolJump));
            JumpInfo sdkListJump = new JumpInfo();
            sdkListJump.setType(2);
            sdkListJump.setUrl(SdkGlobalConfig.getInstance().getSdkUrl());
            String sdkListLink = JsonCodec.encode(new Gson().toJson(sdkListJump));
            // The privacy link's title uses one of two wordings, depending on
            // AppUtils.isPrimaryOtherConfigOn.
            String privacyTitle = AppUtils.isPrimaryOtherConfigOn() ? "隐私协议" : "隐私政策";
            this.mTvContent.setText(Html.fromHtml("感谢您选择我们的产品及服务。我们非常重视您的个人信息与隐私保护。为了更好的保障您的个人权益，在使用我们的产品及服务前，请您务必打开链接并谨慎阅读<a href='" + protocolLink + "'>《用户协议》</a>、<a href=\"" + privacyLink + "\">《" + privacyTitle + "》</a>、<a href=\"" + childProtocolLink + "\">《儿童协议保护指引》</a>和<a href=\"" + sdkListLink + "\">《第三方SDK列表》</a>的全部内容，同意并接受全部条款后方可使用我们提供的产品及服务。尤其是："));
            this.mTvContent.linkify();
            this.mTvText.setText(SdkGlobalConfig.getInstance().getLicenseTips());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
