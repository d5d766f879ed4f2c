/*
 * Changes the password with cmd 105, proving the old one, through BaseLoginRequest.send, which
 * parses any user in the reply.
 */
package app.api;

import app.util.CryptoUtil;

import java.util.HashMap;

/**
 * @desc 用旧密码修改密码（cmd 105），成功时返回新的用户信息
 */
public class UsernameLoginRequest extends BaseLoginRequest {

    public UsernameLoginRequest changePassword(String username, String oldPassword, String newPassword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 105);
        params.put("username", username);
        // Old and new passwords each pass through CryptoUtil.encrypt; the username goes in plain.
        params.put("password", CryptoUtil.encrypt(oldPassword));
        params.put("newpassword", CryptoUtil.encrypt(newPassword));
        send(params);
        return this;
    }
}
