/*
 * Base for every payment presenter. It keeps the host activity and the order request for
 * subclasses and requires pay() to start the flow, with results reported through the PayView
 * callbacks.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import app.api.PayOrderRequest;

import app.page.BaseWorkerPresenter;

/**
 * 支付Presenter
 */
public abstract class PayPresenter<V> extends BaseWorkerPresenter<V> {

    public interface PayView {

        void showLoading();

        void hideLoading();

        void onPluginReady();

        void onPaySuccess();
        
        void onPayCancel();

        void showError(String error);
    }

    public Activity activity;
    public PayOrderRequest payParams;

    public PayPresenter(V view, Activity activity, PayOrderRequest payParams) {
        super(view);

        this.activity = activity;
        this.payParams = payParams;
    }

    public abstract void pay();
}
