/*
 * Submits the real-name binding (cmd 109) through BaseLoginRequest.send and keeps the id and name
 * from the reply for the getters. Its own onSuccess replaces the base parsing, so user is never
 * set by this request.
 */
package app.api;

import android.text.TextUtils;

import app.util.CryptoUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * @desc 实名认证提交（cmd 109）：姓名和身份证号；成功时返回 id 与 name
 */
public class AccountBindRequest extends BaseLoginRequest {

    public int id;

    public String name;

    public AccountBindRequest bind(String username, String deviceId, String realName, String idCard) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 109);
        params.put("username", username);
        // A null device id is sent as an empty string. Username and name are not defaulted and go
        // in as given, null included.
        params.put("deviceid", deviceId == null ? "" : deviceId);
        params.put("name", realName);
        // Only the ID-card number passes through CryptoUtil.encrypt; the real name goes in plain.
        params.put("idcard", CryptoUtil.encrypt(idCard));
        send(params);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        setMessage(msg);
        setSuccess(true);
        // Success is set before parsing. Data that is empty or not a JSON object leaves id and
        // name as they were, and a parse error is only logged while the method still returns true.
        if (!TextUtils.isEmpty(data) && data.startsWith("{")) {
            try {
                JSONObject object = new JSONObject(data);
                id = object.optInt("id");
                name = object.optString("name");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
