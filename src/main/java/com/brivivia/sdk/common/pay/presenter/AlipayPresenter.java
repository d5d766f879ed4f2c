/*
 * Runs an Alipay app payment through the Alipay SDK's PayTask and reports the outcome to a
 * PayView. pay() schedules MSG_START for onWorkerMessage after 300 ms. That handler posts
 * MSG_LOADING, calls payV2, posts MSG_DONE, then posts MSG_RESULT carrying the SDK's result map.
 * onMessage turns these messages into view calls, mapping the parsed resultStatus to success,
 * cancel or an error text.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import app.api.PayOrderRequest;

import payresult.AlipayResult;

import java.util.Map;

/**
 * 支付宝支付Presenter
 */
public class AlipayPresenter extends PayPresenter<PayPresenter.PayView> {

    /**
     * Message codes. MSG_START is consumed by onWorkerMessage; the others are handled in
     * onMessage.
     */
    public final int MSG_START = 16;
    public final int MSG_LOADING = 32;
    public final int MSG_DONE = 34;
    public final int MSG_RESULT = 35;
    public final int MSG_ERROR = 36;

    public AlipayPresenter(PayView payView, Activity activity, PayOrderRequest payParams) {
        super(payView, activity, payParams);
    }

    @SuppressLint("NewApi")
    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);

        switch (msg.what) {
            case MSG_LOADING:
                view.showLoading();
                break;
            case MSG_DONE:
                view.hideLoading();
                break;
            case MSG_RESULT:
                // A missing result, or one that is not a Map, is reported as a failed payment
                // before any cast. The unchecked cast below therefore only ever sees a Map.
                if (msg.obj == null || !(msg.obj instanceof Map)) {
                    view.showError("支付失败");
                    return;
                }
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    view.onPaySuccess();

                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 用户中途取消
                    view.onPayCancel();

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 正在处理中
                    view.showError("正在处理交易，请稍候");

                } else if (TextUtils.equals(resultStatus, "6002")) {
                    // 网络连接出错
                    view.showError("网络连接错误");

                } else {
                    // 其它值判断为支付失败
                    view.showError("支付失败");
                }
                break;
            case MSG_ERROR:
                String errorMsg = "支付失败";
                // Uses the string attached to the message as the error text when there is one, and
                // otherwise keeps the generic failure text.
                if (msg.obj != null && msg.obj instanceof String) {
                    errorMsg = (String) msg.obj;
                }
                view.showError(errorMsg);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onWorkerMessage(Message msg) {
        super.onWorkerMessage(msg);

        switch (msg.what) {
            case MSG_START:
                String payData = payParams.getPayData();
                sendEmptyMessage(MSG_LOADING);

                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs in the worker
                // handler and not in onMessage. The true argument asks the SDK to show its own
                // loading UI while it works.
                Map<String, String> result = alipay.payV2(payData, true);
                sendEmptyMessage(MSG_DONE);

                Message m = obtainMessage();
                m.what = MSG_RESULT;
                m.obj = result;
                m.sendToTarget();

                break;
            default:
                break;
        }
    }

    @Override
    public void pay() {
        sendWorkerEmptyMessageDelayed(MSG_START, 300);
    }
}
