/*
 * Parses one server reply of the form {cmd, code, message, data}. Only when code is 1 does it
 * convert the data field into M, through Gson or as plain text; a parse failure becomes a local
 * error with code -1.
 */
package app.http;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

import app.util2.JsonUtils;

public class ApiResponse<M> {
    public static final int SUCCESS_CODE = 1;// 请求成功返回的状态码
    private static final int TOKEN_INVALID = 200011;// token 失效
    public int cmd;
    public int code;// 返回状态码，1 表示处理成功
    public String message;// 返回提示信息
    public M data;
    public String rawData;// 返回原始信息

    public void parseJsonObject(JSONObject response) {
        // Used by the one-argument constructor: JsonUtils resolves the target type from the
        // runtime class's first type argument.
        Type type = JsonUtils.getTypeArgument(this.getClass(),0);
        parseJsonWithType(response,type);
    }

    public void parseJsonWithType(JSONObject response, Type requestType) {
        try {
            // optInt yields 0 for a missing field, so a reply without code counts as failed, not
            // successful.
            cmd = response.optInt("cmd");
            code = response.optInt("code");
            message = response.optString("message");
            // optString returns a nested object or array as JSON text, and the Gson step below
            // parses that text.
            rawData = response.optString("data");
            // On failure or with no target type, data stays null and only the status fields are
            // filled.
            if (!isSuccess() || requestType == null) {
                return;
            }
            if (requestType == String.class) {
                data = (M) rawData;
            } else {
                Gson gson = new Gson();
                data = gson.fromJson(rawData, requestType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse exception overwrites code with -1 and sets the default failure message.
            setNetworkError("");
        }
    }

    /**
     * 获取返回状态码
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取 data 数据
     */
    public M getData() {
        return data;
    }

    /**
     * 获取返回提示信息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 获取没有解析的原始数据
     */
    public String getRawData() {
        return rawData;
    }


    /**
     * 服务端返回成功
     */
    public boolean isSuccess() {
        return code == SUCCESS_CODE;

    }

    /**
     * 服务端返回 token 已失效
     */
    public boolean isTokenInvalid() {
        return code == TOKEN_INVALID;
    }

    public void setMessage(String msg) {
        message = msg;
    }

    /**
     * 常用构造函数
     */
    public ApiResponse(JSONObject response, Type requestType) {
        parseJsonWithType(response, requestType);
    }

    public void setNetworkError(String msg){
        this.code = -1;
        if (TextUtils.isEmpty(msg)){
            msg = "网络请求失败";
        }
        setMessage(msg);
    }

    /**
     * 常用构造函数
     */
    public ApiResponse(JSONObject response) {
        parseJsonObject(response);
    }

    public ApiResponse() {

    }

    public static ApiResponse<?> parseResponse(JSONObject jsonObject, Type type) {
        return new ApiResponse<>(jsonObject, type);
    }

}
