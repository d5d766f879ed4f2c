/*
 * Sends cmd 102 with the user name, token, phone number and SMS code as one parameter map through
 * BaseLoginRequest.
 */
package request;

import app.api.BaseLoginRequest;
import app.util.CryptoUtil;

import java.util.HashMap;

/**
 * @desc 绑定手机（cmd 102）：账号、token、手机号和短信验证码，成功时返回新的用户信息
 */
public class LoginRequest extends BaseLoginRequest {

    public LoginRequest login(String username, String token, String phone, String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 102);
        params.put("username", username);
        // The token and the SMS code are encrypted with CryptoUtil. The user name and phone number
        // are sent as given.
        params.put("token", CryptoUtil.encrypt(token));
        params.put("phone", phone);
        params.put("smscode", CryptoUtil.encrypt(smsCode));
        send(params);
        return this;
    }
}
