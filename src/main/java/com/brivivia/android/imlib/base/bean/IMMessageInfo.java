/*
 * Holds one chat message as a plain data object that can travel as JSON, through the Gson key on
 * each field, and between Android components as a Parcel. The outer class keeps sender, group,
 * status, sequence and time values, one slot per kind of body (a text string plus image, video,
 * group tips and custom objects) and an SDK-side object of type M. The nested body classes are
 * Parcelable on their own and are written into the outer parcel with writeParcelable. In each
 * class the Parcel constructor must read exactly what writeToParcel writes, in the same order and
 * with the same types, because a Parcel carries no field names. The SDK objects (M here, VM in the
 * video body) cross the parcel through Java serialization and come back through unchecked casts.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * IM 消息基本信息
 */
public class IMMessageInfo<M extends Serializable> implements Parcelable {
    // 消息已删除
    public static final int MSG_STATUS_HAS_DELETED = 4;

    // 消息本地导入
    public static final int MSG_STATUS_LOCAL_IMPORTED = 5;

    // 消息本地撤回
    public static final int MSG_STATUS_LOCAL_REVOKED = 6;

    // 消息发送中
    public static final int MSG_STATUS_SENDING = 1;

    // 消息发送失败
    public static final int MSG_STATUS_SEND_FAIL = 3;

    // 消息发送成功
    public static final int MSG_STATUS_SEND_SUCC = 2;

    // 自定义消息
    public static final int MSG_TYPE_CUSTOM = 2;

    // 群组 Tips 消息
    public static final int MSG_TYPE_GROUP_TIPS = 9;
    // 图片消息
    public static final int MSG_TYPE_IMAGE = 3;
    // 文字消息
    public static final int MSG_TYPE_TEXT = 1;
    // 视频消息
    public static final int MSG_TYPE_VIDEO = 5;
    /**
     * Android looks up this public static field by the name CREATOR when unparceling. It is
     * declared with the raw type, so both methods return IMMessageInfo without a type argument,
     * and callers reach M only through an unchecked conversion.
     */
    public static final Creator<IMMessageInfo> CREATOR = new Creator<IMMessageInfo>() {
        @Override
        public IMMessageInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must consume the values in the order
            // writeToParcel produced them.
            return new IMMessageInfo(in);
        }

