/*
 * Logs in again with the stored session. login sends command 117 with the current username and the
 * encrypted token from UserManager, and onSuccess parses a non-empty 117 reply into user.
 * onSpecialCode sets a flag that isTokenInvalid reports, separate from the success flag.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.user.UserManager;
import app.util.CryptoUtil;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc token 登录请求
 */
public class TokenLoginRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 117 && !TextUtils.isEmpty(data)) {
            try {
                setUser(UserInfo.parseGson(data));
                setSuccess(true);
            } catch (Exception e) {
                // A body that cannot be parsed marks failure and returns false, and user keeps its
                // earlier value.
                e.printStackTrace();
                setSuccess(false);
                return false;
            }
        }
        return true;
    }

    /**
     * Set only by onSpecialCode and never cleared on this instance.
     */
    public boolean tokenInvalid = false;

    /**
     * The server answers 200011 when it no longer knows the token.
     */
    @Override
    public void onSpecialCode(int cmd, String message) {
        // The base handling runs first, and then the flag is set for whatever special code the
        // base passes in.
        super.onSpecialCode(cmd, message);
        tokenInvalid = true;
    }

    public boolean isTokenInvalid() {
        return tokenInvalid;
    }

    public TokenLoginRequest login() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 117);  // 命令号
        params.put("username", UserManager.getUserName());  // 用户名
        // Only the token is encrypted; the username goes out as UserManager stores it.
        params.put("token", CryptoUtil.encrypt(UserManager.getToken()));  // token
        paramList.add(params);

        sendRequest(new Config(), paramList);
        return this;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }

    public UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
