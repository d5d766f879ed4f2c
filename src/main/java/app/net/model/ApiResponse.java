/*
 * A generic Gson envelope for an API reply that maps the JSON keys cmd, code, data and message,
 * with the payload typed as M.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<M> {
    @SerializedName("cmd")
    private int cmd;
    @SerializedName("code")
    private int code;
    /**
     * Parsed with the raw class, Gson has no type for M and fills data with generic maps or lists;
     * PageResult.parameterizedType builds a full type.
     */
    @SerializedName("data")
    private M data;
    @SerializedName("message")
    private String message;

    public int getCmd() {
        return cmd;
    }

    public M getData() {
        return data;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(M data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
