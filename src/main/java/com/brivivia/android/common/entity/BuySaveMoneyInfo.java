/*
 * Holds one card feedback record: the time, the amount and the card name. Gson fills it from the
 * JSON keys inserttime, money and card_name, or it is rebuilt from a Parcel to pass between
 * Android components. There are getters but no setters, so the values come only from Gson or from
 * the Parcel constructor. All three fields are strings, so the time and amount keep whatever text
 * form the JSON carried.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 消费卡回馈实体bean<p/>
 */
public class BuySaveMoneyInfo implements Parcelable {
    //回馈时间
    @SerializedName("inserttime")
    private String time;
    //回馈金额
    @SerializedName("money")
    private String money;
    //卡名称
    @SerializedName("card_name")
    private String cardName;

    /**
     * Gson can create the object through this constructor and then set the fields by reflection;
     * until then all three fields are null.
     */
    public BuySaveMoneyInfo() {

    }

    /**
     * Reads the fields in the same order writeToParcel writes them: time, money, cardName. Adding a
     * field means changing both methods together.
     */
    public BuySaveMoneyInfo(Parcel in) {
        time =
            in.readString();
        money = in.readString();
        cardName = in.readString();
    }
    /**
     * Android finds this static CREATOR by name when it unparcels; createFromParcel hands off to
     * the Parcel constructor, so the read order is kept in one place.
     */
    public static final Creator<BuySaveMoneyInfo> CREATOR = new Creator<BuySaveMoneyInfo>() {
        @Override
        public BuySaveMoneyInfo createFromParcel(Parcel in) {
            return new BuySaveMoneyInfo(in);
        }

        @Override
        public BuySaveMoneyInfo[] newArray(int size) {
            return new BuySaveMoneyInfo[size];
        }
    };

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getCardName() {
        return cardName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as a null string, and readString in the Parcel constructor gives it
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(money);
        dest.writeString(cardName);

    }
}
