/*
 * Fetches VIP information. queryVip sends a bare command 803, and onSuccess parses a non-empty 803
 * reply with VipInfo.fromJson into vip, which getVip returns afterwards.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import com.brivivia.sdk.common.entity.VipInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc VIP信息请求
 */
public class VipRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // An empty reply leaves vip as it was, null on a fresh instance, and setSuccess is not
        // called.
        if (cmd == 803 && !TextUtils.isEmpty(data)) {
            setVip(VipInfo.fromJson(data));
            setSuccess(true);
        }
        return true;
    }

    public VipRequest queryVip() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 803);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    /**
     * Only the base URL is overridden; all other transport settings come from BaseRequest.
     */
    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }

    public VipInfo vip;

    public VipInfo getVip() {
        return vip;
    }

    public void setVip(VipInfo vip) {
        this.vip = vip;
    }
}
