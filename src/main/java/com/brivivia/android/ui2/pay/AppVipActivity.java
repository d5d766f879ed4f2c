/*
 * Builds on the base VIP page in two ways. It polls for a VIP order's payment result with a
 * progress dialog and a retry prompt on timeout, and it replaces the submit button's action with a
 * notice. queryPayResult builds a VipServiceProxy whose callbacks drive the progress dialog and
 * its follow-ups, then sends the first query. A retry sends the same order id through the same
 * proxy, so the same callbacks answer again.
 */
package com.brivivia.android.ui2.pay;

import app.dialog.MessageDialog;

import android.view.Gravity;
import android.view.View;

import app.dialog3.BaseMvpDialog;

import app.lifecycle.GeneralTracker;

import app.presenter.AccountLoginPresenter;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.ui.activity.VipActivity;

import vip.VipServiceProxy;

/**
 * 系统：安卓
 * 功能描述：VIP会员界面
 */
public class AppVipActivity extends VipActivity {

    @Override
    public void queryPayResult(String orderId) {
        // A new proxy is built on every call and stored in payQueryHelper, which the retry handler
        // reads back.
        payQueryHelper = new VipServiceProxy(new AccountLoginPresenter.AccountLoginView() {
            @Override
            public void showLoading() {
                progressDialog.setMessage("正在查询支付结果...");
                progressDialog.show();
            }

            @Override
            public void showRealNameDialog() {
                progressDialog.dismiss();
                // On timeout the user picks between closing the page and sending the same query
                // again.
                BaseMvpDialog dialog = new MessageDialog(AppVipActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setNegativeButton("", view -> onCancelClicked(view));
                dialog.setConfirmButton("", view -> onRetryClicked(orderId, view));
                dialog.show();
            }

            @Override
            public void showLoginError(String errorMsg) {
                // An error only closes the progress dialog and shows a toast; no retry is offered.
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                progressDialog.dismiss();
            }

            @Override
            public void onLoginSuccess(int payState, double money, String userName, String orderId, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
                progressDialog.dismiss();
                // The selected option names the reward in the toast and is reported to tracking;
                // with no selection only the page reset runs.
                VipOptionInfo VipOptionInfo = optionsAdapter.getSelectedItem();
                if (VipOptionInfo != null) {
                    showToast("" + VipOptionInfo.getTitle() + "," + VipOptionInfo.getRebateCoin() + ",已赠送到您的账户中");
                    GeneralTracker.reportVipBuy(VipOptionInfo);
                }

                resetPage();
            }

            private void onCancelClicked(View v) {
                AppVipActivity.this.finish();
            }

            private void onRetryClicked(String orderId, View v) {
                payQueryHelper.sendLogin(orderId);
            }
        });
        payQueryHelper.sendLogin(orderId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The submit button shows a notice dialog and returns before super.onClick, so the base
        // class never handles this button; every other view id still goes to super.
        if (id == R.id.ppx_btn_submit) {
            MessageDialog dialog = new MessageDialog(AppVipActivity.this, "由于服务调整，自2023年8月16日 起，会员卡停止购买/续费。有效期内的会员权益服务正常享受，不受影响。\n感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
            dialog.setTitle("");
            dialog.setContentGravity(Gravity.START);
            dialog.setSingleButton(true);
            dialog.setConfirmText("");
            dialog.show();
            return;
        }
        super.onClick(v);
    }
}
