/*
 * Resends the payment-result query for the stored order id through the activity's current
 * payQueryHelper when its view is clicked.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final PayQueryCallback payQueryCallback;

    public RetryClickListener(PayQueryCallback payQueryCallback) {
        this.payQueryCallback = payQueryCallback;
    }

    @Override
    public void onClick(View view) {
        this.payQueryCallback.activity.payQueryHelper.sendLogin(this.payQueryCallback.outOrderId);
    }
}
