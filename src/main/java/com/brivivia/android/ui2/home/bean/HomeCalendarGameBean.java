/*
 * One entry of a day-keyed game list. fromJsonList uses Gson to fill the day, the selected flag
 * and that day's AppInfo list from JSON, and setSelected can change the flag afterwards. The same
 * three fields are written to and read back from a Parcel in a fixed order.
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

public class HomeCalendarGameBean implements Parcelable {
    @SerializedName("day")
    private long day;
    @SerializedName("selected")
    private boolean selected;

    /**
     * Null when the JSON has no day_data key. The parcel round trip keeps it null rather than
     * turning it into an empty list.
     */
    @SerializedName("day_data")
    private List<AppInfo> appList;

    public HomeCalendarGameBean() {
    }

    public static List<HomeCalendarGameBean> fromJsonList(String jsonData) {
        Type listType = new TypeToken<ArrayList<HomeCalendarGameBean>>() {
        }.getType();
        // The TypeToken keeps ArrayList<HomeCalendarGameBean> at runtime so Gson builds typed
        // elements. A null input returns null.
        return new Gson().fromJson(jsonData, listType);
    }


    public List<AppInfo> getAppList() {
        return appList;
    }

    public long getDay() {
        return day;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.day);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.appList);
    }


    public HomeCalendarGameBean(Parcel in) {
        // Reads the day, then the flag, then the list, in the order writeToParcel wrote them.
        // AppInfo.CREATOR rebuilds each app.
        this.day = in.readLong();
        this.selected = in.readByte() != 0;
        this.appList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Creator<HomeCalendarGameBean> CREATOR = new Creator<HomeCalendarGameBean>() {
        @Override
        public HomeCalendarGameBean createFromParcel(Parcel source) {
            return new HomeCalendarGameBean(source);
        }

        @Override
        public HomeCalendarGameBean[] newArray(int size) {
            return new HomeCalendarGameBean[size];
        }
    };
}
