/*
 * A coin discount reply read from JSON: two money amounts as doubles, a discount string and three
 * subsidy texts, with parseJson going through JsonUtils.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

import app.util2.JsonUtils;

public class CoinDiscountInfo {
    @SerializedName("money")
    private double money;
    @SerializedName("welfarecoin_money")
    private double welfareCoinMoney;
    /**
     * The discount is kept as the string the server sends, so any number formatting is left to
     * callers.
     */
    @SerializedName("discount")
    private String discount;
    @SerializedName("subsidy_title")
    private String subsidyTitle;
    @SerializedName("subsidy_desc")
    private String subsidyDesc;
    @SerializedName("subsidy_tips")
    private String subsidyTips;

    public static CoinDiscountInfo parseJson(String json) {
        // JsonUtils.fromJson is not typed to this class, hence the cast on its result.
        return (CoinDiscountInfo) JsonUtils.fromJson(json, CoinDiscountInfo.class);
    }

    public String getDiscount() {
        return discount;
    }

    public double getMoney() {
        return money;
    }

    public String getSubsidyDesc() {
        return subsidyDesc;
    }

    public String getSubsidyTips() {
        return subsidyTips;
    }

    public String getSubsidyTitle() {
        return subsidyTitle;
    }

    public double getWelfareCoinMoney() {
        return welfareCoinMoney;
    }
}
