/*
 * Sends a recharge query, command 206, with the amount, coupon and subsidy flag. onSuccess parses
 * a non-empty 206 reply with CoinDiscountInfo.parseJson into result, which getResult returns.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.net.model.CoinDiscountInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 充值请求
 */
public class RechargeRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 206 && !TextUtils.isEmpty(data)) {
            try {
                setResult(CoinDiscountInfo.parseJson(data));
                setSuccess(true);
            } catch (Exception e) {
                e.printStackTrace();
                setSuccess(false);
                setMessage(msg);
                return false;
            }
        }
        return true;
    }

    public RechargeRequest recharge(double money, String coupon, int useSubsidy) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 206);
        params.put("money", money);
        // coupon is sent as given; unlike PayOrderRequest, null is not replaced by an empty
        // string.
        params.put("coupon", coupon);
        params.put("use_subsidy", useSubsidy);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public CoinDiscountInfo result;

    public CoinDiscountInfo getResult() {
        return result;
    }

    public void setResult(CoinDiscountInfo result) {
        this.result = result;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
