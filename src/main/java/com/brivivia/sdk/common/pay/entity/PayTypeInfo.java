/*
 * Holds one payment type entry, made of a type code and a state, that is read from JSON by Gson or
 * passed between Android components as a Parcelable. parseList turns a JSON array into a list of
 * entries. writeToParcel and the Parcel constructor must write and read the two ints in the same
 * order, payType then state, or the values come back swapped.
 */
package com.brivivia.sdk.common.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PayTypeInfo implements Parcelable {

    @SerializedName("paytype")
    private int payType;
    @SerializedName("state")
    private int state;

    public PayTypeInfo() {
    }

    /**
     * Returns null when json is null. Malformed JSON makes Gson throw JsonSyntaxException instead
     * of returning a partial list.
     */
    public static List<PayTypeInfo> parseList(String json) {
        Type listType = new TypeToken<ArrayList<PayTypeInfo>>() {
        }.getType();
        List<PayTypeInfo> result = new Gson().fromJson(json, listType);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.payType);
        out.writeInt(this.state);
    }

    public static final Parcelable.Creator<PayTypeInfo> CREATOR = new Parcelable.Creator<PayTypeInfo>() {
        public PayTypeInfo createFromParcel(Parcel in) {
            return new PayTypeInfo(in);
        }

        public PayTypeInfo[] newArray(int size) {
            return new PayTypeInfo[size];
        }
    };

    public PayTypeInfo(Parcel in) {
        this.payType = in.readInt();
        this.state = in.readInt();
    }

    public int getPayType() {
        return payType;
    }

    public int getState() {
        return state;
    }
}
