/*
 * Models the save-money card page response, which Gson fills from keys such as "list",
 * "card_status" and "recommend_buy_info". The outer class is not Parcelable and exposes getters
 * plus one setter, setCardStatus, which lets callers change the status in memory after loading.
 * Recommendation data sits in the Parcelable SaveMoneyRecInfo, which declares no getters, and
 * recommendBuyInfo itself has no getter in this class. SaveMoneyRecInfo's Parcel constructor and
 * writeToParcel must keep the same four-step order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 省钱卡页面对应的数据
 */
public class SaveMoneyCardPageResp {

    @SerializedName("list")
    private List<SaveMoneyCardInfo> cardList;

    @SerializedName("content")
    private String content;

    @SerializedName("card_status")
    private int cardStatus;

    @SerializedName("desc")
    private String desc;

    @SerializedName("minor_desc")
    private String minorDesc;

    @SerializedName("remaining_text")
    private String remainingText;

    @SerializedName("title")
    private String title;

    /**
     * Nested object parsed from "recommend_buy_info". It is null when the key is absent.
     */
    @SerializedName("recommend_buy_info")
    private SaveMoneyRecInfo recommendBuyInfo;

    public String getContent() {
        return content;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getDesc() {
        return desc;
    }

    public String getMinorDesc() {
        return minorDesc;
    }

    public List<SaveMoneyCardInfo> getCardList() {
        return cardList;
    }

    public String getRemainingText() {
        return remainingText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Updates only this in-memory object; it makes no request and keeps no other copy.
     */
    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    /**
     * 推荐购买信息
     */
    public static class SaveMoneyRecInfo implements Parcelable {
        @SerializedName("main_text")
        private String mRecMainText;

        @SerializedName("limit_money")
        private int mRecLimitMoney;

        @SerializedName("money")
        private int mRecMoney;

        @SerializedName("card_info")
        private SaveMoneyCardInfo mRecSaveMoneyCardInfo;

        public SaveMoneyRecInfo() {
        }

        /**
         * Reads in the order card info, money, limit money, main text, which is the reverse of the
         * declaration order. What matters is that it matches writeToParcel exactly.
         */
        public SaveMoneyRecInfo(Parcel in) {
            mRecSaveMoneyCardInfo = in.readParcelable(SaveMoneyCardInfo.class.getClassLoader());
            mRecMoney = in.readInt();
            mRecLimitMoney = in.readInt();
            mRecMainText = in.readString();
        }

        public static final Creator<SaveMoneyRecInfo> CREATOR = new Creator<SaveMoneyRecInfo>() {
            @Override
            public SaveMoneyRecInfo createFromParcel(Parcel in) {
                return new SaveMoneyRecInfo(in);
            }

            @Override
            public SaveMoneyRecInfo[] newArray(int size) {
                return new SaveMoneyRecInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the nested card with the caller's flags, then the two ints and the text, in
            // the order the constructor reads them back.
            dest.writeParcelable(mRecSaveMoneyCardInfo, flags);
            dest.writeInt(mRecMoney);
            dest.writeInt(mRecLimitMoney);
            dest.writeString(mRecMainText);
        }
    }
}
