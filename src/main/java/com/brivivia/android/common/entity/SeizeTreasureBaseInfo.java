/*
 * Holds one item of a draw-style product offer: product data, the issue number, a score, total and
 * sold counts, a purchase limit, the user's buy count and codes, the draw rule, status and time,
 * winner data, and the game title and suffix. Gson fills it from JSON keys, and the Parcelable
 * methods move all twenty fields in one shared order. The getters return the stored values without
 * any check or calculation.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 版本描述：一元夺宝数据项
 * <p>
 */
public class SeizeTreasureBaseInfo implements Parcelable {
    /**
     * 产品ID
     */
    @SerializedName("id")
    private int productId;
    /**
     * 产品名称
     */
    @SerializedName("name")
    private String productName;
    /**
     * 产品期号
     */
    @SerializedName("open_issue")
    private int openIssue;
    /**
     * 产品图片
     */
    @SerializedName("icon")
    private String productIcon;
    /**
     * score has no description in the code. It is an int from the score key and stays 0 when the
     * key is absent.
     */
    @SerializedName("score")
    private int score;
    /**
     * 总数量
     */
    @SerializedName("total")
    private int total;
    /**
     * 已售数量
     */
    @SerializedName("soldnum")
    private int soldNum;
    /**
     * 产品Banner
     */
    @SerializedName("banner")
    private String banner;
    /**
     * 购买限制
     */
    @SerializedName("purchase_limit")
    private int purchaseLimit;
    /**
     * 购买次数
     */
    @SerializedName("buy_count")
    private int buyCount;
    /**
     * 购买码
     */
    @SerializedName("buy_code")
    private int[] buyCodes;
    /**
     * 开奖规则描述
     */
    @SerializedName("open_rule")
    private String openRule;
    /**
     * 购买产品状态
     */
    @SerializedName("status")
    private int status;
    /**
     * 开奖时间
     */
    @SerializedName("open_time")
    private String openTime;
    /**
     * 开奖号码
     */
    @SerializedName("winning_num")
    private String winningNum;
    /**
     * 中奖码
     */
    @SerializedName("winning_code")
    private String winningCode;
    /**
     * 开奖用户
     */
    @SerializedName("user")
    private UserInfo user;
    /**
     * 购买时间
     */
    @SerializedName("buy_time")
    private String buyTime;
    /**
     * 游戏后缀
     */
    @SerializedName( "suffix_label" )
    private String gameSuffixLabel;
    /**
     * 游戏标题
     */
    @SerializedName( "game_title" )
    private String gameTitle;

    public int getScore() {
        return score;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public int getStatus() {
        return status;
    }

    /**
     * total and soldNum are raw counts from the JSON, and the code does not check that soldNum
     * stays at or below total. A ratio built from them, such as 30 sold of 100 giving 0.3, needs
     * total above zero to avoid dividing by zero.
     */
    public int getTotal() {
        return total;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * winningCode and winningNum are Strings while buyCodes holds ints, so comparing a bought code
     * with the winning code needs a conversion on one side.
     */
    public String getWinningCode() {
        return winningCode;
    }

    public String getWinningNum() {
        return winningNum;
    }

    public String getBanner() {
        return banner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty values in the exact order the Parcel constructor reads them. Ints and
        // strings share one stream, so a single mismatch shifts and corrupts every field after it.
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeInt(this.openIssue);
        dest.writeString(this.productIcon);
        dest.writeInt(this.score);
        dest.writeInt(this.total);
        dest.writeInt(this.soldNum);
        dest.writeString(this.banner);
        dest.writeInt(this.purchaseLimit);
        dest.writeInt(this.buyCount);
        // writeIntArray writes the length and then the elements. A null buyCodes is written as a
        // marker, and createIntArray reads it back as null.
        dest.writeIntArray(this.buyCodes);
        dest.writeString(this.openRule);
        dest.writeInt(this.status);
        dest.writeString(this.openTime);
        dest.writeString(this.winningNum);
        dest.writeString(this.winningCode);
        // user is nested with its own encoding. Reading it with UserInfo's class loader lets
        // Android find that class, and a null user stays null.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.buyTime);
        // gameSuffixLabel is written before gameTitle, which matches the last two reads in the
        // constructor.
        dest.writeString( this.gameSuffixLabel );
        dest.writeString( this.gameTitle );
    }

    public SeizeTreasureBaseInfo() {
    }

    public SeizeTreasureBaseInfo(Parcel in) {
        this.productId = in.readInt();
        this.productName = in.readString();
        this.openIssue = in.readInt();
        this.productIcon = in.readString();
        this.score = in.readInt();
        this.total = in.readInt();
        this.soldNum = in.readInt();
        this.banner = in.readString();
        this.purchaseLimit = in.readInt();
        this.buyCount = in.readInt();
        // createIntArray allocates a new array from the stored length. For example, codes [3, 7]
        // come back as a fresh two-element array.
        this.buyCodes = in.createIntArray();
        this.openRule = in.readString();
        this.status = in.readInt();
        this.openTime = in.readString();
        this.winningNum = in.readString();
        this.winningCode = in.readString();
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.buyTime = in.readString();
        this.gameSuffixLabel = in.readString();
        this.gameTitle = in.readString();
    }

    public static final Parcelable.Creator<SeizeTreasureBaseInfo> CREATOR = new Parcelable.Creator<SeizeTreasureBaseInfo>() {
        @Override
        public SeizeTreasureBaseInfo createFromParcel(Parcel source) {
            return new SeizeTreasureBaseInfo(source);
        }

        @Override
        public SeizeTreasureBaseInfo[] newArray(int size) {
            return new SeizeTreasureBaseInfo[size];
        }
    };

    /**
     * Returns the array itself, so a caller that changes an element changes this object's codes.
     */
    public int[] getBuyCodes() {
        return buyCodes;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public int getOpenIssue() {
        return openIssue;
    }

    public String getOpenRule() {
        return openRule;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }
}
