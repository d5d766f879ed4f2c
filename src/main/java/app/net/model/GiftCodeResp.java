/*
 * Gson reads a gift code, a use time and a list of ExchangeCodeInfo; only the list has a getter,
 * and it is null when giftlist is missing.
 */
package app.net.model;

import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftCodeResp {
    @SerializedName("gift_code")
    private String giftCode;
    @SerializedName("use_time")
    private int useTime;
    @SerializedName("giftlist")
    private List<ExchangeCodeInfo> giftList;

    public List<ExchangeCodeInfo> getGiftList() {
        return giftList;
    }
}
