/*
 * Pays through the Ipaynow plugin and turns its callbacks into PayView calls. The constructor must
 * run first, because it binds the plugin to the activity and takes the plugin's default loading
 * view. pay() installs that loading view, registers this presenter as the result receiver and
 * passes the raw pay data. onIpaynowTransResult maps the response code, and onPluginError reports
 * internal plugin failures.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import app.api.PayOrderRequest;

import pay.view.LoadingView2;

import log.Logger;

/**
 * Ipaynow支付Presenter
 */
public class IpaynowPayPresenter extends PayPresenter<PayPresenter.PayView> implements ReceivePayResult {

    public final LoadingView2 loadingView;

    public IpaynowPayPresenter(PayView payView, Activity activity, PayOrderRequest payParams) {
        super(payView, activity, payParams);

        // 初始化插件并获取默认loading
        IpaynowPlugin.getInstance().init(activity);//设置当前activity环境
        loadingView = IpaynowPlugin.getInstance().getDefaultLoading();
    }

    @Override
    public void onIpaynowTransResult(ResponseParams response) {
        //处理交易结果
        if (response == null) {
            view.showError("未支付");
            return;
        }

        String respCode = response.respCode;//00：支付成功,02：取消支付,其他：失败
        String errorCode = response.errorCode;//错误码
        String respMsg = response.respMsg;//错误码描述
        Logger.log("Ipaynow","Ipaynow，respCode:"+respCode+",errorCode="+errorCode+",respMsg="+respMsg);

        if ("00".equals(respCode)) {
            //支付成功
            view.onPaySuccess();
        }else if("02".equals(respCode)){
            //取消支付
            view.onPayCancel();
        } else {
            //支付失败
            StringBuilder sb = new StringBuilder();
            // Builds the error text from the response. Code 01 includes the error code and
            // message, code 03 shows only the message, and any other code gets the generic text.
            if ("01".equals(respCode)) {
                sb.append("交易状态:失败").append("\n").append("错误码:")
                        .append(errorCode).append("原因:").append(respMsg);
            } else if ("03".equals(respCode)) {
                sb.append("交易状态:未知").append("\n").append("原因:")
                        .append(respMsg);
            } else {
                sb.append("支付失败");
            }
            view.showError(sb.toString());
        }
        // Releases the plugin after every non-null result, success and cancel included. A null
        // response returns before reaching this line.
        IpaynowPlugin.getInstance().onActivityDestroy();
    }

    @Override
    public void onPluginError(Throwable throwable) {
        // ipaynow-plugin 内部发生错误回调
        if (throwable != null) {
            Logger.log("Ipaynow","onPluginError，原因:" + throwable.getMessage());
            view.showError("支付失败，原因:" + throwable.getMessage());
        }
    }

    @Override
    public void pay() {
        String payData = payParams.getPayData();
        IpaynowPlugin.getInstance()
                .setCustomLoading(loadingView)//设置全局loading
                .setCallResultReceiver(this)
                .pay(payData);
    }
}
