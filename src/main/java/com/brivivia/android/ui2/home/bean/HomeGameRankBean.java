/*
 * A titled ranking list of apps. Gson fills title into className and rank_data into appList, while
 * isSelected has no annotation and holds UI state. All three values go into a Parcel and come back
 * in the same order.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeGameRankBean implements Parcelable {

    @SerializedName("title")
    private String className;
    @SerializedName("rank_data")
    private List<AppInfo> appList;
    /**
     * Not annotated, so Gson fills it only from a JSON key named isSelected. Otherwise it starts
     * false.
     */
    private boolean isSelected;

    public HomeGameRankBean() {
    }

    public static List<HomeGameRankBean> fromJsonList(String jsonData) {
        Type listType = new TypeToken<ArrayList<HomeGameRankBean>>() {
        }.getType();
        // The TypeToken keeps ArrayList<HomeGameRankBean> at runtime so each element is built as
        // this class. A null input returns null.
        return new Gson().fromJson(jsonData, listType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the title string, then the typed AppInfo list, then the flag as a byte. The
        // Parcel constructor must read in that order.
        dest.writeString(this.className);
        dest.writeTypedList(this.appList);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }


    public HomeGameRankBean(Parcel in) {
        this.className = in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        this.appList = in.createTypedArrayList(AppInfo.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<HomeGameRankBean> CREATOR = new Creator<HomeGameRankBean>() {
        @Override
        public HomeGameRankBean createFromParcel(Parcel source) {
            return new HomeGameRankBean(source);
        }

        @Override
        public HomeGameRankBean[] newArray(int size) {
            return new HomeGameRankBean[size];
        }
    };

    public List<AppInfo> getAppList() {
        return appList;
    }

    public String getClassName() {
        return className;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
