/*
 * Parses a nested pay result and starts the payment. The input is JSON whose "message" field is
 * itself a JSON string. That string's "url" field holds another JSON text, which Gson reads into
 * ApiResponse<SendBoxPayInfo>. Only when cmd is 10000 does it map the pay type to the WeChat or
 * Alipay channel, copy the order fields into a PayOrderRequest and call PayResultHandler.dispatch.
 * Any parse failure is caught and logged, and nothing is launched.
 */
package app.pay;

import com.brivivia.sdk.common.entity.SendBoxPayInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.api.PayOrderRequest;

import app.net.model.ApiResponse;

import java.lang.reflect.Type;

import org.json.JSONObject;

import log.Logger;

/**
 * 描述：通用的不同payType的解析和跳转支付
 * */
public class CloudPayHelper
{
    public static void parseAndPay(String payResult){
        try{
            JSONObject jsonObject = new JSONObject(payResult);
            String msg = jsonObject.optString("message");
            JSONObject msgObj = new JSONObject(msg);
            String result = msgObj.optString("url");
            Logger.debug("CloudPayHelper","url="+result);
            Type responseType = new TypeToken<ApiResponse<SendBoxPayInfo>>(){}.getType();
            Gson gson = new Gson();
            ApiResponse<SendBoxPayInfo> commonBoxMessageInfo = gson.fromJson(result,responseType);
            // Gson returns null for empty input, so a missing "url" field ends here.
            if(commonBoxMessageInfo==null){
                Logger.debug("CloudPayHelper","数据为空");
                return;
            }
            if(commonBoxMessageInfo.getCmd()==10000){
                Logger.debug("CloudPayHelper","commonBoxMessageInfo="+commonBoxMessageInfo);
                SendBoxPayInfo info = commonBoxMessageInfo .getData();
                int paytype = info.getPayType();
                // Only the listed pay-type codes map to WECHAT; every other code, including
                // unknown ones, maps to ALIPAY. For example, 202 gives WECHAT and 32 gives ALIPAY.
                int newPayType = paytype==3
                        ||paytype==13
                        ||paytype==8
                        ||paytype==16
                        ||paytype==20
                        ||paytype==103
                        ||paytype==202
                        ||paytype==503
                        ||paytype==505
                        ||paytype==206
                        ? PayChannelUtil.WECHAT : PayChannelUtil.ALIPAY;
                PayOrderRequest orderInfo = new PayOrderRequest();
                // The raw pay-type code travels on in the order, while the mapped channel is
                // passed separately to the handler.
                orderInfo.setPayType(info.getPayType());
                orderInfo.setOrderId(info.getOrderId());
                orderInfo.setPayData(info.getPaydata());
                orderInfo.setUrl(info.getWebPayUrl());
                orderInfo.setType(info.getAliPayUrlType());
                new PayResultHandler(newPayType,orderInfo).dispatch();
            }
        }catch(Exception e){
            e.printStackTrace();
            Logger.debug("CloudPayHelper","解析异常e="+e.getMessage());
        }
    }
}
