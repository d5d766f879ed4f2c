/*
 * Models a comment or a reply: author, the user it answers, counters, images, nested replies, and
 * optional linked app, strategy and jump data. It is parsed through fromJson or moved between
 * components as a Parcel. replyList holds more CommentInfo objects, so a whole reply tree is
 * parcelled recursively through the same CREATOR. Only the praise state and the praise count have
 * setters, so a like can be changed locally without parsing again. The Parcel constructor and
 * writeToParcel must list all twenty-two fields in the same order and with the same types.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论和回复
 */

public class CommentInfo implements Parcelable {

    /**
     * 游戏类型
     */
    public static final int TYPE_GAME = 1;
    /**
     * 攻略类型
     */
    public static final int TYPE_STRATEGY = 2;
    /**
     * 游戏攻略列表
     */
    public static final int TYPE_GAME_STRATEGY = 4;


    /**
     * Gson builds through this constructor, so keys missing from the JSON leave ints at 0 and
     * objects and lists null. For example, a comment without replylist returns null from
     * getReplyList(), not an empty list.
     */
    public CommentInfo() {
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it. The class loaders given to
     * readParcelable let Android find each nested Parcelable class.
     */
    public CommentInfo(Parcel in) {
        type = in.readInt();
        commentId = in.readString();
        content = in.readString();
        toUserId = in.readString();
        toUserName = in.readString();
        isGreat = in.readInt();
        score = in.readInt();
        createTime = in.readLong();
        praiseNum = in.readInt();
        replyNum = in.readInt();
        isPraise = in.readInt();
        isOperation = in.readInt();
        imageList = in.createTypedArrayList(ImageInfo.CREATOR);
        // Calls this class's own CREATOR, so each reply is read by this same constructor, one
        // level of recursion per level of nesting.
        replyList = in.createTypedArrayList(CommentInfo.CREATOR);
        // readParcelable returns null when writeParcelable wrote null, so absent jump, user, app
        // or strategy data stays null after the round trip.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        strategyInfo = in.readParcelable(StrategyInfo.class.getClassLoader());
        onlineTime = in.readString();
        starLevel = in.readInt();
        title = in.readString();
        isTop = in.readInt();
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    /**
     * 获取类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取回复评论数
     */
    public int getReplyNum() {
        return replyNum;
    }

    /**
     * 获取评论分数
     */
    public int getScore() {
        return score;
    }


    /**
     * 获取星级
     */
    public int getStarLevel() {
        return starLevel;
    }

    /**
     * 获取攻略信息
     */
    public StrategyInfo getStrategyInfo() {
        return strategyInfo;
    }

    /**
     * 获取攻略标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取用户昵称
     */
    public String getToUserName() {
        return toUserName;
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 修改点赞状态
     */
    public void setIsPraise(int isPraise) {
        // Changes only the flag; praiseNum is a separate field, so both setters are needed to keep
        // the flag and the count consistent.
        this.isPraise = isPraise;
    }

    /**
     * 修改点赞数
     */
    public void setPraiseNum(int praiseNum) {
        // Plain assignment with no range check; the caller decides the new count.
        this.praiseNum = praiseNum;
    }

    /**
     * 回复类型
     */
    @SerializedName(value = "typeid", alternate = "type")
    private int type;

    /**
     * 应用信息
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    /**
     * 评论ID
     */
    @SerializedName("commentid")
    private String commentId;

    /**
     * 用户信息
     */
    @SerializedName("userinfo")
    private UserInfo userInfo;

    /**
     * 评论内容
     */
    @SerializedName("content")
    private String content;

    /**
     * 如果是回复某人的信息,则这里有值
     */
    @SerializedName("touserid")
    private String toUserId;

    /**
     * 回复某人昵称
     */
    @SerializedName("tousername")
    private String toUserName;

    /**
     * 是否是精华评论： 1 是  0 否
     */
    @SerializedName("isgreat")
    private int isGreat;

    /**
     * 评论分数
     */
    @SerializedName("score")
    private int score;

    /**
     * 评论时间
     */
    @SerializedName("createtime")
    private long createTime;

    /**
     * 赞总数
     */
    @SerializedName("praisenum")
    private int praiseNum;

    /**
     * 回复数量
     */
    @SerializedName("replynum")
    private int replyNum;

    /**
     * 是否已经点赞 <p/>
     * <p/>
     * 1 是 0 否
     */
    @SerializedName("ispraise")
    private int isPraise;

    /**
     * 是否可以对此  评论  公开 删除操作 <p/>
     * 1 可以 0 不可以
     */
    @SerializedName("isoperation")
    private int isOperation;

    /**
     * 评论图片地址集合
     */
    @SerializedName("imagelist")
    private List<ImageInfo> imageList;

    /**
     * 回复信息 <p/>
     * <p/>
     * 这个回复信息集合还包括 回复某某自己的回复信息
     */
    @SerializedName("replylist")
    private List<CommentInfo> replyList;

    /**
     * 用户头像点击跳转Bean  <p/>
     */
    @SerializedName(value = "actobj")
    private JumpInfo jumpInfo;

    /**
     * 攻略相关信息
     */
    @SerializedName("articleinfo")
    private StrategyInfo strategyInfo;

    /**
     * 上架时间
     */
    @SerializedName("online_time")
    private String onlineTime;

    /**
     * 星级
     */
    @SerializedName("star_level")
    private int starLevel;

    //标题
    @SerializedName("title")
    private String title;

    //是否置顶 1:是 0:否
    @SerializedName("top")
    private int isTop;

    /**
     * 获取评论ID
     */
    public String getCommentId() {
        return commentId;
    }

    /**
     * 获取评论内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取评论时间
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 获取评论图片地址集合
     */
    public List<ImageInfo> getImageList() {
        // Returns the live list, which is null when the JSON had no imagelist key.
        return imageList;
    }

    /**
     * 获取是否是精华评论
     */
    public int getIsGreat() {
        return isGreat;
    }

    /**
     * 获取 是否可以对此  评论  公开 删除操作
     */
    public int getIsOperation() {
        return isOperation;
    }

    /**
     * 获取是否已经点赞
     */
    public int getIsPraise() {
        return isPraise;
    }

    /**
     * 获取是否置顶
     */
    public int getIsTop() {
        return isTop;
    }

    /**
     * 获取点击跳转Bean
     */
    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    /**
     * 获取上架时间
     */
    public String getOnlineTime() {
        return onlineTime;
    }

    /**
     * 获取赞总数
     */
    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * 获取回复信息
     */
    public List<CommentInfo> getReplyList() {
        // Returns the live nested list; it is null when replylist was absent, and its elements are
        // full CommentInfo objects.
        return replyList;
    }


    /**
     * 获取应用信息
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed on to each nested writeParcelable. writeTypedList calls each element's
     * own writeToParcel, so the whole reply tree is flattened into this Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(commentId);
        parcel.writeString(content);
        parcel.writeString(toUserId);
        parcel.writeString(toUserName);
        parcel.writeInt(isGreat);
        parcel.writeInt(score);
        parcel.writeLong(createTime);
        parcel.writeInt(praiseNum);
        parcel.writeInt(replyNum);
        parcel.writeInt(isPraise);
        parcel.writeInt(isOperation);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(imageList);
        parcel.writeTypedList(replyList);
        parcel.writeParcelable(jumpInfo, i);
        parcel.writeParcelable(userInfo, i);
        parcel.writeParcelable(appInfo, i);
        parcel.writeParcelable(strategyInfo, i);
        parcel.writeString(onlineTime);
        parcel.writeInt(starLevel);
        parcel.writeString(title);
        parcel.writeInt(isTop);
    }

    /**
     * The type field accepts both typeid and type; if both keys appear, Gson keeps the last one it
     * reads. Makes a new Gson on each call and returns null for null or empty input.
     */
    public static CommentInfo fromJson(String json){
        return new Gson().fromJson(json,CommentInfo.class);
    }
}
