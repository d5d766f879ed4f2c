/*
 * Represents a settlement account with accountId, accountName and idcardPhotos. A JSON array is
 * parsed by parseList, and each item is passed between components as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BankAccountInfo implements Parcelable {
    @SerializedName("settleaccountid")
    private String accountId;

    @SerializedName("accountinfo")
    private String accountName;

    @SerializedName("idcard_photos")
    private String idcardPhotos;

    public BankAccountInfo() {
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<BankAccountInfo> element type at
     * runtime, so Gson builds BankAccountInfo objects rather than generic maps. A null string
     * yields null.
     */
    public static List<BankAccountInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<BankAccountInfo>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

    public String getAccountName()
    {
        return accountName;
    }

    public String getIdcardPhotos()
    {
        return idcardPhotos;
    }

    public static final Creator<BankAccountInfo> CREATOR = new Creator<BankAccountInfo>() {
        @Override
        public BankAccountInfo createFromParcel(Parcel in) {
            return new BankAccountInfo(in);
        }

        @Override
        public BankAccountInfo[] newArray(int size) {
            return new BankAccountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes three strings in field order. BankAccountInfo(Parcel) reads accountId,
        // accountName and idcardPhotos in this same order.
        dest.writeString(accountId);
        dest.writeString(accountName);
        dest.writeString(idcardPhotos);
    }

    public BankAccountInfo(Parcel in) {
        accountId = in.readString();
        accountName = in.readString();
        idcardPhotos = in.readString();
    }
}
