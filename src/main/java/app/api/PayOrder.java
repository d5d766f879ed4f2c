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
 * @desc 平台币支付请求: the order of cmd 201 for a server-paid type (99996-99999: welfare coin, black
 * gold, voucher, coin); the server takes the amount from the user's balance and answers the paid
 * order, or a code and message when it can't (too little balance, anti-addiction limits...).
 */
public class PayOrder extends CmdResponse {

    public String pendingData;
    public int money;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 201 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject result = new JSONObject(data);
                pendingData = result.optString("orderid");
                money = result.optInt("money");
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Sends the order and returns once the reply is read. The user (uid, token) travels in the
     * common params.
     */
    public PayOrder build(int payType, String uid, String token, long gameId, int payNum, double money,
                          double currencyNum, String outTradeId, String remark, String productDesc,
                          String area, String coupon, String ext, String userId, String product,
                          String level, int isUseSubsidy) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 201);
        params.put("paytype", payType);
        params.put("appid", gameId);
        params.put("paynum", payNum);
        params.put("money", money);
        params.put("currency_num", currencyNum);
        params.put("apporderid", outTradeId == null ? "" : outTradeId);
        params.put("serverid", remark == null ? "" : remark);
        params.put("role", productDesc == null ? "" : productDesc);
        params.put("rolename", area == null ? "" : area);
        params.put("coupon", coupon == null ? "" : coupon);
        params.put("ext", ext == null ? "" : ext);
        params.put("userid", userId == null ? "" : userId);
        params.put("servername", product == null ? "" : product);
        params.put("rolelevel", level == null ? "" : level);
        params.put("use_subsidy", isUseSubsidy);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public String getPendingData() {
        return pendingData;
    }

    public int getMoney() {
        return money;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
