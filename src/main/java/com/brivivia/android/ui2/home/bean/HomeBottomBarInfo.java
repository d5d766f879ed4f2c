/*
 * Describes one bottom-bar tab. fromJsonList uses Gson to fill the server fields, and the position
 * and the three local drawable resource ids are set afterwards through setters. Each instance can
 * be flattened into a Parcel and rebuilt from it, field by field in a fixed order. The getters
 * pass the values on to whatever draws the tab, and getTabType exposes the type field.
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

public class HomeBottomBarInfo implements Parcelable {


    /**
     * type : 1
     * title : 游戏
     * default_icon : http://xxx.png
     * active_icon : http://xxx.png
     * top_icon : http://xxx.png
     * default_font : #0000
     * active_font :#0000
     */

    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String name;
    @SerializedName("default_icon")
    private String normalIconUrl; // 小图标的网络图片地址
    @SerializedName("active_icon")
    private String selectIconUrl; //  小图标的网络选中图片
    @SerializedName("top_icon")
    private String topIconUrl; //  外层图标的网络图片地址
    @SerializedName("default_font")
    private String normalColor;// 字体颜色
    @SerializedName("active_font")
    private String selectColor;// 字体颜色

    /**
     * Not annotated, so this Gson instance fills it only from a JSON key literally named position.
     * Otherwise it stays 0 until setPosition is called.
     */
    private int position; //数据位置

    /**
     * 本地Icon图
     */
    // 小图标 默认图 资源id
    private int normalIcondrawableId;
    //  小图标 选中图 资源id
    private int selectIcondrawableId;
    //  外层图标 默认资源id
    private int topIcondrawableId;

    public HomeBottomBarInfo() {
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<HomeBottomBarInfo> at
     * runtime, so Gson builds HomeBottomBarInfo elements instead of generic maps. A new Gson is
     * created on every call, a null input returns null, and malformed JSON makes Gson throw.
     */
    public static List<HomeBottomBarInfo> fromJsonList(String jsonData) {
        Type listType = new TypeToken<ArrayList<HomeBottomBarInfo>>() {
        }.getType();
        return new Gson().fromJson(jsonData, listType);
    }


    /**
     * Writes eleven values in declaration order: an int, six strings, then four ints. The Parcel
     * constructor must read them in exactly this sequence and with the same kinds, or every later
     * field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.normalIconUrl);
        dest.writeString(this.selectIconUrl);
        dest.writeString(this.topIconUrl);
        dest.writeString(this.normalColor);
        dest.writeString(this.selectColor);
        dest.writeInt(this.position);
        dest.writeInt(this.normalIcondrawableId);
        dest.writeInt(this.selectIcondrawableId);
        dest.writeInt(this.topIcondrawableId);
    }


    /**
     * Mirrors writeToParcel: type, the six strings, position, then the three drawable ids. A new
     * field must go at the same position in both methods.
     */
    public HomeBottomBarInfo(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.normalIconUrl = in.readString();
        this.selectIconUrl = in.readString();
        this.topIconUrl = in.readString();
        this.normalColor = in.readString();
        this.selectColor = in.readString();
        this.position = in.readInt();
        this.normalIcondrawableId = in.readInt();
        this.selectIcondrawableId = in.readInt();
        this.topIcondrawableId = in.readInt();
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalIconDrawableId(int normalIcondrawableId) {
        this.normalIcondrawableId = normalIcondrawableId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectIconDrawableId(int selectIcondrawableId) {
        this.selectIcondrawableId = selectIcondrawableId;
    }

    public void setTopIconDrawableId(int topIcondrawableId) {
        this.topIcondrawableId = topIcondrawableId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers, including HomeBottomTabCache, use this to rebuild each tab through the
     * Parcel constructor.
     */
    public static final Creator<HomeBottomBarInfo> CREATOR = new Creator<HomeBottomBarInfo>() {
        @Override
        public HomeBottomBarInfo createFromParcel(Parcel source) {
            return new HomeBottomBarInfo(source);
        }

        @Override
        public HomeBottomBarInfo[] newArray(int size) {
            return new HomeBottomBarInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public int getNormalIconDrawableId() {
        return normalIcondrawableId;
    }

    public int getPosition() {
        return position;
    }

    public String getSelectColor() {
        return selectColor;
    }


    public String getSelectIconUrl() {
        return selectIconUrl;
    }

    public int getSelectIconDrawableId() {
        return selectIcondrawableId;
    }

    public String getTopIconUrl() {
        return topIconUrl;
    }

    public int getTopIconDrawableId() {
        return topIcondrawableId;
    }

    /**
     * Returns the raw type value from JSON, which stays 0 when the key is absent or setType is
     * never called.
     */
    public int getTabType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists all eleven fields, with the name, URLs and colors wrapped in single quotes, so
        // null strings print as the word null inside quotes.
        return "HomeBottomBarInfo{" + "type=" + type + ", name='" + name + '\''
                + ", normalIconUrl='" + normalIconUrl + '\''
                + ", selectIconUrl='" + selectIconUrl + '\''
                + ", topIconUrl='" + topIconUrl + '\''
                + ", normalColor='" + normalColor + '\''
                + ", selectColor='" + selectColor + '\''
                + ", position=" + position
                + ", normalIcondrawableId=" + normalIcondrawableId
                + ", selectIcondrawableId=" + selectIcondrawableId
                + ", topIcondrawableId=" + topIcondrawableId + '}';
    }
}
