/*
 * Form for submitting a rebate application. Intent extras give the rebate, an optional record id
 * and an operation type, and initView prefills the fields from the rebate. The submit button
 * collects the edited fields into a RebateRecordInfo and passes it to
 * RebatePresenter.submitRebate. The presenter drives the loading state through showRebateLoading,
 * onRebateFailed and onRebateSubmitted; success broadcasts APPLY_REBATE_SUCCESS and closes the
 * screen. Tapping the game row broadcasts a request to open the rebate's app.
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
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.presenter.RebatePresenter;

import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

/**
 * 申请返利
 */
public class ApplyRebateActivity extends BaseTitleActivity<RebatePresenter>
    implements View.OnClickListener, RebatePresenter.RebateView {

  /**
   * Defaults to 0 when the extra is missing and is passed unchanged to submitRebate together with
   * recordId.
   */
  public int optType;
  public RebateInfo rebateInfo;
  public String recordId;
  public ScrollView scrollView;
  public TextView nameText;
  public TextView timeText;
  public TextView extraValueText;
  public EditText nicknameEdit;
  public EditText accountEdit;
  public EditText roleIdEdit;
  public TextView amountText;
  public TextView typeText;
  public EditText remarkEdit;
  public AlphaButton submitButton;
  public AlphaLinearLaoyut gameLayout;
  public View extraLayout;
  public LoadingHelper loadingHelper;

  @Override
  public void onBackClick() {
    // Hides the keyboard before the base class handles the back action.
    hideSoftInput(this);
    super.onBackClick();
  }

  @Override
  public int getLayoutId() {
    return ResourceIds.LayoutIds.activity_apply_rebate;
  }

  public final void loadIntentExtras() {
    Intent intent = getIntent();
    if (intent != null) {
      recordId = intent.getStringExtra("KEY_RECORD_ID");
      rebateInfo = intent.getParcelableExtra("KEY_DATA");
      optType = intent.getIntExtra("KEY_OPT_TYPE", 0);
    }
  }

  public final void initView() {
    scrollView = findViewById(ResourceIds.IdRes2.scroll_view);
    nameText = findViewById(ResourceIds.IdRes2.tv_app_name);
    timeText = findViewById(ResourceIds.IdRes2.tv_rebate_title);
    extraLayout = findViewById(ResourceIds.IdRes2.layout_extra);
    extraValueText = findViewById(ResourceIds.IdRes2.tv_extra);
    nicknameEdit = findViewById(ResourceIds.IdRes2.et_nickname);
    accountEdit = findViewById(ResourceIds.IdRes2.et_account);
    roleIdEdit = findViewById(ResourceIds.IdRes2.et_role_id);
    amountText = findViewById(ResourceIds.IdRes2.tv_amount);
    typeText = findViewById(ResourceIds.IdRes2.tv_rebate_value);
    remarkEdit = findViewById(ResourceIds.IdRes2.et_remark);
    submitButton = findViewById(ResourceIds.IdRes2.btn_submit);
    gameLayout = findViewById(ResourceIds.IdRes2.layout_game);
    submitButton.setOnClickListener(this);
    gameLayout.setOnClickListener(this);
    // Wraps the scroll view so the loading and content states swap over the form.
    loadingHelper = new LoadingHelper(scrollView);
    if (rebateInfo != null) {
      nameText.setText(rebateInfo.getAppName());
      timeText.setText(rebateInfo.getTime());
      if (rebateInfo.getExtra() != null && !TextUtils.isEmpty(
          rebateInfo.getExtra().getLocalExtType())) {
        extraLayout.setVisibility(View.VISIBLE);
        extraValueText.setText(rebateInfo.getExtra().getLocalExtType());
      } else {
        extraLayout.setVisibility(View.GONE);
      }
      typeText.setText(rebateInfo.getType());
      amountText.setText(rebateInfo.getAmount() + "元");
      // A null or empty account, nickname or role id becomes "", so these three edit boxes never
      // receive null.
      accountEdit.setText(
          TextUtils.isEmpty(rebateInfo.getAccount()) ? "" : rebateInfo.getAccount());
      nicknameEdit.setText(rebateInfo.getNickname() == null ? "" : rebateInfo.getNickname());
      roleIdEdit.setText(rebateInfo.getRoleId() == null ? "" : rebateInfo.getRoleId());
      // The hint follows roleIdRequired: 1 marks the role id as required, which the submit check
      // enforces below, and any other value marks it optional.
      roleIdEdit.setHint(rebateInfo.getRoleIdRequired() == 1 ? "必填" : "没有可不填");
      remarkEdit.setText(rebateInfo.getRemark());
    }
  }

  @Override
  public void onClick(View v) {
    if (v == submitButton) {
      RebateRecordInfo detailInfo = new RebateRecordInfo();
      detailInfo.setNickname(nicknameEdit.getText().toString());
      detailInfo.setAccount(accountEdit.getText().toString());
      detailInfo.setRoleId(roleIdEdit.getText().toString());
      detailInfo.setRemark(remarkEdit.getText().toString());
      // setExtra is called only when the rebate has an extra.
      if (rebateInfo.getExtra() != null) {
        detailInfo.setExtra(rebateInfo.getExtra());
      }
      // Checked after detailInfo is built but before submitting: with roleIdRequired 1, an empty
      // role id stops here with a toast.
      if (rebateInfo.getRoleIdRequired() == 1 && TextUtils.isEmpty(
          roleIdEdit.getText().toString())) {
        ToastUtil.show("请填写返利角色ID");
        return;
      }
      presenter.submitRebate(rebateInfo.getRebateId(), detailInfo, optType, recordId);
    } else if (v == gameLayout) {
      // Without a rebate nothing is broadcast.
      if (rebateInfo == null) return;
      Intent intent = new Intent(SDKActions.OPEN_GAME_ACTIVITY);
      intent.putExtra("appId", rebateInfo.getAppId());
      // This screen only sends the OPEN_GAME_ACTIVITY broadcast carrying the appId extra.
      BroadcastHelper.send(intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Extras must be loaded before initView, which prefills the form from rebateInfo.
    loadIntentExtras();
    setTitleText("申请返利");
    showTitleIcon(ResourceIds.IdRes2.btn_back_game, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        returnToGame();
      }
    });
    initView();
  }

  @Override
  public void showRebateLoading() {
    loadingHelper.showLoading();
  }

  @Override
  public void onRebateFailed() {
    // Only brings the form back; no failure message is shown here.
    loadingHelper.showContent();
  }

  @Override
  public void onRebateSubmitted(VipInfo info) {
    loadingHelper.showContent();
    showToast("提交成功");
    // Sent after the toast and before finish; the VipInfo argument is not used.
    BroadcastHelper.send(new Intent(SDKActions.APPLY_REBATE_SUCCESS));
    finish();
  }

  @Override
  public RebatePresenter createPresenter() {
    return new RebatePresenter(this);
  }

  public void returnToGame() {
    AppContextHolder.returnToGame();
  }
}
