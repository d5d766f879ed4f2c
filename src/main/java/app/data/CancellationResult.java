/*
 * Holds the cancellation reply that Gson fills from its "message" field. The message stays null
 * when the reply has no such field.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

/**
 * 注销账号提交结果（cmd 128）：展示给用户的说明
 */
public class CancellationResult {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
