/*
 * Reports the outcome of a payment finished in another activity. The resultCode extra of the
 * returned intent decides between success and the not-paid error, and pay shows the loading state.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.api.PayOrderRequest;

public class ExternalPayPresenter extends PayPresenter<PayPresenter.PayView> {

    public ExternalPayPresenter(PayView view, Activity activity, PayOrderRequest payOrder) {
        super(view, activity, payOrder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent counts as not paid.
        if (data == null) {
            view.showError("未支付");
            return;
        }
        String str = data.getStringExtra("resultCode");
        // Any resultCode other than success, in any letter case, shows the same not-paid error,
        // including a missing or empty one. The request code is not checked, so every result
        // reaching this presenter is judged here.
        if (!TextUtils.isEmpty(str) && str.equalsIgnoreCase("success")) {
            view.onPaySuccess();
        } else {
            view.showError("未支付");
        }
    }

    @Override
    public void pay() {
        view.showLoading();

        String payData = payParams.getPayData();
        String orderId = payParams.getOrderId();
        int payType = payParams.getPayType();
    }
}
