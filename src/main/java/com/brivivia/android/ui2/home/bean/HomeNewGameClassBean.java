/*
 * A selectable category entry with an id, a type and a title. Gson can fill it through the
 * annotated fields, or the setters can build it by hand. Its four fields are parcelled in a fixed
 * order.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeNewGameClassBean implements Parcelable {
    /**
     * These are type codes to compare with getType. TYPE_RECENTLY_LAUNCHED is 0, which is also the
     * value type keeps when a JSON entry has no type key and setType is never called.
     */
    public static final int TYPE_RECENTLY_LAUNCHED = 0;
    public static final int TYPE_START_TEST = 1;
    public static final int TYPE_NEWGAME_ORDER = 2;
    public static final int TYPE_OPEN_SERVER = 3;
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;

    /**
     * Holds UI selection state. It has no annotation, so Gson reads it only from a key named
     * isSelected.
     */
    private boolean isSelected;

    public HomeNewGameClassBean() {
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HomeNewGameClassBean> CREATOR = new Parcelable.Creator<HomeNewGameClassBean>() {
        @Override
        public HomeNewGameClassBean createFromParcel(Parcel source) {
            return new HomeNewGameClassBean(source);
        }

        @Override
        public HomeNewGameClassBean[] newArray(int size) {
            return new HomeNewGameClassBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id, type and title, then the flag as a byte. The Parcel constructor reads the
        // same sequence.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public HomeNewGameClassBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.isSelected = in.readByte() != 0;
    }
}
