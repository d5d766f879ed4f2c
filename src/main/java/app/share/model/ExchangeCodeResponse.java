/*
 * Gson fills this from JSON by the keys gift_code, use_time and giftlist. A missing key leaves
 * giftCode and giftList null and useTime at 0. Only the gift list can be read back.
 */
package app.share.model;

import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeCodeResponse {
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
