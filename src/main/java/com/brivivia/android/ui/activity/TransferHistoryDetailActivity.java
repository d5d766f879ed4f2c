/*
 * Shows one transfer-request record: its review status, the game that was left, and the game and
 * role that were moved to. The record id comes from the intent. initView creates the loading-state
 * helper and then asks the presenter for the detail. The presenter answers with showLoading,
 * showTransferHistoryDetail or onDetailLoadFailed, and the failure state retries with the same id.
 * The service icon in the title bar and the service button both open the service centre.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferHistoryDetailInfo;
import com.brivivia.android.databinding.AppActivityTransferHistoryDetailBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.TextViewBinder;

import app.sdk.LoadingHelper;

import model.TransferHistoryDetail;

import app.presenter2.TransferHistoryDetailPresenter;

import app.user.UserManager;

/**
 * 转游记录详情
 */
public class TransferHistoryDetailActivity extends BaseTitleActivity<TransferHistoryDetailPresenter>
    implements TransferHistoryDetailPresenter.TransferHistoryDetailView {
  public AppActivityTransferHistoryDetailBinding binding;
  public String transferId;
  public LoadingHelper stateLayout;

  @Override
  public void getIntentData() {
    // May be null if the extra is absent; it is passed to the presenter unchanged.
    transferId = getIntent().getStringExtra("KEY_ID");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  public final void initView() {
    setTitleText("详情");
    showTitleIcon(R.id.iv_title_service, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        JumpNavigator.openServiceCenter(getPageSource());
      }
    });
    // Must exist before the request, because the presenter's callbacks use it.
    stateLayout = new LoadingHelper(binding.viewScroll);
    presenter.requestHistoryDetail(transferId);
  }

  @OnClick(R.id.btn_service)
  public void onViewClicked(View v){
    if (v.getId() == R.id.btn_service) {
      JumpNavigator.openServiceCenter(getPageSource());
    }
  }

  @Override
  public void showTransferHistoryDetail(TransferHistoryDetail transferHistoryDetail) {
    stateLayout.showContent();
    TransferHistoryDetailInfo data = transferHistoryDetail.getInfo();
    // A null info still switches to content, so the page shows the layout's default text.
    if (data != null) {
      // Status 0 means under review, 1 passed and 2 rejected; only the rejected case shows the
      // reason row. Any other value leaves the status icon and texts as they are in the layout.
      switch (data.getCheckStatus()) {
        case 0:
          binding.ivStatuts.setImageResource(R.drawable.app_ic_transfer_ongoing);
          binding.tvStatus.setText("审核中");
          binding.tvTips.setText("提交后，将在7个工作日内回复");
          break;
        case 1:
          binding.ivStatuts.setImageResource(R.drawable.app_ic_transfer_passed);
          binding.tvStatus.setText("审核通过");
          binding.tvTips.setText("等待发放转游福利");
          break;
        case 2:
          binding.ivStatuts.setImageResource(R.drawable.app_ic_transfer_failed);
          binding.tvStatus.setText("审核不通过");
          binding.tvTips.setText("请联系官方客服咨询");
          binding.layoutReason.setVisibility(View.VISIBLE);
          binding.tvReason.setText(data.getReason());

          break;
      }
      binding.tvTime.setText(data.getCreateTime());
      Glide.with(binding.ivExitGameIcon.getContext())
          .load(data.getOutAppIcon())
          .placeholder(R.drawable.app_img_default_icon)
          .into(binding.ivExitGameIcon);

      binding.tvExitGame.setText(data.getOutGameTitle());
      TextViewBinder.setSuffixTag(binding.tvSuffixTagExit, data.getOutSuffixLabel());
      binding.tvExitSubAccount.setText(data.getOutAltId());
      // The exit account is the name of the user who is logged in now, taken from UserManager
      // rather than from the record.
      binding.tvExitAccount.setText(UserManager.getUserName());
      binding.tvExitServer.setText(data.getOutServerName());
      binding.tvExitRoleName.setText(data.getOutRoleName());

      binding.tvInScheme.setText(data.getTransferPlanText());
      Glide.with(binding.ivInGameIcon.getContext())
          .load(data.getAppIcon())
          .placeholder(R.drawable.app_img_default_icon)
          .into(binding.ivInGameIcon);
      binding.tvInGameName.setText(data.getGameTitle());
      TextViewBinder.setSuffixTag(binding.tvSuffixTagIn, data.getSuffixLabel());
      binding.tvInAccount.setText(data.getAccount());
      binding.tvInServer.setText(data.getServerName());
      binding.tvInRoleName.setText(data.getRoleName());
      binding.tvInRoleId.setText(data.getRoleId());
      binding.tvCopyrightNotice.setText(data.getCopyrightText());
    }

  }

  @Override
  public View createContentView() {
    binding = AppActivityTransferHistoryDetailBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void showLoading() {
    stateLayout.showLoading();
  }

  @Override
  public void onDetailLoadFailed() {
    // Retrying shows loading and requests the same transferId again.
    stateLayout.showError(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        stateLayout.showLoading();
        presenter.requestHistoryDetail(transferId);
      }
    });
  }

  @Override
  public TransferHistoryDetailPresenter createPresenter() {
    return new TransferHistoryDetailPresenter(this);
  }
}
