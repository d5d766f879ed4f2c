/*
 * Represents one comment notification: a reply, a praise or an answer, with the sender's id, name
 * and icon, a timestamp, and the comments involved. It nests CommentInfo objects, so parcelling it
 * also parcels those comments and their reply trees through CommentInfo's own Parcelable code.
 * myCommentInfo is described as present for type 3, but the class does not enforce this, so
 * readers should check it for null. Only getters are exposed; the data comes from Gson filling the
 * fields or from the Parcel constructor.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 评论消息实体Bean
 */

public class CommentMsgInfo implements Parcelable{

    /**
     *  回复
     */
    public static final int TYPE_REPLY = 1;

    /**
     *  赞
     */
    public static final int TYPE_PRAISE = 2;

    /**
     *  评论回答
     */
    public static final int TYPE_TO_ANSWER = 3;

    /**
     * Gson builds through this constructor; missing keys leave type and createTime at 0 and the
     * other fields null.
     */
    public CommentMsgInfo() {
    }

    /**
     * The order type, id, icon, userName, userId, createTime, then the three nested parcelables
     * must mirror writeToParcel exactly.
     */
    public CommentMsgInfo(Parcel in) {
        type = in.readInt();
        id = in.readString();
        icon = in.readString();
        userName = in.readString();
        userId = in.readString();
        createTime = in.readLong();
        // Both nested comments are read with CommentInfo's class loader; either one comes back
        // null if it was written as null.
        commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        myCommentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<CommentMsgInfo> CREATOR = new Creator<CommentMsgInfo>() {
        @Override
        public CommentMsgInfo createFromParcel(Parcel in) {
            return new CommentMsgInfo(in);
        }

        @Override
        public CommentMsgInfo[] newArray(int size) {
            return new CommentMsgInfo[size];
        }
    };

    /**
     * 获取消息类型
     */
    public int getType() {
        // The raw server number; compare it with TYPE_REPLY, TYPE_PRAISE or TYPE_TO_ANSWER, since
        // any other value passes through unchanged.
        return type;
    }

    /**
     * 获取Bean 的 Id
     */
    public String getId() {
        return id;
    }

    /**
     * 获取用户头像的URL
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 获取用户昵称
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 获取用户Id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 获取评论/回复的创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 获取评论/回复主体信息
     */
    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    /**
     * type ==  3 时, 获取我的评论信息
     */
    public CommentInfo getMyCommentInfo() {
        // Null whenever the JSON had no mycommentinfo key; nothing here checks this against type.
        return myCommentInfo;
    }

    /**
     * 获取跳转Bean
     */
    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    /**
     * 类型 1回复 2赞 3评论回答
     */
    @SerializedName("type")
    private int type;

    /**
     * 对应id
     */
    @SerializedName("id")
    private String id;

    /**
     * 用户头像icon
     */
    @SerializedName("icon")
    private String icon;

    /**
     * 用户昵称
     */
    @SerializedName("username")
    private String userName;

    /**
     * 用户id
     */
    @SerializedName("userid")
    private String userId;

    /**
     * 评论/回复创建时间
     */
    @SerializedName("createtime")
    private long createTime;

    /**
     * 评论/回复主体信息
     */
    @SerializedName("commentinfo")
    private CommentInfo commentInfo;

    /**
     * 当type== 3 时，结构中包含myCommentInfo 对象<p/>
     * <p/>
     * 会返回 匹配消息提醒
     */
    @SerializedName("mycommentinfo")
    private CommentInfo myCommentInfo;

    /**
     * 跳转Bean对象
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable also records each nested object's class name, which readParcelable uses to
     * rebuild the right type. The flags are passed through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeLong(createTime);
        dest.writeParcelable(commentInfo, flags);
        dest.writeParcelable(myCommentInfo, flags);
        dest.writeParcelable(jumpInfo, flags);
    }
}
