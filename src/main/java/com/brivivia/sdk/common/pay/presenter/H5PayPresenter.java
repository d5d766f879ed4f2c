/*
 * Opens a WebView payment page and reports the page's result. The page is BoxH5PayActivity when
 * SdkUtil reports running from the app, and H5PayActivity otherwise. For channel 32 the page
 * content comes from the html field of the pay data and is loaded as HTML unless the order type is
 * redirect; other channels load the order url. The host activity must pass its onActivityResult
 * here, where state code 1 means success.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.activity.BoxH5PayActivity;
import com.brivivia.sdk.ui.activity.H5PayActivity;

import app.api.PayOrderRequest;

import app.util2.AppChecker;

import app.pay.PayNavigator;

import context.AppContext;

import org.json.JSONObject;

/**
 * H5支付Presenter(HTML或URL)
 */
public class H5PayPresenter extends PayPresenter<PayPresenter.PayView> {

    /**
     * 支付界面返回Code值
     */
    private static int REQUEST_CODE = 1135;

    /**
     * The check runs once at construction, so the error can show before pay() is called. It does
     * not stop pay() from opening the page later.
     */
    public H5PayPresenter(PayView view, Activity activity, PayOrderRequest payParams) {
        super(view, activity, payParams);

        // 32：支付宝H5支付
        if (PayNavigator.getPayChannel() == 32 &&
                !AppChecker.isAlipayInstalled(AppContext.getContext())) {

            view.showError("未检测到支付宝客户端，请安装后重试。");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                view.showError("未完成支付");
                return;
            }
            int resultStateCode = data.getIntExtra(H5PayActivity.RESULT_STATE_CODE_KEY, -1);
            String resultMsg = data.getStringExtra(H5PayActivity.RESULT_MSG_KEY);
            if (resultStateCode == 1) {
                view.onPaySuccess();
            } else {
                view.showError(resultMsg);
            }
        }
    }

    @Override
    public void pay() {

        try {

            // 支付参数
            int payType = payParams.getPayType();
            String orderId = payParams.getOrderId();
            String payData = payParams.getPayData();
            String url = payParams.getUrl();
            final String type = payParams.getType();

            // 支付渠道
            int channel = PayNavigator.getPayChannel();
            // Sent as WEBVIEW_LOAD_TYPE. It stays true for every channel except channel 32 with a
            // type other than redirect.
            boolean loadAsUrl = true;

            // 支付宝H5支付，从支付数据中取html
            if (channel == 32) {
                try {
                    JSONObject json = new JSONObject(payData);
                    // If payData is not valid JSON, the error is shown but url keeps the order's
                    // value and the page still opens.
                    url = json.optString("html");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (view != null) {
                        view.showError("支付异常..");
                    }
                }
                // type为redirect时按URL加载
                if (TextUtils.isEmpty(type) || !"redirect".equals(type)) {
                    loadAsUrl = false;
                }
            }

            // 兼容盒子内支付
            Intent intent;
            if (SdkUtil.isFromApp()) {
                intent = new Intent(activity, BoxH5PayActivity.class);
            } else {
                intent = new Intent(activity, H5PayActivity.class);
            }

            intent.putExtra("PAYTYPE", payType);
            intent.putExtra("ORDERID", orderId);
            intent.putExtra("WEBPAYURL", url);
            intent.putExtra("WEBVIEW_LOAD_TYPE", loadAsUrl);
            // The result comes back to onActivityResult under REQUEST_CODE.
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            if (view != null) {
                view.showError("支付异常...");
            }
        }
    }
}
