/*
 * Describes one selectable card: its id and names, two amounts with display texts, coin grants, a
 * day count, a tag with label colours, icons, status and a selected flag. Gson fills the fields
 * through their @SerializedName keys, leaving ints at 0, strings at null and the flag at false
 * when a key is missing. In Parcel form the card is twenty values in a fixed order that the Parcel
 * constructor and writeToParcel share, with the selected flag stored as one byte. The selected
 * flag is the only field with a setter, so it is the one value a screen can change after parsing.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One card option from ralnorio_list or ralnorio2_list. Some Java names differ from their JSON
 * keys: name fills title, title fills cardName, price fills realPrice, selling_price fills price.
 */
public class RalnoRioItemInfo implements Parcelable{

    @SerializedName("label_startcolor")
    private String tipsBgStartColor;

    @SerializedName("label_endcolor")
    private String tipsBgEndColor;

    public String getTipsBgEndColor() {
        return tipsBgEndColor;
    }

    public String getTipsBgStartColor() {
        return tipsBgStartColor;
    }


    //会员状态
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }

    //会员卡名称
    @SerializedName("title")
    private String cardName;

    public String getCardName() {
        return cardName;
    }

    /**
     * is_large is kept as an int, not a boolean, so getIsLargePrice returns a number, 0 when the
     * key is absent.
     */
    @SerializedName("is_large")
    private int isLargePrice;

    @SerializedName("status_label")
    private String previewText;

    @SerializedName("background_url")
    private String bgIconUrl;

    @SerializedName("tag")
    private String topTag;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String title;

    /**
     * check is the only JSON boolean in this class; setSelected overwrites whatever Gson put here.
     */
    @SerializedName("check")
    private boolean isSelected;

    /**
     * Each amount arrives with a separate display text key, so realPriceText is not built from
     * realPrice here and the two can disagree.
     */
    @SerializedName("price")
    private int realPrice;

    @SerializedName("price_text")
    private String realPriceText;

    @SerializedName("selling_price")
    private int price;

    @SerializedName("selling_price_text")
    private String priceText;

    @SerializedName("give_coin")
    private int giveCoin;

    @SerializedName("give_coin_text")
    private String giveCoinText;

    @SerializedName("day_coin")
    private int dayCoin;

    @SerializedName("days")
    private int days;

    @SerializedName("icon_url")
    private String levelIcon;

    public int getId() {
        return id;
    }

    public int getIsLargePrice() {
        return isLargePrice;
    }

    public String getPreviewText() {
        return previewText;
    }

    public String getTitle() {
        return title;
    }

    public String getTopTag() {
        return topTag;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public String getRealPriceText() {
        return realPriceText;
    }

    public String getPriceText() {
        return priceText;
    }

    public int getGiveCoin() {
        return giveCoin;
    }

    public String getGiveCoinText() {
        return giveCoinText;
    }

    public int getDayCoin() {
        return dayCoin;
    }

    public int getDays() {
        return days;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public static final Creator<RalnoRioItemInfo> CREATOR = new Creator<RalnoRioItemInfo>() {
        @Override
        public RalnoRioItemInfo createFromParcel(Parcel in) {
            return new RalnoRioItemInfo(in);
        }

        @Override
        public RalnoRioItemInfo[] newArray(int size) {
            return new RalnoRioItemInfo[size];
        }
    };


    /**
     * Must read exactly the sequence writeToParcel writes. Ints and strings interleave here, so
     * one misplaced read puts every later value into the wrong field.
     */
    public RalnoRioItemInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        realPrice = in.readInt();
        realPriceText = in.readString();
        price = in.readInt();
        priceText = in.readString();
        giveCoin = in.readInt();
        giveCoinText = in.readString();
        dayCoin = in.readInt();
        topTag = in.readString();
        // Any non-zero byte counts as selected, which matches the 1 or 0 that writeToParcel
        // stores.
        isSelected = in.readByte() != 0;
        days = in.readInt();
        levelIcon = in.readString();
        status = in.readInt();
        previewText = in.readString();
        bgIconUrl = in.readString();
        tipsBgStartColor = in.readString();
        tipsBgEndColor = in.readString();
        cardName = in.readString();
        isLargePrice = in.readInt();
    }

    public RalnoRioItemInfo(){}


    /**
     * Returns the same field as isSelected().
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBgIconUrl() {
        return bgIconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(realPrice);
        dest.writeString(realPriceText);
        dest.writeInt(price);
        dest.writeString(priceText);
        dest.writeInt(giveCoin);
        dest.writeString(giveCoinText);
        dest.writeInt(dayCoin);
        dest.writeString(topTag);
        // true is stored as byte 1 and false as byte 0, and the constructor turns the byte back
        // with its readByte step.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(days);
        dest.writeString(levelIcon);
        dest.writeInt(status);
        dest.writeString(previewText);
        dest.writeString(bgIconUrl);
        dest.writeString(tipsBgStartColor);
        dest.writeString(tipsBgEndColor);
        dest.writeString(cardName);
        // Last value in the parcel. A new field has to be appended here and read at the same
        // position in the Parcel constructor.
        dest.writeInt(isLargePrice);
    }
}
