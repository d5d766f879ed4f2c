/*
 * A rank category with an id, a type, a title, a nested list of HomeGameClassBean filters and a
 * selection flag. getClassId, getClassType and getClassName return the same id, type and title as
 * getId, getType and getTitle, so either set of names reads the same data. Parcelling writes the
 * nested list through writeTypedList and rebuilds it with HomeGameClassBean.CREATOR.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeRankClassBean implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    /**
     * Null when class_config is absent from the JSON, and it stays null across the parcel round
     * trip.
     */
    @SerializedName("class_config")
    private List<HomeGameClassBean> classConfig;

    private boolean isSelected;

    public HomeRankClassBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // The nested entries are written before the flag byte. The reader depends on this order to
        // find the flag after the list.
        dest.writeTypedList(this.classConfig);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public HomeRankClassBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        // Each nested entry is rebuilt by HomeGameClassBean's Parcel constructor, so its field
        // order must also stay in step.
        this.classConfig = in.createTypedArrayList(HomeGameClassBean.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<HomeRankClassBean> CREATOR = new Creator<HomeRankClassBean>() {
        @Override
        public HomeRankClassBean createFromParcel(Parcel source) {
            return new HomeRankClassBean(source);
        }

        @Override
        public HomeRankClassBean[] newArray(int size) {
            return new HomeRankClassBean[size];
        }
    };

    public List<HomeGameClassBean> getClassConfig() {
        return classConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same id field as getId; there is no separate class id.
     */
    public int getClassId() {
        return id;
    }

    public int getClassType() {
        return type;
    }

    public String getClassName() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
