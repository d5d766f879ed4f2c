/*
 * Describes an exit-screen item: icon, title, button text and jump target. parseList turns a JSON
 * array into a list of items, and the Parcel methods pass single items between components. The
 * three strings start as empty strings, so getters on an object made by the no-argument
 * constructor return "" rather than null. Gson keeps that default for a missing key, but an
 * explicit JSON null replaces it.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 退出界面实体类<p/>
 */
public class ExitWindowInfo implements Parcelable {

    /**
     * 图标地址
     */
    @SerializedName("icon")
    private String icon = "";

    /**
     * 标题
     */
    @SerializedName("title")
    private String title = "";

    /**
     * 按钮标题
     */
    @SerializedName("act_label")
    private String btnTitle = "";

    /**
     * 点击 跳转信息
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public ExitWindowInfo(){

    }

    /**
     * Values from the Parcel replace the "" defaults; a string written as null comes back null, so
     * the default does not survive parcelling.
     */
    public ExitWindowInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        btnTitle = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<ExitWindowInfo> CREATOR = new Creator<ExitWindowInfo>() {
        @Override
        public ExitWindowInfo createFromParcel(Parcel in) {
            return new ExitWindowInfo(in);
        }

        @Override
        public ExitWindowInfo[] newArray(int size) {
            return new ExitWindowInfo[size];
        }
    };

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(btnTitle);
        // The JumpInfo is written last and may be null; the Parcel constructor reads it last as
        // well.
        dest.writeParcelable(jumpInfo, flags);
    }

    /**
     * Returns null, not an empty list, when the input string is null or empty. Makes a new Gson on
     * each call.
     */
    public static List<ExitWindowInfo> parseList(String json){
        // The anonymous TypeToken subclass keeps the generic ArrayList<ExitWindowInfo> type that
        // erasure would otherwise drop, so Gson builds ExitWindowInfo elements instead of maps.
        Type listType = new TypeToken<ArrayList<ExitWindowInfo>>(){}.getType();
        return new Gson().fromJson(json,listType);
    }
}
