/*
 * Redeems a typed exchange code. A tap sends the input to ExchangeCodePresenter.exchangeCode. The
 * presenter shows the shared loading dialog through showLoading and hides it in either the success
 * or the error callback. A null result list gives a plain toast, and any other list is shown in
 * ExchangeCodeDialog. The hint text comes from the global config.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.presenter.ExchangeCodePresenter;

import com.brivivia.android.ui.dialog.ExchangeCodeDialog;

import app.core2.LoadingDialogHelper;

import java.util.List;

/**
 * 兑换码
 */
public class SdkExchangeCodeActivity extends BaseSideTitleActivity<ExchangeCodePresenter> implements ExchangeCodePresenter.ExchangeCodeView, View.OnClickListener {
  public EditText codeInput;
  public AlphaButton exchangeButton;
  public TextView hintView;
  @Override
  public ExchangeCodePresenter createPresenter() {
      return new ExchangeCodePresenter(this);
  }

  @Override
  public int getLayoutId() {
      return ResourceIds.LayoutIds.business_sdk_activity_exchange_code;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("兑换码");
    codeInput  = findViewById(ResourceIds.IdRes2.et_exchange_code);
    exchangeButton = findViewById(ResourceIds.IdRes2.btn_exchange);
    hintView = findViewById(ResourceIds.IdRes2.tv_exchange_tip);
    exchangeButton.setOnClickListener(this);
    hintView.setText(SdkGlobalConfig.getInstance().getSdkExchangeCodeTip());
  }

  @Override
  public void onStop() {
      super.onStop();
      // The keyboard is hidden whenever the page stops, including when it is left.
      hideSoftInput(SdkExchangeCodeActivity.this);
  }

  @Override
  public void showLoading() {
    // Auto-dismiss is turned off, so the dialog stays until onExchangeSuccess or onExchangeError
    // dismisses it.
    LoadingDialogHelper.getInstance().setAutoDismiss(false);
    LoadingDialogHelper.getInstance().showDefault();
  }

  @Override
  public void onExchangeSuccess(List<ExchangeCodeInfo> resultList) {
    LoadingDialogHelper.getInstance().dismiss();
    // Only null gives the toast. An empty list still opens the result dialog.
    if(resultList == null){
      showToast("兑换成功");
    }else{
      showExchangeResult(resultList);
    }
  }


  @Override
  public void onExchangeError(String msg) {
    // The error only dismisses the loading dialog. The message is not shown here.
    LoadingDialogHelper.getInstance().dismiss();
  }

  public final void showExchangeResult(List<ExchangeCodeInfo> resultList){
    ExchangeCodeDialog.create(this, resultList).show();
  }

  @Override
  public void onClick(View v) {
    // The code is read before checking which view was tapped and is sent as typed, even when
    // empty.
    String code = this.codeInput.getText().toString();
    if(v == exchangeButton){
      presenter.exchangeCode(code);
    }
  }
}
