/*
 * Fetches the rebate explanation text. queryRebate sends a bare command 812, and onSuccess parses
 * the reply as JSON, stores its fanlitxt value in rebateText, and only then marks success.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 返利说明请求
 */
public class RebateTextRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // The data is not checked for emptiness: an empty or malformed body raises JSONException,
        // which is printed, and both success and rebateText stay as they were.
        if (cmd == 812) {
            try {
                JSONObject result = new JSONObject(data);
                // A reply without fanlitxt stores an empty string, since optString defaults to "".
                setRebateText(result.optString("fanlitxt"));
                setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public RebateTextRequest queryRebate() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 812);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public String rebateText;

    public String getRebateText() {
        return rebateText;
    }

    public void setRebateText(String rebateText) {
        this.rebateText = rebateText;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
