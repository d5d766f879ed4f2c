/*
 * Hands a payment off to CloudGamePayActivity and reports what that activity returns. pay() first
 * sends a hook event with the full order parameters, then posts message 17. onMessage starts the
 * activity for result with the order id and pay data. onActivityResult maps the returned state
 * code to success or an error. The host activity must forward its onActivityResult to this
 * presenter, or the result is never seen.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import util.ToastUtil;
import com.brivivia.sdk.ui.activity.CloudGamePayActivity;

import app.api.PayOrderRequest;

import app.sdk.CloudHookHelper;

/**
 * 云游戏支付Presenter
 */
public class CloudGamePayPresenter extends PayPresenter<PayPresenter.PayView> {

    /**
     * onActivityResult handles only results carrying this request code.
     */
    public static int REQUEST_CODE = 1135;

    public CloudGamePayPresenter(PayView payView, Activity activity, PayOrderRequest payParams) {
        super(payView, activity, payParams);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);

        // 开始支付
        switch (msg.what) {
            case 17: {
                Intent intent = new Intent(activity, CloudGamePayActivity.class);
                intent.putExtra("orderId", payParams.getOrderId());
                intent.putExtra("payData", payParams.getPayData());
                activity.startActivityForResult(intent, REQUEST_CODE);
                break;
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                view.showError("未完成支付");
                return;
            }
            int resultStateCode = data.getIntExtra(CloudGamePayActivity.resultStateCodeKey, -1);
            String resultMsg = data.getStringExtra(CloudGamePayActivity.resultMsgKey);
            // Only state code 1 counts as success. A missing extra reads as -1 and so is shown as
            // an error with whatever message was returned.
            if (resultStateCode == 1) {
                view.onPaySuccess();
                ToastUtil.show("支付成功");
            } else {
                view.showError(resultMsg);
            }
        }
    }

    @Override
    public void pay() {
        CloudHookHelper.sendHookEvent(payParams.getPayType(), payParams.getPayData(), payParams.getOrderId(), payParams.getUrl(), payParams.getType());
        sendEmptyMessage(17);
    }
}
