/*
 * Finishes the activity held by the PayQueryCallback it was built with whenever the view is
 * clicked; the clicked view itself is not used.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

/**
 * Gives up asking for the pay result: the VIP page closes.
 */
public class CancelClickListener implements View.OnClickListener {
    public final PayQueryCallback payQueryCallback;

    public CancelClickListener(PayQueryCallback payQueryCallback) {
        this.payQueryCallback = payQueryCallback;
    }

    @Override
    public void onClick(View view) {
        this.payQueryCallback.activity.finish();
    }
}
