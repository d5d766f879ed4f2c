/*
 * Base for list requests served page by page. A subclass adds its own keys with putParam, then
 * calls request, which records the command and result class, adds cmd, page, lastid and pagesize
 * to the same params map, and sends at once. onSuccess parses a matching non-empty reply into a
 * PageResult of that class. onCodeResult turns a matching code reply into a failure that carries
 * the server message.
 */
package app.api;

import android.text.TextUtils;

import app.config.ApiConfig;
import app.dialog2.BaseRequest;
import app.dialog2.CmdResponse;
import app.net.model.PageResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @desc 分页类请求基类
 */
public class PagedRequest<M> extends CmdResponse {

    /**
     * params is one map shared by putParam and request; keys put after request has sent are not
     * part of that send.
     */
    public ArrayList<HashMap<String, Object>> paramList = new ArrayList<>();
    public HashMap<String, Object> params = new HashMap<>();
    public int command;
    public Class resultClass;
    public PageResult<M> result;

    @Override
    public boolean onCodeResult(int cmd, int code, String msg) {
        if (cmd == command) {
            setMessage(msg);
            setSuccess(false);
            // Returns false only for the command this request sent; codes for other commands pass
            // through with true.
            return false;
        }
        return true;
    }

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == command && !TextUtils.isEmpty(data)) {
            setResult(PageResult.parsePage(data, resultClass));
            setSuccess(true);
        }else {
            onOtherFailure(cmd, data, msg);
        }
        return true;
    }

    public void onOtherFailure(int cmd, String data, String msg) {

    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    public PagedRequest request(int cmd, int pageNumber, String lastId, int limit, Class resultClass) {
        this.command = cmd;
        this.resultClass = resultClass;
        params.put("cmd", command);    // 命令号
        params.put("page", pageNumber);  // 页号
        params.put("lastid", lastId);   // 最后一个id
        params.put("pagesize", limit);  // 每页大小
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

    public PageResult<M> getResult() {
        return result;
    }

    public void setResult(PageResult<M> result) {
        this.result = result;
    }
}
