/*
 * Sends cmd 117 with the stored token as is, without CryptoUtil, and includes a user id only when
 * one is given. onSpecialCode records that the token was refused, so callers can fall back to a
 * password login.
 */
package app.api;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * @desc token 登录请求（cmd 117）：用户名、上次登录得到的 token 和用户ID
 */
public class TokenIdLoginRequest extends BaseLoginRequest {

    public boolean tokenExpired;

    /**
     * token is the one the server handed out at login (kept encrypted, as UserInfo holds it).
     */
    public TokenIdLoginRequest login(String username, String token, String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 117);
        params.put("username", username);
        params.put("token", token == null ? "" : token);
        if (!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }
        send(params);
        return this;
    }

    /**
     * Code 200011: the token is no longer valid, a password is needed.
     */
    @Override
    public void onSpecialCode(int cmd, String message) {
        super.onSpecialCode(cmd, message);
        // Set after the parent's handling and never cleared, so a reused instance keeps reporting
        // expiry.
        tokenExpired = true;
    }

    public boolean isTokenExpired() {
        return tokenExpired;
    }
}
