/*
 * Runs a scan-code payment by opening a QR scanning screen for a result, then turns its returned
 * state into success or an error. pay picks the screen by whether the SDK runs from the app and
 * passes it the order id and pay data. onActivityResult handles only results that carry
 * scanRequestCode. The order is kept in its own field because the parent is given null for it.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;

import util.ToastUtil;

import com.brivivia.android.ui2.pay.AppScanQrCodeActivity;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.ScanQRCodeActivity;

import app.api.PayOrderRequest;

/**
 * 扫码支付
 */
public class ScanPayPresenter extends PayPresenter<PayPresenter.PayView> {

    /**
     * Ties the started scan screen to its result, and results with any other code are ignored. It
     * is static and not final, so assigning it elsewhere changes which results both sides use.
     */
    public static int scanRequestCode = 1133;

    public final PayOrderRequest payOrder;

    public ScanPayPresenter(PayView view, Activity activity, PayOrderRequest payOrder) {
        // The parent gets null instead of the order, so this class reads the order only from
        // payOrder.
        super(view, activity, null);
        this.payOrder = payOrder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode) {
            if (data == null) {
                view.showError("支付未完成");
                return;
            }

            // A missing state code reads as -1. Only 1 means paid, and any other value shows the
            // returned message, which may be null.
            int stateCode = data.getIntExtra(ScanQRCodeActivity.RESULT_STATE_CODE_KEY, -1);
            String msg = data.getStringExtra(ScanQRCodeActivity.RESULT_MSG_KEY);
            if (stateCode == 1) {
                view.onPaySuccess();
                ToastUtil.show("支付成功");
            } else {
                view.showError(msg);
            }
        }
    }

    @Override
    public void pay() {
        if (activity == null) {
            ToastUtil.show("打开扫码界面失败,稍后再试");
            return;
        }
        try {
            Class activityClass;
            String RESULT_STATE_CODE_KEY = "";
            // The app's own scan screen is used when running from the app, otherwise the SDK
            // screen. Both get the same two extras.
            if (SdkUtil.isFromApp()) {
                activityClass = AppScanQrCodeActivity.class;
                RESULT_STATE_CODE_KEY = AppScanQrCodeActivity.RESULT_STATE_CODE_KEY;
            } else {
                activityClass = ScanQRCodeActivity.class;
            }
            Intent intent = new Intent(activity, activityClass);
            intent.putExtra("orderId", payOrder.getOrderId());
            intent.putExtra("payData", payOrder.getPayData());
            activity.startActivityForResult(intent, scanRequestCode);
        } catch (Exception e) {
            ToastUtil.show("打开扫码界面失败，稍后再试,或截图联系客服！e:" + e.getMessage());
        }
    }
}
