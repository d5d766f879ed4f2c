/*
 * Shows a loading screen while it polls a presenter every two seconds for the result of a pay
 * order, then returns the outcome to the caller. onCreate resets the static state and schedules
 * the first query on the static handler, and the handler calls sendLogin with the order id unless
 * payState is 1. A query timeout, a failure or a state of 0 each schedule another poll, while any
 * other state marks success and finishes with the result extras. All of this state sits in static
 * fields shared by the handler, the presenter callbacks and the activity instance.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.presenter.AccountLoginPresenter;

import app.sdk.LoadingHelper;

import context.AppContext;

import log.Logger;

public class CloudGamePayActivity extends BaseSideTitleActivity<AccountLoginPresenter>
    implements AccountLoginPresenter.AccountLoginView {

  public static String resultStateCodeKey = "CLOUD_GAME_PAY_RESULT_STATE_CODE";
  public static String resultMsgKey = "CLOUD_GAME_PAY_RESULT_MSG";
  /**
   * -1 means no answer yet. It becomes 0 while the query reports state 0, and 1 once any other
   * state arrives. onCreate resets it, together with payResultMsg and queryRetryCount.
   */
  public static int payState = -1;
  public static String payResultMsg = "未完成支付";
  /**
   * Reset to zero in onCreate and read only for the debug log in the handler.
   */
  public static int queryRetryCount = 0;
  /**
   * Set by createPresenter so that the static handler can reach the presenter without holding an
   * activity.
   */
  public static AccountLoginPresenter payPresenter;
  public static String orderId;
  /**
   * Only message 8808 triggers a query. Messages with any other what are returned as unhandled.
   */
  public static Handler queryHandler =
      new Handler(
          new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
              if (msg.what == 8808) {
                // 延迟之后，再次查询支付结果
                if (CloudGamePayActivity.getPayState() != 1) {
                  Logger.debug(
                      "H5CloudGamePayActivity", "##==开始请求，拿取结果,currentRTimes=" + getQueryRetryCount());
                  // sendLogin serves here as the pay-result query. The view callbacks below log
                  // its outcome as query success, failure or timeout.
                  CloudGamePayActivity.getPayPresenter().sendLogin(orderId);
                }
                return true;
              }
              return false;
            }
          });
  public LoadingHelper stateLayout;
  public LinearLayout container;
  public long lastBackPressTime;

  public final View createLoadingView() {
    // With a non-null root, View.inflate attaches the layout to container and returns container
    // itself, so the lookups below search inside container.
    View loadingView =
        (LinearLayout)
            View.inflate(
                AppContext.getContext(), ResourceIds.LayoutIds.view_pay_query_loading, container);
    View v_loading = (LinearLayout) loadingView.findViewById(ResourceIds.IdRes2.layout_loading);
    TextView tv_loading = loadingView.findViewById(ResourceIds.IdRes2.tv_loading);
    TextView tvCancelPay = loadingView.findViewById(ResourceIds.IdRes2.tv_cancel_pay);
    tvCancelPay.setText("取消支付");
    tvCancelPay.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            cancelPay(CloudGamePayActivity.this);
          }
        });
    final boolean fromApp = SdkUtil.isFromApp();
    // Outside the app, the loading panel's background is removed.
    if (!fromApp) {
      v_loading.setBackground(null);
    }
    tv_loading.setText("正在查询支付结果，请稍候...");
    return loadingView;
  }

  /**
   * The extras come from the static payState and payResultMsg. A page closed before any answer
   * therefore returns -1 with the default "未完成支付" message.
   */
  public final void finishWithResult() {
    Intent intent = new Intent();
    intent.putExtra(resultStateCodeKey, CloudGamePayActivity.payState);
    intent.putExtra(resultMsgKey, CloudGamePayActivity.payResultMsg);
    setResult(RESULT_OK, intent);
    finish();
  }

  public final void initLoadingView() {
    container = findViewById(ResourceIds.IdRes2.layout_container);
    stateLayout = new LoadingHelper(container);
    stateLayout.showState(createLoadingView());
  }

  @Override
  public void showRealNameDialog() {
    Logger.debug("H5CloudGamePayActivity", "##==onQueryTimeOut");
    // A timeout does not stop polling: another query is queued two seconds later.
    scheduleQuery();
  }

  @Override
  public void showLoginError(String error) {
    Logger.debug("H5CloudGamePayActivity", "##==onQueryFailed，errorMsg=" + error);
    scheduleQuery();
  }

  @Override
  public void getIntentData() {
    orderId = getIntent().getStringExtra("orderId");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleText("充值");
    setBackVisible(false);
    // The fields are static and keep the values of a previous payment, so they must be reset
    // before the first query is scheduled.
    payState = -1;
    payResultMsg = "未完成支付";
    queryRetryCount = 0;
    initLoadingView();
    scheduleQuery();
  }

  @Override
  public void onLoginSuccess(
      int state,
      double cashBalance,
      String tgb,
      String sdkInfo,
      DownloadAppTipInfo downloadAppTipInfo,
      PayResultOtherInfo payResultOtherInfo) {
    // Example: state 0 sets payState to 0, takes the message from sdkInfo and queues another poll.
    // State 2 sets payState to 1 and returns "支付成功".
    payState = 1;
    if (state == 0) {
      payState = 0;
    }
    Logger.debug(
        "H5CloudGamePayActivity",
        "##==onQuerySuccess，state=" + state + ",money=" + cashBalance + ",msg=" + sdkInfo);
    if (state == 0) {
      payResultMsg = sdkInfo;
      scheduleQuery();
    } else {
      payResultMsg = "支付成功";
      finishWithResult();
    }
  }

  @Override
  public void onBackPressed() {
    // 两秒内连按两次返回才退出支付
    if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
      showToast("再按一次退出本次支付");
      // Example: a first press at time t only records t. A second press at t+1500 ms finishes the
      // page, while one at t+2500 ms shows the toast again and records the new time.
      lastBackPressTime = System.currentTimeMillis();
    } else {
      finishWithResult();
    }
  }

  /**
   * Used by the cancel button's listener. It returns the current static result in the same way as
   * a double back press.
   */
  public static void cancelPay(CloudGamePayActivity cloudGamePayActivity) {
    cloudGamePayActivity.finishWithResult();
  }

  public static int getPayState() {
    return payState;
  }

  public static int getQueryRetryCount() {
    return queryRetryCount;
  }

  public static AccountLoginPresenter getPayPresenter() {
    return payPresenter;
  }

  /**
   * Each call posts one delayed message and calls are not merged, so two calls within two seconds
   * queue two queries.
   */
  public static void scheduleQuery() {
    queryHandler.sendEmptyMessageDelayed(8808, 2000L);
  }

  @Override
  public void showLoading() {
    Logger.debug("H5CloudGamePayActivity", "##==onQueryStart");
  }

  @Override
  public AccountLoginPresenter createPresenter() {
    // Stored in the static field before it is returned, so the handler uses the same presenter as
    // the activity.
    payPresenter = new AccountLoginPresenter(this);
    return payPresenter;
  }

  @Override
  public int getSideLayoutId() {
    return ResourceIds.LayoutIds.activity_cloud_game_pay;
  }
}
