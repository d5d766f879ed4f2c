/*
 * Sends the account and alt id as cmd 130 to the API base URL that Config supplies, and parses the
 * answer in onSuccess into fcmInfo, which getFcmInfo returns; request returns this so calls can be
 * chained.
 */
package request;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.FcmInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

/**
 * @desc 防沉迷查询（cmd 130）：账号与当前小号，返回防沉迷状态（FcmInfo）
 */
public class FcmRequest extends CmdResponse {

    public static final int CMD = 130;

    public FcmInfo fcmInfo;

    public FcmRequest request(String userName, String altId) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", CMD);
        params.put("username", userName);
        params.put("altid", altId);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    /**
     * Code 1 with the state as data: success only when it parses.
     */
    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Another cmd or empty data leaves both fcmInfo and the success flag as they were.
        if (cmd == CMD && !TextUtils.isEmpty(data)) {
            try {
                fcmInfo = new Gson().fromJson(data, FcmInfo.class);
                // Gson turns the JSON text null into a null object, so that answer counts as a
                // failure.
                setSuccess(fcmInfo != null);
            } catch (Exception e) {
                e.printStackTrace();
                setSuccess(false);
            }
        }
        // Returns true whatever the parse gave; the outcome is passed on only through setSuccess.
        return true;
    }

    public FcmInfo getFcmInfo() {
        return fcmInfo;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
