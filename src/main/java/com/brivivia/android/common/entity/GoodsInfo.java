/*
 * Holds one traded game-account listing. Gson fills it from the server's lowercase keys, and a
 * fixed parcel layout carries it between components. The STATUS_ and USER_ constants give meaning
 * to goodsStatus and isSelfState. The Parcel constructor and writeToParcel handle fields in one
 * shared sequence, so a new field must go at the same position in both. Only goodsStatus and
 * goodsStatusDesc have setters, so after parsing every other field is read through its getter
 * alone.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 交易商品信息
 */
public class GoodsInfo implements Parcelable {
    /**
     * Rebuilds an object field by field through the Parcel constructor. This CREATOR is also used
     * for the nested related-account list.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
    /**
     * 审核中
     */
    public static final int STATUS_VERIFYING = 0;
    /**
     * 审核不通过
     */
    public static final int STATUS_REFUSE = -1;
    /**
     * 已删除
     */
    public static final int STATUS_DELETE = -2;
    /**
     * 出售中
     */
    public static final int STATUS_SELLING = 1;
    /**
     * 交易中
     */
    public static final int STATUS_TRADEING = 2;
    /**
     * 交易完成
     */
    public static final int STATUS_TRADE_FINISH = 3;
    /**
     * 用户取消出售
     */
    public static final int STATUS_USER_CANCEL = 4;
    /**
     * 卖家已下架
     */
    public static final int STATUS_OVERDUE = 5;
    /**
     * 已下架（异常订单）
     */
    public static final int STATUS_SOLD_OUT = 6;

    /**
     * 待平台客服确认
     * 该状态仅本地使用的
     */
    public static final int LOCAL_STATUS_CUSTOMER_CLOSE = 30;

    /**
     * 当前用户是买家
     */
    public static final int USER_BUYER = 0;
    /**
     * 当前用户是卖家
     */
    public static final int USER_SELLER = 1;
    /**
     * 当前帐号已购买
     */
    public static final int USER_HAS_BOUGHT = 2;
    @SerializedName("goodsid")
    private String goodsId; //商品ID
    @SerializedName("altid")
    private String altId; //小号ID
    @SerializedName("goodstitle")
    private String goodsTitle; //交易标题
    @SerializedName("imgurl")
    private String imgUrl; //交易封面
    @SerializedName("appid")
    private String appId; //游戏ID
    @SerializedName("appname")
    private String appName; //游戏名
    @SerializedName("classid")
    private int classId; //游戏分类ID
    @SerializedName("classname")
    private String className; //游戏分类名
    @SerializedName("goodstime")
    private long goodsTime; //创建时间
    /**
     * This is the numeric amount; goodsPrice below keeps a separate text form exactly as the
     * server sent it.
     */
    @SerializedName("goodsmoney")
    private double goodsMoney; //出售金额

    @SerializedName("goodsstatusdesc")
    private String goodsStatusDesc; //商品状态描述
    /**
     * Takes the STATUS_ codes: -1 refused, -2 deleted, 0 under review, and 1 to 6 running from
     * selling through trading, finished, user-cancelled, taken down and sold out.
     * LOCAL_STATUS_CUSTOMER_CLOSE (30) sits apart from that range.
     */
    @SerializedName("goodsstatus")
    private int goodsStatus; //商品状态
    @SerializedName("rolename")
    private String roleName; //角色名
    @SerializedName("appinfo")
    private AppInfo appInfo; //游戏信息
    @SerializedName("altnickname")
    private String altNickName; //小号昵称
    @SerializedName("servername")
    private String serverName; //服务器名字
    @SerializedName("hassecretinfo")
    private int hasSecretInfo; //是否有隐私信息
    @SerializedName("secretinfo")
    private String secretInfo; //小号隐私
    @SerializedName("isverify")
    private int isVerify; //是否需要人工审核
    @SerializedName("verifydesc")
    private String verifyDesc; //审核描述
    @SerializedName("goodsdesc")
    private String goodsDesc; //交易描述
    @SerializedName("photolist")
    private List<String> images; //截图
    /**
     * Compared against USER_BUYER, USER_SELLER and USER_HAS_BOUGHT.
     */
    @SerializedName("isselfstate")
    private int isSelfState; //是否为本人操作状态，0=买家 1=卖家 2=已购买
    @SerializedName("hasrename")
    private int hasRename; //是否有修改角色名记录
    @SerializedName("cause")
    private String cause; //申诉原因
    /**
     * Each entry is itself a GoodsInfo, so parceling recurses through CREATOR once per related
     * account, as deep as the data nests.
     */
    @SerializedName("relatelist")
    private List<GoodsInfo> goodsInfos; //关联账户
    @SerializedName("icon")
    private String icon; //头像
    @SerializedName("totalpay")
    private double totalPay; //总充值金额
    /**
     * Parceled with writeIntArray and createIntArray. A null array round-trips as null, and an
     * empty one as empty.
     */
    @SerializedName("platformid")
    private int[] platforms; //平台
    /**
     * Stored as long because a size in bytes can pass the int limit of 2147483647, roughly 2 GB.
     */
    @SerializedName("packagebytes")
    private long size; //占用空间(字节)
    /**
     * Parceled as a nested Parcelable using ScoreInfo's class loader.
     */
    @SerializedName("starinfo")
    private ScoreInfo scoreInfo; //商品评分信息

