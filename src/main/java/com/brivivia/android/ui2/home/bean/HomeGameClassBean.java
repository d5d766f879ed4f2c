/*
 * A class or filter entry that fromJsonList parses with Gson, carrying an id, a name, an icon, a
 * type, a level and a selection flag. Only the selection flag can change after parsing. The six
 * fields are written to a Parcel and read back in the same order, and HomeRankClassBean relies on
 * CREATOR to rebuild lists of these entries.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeGameClassBean implements Parcelable {
    /**
     * 盒子 模块 类型 1.起玩法 2.loU特性
     */
    public static final int TYPE_WANFA = 1;
    public static final int TYPE_TRAIT = 2;
    /**
     * classid : 1
     * classname : 起玩法
     * type : 2
     * selected :  false
     */
    @SerializedName("classid")
    private String classId;
    @SerializedName("classname")
    private String className;
    /**
     * Parsed as an int. When the key is absent it stays 0, which equals neither TYPE_WANFA nor
     * TYPE_TRAIT.
     */
    @SerializedName("type")
    private int type;
    /**
     * The JSON key is icon, but the field and its getter use the name img.
     */
    @SerializedName("icon")
    private String img;
    @SerializedName("selected")
    private boolean selected;
    /**
     * 1 a class, 2 a sub-class, 3 a sub-class of a sub-class (the game library's filters).
     */
    @SerializedName("level")
    private int level;

    public HomeGameClassBean() {
    }

    /**
     * Uses the same TypeToken pattern as the other beans: the anonymous subclass keeps
     * ArrayList<HomeGameClassBean>, so Gson builds typed elements rather than maps.
     */
    public static List<HomeGameClassBean> fromJsonList(String jsonData) {
        Type listType = new TypeToken<ArrayList<HomeGameClassBean>>() {
        }.getType();
        return new Gson().fromJson(jsonData, listType);
    }

    /**
     * The order is classId, className, type, img, selected as a byte, then level. The Parcel
     * constructor reads the same sequence, so any field added here must be added there at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.type);
        dest.writeString(this.img);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
    }


    public HomeGameClassBean(Parcel in) {
        this.classId = in.readString();
        this.className = in.readString();
        this.type = in.readInt();
        this.img = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.selected = in.readByte() != 0;
        this.level = in.readInt();
    }

    /**
     * HomeRankClassBean uses this to rebuild its nested class_config list from a Parcel.
     */
    public static final Creator<HomeGameClassBean> CREATOR = new Creator<HomeGameClassBean>() {
        @Override
        public HomeGameClassBean createFromParcel(Parcel source) {
            return new HomeGameClassBean(source);
        }

        @Override
        public HomeGameClassBean[] newArray(int size) {
            return new HomeGameClassBean[size];
        }
    };

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getLevel() {
        return level;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
