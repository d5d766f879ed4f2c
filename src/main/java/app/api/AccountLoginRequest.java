/*
 * Resets the password with the SMS code of the bound phone, as cmd 108 via BaseLoginRequest.send,
 * whose onSuccess parses any returned user.
 */
package app.api;

import app.util.CryptoUtil;

import java.util.HashMap;

/**
 * @desc 通过绑定手机的短信验证码修改密码（cmd 108，与找回密码同一命令），成功时返回新的用户信息
 */
public class AccountLoginRequest extends BaseLoginRequest {

    public AccountLoginRequest resetPassword(String phone, String newPassword, String smsCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 108);
        params.put("phone", phone);
        // The new password and the SMS code each pass through CryptoUtil.encrypt, while the phone
        // goes in plain.
        params.put("password", CryptoUtil.encrypt(newPassword));
        params.put("smscode", CryptoUtil.encrypt(smsCode));
        send(params);
        return this;
    }
}
