package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.net.model.CoinDiscountInfo;
import app.net.model.CouponListResp;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 充值页初始化请求: the price of the amount (cmd 206: what is paid, the welfare-coin price, the
 * discount text and subsidy offer) and the user's coupons usable for it (cmd 302, first page, with
 * the support flag and its text), in one request. Success needs the price; the coupons may be
 * missing.
 */
public class GiftCodeRequest extends CmdResponse {

    public CoinDiscountInfo discountInfo;
    public CouponListResp couponList;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (TextUtils.isEmpty(data)) {
            return true;
        }
        try {
            if (cmd == 206) {
                discountInfo = CoinDiscountInfo.parseJson(data);
                setSuccess(discountInfo != null);
            } else if (cmd == 302) {
                couponList = CouponListResp.parseJson(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * money is the amount in fen, as text; the user goes in the common params (userName and token
     * are those same values).
     */
    public GiftCodeRequest load(String userName, String token, String money) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> price = new HashMap<>();
        price.put("cmd", 206);
        price.put("money", money);
        price.put("coupon", "");
        price.put("use_subsidy", 0);
        paramList.add(price);
        HashMap<String, Object> coupons = new HashMap<>();
        coupons.put("cmd", 302);
        coupons.put("money", money);
        coupons.put("page", 1);
        coupons.put("pagesize", 20);
        paramList.add(coupons);
        sendRequest(new Config(), paramList);
        return this;
    }

    public CoinDiscountInfo getDiscountInfo() {
        return discountInfo;
    }

    public CouponListResp getCouponList() {
        return couponList;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
