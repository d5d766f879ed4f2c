/*
 * Sends a BaseRequest and handles the batched reply, which is a JSON array of objects that each
 * carry cmd, code, message and data. sendRequest resets the shared success, message and body
 * state. It stops early with a no-network message; otherwise it attaches paramList and executes
 * the request with this object as callback, so onResponse later hands the array to parseBody. Each
 * hook returns whether parsing goes on to the next array entry, and subclasses override the hooks
 * to handle particular commands.
 */
package app.dialog2;

import app.http.ApiResponse;
import app.http.UserAgentUtil;
import log.Logger;
import app.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CmdResponse extends BaseResponse {

    /**
     * 执行后臂统一 data 字段内容，进行默认业务处理。
     */
    public boolean onDataResult(int cmd, String data, String message, JSONObject jsonObject) {
        // The default delegates to onSuccess, whose false return stops parseBody at the first
        // success entry.
        return onSuccess(cmd, data, message);
    }

    /**
     * 执行 data 字段内容。
     *
     * @param cmd     cmd
     * @param data    data
     * @param message message
     * @return 是否继续执行
     */
    public boolean onSuccess(int cmd, String data, String message) {
        setSuccess(true);
        setMessage(message);
        return false;
    }

    /**
     * Returns true so the next entry is still read; a later entry overwrites the code and message
     * stored here.
     */
    public boolean onCodeResult(int cmd, int code, String message) {
        setCode(code);
        setMessage(message);
        return true;
    }

    public void onSpecialCode(int cmd, String message) {
        setMessage(message);
    }

    /**
     * paramList replaces any list already set on baseRequest.
     */
    public void sendRequest(BaseRequest baseRequest, ArrayList<HashMap<String, Object>> paramList) {
        setSuccess(false);
        setMessage(null);

        //clear body
        super.body = null;

        // Without a connection the request is never executed, so success stays false and
        // getMessage returns this text.
        if (!NetworkUtils.isConnected()) {
            setMessage("无网络连接，请检查网络配置");
            return;
        }
        baseRequest.setParamList(paramList);
        UserAgentUtil.execute(baseRequest, this);
    }

    @Override
    public void parseBody(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // optInt and optString give 0 or an empty string for a missing field instead of
                // throwing.
                int cmd = jsonObject.optInt("cmd");
                int code = jsonObject.optInt("code");
                String message = jsonObject.optString("message");
                String data = jsonObject.optString("data");
                Logger.log("response-cmd", "cmd=" + cmd + " json=" + jsonObject.toString());

                // Example: for entries [success, error] the defaults stop after the first one,
                // because onSuccess returns false.
                switch (code) {
                    case ApiResponse.SUCCESS_CODE:
                        if (!onDataResult(cmd, data, message, jsonObject))
                            return;
                        break;
                    // This code always ends parsing, whatever the later entries hold.
                    case 200011:
                        onSpecialCode(cmd, message);
                        return;
                    default:
                        if (!onCodeResult(cmd, code, message))
                            return;
                }
            }

        } catch (Exception e) {
            // A malformed array or entry ends parsing; state set by entries already handled stays.
            e.printStackTrace();
        }
    }
}
