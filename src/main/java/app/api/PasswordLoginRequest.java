/*
 * Both methods send cmd 104 through BaseLoginRequest.send with the password encrypted by
 * CryptoUtil. Being cmd 104, each also gets the pay config (cmd 208) batched with it, and the
 * reply fills the user.
 */
package app.api;

import app.util.CryptoUtil;

import java.util.HashMap;

/**
 * @desc 账号密码登录请求（cmd 104）
 */
public class PasswordLoginRequest extends BaseLoginRequest {

    /**
     * username may be a user name or a bound phone; the password is encrypted before sending.
     */
    public PasswordLoginRequest login(String username, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 104);
        params.put("username", username);
        params.put("password", CryptoUtil.encrypt(password));
        send(params);
        return this;
    }

    /**
     * The same cmd marked as a registration: the server creates the account when the user name is
     * new (isnewuser 1), and logs into it when it already exists with that password.
     */
    public PasswordLoginRequest register(String username, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 104);
        params.put("username", username);
        params.put("password", CryptoUtil.encrypt(password));
        // This key alone separates registering from logging in.
        params.put("register", 1);
        send(params);
        return this;
    }
}
