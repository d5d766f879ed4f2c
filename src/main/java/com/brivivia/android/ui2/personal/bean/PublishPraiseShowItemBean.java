/*
 * Holds one entry of the published-content list. It is filled from JSON through Gson field names
 * and passed between components as a Parcelable. The type field decides which of the three ids
 * applies and which actions the adapter offers. isPraise and praiseNum are changed in place by the
 * adapter after a successful praise. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, since a Parcel stores values without names.
 */
package com.brivivia.android.ui2.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublishPraiseShowItemBean implements Parcelable {
    /**
     * May be null; the adapter then hides the app block and treats the item as available.
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("type")
    private int type; //0 评论或攻略 1 提问 2 回答
    @SerializedName("cmdtype")
    private int cmdType; //指令类型【游戏攻略还是游戏评论】
    @SerializedName("title")
    private String title; //标题
    /**
     * May be null after JSON parsing; writeTypedList and createTypedArrayList carry a null list
     * through a Parcel as null.
     */
    @SerializedName("imagelist")
    private List<ImageInfo> imageList; //图片列表
    /**
     * Stored in seconds; the adapter multiplies by 1000 before formatting.
     */
    @SerializedName("createtime")
    private long createTime; //写入时间
    @SerializedName("score")
    private int score; //分数
    @SerializedName("praisenum")
    private int praiseNum; //点赞人数
    @SerializedName("replynum")
    private int replyNum; //回复数量
    /**
     * The adapter treats only 1 as great, and shows the score only when it is also positive.
     */
    @SerializedName("isgreat")
    private int isGreat; //是否为精华
    @SerializedName("ispraise")
    private int isPraise; //0 未点赞 1 点赞
    /**
     * The adapter reads the id that matches type: commentId for 0 and answerId for 2. questionId
     * is the key for type 1 and also opens the detail page from both type 1 and type 2.
     */
    @SerializedName("commentid")
    private String commentId;
    @SerializedName("questionid")
    private String questionId;
    @SerializedName("answerid")
    private String answerId;
    @SerializedName("actobj")
    private JumpInfo jumpInfo; //点击跳转信息

    /**
     * Leaves fields at Java defaults (0 and null) until a setter or Gson fills them.
     */
    public PublishPraiseShowItemBean() {
    }


    /**
     * The field order here is the format that the Parcel constructor reads back; adding a field
     * means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested Parcelables receive the caller's flags so they follow the same write mode.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.cmdType);
        dest.writeString(this.title);
        dest.writeTypedList(this.imageList);
        dest.writeLong(this.createTime);
        dest.writeInt(this.score);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.replyNum);
        dest.writeInt(this.isGreat);
        dest.writeInt(this.isPraise);
        dest.writeString(this.commentId);
        dest.writeString(this.questionId);
        dest.writeString(this.answerId);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public PublishPraiseShowItemBean(Parcel in) {
        // Each nested type is read with its own class loader so that Parcel can find its creator.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.type = in.readInt();
        this.cmdType = in.readInt();
        this.title = in.readString();
        // Pairs with writeTypedList, rebuilding each element through ImageInfo.CREATOR.
        this.imageList = in.createTypedArrayList(ImageInfo.CREATOR);
        this.createTime = in.readLong();
        this.score = in.readInt();
        this.praiseNum = in.readInt();
        this.replyNum = in.readInt();
        this.isGreat = in.readInt();
        this.isPraise = in.readInt();
        this.commentId = in.readString();
        this.questionId = in.readString();
        this.answerId = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    /**
     * Parcel uses this to rebuild single items and arrays of them.
     */
    public static final Creator<PublishPraiseShowItemBean> CREATOR = new Creator<PublishPraiseShowItemBean>() {
        @Override
        public PublishPraiseShowItemBean createFromParcel(Parcel source) {
            return new PublishPraiseShowItemBean(source);
        }

        @Override
        public PublishPraiseShowItemBean[] newArray(int size) {
            return new PublishPraiseShowItemBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImageList(List<ImageInfo> imageList) {
        this.imageList = imageList;
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getCmdType() {
        return cmdType;
    }

    public String getCommentId() {
        return commentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<ImageInfo> getImageList() {
        return imageList;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScore() {
        return score;
    }
}
