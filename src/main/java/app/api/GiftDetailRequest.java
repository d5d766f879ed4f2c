/*
 * Loads one gift's details: queryGift sends command 602 with the gift id. onSuccess parses a
 * non-empty 602 body with GiftInfo.parse into gift, which getGift returns once the reply is
 * handled.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 礼包请求（详情）
 */
public class GiftDetailRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // An empty 602 body leaves gift as it was and setSuccess is not called.
        if (cmd == 602 && !TextUtils.isEmpty(data)) {
            setGift(GiftInfo.parse(data));
            setSuccess(true);
        }
        return true;
    }

    public GiftDetailRequest queryGift(String giftId) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 602);
        // Concatenating with "" turns a null giftId into the string "null" rather than a null map
        // value.
        params.put("giftid", "" + giftId);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }

    public GiftInfo gift;

    public GiftInfo getGift() {
        return gift;
    }

    public void setGift(GiftInfo gift) {
        this.gift = gift;
    }
}
