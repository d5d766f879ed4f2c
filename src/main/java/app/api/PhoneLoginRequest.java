/*
 * Sends cmd 104 with the phone in plain text and the SMS code encrypted, through
 * BaseLoginRequest.send, which also batches the pay config.
 */
package app.api;

import android.text.TextUtils;

import app.util.CryptoUtil;

import java.util.HashMap;

/**
 * @desc 手机号+短信验证码登录请求（cmd 104）：未注册的手机号由服务端注册为新账号
 */
public class PhoneLoginRequest extends BaseLoginRequest {

    public PhoneLoginRequest login(String phone, String smsCode, String inviteCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 104);
        params.put("phone", phone);
        params.put("smscode", CryptoUtil.encrypt(smsCode));
        // A null or empty invite code leaves the key out entirely.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("invitecode", inviteCode);
        }
        send(params);
        return this;
    }
}
