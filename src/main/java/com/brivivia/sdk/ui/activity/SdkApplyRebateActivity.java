/*
 * Collects and submits a rebate application form. onCreate reads a record id, a RebateInfo and an
 * operation type from the Intent. initView then fills the title, tips, amount and time, and
 * prefills the editable account, server, role and remark fields from that RebateInfo. Submit
 * builds a RebateRecordInfo from the typed values and passes it, with the rebate id, operation
 * type and record id, to the presenter. The presenter drives the loading state through
 * showRebateLoading, onRebateFailed and onRebateSubmitted. On success the screen shows a toast,
 * broadcasts SDKActions.APPLY_REBATE_SUCCESS and finishes.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import util.BroadcastHelper;

import app.presenter.RebatePresenter;
import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public class SdkApplyRebateActivity extends BaseSideTitleActivity<RebatePresenter> implements RebatePresenter.RebateView, View.OnClickListener {
    public ScrollView scrollView;
    public TextView tvTitle, tvDesc, tvRemark, tvAmount, tvTime;
    public EditText etAccount, etServer, etRoleId, etRemark;
    public View layoutRemark;
    public AlphaLinearLaoyut layoutHelp;
    public AlphaButton btnSubmit;
    /**
     * Created in initView around the scroll view. It must exist before any presenter callback uses
     * it.
     */
    public LoadingHelper loader;
    /**
     * Defaults to 0 when the "KEY_OPT_TYPE" extra is absent. It is forwarded unchanged to
     * submitRebate.
     */
    public int optType;
    public RebateInfo rebateInfo;
    /**
     * Null when the Intent has no "KEY_RECORD_ID" extra. It is only forwarded to the presenter on
     * submit.
     */
    public String recordId;

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_apply_rebate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentData();
        setTitleText("申请返利");
        setBackVisible(false);
        addTitleIcon(ResourceIds.IdRes2.iv_title_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContextHolder.openCustomerService();
            }
        });

        initView();
    }

    @Override
    public void finish() {
        // Hiding the keyboard here covers every exit through finish, including the one after a
        // successful submit, so the keyboard does not stay up after the screen closes.
        hideSoftInput(this);
        super.finish();
    }

    @Override
    public RebatePresenter createPresenter() {
        return new RebatePresenter(this);
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        // With a null Intent, all three fields keep their defaults: null, null and 0.
        if (intent != null) {
            recordId = intent.getStringExtra("KEY_RECORD_ID");
            rebateInfo = intent.getParcelableExtra("KEY_DATA");
            optType = intent.getIntExtra("KEY_OPT_TYPE", 0);
        }
    }

    public final void initView() {
        scrollView = findViewById(ResourceIds.IdRes2.scroll_view);
        tvTitle = findViewById(ResourceIds.IdRes2.tv_rebate_title);
        tvDesc = findViewById(ResourceIds.IdRes2.tv_rebate_subtitle);
        layoutRemark = findViewById(ResourceIds.IdRes2.layout_tip);
        tvRemark = findViewById(ResourceIds.IdRes2.tv_tip);
        etAccount = findViewById(ResourceIds.IdRes2.et_account);
        etServer = findViewById(ResourceIds.IdRes2.et_server);
        etRoleId = findViewById(ResourceIds.IdRes2.et_role_id);
        tvAmount = findViewById(ResourceIds.IdRes2.tv_amount);
        tvTime = findViewById(ResourceIds.IdRes2.tv_time);
        etRemark = findViewById(ResourceIds.IdRes2.et_remark);
        btnSubmit = findViewById(ResourceIds.IdRes2.btn_submit);
        layoutHelp = findViewById(ResourceIds.IdRes2.layout_help);
        btnSubmit.setOnClickListener(this);
        layoutHelp.setOnClickListener(this);

        // The loader wraps the scroll view, so the loading state covers the whole form.
        loader = new LoadingHelper(scrollView);
        if (rebateInfo != null) {
            tvTitle.setText(rebateInfo.getTitle());
            tvDesc.setText(rebateInfo.getSubtitle());
            if (rebateInfo.getTipInfo() != null && !TextUtils.isEmpty(rebateInfo.getTipInfo().getContent())) {
                layoutRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(rebateInfo.getTipInfo().getContent());
            } else {
                layoutRemark.setVisibility(View.GONE);
            }
            tvTime.setText(rebateInfo.getTime());
            tvAmount.setText(rebateInfo.getAmount() + "元");
            // Each of these three prefills leaves the field empty when the value is missing. The
            // server check also treats an empty string as missing.
            etServer.setText(TextUtils.isEmpty(rebateInfo.getServer()) ? "" : rebateInfo.getServer());
            etAccount.setText(rebateInfo.getAccount() == null ? "" : rebateInfo.getAccount());
            etRoleId.setText(rebateInfo.getRoleId() != null ? rebateInfo.getRoleId() : "");
            // The hint tells the user the role ID is required only when getRoleIdRequired() is 1.
            etRoleId.setHint(rebateInfo.getRoleIdRequired() == 1 ? "必填" : "没有可不填");
            // The remark is set without a fallback.
            etRemark.setText(rebateInfo.getRemark());
        }
        // After the fields are filled, the form is scrolled back to the top so it opens at its
        // start.
        scrollView.scrollTo(0, 0);
    }


    @Override
    public void showRebateLoading() {
        loader.showLoading();
    }

    @Override
    public void onRebateFailed() {
        // On failure only the loading state is removed. The typed values stay in the fields, so
        // the user can retry.
        loader.showContent();
    }

    @Override
    public void onClick(View v) {
        // Only the role ID is checked, and only when getRoleIdRequired() is 1. Account, server and
        // remark are sent exactly as typed, even when empty. The check returns before the
        // presenter is called.
        if (v == btnSubmit) {
            RebateRecordInfo rebateRecordInfo = new RebateRecordInfo();
            rebateRecordInfo.setAccount(etAccount.getText().toString());
            rebateRecordInfo.setServer(etServer.getText().toString());
            rebateRecordInfo.setRoleId(etRoleId.getText().toString());
            rebateRecordInfo.setRemark(etRemark.getText().toString());
            // Tip info is carried into the submitted record only when the RebateInfo has one.
            if (rebateInfo.getTipInfo() != null) {
                rebateRecordInfo.setTipInfo(rebateInfo.getTipInfo());
            }
            if (rebateInfo.getRoleIdRequired() == 1 && TextUtils.isEmpty(etRoleId.getText().toString())) {
                showToast("请填写返利角色ID");
                return;
            }
            // The rebate id comes from the Intent's RebateInfo, not from the form. recordId and
            // optType pass through exactly as they were read.
            presenter.submitRebate(rebateInfo.getRebateId(), rebateRecordInfo, optType, recordId);

        } else if (v == layoutHelp) {
            AppContextHolder.openRebateHelp();
        }
    }


    @Override
    public void onRebateSubmitted(VipInfo vipInfo) {
        // The form is restored before the toast, the broadcast and finish.
        loader.showContent();
        showToast("提交成功");
        // Success is announced by a broadcast with this action, so any receiver registered for it
        // can react.
        Intent intent = new Intent(SDKActions.APPLY_REBATE_SUCCESS);
        BroadcastHelper.send(intent);
        finish();
    }
}
