/*
 * Opens the payment page for a prepared order. The constructor stores the channel in a static
 * field that every instance shares, so the last handler constructed decides how dispatch treats
 * the payload. For Alipay, the constructor also shows a toast when the Alipay app is missing but
 * does not stop. dispatch reads the order fields and, for Alipay, takes the page content from the
 * "html" field of payData. It then passes the pay-type code, the content and a flag to
 * PayWebViewUtil.openPayPage.
 */
package app.pay;

import android.text.TextUtils;

import util.ToastUtil;

import app.api.PayOrderRequest;

import org.json.JSONObject;

import context.AppContext;

import app.util2.AppChecker;

/**
 * 支付返回
 * */
public class PayResultHandler
{
    public static int payType;
    public PayOrderRequest order;
    public PayResultHandler(int type,PayOrderRequest order){
        payType = type;
        this.order = order;
        if(type==PayChannelUtil.ALIPAY){
            //检测支付宝支付环境是否存在并提示
            boolean isAliAlive = AppChecker.isAlipayInstalled(AppContext.getContext());
            if(!isAliAlive){
                ToastUtil.show("未检测到支付宝客户端，请安装后重试。");
            }
        }
    }
    public void dispatch(){
        if(order==null){
            ToastUtil.show("支付异常,空数据..");
            return;
        }
        try
        {
            // This local holds the order's pay-type code and hides the static channel field. The
            // channel is therefore read with the class name below.
            int payType = order.getPayType();
            String orderId = order.getOrderId();
            String payData = order.getPayData();
            String payUrl = order.getUrl();
            String type = order.getType();
            boolean isHtmlPayload = true;
            //32类型需从payData中解析html
            if(PayResultHandler.payType==PayChannelUtil.ALIPAY){
                try{
                    JSONObject html = new JSONObject(payData);
                    // If payData is not JSON, a toast is shown and the order's own URL is kept. If
                    // "html" is absent, payUrl becomes "" and PayWebViewUtil loads nothing.
                    payUrl = html.optString("html");
                }catch(Exception e){
                    e.printStackTrace();
                    ToastUtil.show("支付异常...type{"+payType+",parse html},msg = "+e.getMessage());
                }
                // Only a type of exactly "redirect" keeps the flag true. With the flag false,
                // non-http content is rendered as HTML data instead of being loaded as a URL.
                if(TextUtils.isEmpty(type)||!"redirect".equals(type)){
                    isHtmlPayload = false;
                }
            }
            PayWebViewUtil.openPayPage(payType,payUrl,isHtmlPayload);
        }catch(Exception e){
            e.printStackTrace();
            ToastUtil.show("支付异常..msg = "+e.getMessage());
        }
    }
}
