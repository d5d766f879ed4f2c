/*
 * Sends a bare command 307 to the API URL and marks success when a non-empty 307 reply arrives;
 * the content of the reply is not kept.
 */
package app.api;

import android.text.TextUtils;

import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.config.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;

public class SignalRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 307 && !TextUtils.isEmpty(data)) {
            setSuccess(true);
            // A handled 307 returns false; other commands, and a 307 with an empty body, return
            // true.
            return false;
        }
        return true;
    }

    public SignalRequest send() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 307);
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
}
