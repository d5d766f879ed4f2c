package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The self-update check (cmd 10601): the server compares the app version of the common params
 * with its newest release and answers the update (UpdateInfo's JSON) as data, or no data when the
 * app is up to date.
 */
public class AppFilter extends CmdResponse {

    public static final int CMD = 10601;

    public String data;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == CMD) {
            this.data = data;
            setMessage(msg);
            setSuccess(true);
        }
        return true;
    }

    /**
     * Sends the check on the calling thread and returns this request with its answer.
     */
    public AppFilter request() {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", CMD);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    public String getData() {
        return data;
    }

    public static class Config extends BaseRequest {

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
