/*
 * Holds the result of fetching a single message from a group. Gson fills the annotated fields from
 * snake_case JSON keys. The type parameter M carries the messaging SDK's own message object
 * alongside the library's IMMessageInfo form of the same message. Unlike the other result beans
 * here, it is Serializable rather than Parcelable.
 */
package com.brivivia.android.imlib.base.bean.bus;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMGetSingleMessageResult<M> implements Serializable {

    @SerializedName("group_id")
    private String groupId;

    /**
     * Because it is a primitive long, seq stays 0 when the JSON has no seq key.
     */
    @SerializedName("seq")
    private long seq;

    @SerializedName("sdk_message")
    private M sdkMessage;

    @SerializedName("message")
    private IMMessageInfo message;

    public String getGroupId() {
        return groupId;
    }

    public IMMessageInfo getMessage() {
        return message;
    }

    public M getSdkMessage() {
        return sdkMessage;
    }

    public long getSeq() {
        return seq;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessage(IMMessageInfo message) {
        this.message = message;
    }

    public void setSdkMessage(M sdkMessage) {
        this.sdkMessage = sdkMessage;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }
}
