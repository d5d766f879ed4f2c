/*
 * Submits feedback text alone as command 808 to the API URL, and any 808 reply marks the request
 * successful. Unlike FeedbackRequest, it sends no contact field.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 意见反馈请求（第二个）
 */
public class FeedbackContentRequest extends CmdResponse {

    public FeedbackContentRequest submit(String content) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 808);
        params.put("content", content);
        paramList.add(params);
        sendRequest(new Config(), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // The reply data is never read, so an empty 808 body still counts as success.
        if (cmd == 808) {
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
