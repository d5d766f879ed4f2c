/*
 * Holds one group notice read from JSON, with the SerializedName keys mapping server field names
 * onto the private fields, and passes it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, because a Parcel is read back by position.
 */
package com.brivivia.android.ui2.im_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 群组公告
 */
public class GroupNoticeInfo implements Parcelable {

    public GroupNoticeInfo() {
    }

    public static final Creator<GroupNoticeInfo> CREATOR = new Creator<GroupNoticeInfo>() {
        @Override
        public GroupNoticeInfo createFromParcel(Parcel in) {
            return new GroupNoticeInfo(in);
        }

        @Override
        public GroupNoticeInfo[] newArray(int size) {
            return new GroupNoticeInfo[size];
        }
    };

    public int getIsTop() {
        return isTop;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, groupId, isTop, title, time, content, buttonTxt, actObj. Changing
        // it without changing the Parcel constructor shifts every later value.
        dest.writeString(id);
        dest.writeString(groupId);
        dest.writeInt(isTop);
        dest.writeString(title);
        dest.writeLong(time);
        dest.writeString(content);
        dest.writeString(buttonTxt);
        dest.writeParcelable(actObj, flags);
    }

    public GroupNoticeInfo(Parcel in) {
        id = in.readString();
        groupId = in.readString();
        isTop = in.readInt();
        title = in.readString();
        time = in.readLong();
        content = in.readString();
        buttonTxt = in.readString();
        // JumpInfo's class loader is needed to rebuild the nested Parcelable, and a null actObj
        // written by writeParcelable reads back as null.
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "is_top")
    private int isTop;
    @SerializedName(value = "group_id")
    private String groupId;
    @SerializedName(value = "title")
    private String title;
    /**
     * The server key inserttime fills time; groupId is parceled but has no getter.
     */
    @SerializedName(value = "inserttime")
    private long time;
    @SerializedName(value = "content")
    private String content;
    @SerializedName(value = "url_button_text")
    private String buttonTxt;
    @SerializedName(value = "actobj")
    private JumpInfo actObj;
}
