/*
 * Loads three entrance lists: services, welfare and tool box. queryEntrances sends command 129
 * and, when SdkSettings holds a positive red-dot time, adds it as acttime. onSuccess reads a
 * non-empty 129 reply as one JSON object and parses each list from its own key, setting success
 * only after all three.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.util2.SdkSettings;

import com.brivivia.sdk.common.entity.ServerEntranceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 服务入口请求
 */
public class ServerEntranceRequest extends CmdResponse {

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 129 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject server = new JSONObject(data);
                // optString gives "" for a missing key; how that is handled is up to
                // ServerEntranceInfo.parseList.
                setServices(ServerEntranceInfo.parseList(server.optString("services_list")));
                setWelfare(ServerEntranceInfo.parseList(server.optString("welfare_list")));
                setToolBox(ServerEntranceInfo.parseList(server.optString("tool_box_list")));
                setSuccess(true);
            }catch (Exception e) {
                // An exception leaves success unset, but any lists already stored before it, in
                // the order services, welfare, tool box, keep their new values.
                e.printStackTrace();
            }
        }
        return true;
    }

    public ServerEntranceRequest queryEntrances() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 129);
        long lastTime = SdkSettings.getAppInstance().getGameHdRedDotLastTime();
        // A time of 0 or less counts as not recorded, and the key is left out.
        if (lastTime > 0) {
            params.put("acttime", lastTime);
        }
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public List<ServerEntranceInfo> toolBox;
    public List<ServerEntranceInfo> services;
    public List<ServerEntranceInfo> welfare;

    public List<ServerEntranceInfo> getToolBox() {
        return toolBox;
    }

    public void setToolBox(List<ServerEntranceInfo> toolBox) {
        this.toolBox = toolBox;
    }

    public List<ServerEntranceInfo> getServices() {
        return services;
    }

    public List<ServerEntranceInfo> getWelfare() {
        return welfare;
    }

    public void setServices(List<ServerEntranceInfo> services) {
        this.services = services;
    }

    public void setWelfare(List<ServerEntranceInfo> welfare) {
        this.welfare = welfare;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
