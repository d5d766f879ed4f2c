/*
 * Drives the payment-result query screen for one order through the login-view callback interface
 * that AccountLoginPresenter reports to. showLoading puts up the activity's progress dialog. A
 * timeout prompt offers cancel or retry. A failure shows a toast asking the user to refresh later,
 * and success shows a purchase toast and reloads the page.
 */
package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;

import app.presenter.AccountLoginPresenter;

import app.dialog3.BaseMvpDialog;
import app.dialog3.PointConfirmDialog;

public class PayQueryCallback implements AccountLoginPresenter.AccountLoginView {
    /**
     * Shared with RetryClickListener, which reaches the activity's payQueryHelper through this
     * field.
     */
    public final VipActivity activity;
    public final String outOrderId;

    public PayQueryCallback(VipActivity activity, String outOrderId) {
        this.activity = activity;
        this.outOrderId = outOrderId;
    }

    @Override
    public void showLoading() {
        this.activity.progressDialog.setMessage("正在查询支付结果...");
        this.activity.progressDialog.show();
    }

    @Override
    public void showRealNameDialog() {
        this.activity.progressDialog.dismiss();
        // The progress dialog is dismissed just above; confirming here resends the same outOrderId
        // through RetryClickListener.
        BaseMvpDialog pointConfirmDialog = new PointConfirmDialog(this.activity, "查询支付结果超时，是否重新查询？");
        pointConfirmDialog.setNegativeButton("取消", new CancelClickListener(this));
        pointConfirmDialog.setConfirmButton("确定", new RetryClickListener(this));
        pointConfirmDialog.show();
    }

    @Override
    public void showLoginError(String message) {
        VipActivity.showQueryFailToast(this.activity, "查询结果失败，请五分钟后在首页->我的界面下拉刷新");
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onLoginSuccess(int state, double amount, String message, String extra, DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo) {
        this.activity.progressDialog.dismiss();
        // The toast text uses whichever package is selected in the adapter at this moment; with no
        // selection the toast is skipped, but the page still reloads.
        VipOptionInfo selectedItem = this.activity.optionsAdapter.getSelectedItem();
        if (selectedItem != null) {
            VipActivity.showPaySuccessToast(this.activity, "已成功购买" + selectedItem.getTitle() + "," + selectedItem.getRebateCoin() + ",已赠送到您的账户中");
        }
        this.activity.resetPage();
    }
}
