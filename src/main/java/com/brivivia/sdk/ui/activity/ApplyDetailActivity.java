/*
 * Shows one rebate record passed in the intent. For a record with status 2 it adds a button that
 * copies the record's fields into a RebateInfo and starts the rebate application with the record's
 * rebate id. The record is read before initView, which fills the text views only when the record
 * is non-null; a missing record leaves the layout's own defaults. The title-bar icon returns to
 * the game, and onRebateApplySuccess from the presenter closes the screen.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.presenter.RebateApplyPresenter;

import app.sdk.AppContextHolder;

/**
 * 申请详情
 */
@Deprecated
public class ApplyDetailActivity extends BaseTitleActivity<RebateApplyPresenter>
    implements View.OnClickListener, RebateApplyPresenter.RebateApplyView {

  /**
   * Set once in onCreate from the "KEY_DATA" extra; it may be null.
   */
  public RebateRecordInfo recordInfo;
  public TextView tipText;
  public TextView appNameText;
  public TextView titleText;
  public TextView extraValueText;
  public TextView recordIdText;
  public TextView codeText;
  public TextView createTimeText;
  public TextView amountText;
  public TextView percentText;
  public TextView typeText;
  public TextView remarkText;
  public AlphaButton actionButton;
  public View extraLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before initView, which reads recordInfo.
    loadRecordFromIntent();
    setTitleText("申请返利");
    showTitleIcon(ResourceIds.IdRes2.btn_back_game, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppContextHolder.returnToGame();
      }
    });
    initView();
  }

  @Override
  public int getLayoutId() {
    return ResourceIds.LayoutIds.activity_apply_detail;
  }

  public final void initView() {
    tipText = findViewById(ResourceIds.IdRes2.tv_tip);
    appNameText = findViewById(ResourceIds.IdRes2.tv_app_name);
    titleText = findViewById(ResourceIds.IdRes2.tv_rebate_title);
    extraLayout = findViewById(ResourceIds.IdRes2.layout_extra);
    extraValueText = findViewById(ResourceIds.IdRes2.tv_extra);
    recordIdText = findViewById(ResourceIds.IdRes2.tv_record_id);
    codeText = findViewById(ResourceIds.IdRes2.tv_code);
    createTimeText = findViewById(ResourceIds.IdRes2.tv_create_time);
    amountText = findViewById(ResourceIds.IdRes2.tv_amount);
    percentText = findViewById(ResourceIds.IdRes2.tv_rebate_value);
    typeText = findViewById(ResourceIds.IdRes2.tv_type);
    remarkText = findViewById(ResourceIds.IdRes2.tv_remark);
    actionButton = findViewById(ResourceIds.IdRes2.btn_action);
    if (recordInfo != null) {
      appNameText.setText(recordInfo.getAppName());
      titleText.setText(recordInfo.getTitle());
      // The extra row shows only when the extra exists and its local ext type text is non-empty.
      if (recordInfo.getExtra() != null && !TextUtils.isEmpty(
          recordInfo.getExtra().getLocalExtType())) {
        extraLayout.setVisibility(View.VISIBLE);
        extraValueText.setText(recordInfo.getExtra().getLocalExtType());
      } else {
        extraLayout.setVisibility(View.GONE);
      }
      recordIdText.setText(recordInfo.getRecordId());
      codeText.setText(recordInfo.getCode());
      createTimeText.setText(recordInfo.getCreateTime());
      // The amount gets a 元 suffix; for example, an amount of 30 shows "30元".
      amountText.setText(recordInfo.getAmount() + "元");
      percentText.setText(recordInfo.getPercent());
      typeText.setText(recordInfo.getType());
      remarkText.setText(recordInfo.getRemark());

      // 状态为 2 时显示提示和操作按钮
      if (recordInfo.getStatus() == 2) {
        tipText.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        tipText.setText(recordInfo.getTip());
        actionButton.setOnClickListener(this);
      } else  {
        tipText.setVisibility(View.GONE);
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the tip.
        actionButton.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public RebateApplyPresenter createPresenter() {
    return new RebateApplyPresenter(this);
  }

  @Override
  public void onRebateApplySuccess() {
    finish();
  }

  public final void loadRecordFromIntent() {
    recordInfo = getIntent().getParcelableExtra("KEY_DATA");
  }

  @Override
  public void onClick(View v) {
    if (v == actionButton) {
      // A click with no record does nothing.
      if (recordInfo == null) return;
      // The copy is field by field: gameId is carried over, while amount, percent, status and tip
      // are not.
      RebateInfo info = new RebateInfo();
      info.setAppName(recordInfo.getAppName());
      info.setTitle(recordInfo.getTitle());
      info.setExtra(recordInfo.getExtra());
      info.setRecordId(recordInfo.getRecordId());
      info.setCode(recordInfo.getCode());
      info.setCreateTime(recordInfo.getCreateTime());
      info.setGameId(recordInfo.getGameId());
      info.setType(recordInfo.getType());
      info.setRemark(recordInfo.getRemark());
      // The rebate id is passed alongside the RebateInfo rather than set on it.
      AppContextHolder.startApplyRebate(info, recordInfo.getRebateId());
    }
  }
}
