/*
 * Describes a jump target, with an action id, a data id, a title, a url, action data and extra
 * data read from JSON. It also has local fields that callers set through setters, such as
 * localSource and localToAppSource. The local fields carry no SerializedName, so Gson would map
 * them only from keys matching their Java names. All twelve fields go through the Parcel in one
 * fixed order, which readFromParcel mirrors. deepCopy relies on that pairing to clone an instance
 * by writing and rereading it.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 跳转信息
 */
public class JumpInfo implements Parcelable {
    /**
     * The JSON key "actid" is exposed as type through getType and setType.
     */
    @SerializedName("actid")
    private int type;
    @SerializedName("dataid")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("actdata")
    private String data;
    @SerializedName("ext")
    private String ext;
    // 本地设置的字段
    private String localExtType;
    /**
     * Like localExtType, this has no JSON key of its own and is normally set through its setter.
     */
    private String localExt;
    private String localSource;
    private String localToAppSource;
    @SerializedName("open_box")
    private int openBox;
    @SerializedName("button_text")
    private String buttonText;

    public JumpInfo() {
    }

    /**
     * Only localSource is set; type stays 0, openBox stays 0 and every other string stays null.
     */
    public static JumpInfo ofLocalSource(String localSource) {
        JumpInfo jumpInfo = new JumpInfo();
        jumpInfo.setLocalSource(localSource);
        return jumpInfo;
    }

    /**
     * Delegates to readFromParcel, so an existing instance can also be refilled from a Parcel with
     * the same code.
     */
    public JumpInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * This overwrites all twelve fields in the exact order writeToParcel writes them. It must be
     * called with the Parcel positioned at the start of a JumpInfo's data.
     */
    public void readFromParcel(Parcel in) {
        type = in.readInt();
        id = in.readString();
        title = in.readString();
        url = in.readString();
        data = in.readString();
        ext = in.readString();
        localExtType = in.readString();
        localExt = in.readString();
        localSource = in.readString();
        localToAppSource = in.readString();
        openBox = in.readInt();
        buttonText = in.readString();
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel in) {
            return new JumpInfo(in);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    /**
     * Missing JSON keys leave defaults, 0 for type and openBox and null for strings, and invalid
     * JSON makes Gson throw.
     */
    public static JumpInfo fromJson(String json) {
        return new Gson().fromJson(json, JumpInfo.class);
    }

    // 通过 Parcel 序列化再反序列化得到副本，失败时返回 null
    public JumpInfo deepCopy(){
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            // writeParcelable records the class name before the fields, which lets readParcelable
            // locate CREATOR through the class loader below.
            parcel.writeParcelable(this, 0);
            // The write left the position at the end of the data; rewinding to 0 is required, or
            // the read would find nothing.
            parcel.setDataPosition(0);
            return parcel.readParcelable(getClass().getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (parcel != null){
                // The Parcel is returned to the system pool in finally, so this also happens after
                // a successful return or a caught exception.
                parcel.recycle();
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getData() {
        return data;
    }

    public String getExt() {
        return ext;
    }

    public String getLocalExtType() {
        return localExtType;
    }

    public void setLocalExtType(String localExtType) {
        this.localExtType = localExtType;
    }

    public String getLocalExt() {
        return localExt;
    }

    public void setLocalExt(String localExt) {
        this.localExt = localExt;
    }

    public String getLocalSource() {
        return localSource;
    }

    public void setLocalSource(String localSource) {
        this.localSource = localSource;
    }

    public String getLocalToAppSource() {
        return localToAppSource;
    }

    public void setLocalToAppSource(String localToAppSource) {
        this.localToAppSource = localToAppSource;
    }

    public int getOpenBox() {
        return openBox;
    }

    public void setOpenBox(int openBox) {
        this.openBox = openBox;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is shared with readFromParcel, and deepCopy depends on it too. A mismatch
     * corrupts copies as well as cross-component transfers.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeString(data);
        parcel.writeString(ext);
        parcel.writeString(localExtType);
        parcel.writeString(localExt);
        parcel.writeString(localSource);
        parcel.writeString(localToAppSource);
        parcel.writeInt(openBox);
        parcel.writeString(buttonText);
    }
}