    @SerializedName("goodsprice")
    private String goodsPrice; //出售价格

    @SerializedName("is_transfer")
    private int hasTransferred; //账户是否支持转区
    @SerializedName("suffix_label")
    private String gameSuffixLabel; //游戏后缀名字
    @SerializedName("game_title")
    private String gameTitle; //游戏标题
    @SerializedName("locktime")
    private long lockTime; //账号锁定时间

    public GoodsInfo() {
    }

    /**
     * Must mirror writeToParcel exactly in order and in type: readInt for writeInt, readLong for
     * writeLong, and so on. For example, swapping the goodsTime and goodsMoney reads would turn
     * the creation time into a double and misalign every field after it.
     */
    public GoodsInfo(Parcel in) {
        goodsId = in.readString();
        altId = in.readString();
        goodsTitle = in.readString();
        imgUrl = in.readString();
        appId = in.readString();
        appName = in.readString();
        classId = in.readInt();
        className = in.readString();
        goodsTime = in.readLong();
        goodsMoney = in.readDouble();
        goodsStatusDesc = in.readString();
        goodsStatus = in.readInt();
        roleName = in.readString();
        // Uses AppInfo's class loader so the nested Parcelable type can be resolved.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        altNickName = in.readString();
        serverName = in.readString();
        hasSecretInfo = in.readInt();
        secretInfo = in.readString();
        isVerify = in.readInt();
        verifyDesc = in.readString();
        goodsDesc = in.readString();
        // Pairs with writeStringList; a null list is read back as null.
        images = in.createStringArrayList();
        isSelfState = in.readInt();
        hasRename = in.readInt();
        cause = in.readString();
        // Recursive read: each related listing is unparcelled with this class's own constructor.
        goodsInfos = in.createTypedArrayList(GoodsInfo.CREATOR);
        icon = in.readString();
        totalPay = in.readDouble();
        // Paired with writeIntArray for the platform ids.
        platforms = in.createIntArray();
        size = in.readLong();
        scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        goodsPrice = in.readString();
        hasTransferred = in.readInt();
        gameSuffixLabel = in.readString();
        gameTitle = in.readString();
        lockTime = in.readLong();
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public String getGoodsStatusDesc() {
        return goodsStatusDesc;
    }

    public long getGoodsTime() {
        return goodsTime;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public int getHasTransferred() {
        return hasTransferred;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImages() {
        return images;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsSelfState() {
        return isSelfState;
    }

    public long getLockTime() {
        return lockTime;
    }

    public int[] getPlatforms() {
        return platforms;
    }

    public String getRoleName() {
        return roleName;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public String getSecretInfo() {
        return secretInfo;
    }

    public String getServerName() {
        return serverName;
    }

    public String getAltId() {
        return altId;
    }

    public long getSize() {
        return size;
    }

    public double getTotalPay() {
        return totalPay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAltNickName() {
        return altNickName;
    }

    public String getVerifyDesc() {
        return verifyDesc;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Updates the listing state in place without reparsing. Call setGoodsStatusDesc as well so the
     * displayed text matches the code.
     */
    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Only the status code and its description can be changed after construction.
     */
    public void setGoodsStatusDesc(String goodsStatusDesc) {
        this.goodsStatusDesc = goodsStatusDesc;
    }

    public String getAppName() {
        return appName;
    }

    public String getCause() {
        return cause;
    }

    public String getClassName() {
        return className;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    /**
     * Write order is the contract the Parcel constructor reads back. Nested AppInfo and ScoreInfo
     * get the caller's flags, and the related listings go through writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(altId);
        dest.writeString(goodsTitle);
        dest.writeString(imgUrl);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeInt(classId);
        dest.writeString(className);
        dest.writeLong(goodsTime);
        dest.writeDouble(goodsMoney);
        dest.writeString(goodsStatusDesc);
        dest.writeInt(goodsStatus);
        dest.writeString(roleName);
        dest.writeParcelable(appInfo, flags);
        dest.writeString(altNickName);
        dest.writeString(serverName);
        dest.writeInt(hasSecretInfo);
        dest.writeString(secretInfo);
        dest.writeInt(isVerify);
        dest.writeString(verifyDesc);
        dest.writeString(goodsDesc);
        dest.writeStringList(images);
        dest.writeInt(isSelfState);
        dest.writeInt(hasRename);
        dest.writeString(cause);
        // Writes each related listing with its own writeToParcel, which recurses into that
        // listing's related list in turn.
        dest.writeTypedList(goodsInfos);
        dest.writeString(icon);
        dest.writeDouble(totalPay);
        dest.writeIntArray(platforms);
        dest.writeLong(size);
        dest.writeParcelable(scoreInfo, flags);

        // The fields from goodsPrice to lockTime follow scoreInfo in both methods. Appending new
        // fields at the end of both keeps the earlier layout unchanged.
        dest.writeString(goodsPrice);
        dest.writeInt(hasTransferred);
        dest.writeString(gameSuffixLabel);
        dest.writeString(gameTitle);
        dest.writeLong(lockTime);
    }
}
