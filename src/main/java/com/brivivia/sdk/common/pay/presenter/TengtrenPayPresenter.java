/*
 * Routes a payment through the tengtren PayApi and maps its asynchronous result back onto the
 * view. The constructor enables the pay SDK switch and registers this presenter as the result
 * listener on the shared PayApi instance, so it must run before pay. pay builds ReqParams from the
 * order and calls toPay. onPayResult later reports success, cancel or a failure message.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.util.Log;

import com.tengtren.api.PayApi;
import com.tengtren.api.dto.ReqParams;
import com.tengtren.api.dto.RespParams;
import com.tengtren.api.enums.ErrorCode;
import com.tengtren.api.enums.PayStatus;
import com.tengtren.api.listener.PayResultListener;

import app.api.PayOrderRequest;

import context.AppContext;

/**
 * tengtren 支付
 */
public class TengtrenPayPresenter extends PayPresenter<PayPresenter.PayView> implements PayResultListener {

    public TengtrenPayPresenter(PayView view, Activity activity, PayOrderRequest payOrder) {
        super(view, activity, payOrder);
        paysdk.SdkSwitch.setEnabled(true);
        PayApi.getInstance().setPayResultListener(this);

        // Pay type 502 is sent as the ALI channel in pay, so a missing Alipay client is reported
        // up front. The presenter is still built and pay can still be called.
        if (payOrder.getPayType() == 502) {
            if (!app.util2.AppChecker.isAlipayInstalled(AppContext.getContext())) {
                this.view.showError("未检测到支付宝客户端，请安装后重试。");
            }
        }
    }

    @Override // 支付回调
    public void onPayResult(RespParams respParams) {
        // A null response is treated as not paid rather than as a failure with details.
        if (respParams == null) {
            view.showError("未支付");
            return;
        }

        Log.d("tengtren支付结果回调", respParams.payStatus + "," + respParams.errorCode + "," + respParams.errorMsg);
        PayStatus status = respParams.payStatus;
        ErrorCode errorCode = respParams.errorCode;
        String errorMsg = respParams.errorMsg;

        StringBuilder stringBuilder = new StringBuilder();
        if (status.equals(PayStatus.SUCCESS)) {
            view.onPaySuccess();
        } else if (status.equals(PayStatus.CANCEL)) {
            view.onPayCancel();
        } else {
            // FAIL lists the status, error code and reason on separate lines. Any other status
            // that is neither success nor cancel gets only the generic failure text.
            if (status.equals(PayStatus.FAIL)) {
                stringBuilder.append("交易状态:失败").append("\n");
                stringBuilder.append("错误码:").append(errorCode).append("\n");
                stringBuilder.append("原因:" + errorMsg);
            } else {
                stringBuilder.append("支付失败");
            }
            view.showError(stringBuilder.toString());
        }
    }

    @Override
    public void pay() {
        ReqParams req = new ReqParams();
        req.payData = payParams.getPayData();
        // The channel order id and the response pay type are sent. The plain pay type only chooses
        // the channel below.
        req.orderNo = payParams.getChannelOrderId();
        req.payType = payParams.getRespPayType();

        // 502 maps to ALI and 503 to WX. Any other type leaves payChannel unset.
        if (payParams.getPayType() == 502) {
            req.payChannel = "ALI";
        } else if (payParams.getPayType() == 503) {
            req.payChannel = "WX";
        }

        PayApi.getInstance().toPay(req);
    }
}
