// Stand-in for the Tengtren pay plugin: no pay channel on this machine, so every payment comes back cancelled (unpaid).
package com.tengtren.api;

import android.os.Handler;
import android.os.Looper;

import com.tengtren.api.dto.ReqParams;
import com.tengtren.api.dto.RespParams;
import com.tengtren.api.enums.PayStatus;
import com.tengtren.api.listener.PayResultListener;

/**
 * Answers each payment, on the main thread, with CANCEL. Only a test may make it answer SUCCESS,
 * through setPaidForTest.
 */
public class PayApi {

    static final PayApi INSTANCE = new PayApi();
    static volatile boolean paidForTest;

    PayResultListener listener;

    public static PayApi getInstance() {
        return INSTANCE;
    }

    /** For tests only: true makes every later payment come back paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void setPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    public void toPay(ReqParams req) {
        final PayResultListener target = listener;
        if (target == null) {
            return;
        }
        final RespParams resp = new RespParams();
        resp.payStatus = paidForTest ? PayStatus.SUCCESS : PayStatus.CANCEL;
        resp.errorMsg = paidForTest ? "" : "用户取消支付";
        new Handler(Looper.getMainLooper()).post(() -> target.onPayResult(resp));
    }
}
