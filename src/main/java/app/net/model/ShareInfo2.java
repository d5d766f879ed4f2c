/*
 * Holds a long channel id and a share code, parsed from JSON by a new Gson instance.
 */
package app.net.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ShareInfo2 {
    @SerializedName("channelid")
    private long channelId;
    @SerializedName("sharecode")
    private String shareCode;

    public static ShareInfo2 parseJson(String json) {
        // Null or empty json returns null, and malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(json, ShareInfo2.class);
    }

    public long getChannelId() {
        return channelId;
    }

    public String getShareCode() {
        return shareCode;
    }
}
