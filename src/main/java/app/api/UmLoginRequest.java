/*
 * Sends cmd 104 with the SDK token and app key unencrypted through BaseLoginRequest.send, which
 * also batches the pay config.
 */
package app.api;

import java.util.HashMap;

/**
 * @desc 本机号码一键登录请求（cmd 104）：号码认证 SDK 给出的 token 由服务端换成手机号
 */
public class UmLoginRequest extends BaseLoginRequest {

    public UmLoginRequest login(String umToken, String appKey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 104);
        params.put("umtoken", umToken);
        params.put("umappkey", appKey);
        send(params);
        return this;
    }
}
