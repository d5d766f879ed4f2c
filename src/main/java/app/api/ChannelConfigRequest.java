/*
 * Queries the channel configuration: queryChannelConfig sends command 810 with the statistics
 * channel id and a first-load flag. onSuccess stores the raw 810 data string in channelId as it
 * arrives, with no emptiness check or parsing, and marks success, so success does not promise a
 * non-empty channelId.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 渠道配置请求
 */
public class ChannelConfigRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 810) {
            setChannelId(data);
            setSuccess(true);
        }
        return true;
    }

    public ChannelConfigRequest queryChannelConfig(String statisticsChannelId, int isFirstLoadSdkConfig) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 810);
        params.put("statischannelid", statisticsChannelId);
        // The flag goes out as the int it is given; no range is applied to it here.
        params.put("isfirstloadsdkconfig", isFirstLoadSdkConfig);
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

    public String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
