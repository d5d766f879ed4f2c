// Stand-in for the iPaynow pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import pay.view.LoadingView2;

/**
 * Answers each payment, on the main thread, with respCode "02" (cancelled). Only a test may make
 * it answer "00" (paid), through setPaidForTest.
 */
public class IpaynowPlugin {

    static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    static volatile boolean paidForTest;

    ReceivePayResult receiver;
    LoadingView2 loading;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    /** For tests only: true makes every later payment come back paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public IpaynowPlugin init(Context context) {
        return this;
    }

    public LoadingView2 getDefaultLoading() {
        return new LoadingView2();
    }

    public IpaynowPlugin setCustomLoading(LoadingView2 loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payData) {
        final ReceivePayResult target = receiver;
        if (target == null) {
            return;
        }
        final ResponseParams response = new ResponseParams();
        if (paidForTest) {
            response.respCode = "00";
        } else {
            response.respCode = "02";
            response.respMsg = "用户取消支付";
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onIpaynowTransResult(response));
    }

    public void onActivityDestroy() {
        receiver = null;
    }
}
