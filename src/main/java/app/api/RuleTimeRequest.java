/*
 * Queries when a rule was last updated. queryUpdateTime sends command 306 with the type and rule
 * id, replacing a null one with an empty string, and onSuccess stores the reply's utime_str text
 * in updateTime.
 */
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
 * @desc 规则更新时间请求
 */
public class RuleTimeRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 306 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject dataObj = new JSONObject(data);
                setUpdateTime(dataObj.optString("utime_str"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Success and the message are set even when the JSON fails to parse, so success does
            // not mean updateTime was filled.
            setSuccess(true);
            setMessage(msg);
            // A handled 306 reply returns false; anything else returns true.
            return false;
        }
        return true;
    }

    public RuleTimeRequest queryUpdateTime(String type, String id) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 306);
        params.put("type", type == null ? "" : type);
        params.put("ruleid", id == null ? "" : id);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
