/*
 * Rebinds the account to a new phone with cmd 103 via BaseLoginRequest.send, whose onSuccess takes
 * any returned user.
 */
package app.api;

import app.util.CryptoUtil;

import java.util.HashMap;

/**
 * @desc 换绑手机（cmd 103）：原手机验证码在前、新手机验证码在后拼成 smscode，成功时返回新的用户信息
 */
public class ThirdPartyLoginRequest extends BaseLoginRequest {

    public ThirdPartyLoginRequest rebindPhone(String username, String token, String newPhone, String smsCodes) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 103);
        params.put("username", username);
        params.put("token", CryptoUtil.encrypt(token));
        params.put("phone", newPhone);
        // The joined codes and the token each pass through CryptoUtil.encrypt; username and new
        // phone go in plain.
        params.put("smscode", CryptoUtil.encrypt(smsCodes));
        send(params);
        return this;
    }
}
