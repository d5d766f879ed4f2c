/*
 * Reads the pay channel config again with a single cmd 208 request. When it parses to a list, the
 * list goes to PayChannelUtil.setPayTypes and the request is marked successful.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.pay.PayChannelUtil;

import com.brivivia.sdk.common.pay.entity.PayTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 支付配置请求: reads the pay channels open for this game (cmd 208) again before paying, and
 * sets them (PayChannelUtil). Succeeds when the config was read.
 */
public class PayAvailabilityRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // Replies for any other cmd are ignored but still acknowledged with true.
        if (cmd == 208) {
            try {
                List<PayTypeInfo> payTypes = PayTypeInfo.parseList(data);
                // A null list skips setPayTypes, so the pay types set earlier stay in place and
                // success stays unset. A parse exception is logged and marks failure.
                if (payTypes != null) {
                    PayChannelUtil.setPayTypes(payTypes);
                    setSuccess(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setSuccess(false);
            }
        }
        return true;
    }

    public PayAvailabilityRequest check() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 208);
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
}
