/*
 * One coupon list reply read from JSON: a total, an int support_coupon value, a description and
 * the CouponInfo items, parsed through JsonUtils.
 */
package app.net.model;

import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.annotations.SerializedName;

import app.util2.JsonUtils;

import java.util.List;

public class CouponListResp {
    @SerializedName("total")
    private int total;
    @SerializedName("support_coupon")
    private int supportCoupon;
    @SerializedName("coupon_desc")
    private String couponDesc;
    @SerializedName("list")
    private List<CouponInfo> list;

    public static CouponListResp parseJson(String json) {
        return (CouponListResp) JsonUtils.fromJson(json, CouponListResp.class);
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    /**
     * Gson leaves list null when the JSON has no list key, so callers should check it before
     * iterating.
     */
    public List<CouponInfo> getList() {
        return list;
    }

    public int getSupportCoupon() {
        return supportCoupon;
    }

    public int getTotal() {
        return total;
    }
}
