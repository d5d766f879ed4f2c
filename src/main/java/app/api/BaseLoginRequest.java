package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.pay.PayChannelUtil;

import com.brivivia.sdk.common.pay.entity.PayTypeInfo;

import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 登录类请求的基类：发送一个账号命令，成功时返回数据即用户信息
 */
public class BaseLoginRequest extends CmdResponse {

    public UserInfo user;

    /**
     * Sends the one account cmd in params. The reply's data, when present, is the user as the
     * server now holds it (with the session token). A login (cmd 104) also asks for the pay config
     * (208), as LoginRequest does, so the pay screens know the channels.
     */
    public void send(HashMap<String, Object> params) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        paramList.add(params);
        if (Integer.valueOf(104).equals(params.get("cmd"))) {
            HashMap<String, Object> payConfigParams = new HashMap<>();
            payConfigParams.put("cmd", 208);
            paramList.add(payConfigParams);
        }
        sendRequest(new Config(), paramList);
    }

    @Override
    public boolean onDataResult(int cmd, String data, String msg, org.json.JSONObject allResults) {
        if (cmd != 208) {
            return super.onDataResult(cmd, data, msg, allResults);
        }
        if (!TextUtils.isEmpty(data)) {
            PayChannelUtil.setPayTypes(PayTypeInfo.parseList(data));
        }
        return true;
    }

    /**
     * Code 1: success, the data (if any) parsed as the user. A parse error marks failure.
     */
    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        setMessage(msg);
        try {
            if (!TextUtils.isEmpty(data) && data.startsWith("{")) {
                setUser(UserInfo.parseGson(data));
            }
            setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            setSuccess(false);
            return false;
        }
        return true;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
