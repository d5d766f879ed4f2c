/*
 * Resets a password using a phone number and an SMS code. resetPassword sends command 108 with the
 * phone in plain form and with the password and code passed through CryptoUtil.encrypt. onSuccess
 * marks success on any 108 reply without reading its data.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.util.CryptoUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 通过短信修改密码请求
 */
public class ResetPasswordRequest extends CmdResponse {

    public ResetPasswordRequest() {

    }

    /**
     * Both the new password and the SMS code are encrypted before sending.
     */
    public ResetPasswordRequest resetPassword(String phone, String code, String newPassword) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 108);
        params.put("phone", phone);
        params.put("password", CryptoUtil.encrypt(newPassword));
        params.put("smscode", CryptoUtil.encrypt(code));
        paramList.add(params);

        sendRequest(new Config(), paramList);

        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Nothing from the reply is kept; the success flag is the only result.
        if (cmd == 108) {
            setSuccess(true);
        }
        return true;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
