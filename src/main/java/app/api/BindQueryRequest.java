/*
 * Queries the real-name state (cmd 110) through BaseLoginRequest.send and stores the state, name
 * and ID-card number from the reply for the getters. The override replaces the base user parsing,
 * so user stays unset.
 */
package app.api;

import android.text.TextUtils;

import app.util.CryptoUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * @desc 实名信息查询（cmd 110）：state 1 表示已实名，realName 为姓名、idCard 为打码的身份证号
 */
public class BindQueryRequest extends BaseLoginRequest {

    public int state;

    public String realName;

    public String idCard;

    public BindQueryRequest query(String username, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 110);
        params.put("username", username);
        // The token, not the username, passes through CryptoUtil.encrypt.
        params.put("token", CryptoUtil.encrypt(token));
        send(params);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        setMessage(msg);
        // Success is marked before parsing. Missing or non-object data, or a parse error that is
        // only logged, leaves the fields as they were. A reply without a key gives state 0 and
        // empty strings.
        setSuccess(true);
        if (!TextUtils.isEmpty(data) && data.startsWith("{")) {
            try {
                JSONObject object = new JSONObject(data);
                state = object.optInt("state");
                realName = object.optString("name");
                idCard = object.optString("idcard");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public int getState() {
        return state;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
