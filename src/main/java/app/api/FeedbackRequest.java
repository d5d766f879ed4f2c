/*
 * Submits feedback together with a contact as one command 807 entry to the API URL; any 807 reply,
 * with or without data, marks the request successful.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 意见反馈请求
 */
public class FeedbackRequest extends CmdResponse {

    /**
     * contact and content go out as given, with no null or empty checks.
     */
    public FeedbackRequest submit(String contact, String content) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 807);  // 命令号
        params.put("contact", contact);  // 通讯方式
        params.put("content", content);  // 反馈内容
        paramList.add(params);

        sendRequest(new Config(), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 807) {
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
