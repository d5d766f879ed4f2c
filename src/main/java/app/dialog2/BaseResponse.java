/*
 * Receives the raw response bytes and routes them. Text starting with "{" is read as a single
 * failure object, and its "message" becomes the message. Any other non-empty text goes to the
 * subclass parseBody. The public success, code and message fields are filled by this routing or by
 * parseBody, and the getters read them after the callback.
 */
package app.dialog2;

import android.text.TextUtils;

import org.json.JSONObject;

import app.http.ResponseCallback;
import log.Logger;

public abstract class BaseResponse implements ResponseCallback {

    public boolean success;
    public String message;
    public int code;
    public byte[] body;

    public abstract void parseBody(String json);

    @Override
    public void onResponse(byte[] body) {
        this.body = body;
        // A null or empty body leaves success, code and message as they were, but the body is
        // still stored.
        if (body != null && body.length > 0) {
            try {
                String json = new String(body);
                Logger.log("response", json);
                if (!TextUtils.isEmpty(json)) {
                    // A top-level object always marks failure here, whatever fields it holds.
                    if (json.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(json);
                        setSuccess(false);
                        setMessage(jsonObject.optString("message", "网络请求失败"));
                    } else {
                        parseBody(json);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求是否成功
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 获取返回码
     */
    public int getCode() {
        return code;
    }

    /**
     * 是否为空包
     */
    public boolean isBodyEmpty() {
        // Only null counts as empty; a zero-length array stored by onResponse returns false.
        return body == null;
    }

    /**
     * 获取提示信息
     */
    public String getMessage() {
        // Example: success true with no message gives "result_ok".
        return TextUtils.isEmpty(message) ? (isSuccess() ? "result_ok" : "连接失败") : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
