/*
 * Holds a bank's id and name from JSON and parses lists of them with Gson. Single entries are
 * passed between components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行实体
 */
public class BankInfo implements Parcelable {
    @SerializedName("bankid")
    private String bankId;
    @SerializedName("bankname")
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public BankInfo() {
    }

    /**
     * Uses a TypeToken subclass so Gson knows the element type of the ArrayList. For example, a
     * JSON array holding two objects gives a two-element list, and a null input returns null.
     */
    public static List<BankInfo> parseList(String content) {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<BankInfo>>() {
        }.getType();
        return gson.fromJson(content, listType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id goes out before the name, and the Parcel constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankId);
        dest.writeString(this.bankName);
    }

    public BankInfo(Parcel in) {
        this.bankId = in.readString();
        this.bankName = in.readString();
    }

    public static final Parcelable.Creator<BankInfo> CREATOR = new Parcelable.Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel source) {
            return new BankInfo(source);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };
}
