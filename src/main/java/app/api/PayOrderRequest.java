/*
 * Creates a payment order. createOrder sends one command 201 entry with buyer, game, role, coupon
 * and subsidy data, and onSuccess copies the fields of a non-empty 201 reply into this object,
 * where callers read them through the getters. A null string argument goes out as an empty string,
 * so every key is sent except altid, which may be left out. A reply that is not valid JSON is
 * printed and setSuccess is not called.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 支付信息请求
 */
public class PayOrderRequest extends CmdResponse {

    public PayOrderRequest() {

    }

    public PayOrderRequest createOrder(String userName, long appId, int payType, int target, double money, String appOrderId, String serverId, String role, String roleName, String couponId, String goodsId, String altView, String altAppId, String ext, String userId, String serveName, String rolelevel, int use_subsidy) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 201);
        // Each nullable string goes through the same null-to-"" substitution, so the server never
        // receives a null value for these keys.
        params.put("username", userName == null ? "" : userName);
        params.put("appid", appId);
        params.put("target", target);
        params.put("paytype", payType);
        params.put("money", money);
        params.put("apporderid", appOrderId == null ? "" : appOrderId);
        params.put("serverid", serverId == null ? "" : serverId);
        params.put("role", role == null ? "" : role);
        params.put("rolename", roleName == null ? "" : roleName);
        params.put("ext", ext == null ? "" : ext);
        params.put("coupon", couponId == null ? "" : couponId);
        params.put("goodsid", goodsId == null ? "" : goodsId);
        // altid is the only optional key: it is left out entirely when altView is null or empty.
        if (!TextUtils.isEmpty(altView)) {
            params.put("altid", altView == null ? "" : altView);
        }
        params.put("altappid", altAppId == null ? "" : altAppId);
        params.put("userid", userId == null ? "" : userId);
        params.put("servername", serveName == null ? "" : serveName);
        params.put("rolelevel", rolelevel == null ? "" : rolelevel);
        // use_subsidy goes out as the int given, without a range check.
        params.put("use_subsidy", use_subsidy);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 201 && !TextUtils.isEmpty(data)) {
            try {
                // Only this constructor can throw; keys that are absent become "" or 0 through the
                // opt getters.
                JSONObject result = new JSONObject(data);
                setOrderId(result.optString("orderid"));
                setPayType(result.optInt("paytype"));
                setChannelOrderId(result.optString("channelorderid"));
                setPayData(result.optString("paydata"));
                // zero_payment is kept as a raw int; this class gives its values no meaning.
                setZeroPayment(result.optInt("zero_payment"));
                // The request sends money as a double, but the reply's money is read with optInt,
                // which truncates: 9.9 in the reply is stored as 9.
                setMoney(result.optInt("money"));
                setRespPayType(result.optString("resp_pay_type"));
                setUrl(result.optString("url"));
                setType(result.optString("type"));
                // Success is set only after every field has been read.
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }

    /**
     * Filled only by onSuccess; before a 201 reply they hold Java defaults, null or 0.
     */
    public String orderId;
    public String channelOrderId;
    public String payData;
    public int payType;
    public int zeroPayment;
    public int money;
    public String respPayType;
    public String url;
    public String type;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getZeroPayment() {
        return zeroPayment;
    }

    public void setZeroPayment(int zeroPayment) {
        this.zeroPayment = zeroPayment;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayData() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public String getChannelOrderId() {
        return channelOrderId;
    }

    public void setChannelOrderId(String channelOrderId) {
        this.channelOrderId = channelOrderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRespPayType() {
        return respPayType;
    }

    public void setRespPayType(String respPayType) {
        this.respPayType = respPayType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
