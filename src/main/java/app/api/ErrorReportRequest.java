/*
 * Posts an error log to the API as a form-encoded body. report builds one 901 entry with the type,
 * data id and log text, records 901 in sentCommands, and sends it through Config. onSuccess marks
 * success on a 901 reply.
 */
package app.api;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @desc 错误日志报告
 */
public class ErrorReportRequest extends CmdResponse {

    /**
     * Grows by one 901 entry per report call on this instance; nothing here reads or clears it.
     */
    public ArrayList<Integer> sentCommands = new ArrayList<>();

    public ErrorReportRequest() {
    }

    public ErrorReportRequest report(int type, String dataId, String errorLog) {
        ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cmd", 901);
        params.put("id", type);
        params.put("dataid", dataId);
        params.put("errorlog", errorLog);
        paramList.add(params);
        sentCommands.add(901);
        sendRequest(new Config(), paramList);
        return this;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 901) {
            setSuccess(true);
            // 901 is the only command answered with false; every other reply returns true to the
            // calling CmdResponse.
            return false;
        }
        return true;
    }

    /**
     * Unlike the other requests' Config, this one overrides the body, method code and URL: the
     * output of encodeParams goes out as a form-urlencoded body to the base URL itself, with
     * request method code 2 as BaseRequest interprets it.
     */
    public static class Config extends BaseRequest {

        public MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
        @Override
        public RequestBody getRequestBody() {
            return RequestBody.create(mediaType, encodeParams());
        }

        @Override
        public int getRequestMethod() {
            return 2;
        }

        @Override
        public String getUrl() {
            return getBaseUrl();
        }

        @Override
        public String getBaseUrl() {
            return ApiConfig.getApiUrl();
        }
    }
}
