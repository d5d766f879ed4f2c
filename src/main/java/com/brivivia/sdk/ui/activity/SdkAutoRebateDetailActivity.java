/*
 * Shows the detail text of one automatic rebate and routes the apply button by a relation flag
 * that comes with that detail. The rebate id is read from the "KEY_REBATE_ID" extra in the
 * getIntentData override. onCreate calls initView, which shows the loading state, then asks the
 * presenter for the detail. Both onRebateDetailLoaded and onRebateDetailError switch back to the
 * content. The title's record icon opens the application history.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.net.model.RelationInfo;
import app.presenter.RebateDetailPresenter;
import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;
import app.core.JumpNavigator;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public class SdkAutoRebateDetailActivity extends BaseSideTitleActivity<RebateDetailPresenter> implements RebateDetailPresenter.RebateDetailView, View.OnClickListener {
    public String rebateId;
    public TextView tvContent;
    public LoadingHelper loader;
    public AlphaButton btnApply;
    /**
     * Holds getIsRelation from the loaded detail. It stays 0 until the detail arrives, so an apply
     * tap before then takes the customer-service branch.
     */
    public int rebateType;
    public AlphaImageView recordButton;

    @Override
    public void getIntentData() {
        super.getIntentData();
        rebateId = getIntent().getStringExtra("KEY_REBATE_ID");
    }

    public final void initView() {
        recordButton = findViewById(ResourceIds.IdRes2.iv_title_record);
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setOnClickListener(this);

        btnApply = findViewById(ResourceIds.IdRes2.btn_apply);
        btnApply.setOnClickListener(this);
        tvContent = findViewById(ResourceIds.IdRes2.tv_content);
        RelativeLayout containerView = findViewById(ResourceIds.IdRes2.layout_content);
        loader = new LoadingHelper(containerView);
        // Loading is shown at once, and each presenter callback ends it with showContent.
        loader.showLoading();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_auto_rebate_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("申请返利");
        setTitleText("申请返利");
        initView();
        presenter.requestRebateDetail(rebateId);
    }

    @Override
    public void onRebateDetailLoaded(RelationInfo relationInfo) {
        loader.showContent();
        // The detail is rendered as HTML only when it is non-empty; otherwise the layout's text
        // stays.
        if (!TextUtils.isEmpty(relationInfo.getDetail())) {
            tvContent.setText(Html.fromHtml(relationInfo.getDetail()));
        }
        // This value later decides where the apply button leads.
        rebateType = relationInfo.getIsRelation();
    }

    @Override
    public void onRebateDetailError(String msg) {
        // The error message is not shown. Only the loading state is removed.
        loader.showContent();
    }

    @Override
    public RebateDetailPresenter createPresenter() {
        return new RebateDetailPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == recordButton) {
            AppContextHolder.startAutoRebateHistory();
        } else if (v == btnApply) {
            // A value of 1 opens WeChat. Any other value, including the default 0, opens customer
            // service through JumpNavigator.
            if (rebateType == 1) {
                SdkUtil.openWechat();
            } else {
                JumpNavigator.openCustomerServiceChecked();
            }
        }
    }
}
