/*
 * Shows one rebate application record, passed in the launching Intent, as a read-only detail
 * screen, and offers to submit it again when its status allows. onCreate reads the record before
 * initView, which binds the views and fills them only when a record is present. Pressing the
 * action button copies the record's fields into a new RebateInfo and hands it, with the record id,
 * to AppContextHolder.startApplyRebate. The presenter's success callback closes the screen.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.presenter.RebateApplyPresenter;
import app.sdk.AppContextHolder;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * @description: 申请详情页面
 */
public class SdkApplyDetailActivity extends BaseSideTitleActivity<RebateApplyPresenter> implements View.OnClickListener, RebateApplyPresenter.RebateApplyView {
    public TextView tvActionHint, tvRebateName, tvSubtitle, tvRemark, tvAccount, tvServer, tvRole, tvAmount, tvTime, tvStatus, tvOrderNo;
    public View layoutRemark;
    public AlphaButton btnAction;
    /**
     * Set once by readIntentData; null when the Intent has no "KEY_DATA" extra, which is why
     * initView and onClick both check it.
     */
    public RebateRecordInfo rebateRecord;

    public final void initView() {
        tvActionHint = findViewById(ResourceIds.IdRes2.tv_action_hint);
        tvRebateName = findViewById(ResourceIds.IdRes2.tv_rebate_title);
        tvSubtitle = findViewById(ResourceIds.IdRes2.tv_rebate_subtitle);
        layoutRemark = findViewById(ResourceIds.IdRes2.layout_tip);
        tvRemark = findViewById(ResourceIds.IdRes2.tv_tip);
        tvAccount = findViewById(ResourceIds.IdRes2.tv_account);
        tvServer = findViewById(ResourceIds.IdRes2.tv_server);
        tvRole = findViewById(ResourceIds.IdRes2.tv_role);
        tvAmount = findViewById(ResourceIds.IdRes2.tv_amount);
        tvTime = findViewById(ResourceIds.IdRes2.tv_time);
        tvStatus = findViewById(ResourceIds.IdRes2.tv_status);
        tvOrderNo = findViewById(ResourceIds.IdRes2.tv_order_no);
        btnAction = findViewById(ResourceIds.IdRes2.btn_action);
        // With no record, the whole block is skipped: the views keep their layout content and the
        // action button gets no listener.
        if (rebateRecord != null) {
            tvRebateName.setText(rebateRecord.getTitle());
            tvSubtitle.setText(rebateRecord.getSubtitle());
            // The remark area is shown only when tip info exists and its content is non-empty;
            // otherwise it is GONE and takes no space.
            if (rebateRecord.getTipInfo() != null && !TextUtils.isEmpty(rebateRecord.getTipInfo().getContent())) {
                layoutRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(rebateRecord.getTipInfo().getContent());
            } else {
                layoutRemark.setVisibility(View.GONE);
            }
            tvAccount.setText(rebateRecord.getAccount());
            tvServer.setText(rebateRecord.getServer());
            tvRole.setText(rebateRecord.getRoleId());
            // The amount gets a "元" suffix, so an amount of 30 shows as "30元".
            tvAmount.setText(rebateRecord.getAmount() + "元");
            tvTime.setText(rebateRecord.getTime());
            tvStatus.setText(rebateRecord.getStatusText());
            tvOrderNo.setText(rebateRecord.getOrderNo());
            // Status 2 allows the record to be submitted again
            if (rebateRecord.getApplyStatus() == 2) {
                tvActionHint.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.VISIBLE);
                tvActionHint.setText(rebateRecord.getHint());
                btnAction.setOnClickListener(this);
            } else {
                tvActionHint.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the button's space in the layout. The click
                // listener is attached only in the status 2 branch above.
                btnAction.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnAction && rebateRecord != null) {
            RebateInfo rebateInfo = new RebateInfo();
            rebateInfo.setTitle(rebateRecord.getTitle());
            rebateInfo.setSubtitle(rebateRecord.getSubtitle());
            rebateInfo.setTipInfo(rebateRecord.getTipInfo());
            rebateInfo.setAccount(rebateRecord.getAccount());
            rebateInfo.setServer(rebateRecord.getServer());
            rebateInfo.setRoleId(rebateRecord.getRoleId());
            rebateInfo.setAmount(rebateRecord.getAmount());
            // Status is copied from getStatus, while the branch in initView tests getApplyStatus.
            // Time and hint are not copied.
            rebateInfo.setStatus(rebateRecord.getStatus());
            rebateInfo.setOrderNo(rebateRecord.getOrderNo());
            // The record id is passed separately from the copied RebateInfo.
            AppContextHolder.startApplyRebate(rebateInfo, rebateRecord.getRecordId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initView, because initView reads rebateRecord.
        readIntentData();
        setBackVisible(false);
        setTitleText("申请记录");
        // The title icon opens customer service.
        addTitleIcon(ResourceIds.IdRes2.iv_title_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContextHolder.openCustomerService();
            }
        });
        initView();
    }

    public final void readIntentData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null when the key is absent, which leaves rebateRecord null.
        rebateRecord = intent.getParcelableExtra("KEY_DATA");
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_apply_detail;
    }

    @Override
    public RebateApplyPresenter createPresenter() {
        return new RebateApplyPresenter(this);
    }

    @Override
    public void onRebateApplySuccess() {
        // After a successful apply the detail screen closes itself.
        finish();
    }
}
