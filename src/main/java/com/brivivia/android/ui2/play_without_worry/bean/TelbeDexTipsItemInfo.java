/*
 * Holds one tip's description, title and icon URL as parsed from the JSON keys "desc", "title" and
 * "icon", and parcels them as three strings.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TelbeDexTipsItemInfo implements Parcelable {

    @SerializedName("desc")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    /**
     * Gson sets the private fields directly, so the class offers only getters.
     */
    public TelbeDexTipsItemInfo() {

    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as description, title, icon, and the Parcel constructor reads them back in that
        // order. TelbeDexGlobalConfigInfo rebuilds its tips list through this class's CREATOR.
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.icon);
    }

    public TelbeDexTipsItemInfo(Parcel in) {
        this.description = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<TelbeDexTipsItemInfo> CREATOR = new Parcelable.Creator<TelbeDexTipsItemInfo>() {
        @Override
        public TelbeDexTipsItemInfo createFromParcel(Parcel source) {
            return new TelbeDexTipsItemInfo(source);
        }

        @Override
        public TelbeDexTipsItemInfo[] newArray(int size) {
            return new TelbeDexTipsItemInfo[size];
        }
    };
}
