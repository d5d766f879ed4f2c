/*
 * Gson maps each listed JSON key onto a String field, times and sequence values included, so
 * nothing is parsed as a number; only face_url and content have getters.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {

    @SerializedName("im_userid")
    private String imUserId;
    @SerializedName("face_url")
    private String faceUrl;
    @SerializedName("content")
    private String content;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("inserttime")
    private String insertTime;
    @SerializedName("msg_send_time")
    private String msgSendTime;
    @SerializedName("msg_seq")
    private String msgSeq;
    @SerializedName("msg_type")
    private String msgType;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getContent() {
        return content;
    }
}
