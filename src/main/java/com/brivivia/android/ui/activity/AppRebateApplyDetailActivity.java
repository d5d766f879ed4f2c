/*
 * Shows one rebate application record, read from the intent's parcelable extra under "KEY_DATA".
 * onCreate loads the record before initView binds its fields to the views; without a record, every
 * view keeps its layout defaults. For a record with status 2, a remark and an action button
 * appear. The button copies the record's fields into a new RebateInfo and starts a rebate
 * application with it and the record id. The presenter's success callback closes the screen.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.core.JumpNavigator;
import app.presenter.RebateApplyPresenter;
import app.sdk.AppContextHolder;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 申请返利详情
 */
public class AppRebateApplyDetailActivity extends BaseTitleActivity<RebateApplyPresenter> implements
        View.OnClickListener, RebateApplyPresenter.RebateApplyView {
    /**
     * Null when the intent carries no record, which is why every use of it is guarded.
     */
    public RebateRecordInfo recordInfo;

    public TextView remarkText;
    public TextView orderNoText;
    public TextView timeText;
    public View extraLayout;
    public TextView extraText;
    public TextView gameNameText;
    public TextView accountNameText;
    public TextView accountText;
    public TextView amountText;
    public TextView statusText;
    public TextView rebateTypeText;
    public TextView createTimeText;
    public AlphaButton actionButton;

    @Override
    public RebateApplyPresenter createPresenter() {
        return new RebateApplyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_rebate_apply_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //加载所有数据
        loadRecord();

        //初始化视图
        setTitleText("申请返利");
        showTitleIcon(ResourceIds.IdRes2.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openServiceCenter(getPageName());
            }
        });
        // Must run after loadRecord, because it reads recordInfo to fill the views.
        initView();
    }

    public final void initView() {
        // 初始化控件
        remarkText = findViewById(ResourceIds.IdRes2.tv_remark);
        orderNoText = findViewById(ResourceIds.IdRes2.tv_order_no);
        timeText = findViewById(ResourceIds.IdRes2.tv_time);
        extraLayout = findViewById(ResourceIds.IdRes2.layout_extra);
        extraText = findViewById(ResourceIds.IdRes2.tv_extra);
        gameNameText = findViewById(ResourceIds.IdRes2.tv_game_name);
        accountNameText = findViewById(ResourceIds.IdRes2.tv_rebate_account_name);
        accountText = findViewById(ResourceIds.IdRes2.tv_rebate_account);
        amountText = findViewById(ResourceIds.IdRes2.tv_amount);
        statusText = findViewById(ResourceIds.IdRes2.tv_status);
        rebateTypeText = findViewById(ResourceIds.IdRes2.tv_rebate_type);
        createTimeText = findViewById(ResourceIds.IdRes2.tv_create_time);
        actionButton = findViewById(ResourceIds.IdRes2.btn_apply);

        if (recordInfo != null) {
            orderNoText.setText(recordInfo.getOrderNo());
            timeText.setText(recordInfo.getTime());
            // The extra block appears only when extra info exists and its text is non-empty.
            // Otherwise it is set to GONE, so it takes no space.
            if (recordInfo.getExtraInfo() != null && !TextUtils.isEmpty(recordInfo.getExtraInfo().getText())) {
                extraLayout.setVisibility(View.VISIBLE);
                extraText.setText(recordInfo.getExtraInfo().getText());
            } else {
                extraLayout.setVisibility(View.GONE);
            }
            gameNameText.setText(recordInfo.getGameName());
            accountNameText.setText(recordInfo.getAccountName());
            accountText.setText(recordInfo.getAccount());
            // The amount gets a yuan suffix; an amount of 30 shows as "30元".
            amountText.setText(recordInfo.getAmount() + "元");
            statusText.setText(recordInfo.getStatusText());
            rebateTypeText.setText(recordInfo.getRebateType());
            createTimeText.setText(recordInfo.getCreateTime());
            // Only status 2 shows the remark and the button and attaches the click handler. For
            // any other status the remark is GONE, but the button is INVISIBLE, so it still takes
            // up its layout space.
            if (recordInfo.getStatus() == 2) {
                remarkText.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                remarkText.setText(recordInfo.getRemark());
                actionButton.setOnClickListener(this);
            } else {
                remarkText.setVisibility(View.GONE);
                actionButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The button only has a listener for status 2, but the record is checked again before use.
        if (v == actionButton && recordInfo != null) {
            RebateInfo rebateInfo = new RebateInfo();
            rebateInfo.setOrderNo(recordInfo.getOrderNo());
            rebateInfo.setTime(recordInfo.getTime());
            rebateInfo.setExtraInfo(recordInfo.getExtraInfo());
            rebateInfo.setGameName(recordInfo.getGameName());
            rebateInfo.setAccountName(recordInfo.getAccountName());
            rebateInfo.setAccount(recordInfo.getAccount());
            // This is the record's recharge amount, not the getAmount value shown on screen.
            rebateInfo.setRechargeAmount(recordInfo.getRechargeAmount());
            rebateInfo.setRebateType(recordInfo.getRebateType());
            rebateInfo.setCreateTime(recordInfo.getCreateTime());
            // The record id goes along with the rebuilt RebateInfo, so the new application is
            // linked to this record.
            AppContextHolder.startApplyRebate(rebateInfo, recordInfo.getRecordId());
        }
    }

    public final void loadRecord() {
        // Returns null if the extra is missing, which leaves the screen empty.
        recordInfo = getIntent().getParcelableExtra("KEY_DATA");
    }

    //<editor-fold desc="申请返利回调">
    @Override
    public void onRebateApplySuccess() {
        // Once the application succeeds, this detail screen is closed.
        finish();
    }

    //</editor-fold>
}