        @Override
        public IMMessageInfo[] newArray(int size) {
            // Used when a typed array of messages is unparceled; the slots start as null and are
            // filled one by one through createFromParcel.
            return new IMMessageInfo[size];
        }
    };
    /**
     * 视频消息内容
     */
    @SerializedName("video_msg_content")
    private IMVideoMsgInfo videoMsgContent;
    /**
     * 群组At用户清单
     */
    @SerializedName("group_at_user_list")
    private List<String> groupAtUserList;
    /**
     * 本地自定义设置
     */
    @SerializedName("local_custom_data")
    private String localCustomData;
    /**
     * 云端自定义设置
     */
    @SerializedName("cloud_custom_data")
    private String cloudCustomData;
    /**
     * 消息ID
     */
    @SerializedName("msg_id")
    private String msgId;
    /**
     * 群组ID
     */
    @SerializedName("group_id")
    private String groupId;
    /**
     * 发送者 ID
     */
    @SerializedName("user_id")
    private String userId;
    /**
     * 发送者昵称
     */
    @SerializedName("nick_name")
    private String nickName;
    /**
     * 好友备注
     */
    @SerializedName("friend_remark")
    private String friendRemark;
    /**
     * 群名片
     */
    @SerializedName("name_card")
    private String nameCard;
    /**
     * 发送者头像
     */
    @SerializedName("face_url")
    private String faceUrl;
    /**
     * 发送者 UserID
     */
    @SerializedName("sender_id")
    private String senderId;
    /**
     * 消息序列号
     */
    @SerializedName("seq")
    private long seq;
    /**
     * 消息时间戳
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * 是否是当前用户发送的
     */
    @SerializedName("is_self")
    private boolean isSelf;
    /**
     * 该消息是否已读
     */
    @SerializedName("is_read")
    private boolean isRead;
    /**
     * 消息发送状态
     */
    @SerializedName("status")
    private int status;
    /**
     * 文本消息的内容
     */
    @SerializedName("text_msg_content")
    private String textMsgContent;
    /**
     * 图片消息的内容
     */
    @SerializedName("image_msg_content")
    private IMImageMsgInfo imageMsgContent;
    /**
     * 自定义消息内容
     */
    @SerializedName("custom_msg_content")
    private IMCustomMsgInfo customMsgContent;
    /**
     * 群组 Tips 消息内容
     */
    @SerializedName("tips_msg_content")
    private IMTipsMsgInfo tipsMsgContent;
    /**
     * SDK数据模型
     */
    @SerializedName("sdk_message")
    private M sdkMessage;
    /**
     * SDK消息类型
     */
    @SerializedName("elemType")
    private int elemType;

    /**
     * Rebuilds a message by reading values in the same sequence writeToParcel wrote them: ten
     * strings, two ints, two flag bytes, a string list, two longs, the text body, four nested
     * parcelables and finally the serialized SDK object. Adding a field means inserting a read
     * here and a write there at the same position. A mismatch shifts every later value; for
     * example, an extra read of a string before status would make readInt consume bytes that
     * belong to something else.
     */
    public IMMessageInfo(Parcel in) {
        msgId = in.readString();
        groupId = in.readString();
        userId = in.readString();
        nickName = in.readString();
        senderId = in.readString();
        friendRemark = in.readString();
        nameCard = in.readString();
        faceUrl = in.readString();
        localCustomData = in.readString();
        cloudCustomData = in.readString();
        status = in.readInt();
        elemType = in.readInt();
        // Each boolean travels as one byte. writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        isSelf = in.readByte() != 0;
        isRead = in.readByte() != 0;
        // Mirrors writeStringList. The list comes back as a new ArrayList with the same strings in
        // the same order, not as the instance that was written.
        groupAtUserList = in.createStringArrayList();
        seq = in.readLong();
        timestamp = in.readLong();
        textMsgContent = in.readString();
        // Passing the nested class's own loader lets the parcel resolve the class whose name was
        // written with the object. The four bodies are read in the order image, video, tips,
        // custom, which matches the write order.
        imageMsgContent = in.readParcelable(IMImageMsgInfo.class.getClassLoader());
        videoMsgContent = in.readParcelable(IMVideoMsgInfo.class.getClassLoader());
        tipsMsgContent = in.readParcelable(IMTipsMsgInfo.class.getClassLoader());
        customMsgContent = in.readParcelable(IMCustomMsgInfo.class.getClassLoader());
        // readSerializable yields a plain Serializable. The cast to M is unchecked because of
        // erasure, so a wrong type is not caught here but only where the result of getSdkMessage
        // is used as its concrete type.
        sdkMessage = (M) in.readSerializable();
    }

    /**
     * Used by Gson and by callers that fill the message through setters. Every field starts at its
     * Java default: null, 0 or false.
     */
    public IMMessageInfo() {

    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the flattened form holds no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format that the Parcel constructor replays. Keep
        // the two lists aligned when adding, removing or reordering fields.
        dest.writeString(msgId);
        dest.writeString(groupId);
        dest.writeString(userId);
        dest.writeString(nickName);
        dest.writeString(senderId);
        dest.writeString(friendRemark);
        dest.writeString(nameCard);
        dest.writeString(faceUrl);
        dest.writeString(localCustomData);
        dest.writeString(cloudCustomData);
        dest.writeInt(status);
        dest.writeInt(elemType);
        dest.writeByte((byte) (isSelf ? 1 : 0));
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeStringList(groupAtUserList);
        dest.writeLong(seq);
        dest.writeLong(timestamp);
        dest.writeString(textMsgContent);
        // flags is passed on to each nested body, but the nested writeToParcel methods in this
        // file do not read it.
        dest.writeParcelable(imageMsgContent, flags);
        dest.writeParcelable(videoMsgContent, flags);
        dest.writeParcelable(tipsMsgContent, flags);
        dest.writeParcelable(customMsgContent, flags);
        // Java serialization of the SDK object happens last. Every object it references must also
        // be Serializable, or the write throws.
        dest.writeSerializable(sdkMessage);
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * message.
     */
    public void setGroupAtUserList(List<String> groupAtUserList) {
        this.groupAtUserList = groupAtUserList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public IMImageMsgInfo getImageMsgContent() {
        return imageMsgContent;
    }

    public void setImageMsgContent(IMImageMsgInfo imageMsgContent) {
        this.imageMsgContent = imageMsgContent;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * After unparceling, this returns the object rebuilt by readSerializable, which is a
     * deserialized copy rather than the instance originally set.
     */
    public M getSdkMessage() {
        return sdkMessage;
    }

    /**
     * Takes the reference as given. The object is serialized only when writeToParcel runs, so
     * changes made to it before then are carried along.
     */
    public void setSdkMessage(M sdkMessage) {
        this.sdkMessage = sdkMessage;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * Accepts any int; nothing here limits it to the MSG_STATUS values declared above.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTextMsgContent() {
        return textMsgContent;
    }

    public void setTextMsgContent(String textMsgContent) {
        this.textMsgContent = textMsgContent;
    }

    public int getElemType() {
        return elemType;
    }

    /**
     * Stores the number as given. This class makes no mapping between it and the MSG_TYPE
     * constants above.
     */
    public void setElemType(int elemType) {
        this.elemType = elemType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTipsMsgContent(IMTipsMsgInfo tipsMsgContent) {
        this.tipsMsgContent = tipsMsgContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public IMVideoMsgInfo getVideoMsgContent() {
        return videoMsgContent;
    }

    public void setVideoMsgContent(IMVideoMsgInfo videoMsgContent) {
        this.videoMsgContent = videoMsgContent;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public void setCustomMsgContent(IMCustomMsgInfo customMsgContent) {
        this.customMsgContent = customMsgContent;
    }

    /**
     * 图片消息结构
     */
    public static class IMImageMsgInfo implements Parcelable {
        /**
         * Lets readParcelable in the outer message rebuild the image body from its parcel.
         */
        public static final Creator<IMImageMsgInfo> CREATOR = new Creator<IMImageMsgInfo>() {
            @Override
            public IMImageMsgInfo createFromParcel(Parcel in) {
                return new IMImageMsgInfo(in);
            }

            @Override
            public IMImageMsgInfo[] newArray(int size) {
                return new IMImageMsgInfo[size];
            }
        };
        // 原图
        public static final int IMAGE_TYPE_ORIGIN = 0x0;
        // 缩略图
        public static final int IMAGE_TYPE_THUMB = 0x1;
        // 大图
        public static final int IMAGE_TYPE_LARGE = 0x2;
        /**
         * 图片对应的 uuid
         */
        @SerializedName("uuid")
        private String uuid;
        /**
         * 图片类型
         */
        @SerializedName("type")
        private int type;
        /**
         * 文件大小（Byte）
         */
        @SerializedName("size")
        private int size;
        /**
         * 高度
         */
        @SerializedName("height")
        private int height;
        /**
         * 宽度
         */
        @SerializedName("width")
        private int width;
        /**
         * 图片的本地地址
         */
        @SerializedName("path")
        private String path;
        /**
         * 图片的网络地址
         */
        @SerializedName("img_url")
        private String imgUrl;

        /**
         * Reads path, imgUrl and uuid, then type, size, width and height. This order differs from
         * the field declarations, but it matches writeToParcel, which is all the format needs.
         */
        public IMImageMsgInfo(Parcel in) {
            path = in.readString();
            imgUrl = in.readString();
            uuid = in.readString();
            type = in.readInt();
            size = in.readInt();
            width = in.readInt();
            height = in.readInt();
        }

        public IMImageMsgInfo() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(imgUrl);
            dest.writeString(uuid);
            dest.writeInt(type);
            dest.writeInt(size);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * 视频消息结构
     */
    public static class IMVideoMsgInfo<VM extends Serializable> implements Parcelable {
        /**
         * Declared with raw types, so createFromParcel builds a raw instance. The video's SDK
         * model comes back typed only through the unchecked cast in the Parcel constructor.
         */
        public static final Creator<IMVideoMsgInfo> CREATOR = new Creator<IMVideoMsgInfo>() {
            @Override
            public IMVideoMsgInfo createFromParcel(Parcel in) {
                return new IMVideoMsgInfo<>(in);
            }

            @Override
            public IMVideoMsgInfo[] newArray(int size) {
                return new IMVideoMsgInfo[size];
            }
        };
        /**
         * 视频资源的 uuid
         */
        @SerializedName("videoUUID")
        private String videoUUID;
        /**
         * 视频的本地路径
         */
        @SerializedName("videoPath")
        private String videoPath;
        /**
         * 视频的大小（size）
         */
        @SerializedName("videoSize")
        private int videoSize;
        /**
         * 视频时长
         */
        @SerializedName("duration")
        private int duration;

        /**
         * 视频封面对应的图片 uuid
         */
        @SerializedName("snapshotUUID")
        private String snapshotUUID;
        /**
         * 视频封面对应的图片 path（本地存储路径）
         */
        @SerializedName("snapshotPath")
        private String snapshotPath;
        /**
         * 视频封面图片大小（Byte）
         */
        @SerializedName("snapshotSize")
        private int snapshotSize;
        /**
         * 视频封面对应图片宽度
         */
        @SerializedName("snapshotWidth")
        private int snapshotWidth;

        /**
         * 视频封面对应图片高度
         */
        @SerializedName("snapshotHeight")
        private int snapshotHeight;

        /**
         * An SDK-side video object carried through both Gson and the parcel. Because the parcel
         * goes through writeSerializable, it must be serializable as a whole, not only at its top
         * type.
         */
        @SerializedName("sdkVideoModel")
        private VM sdkVideoModel;

        public IMVideoMsgInfo() {

        }

        /**
         * Reads the four video values, then the five snapshot values, then the serialized SDK
         * model, mirroring writeToParcel. The cast to VM is unchecked, as with sdkMessage in the
         * outer class.
         */
        public IMVideoMsgInfo(Parcel in) {
            videoUUID = in.readString();
            videoPath = in.readString();
            videoSize = in.readInt();
            duration = in.readInt();
            snapshotUUID = in.readString();
            snapshotPath = in.readString();
            snapshotSize = in.readInt();
            snapshotWidth = in.readInt();
            snapshotHeight = in.readInt();
            sdkVideoModel = (VM) in.readSerializable();
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(videoUUID);
            dest.writeString(videoPath);
            dest.writeInt(videoSize);
            dest.writeInt(duration);
            dest.writeString(snapshotUUID);
            dest.writeString(snapshotPath);
            dest.writeInt(snapshotSize);
            dest.writeInt(snapshotWidth);
            dest.writeInt(snapshotHeight);
            // Written last, so it is also the last value the Parcel constructor reads.
            dest.writeSerializable(sdkVideoModel);
        }

        public String getSnapshotPath() {
            return snapshotPath;
        }

        public void setSnapshotPath(String snapshotPath) {
            this.snapshotPath = snapshotPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public void setSdkVideoModel(VM sdkVideoModel) {
            this.sdkVideoModel = sdkVideoModel;
        }

        public void setSnapshotHeight(int snapshotHeight) {
            this.snapshotHeight = snapshotHeight;
        }

        public void setSnapshotSize(int snapshotSize) {
            this.snapshotSize = snapshotSize;
        }

        public void setSnapshotUUID(String snapshotUUID) {
            this.snapshotUUID = snapshotUUID;
        }

        public void setSnapshotWidth(int snapshotWidth) {
            this.snapshotWidth = snapshotWidth;
        }

        public void setVideoSize(int videoSize) {
            this.videoSize = videoSize;
        }

        public void setVideoUUID(String videoUUID) {
            this.videoUUID = videoUUID;
        }
    }

    /**
     * 群组Tips消息结构
     */
    public static class IMTipsMsgInfo implements Parcelable {
        public static final Creator<IMTipsMsgInfo> CREATOR = new Creator<IMTipsMsgInfo>() {
            @Override
            public IMTipsMsgInfo createFromParcel(Parcel in) {
                return new IMTipsMsgInfo(in);
            }

            @Override
            public IMTipsMsgInfo[] newArray(int size) {
                return new IMTipsMsgInfo[size];
            }
        };
        /**
         * 群Tips类型非法类型
         */
        public static final int GROUP_TIPS_TYPE_INVALID = 0x0;
        /**
         * 群Tips类型：有用户加群
         */
        public static final int GROUP_TIPS_TYPE_JOIN = 0x1;
        /**
         * 群Tips类型：有用户被邀请加群
         */
        public static final int GROUP_TIPS_TYPE_INVITE = 0x2;
        /**
         * 群Tips类型：有群成员离开
         */
        public static final int GROUP_TIPS_TYPE_QUIT = 0x3;
        /**
         * 群Tips类型：有群成员被踢出群组
         */
        public static final int GROUP_TIPS_TYPE_KICKED = 0x4;
        /**
         * 群Tips类型：有群成员被设置为管理员
         */
        public static final int GROUP_TIPS_TYPE_SET_ADMIN = 0x5;
        /**
         * 群Tips类型：有群成员被取消管理员
         */
        public static final int GROUP_TIPS_TYPE_CANCEL_ADMIN = 0x6;
        /**
         * 群Tips类型：群组信息更改
         */
        public static final int GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 0x7;
        /**
         * 群Tips类型：有群成员信息更改
         */
        public static final int GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE = 0x8;
        /**
         * Tips 所属的群组 ID
         */
        @SerializedName("group_id")
        private String groupId;
        /**
         * 具体 Tips 类型
         */
        @SerializedName("type")
        private int type;

        public IMTipsMsgInfo() {

        }

        /**
         * Reads type before groupId, the reverse of the field declarations, to match
         * writeToParcel.
         */
        public IMTipsMsgInfo(Parcel in) {
            type = in.readInt();
            groupId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(groupId);
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A custom message body of three strings. They round-trip through Gson under the keys data,
     * description and extension, and through the parcel in that same order.
     */
    public static class IMCustomMsgInfo implements Parcelable {
        public static final Creator<IMCustomMsgInfo> CREATOR = new Creator<IMCustomMsgInfo>() {
            @Override
            public IMCustomMsgInfo createFromParcel(Parcel in) {
                return new IMCustomMsgInfo(in);
            }

            @Override
            public IMCustomMsgInfo[] newArray(int size) {
                return new IMCustomMsgInfo[size];
            }
        };
        /**
         * 自定义信息
         */
        @SerializedName("data")
        private String data;
        /**
         * 描述
         */
        @SerializedName("description")
        private String description;
        /**
         * 扩展信息
         */
        @SerializedName("extension")
        private String extension;

        public IMCustomMsgInfo() {

        }

        /**
         * Three consecutive readString calls. Swapping two of them would not fail; it would
         * silently exchange the values.
         */
        public IMCustomMsgInfo(Parcel in) {
            data = in.readString();
            description = in.readString();
            extension = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(data);
            dest.writeString(description);
            dest.writeString(extension);
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }
    }
}
