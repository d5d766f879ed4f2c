/*
 * Carries one jump entry: a numeric id, title, subtitle, integer type, action URL and text, and a
 * nested JumpInfo. Fields are public and also have setters, and getTitle is the only getter.
 * writeToParcel and the Parcel constructor move the seven fields in one fixed order, with jumpInfo
 * last as a nested Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SdkJumperInfo implements Parcelable {

    /**
     * id
     */
    public long id;
    /**
     * 标题
     */
    public String title;

    /**
     * 类型
     */
    public int type;

    /**
     * 副标题
     */
    public String subtitle;

    public String actionUrl;

    /**
     * 文字
     */
    public String actionText;
    /**
     * 跳转
     */
    public JumpInfo jumpInfo;

    public SdkJumperInfo() {

    }

    public String getTitle() {
        return title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a long, so the reader must use readLong at the same position. Reading an int here
        // would shift every later field.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.subtitle);
        dest.writeString(this.actionUrl);
        dest.writeString(this.actionText);
        // writeParcelable records the nested object's class name before its fields, or writes a
        // null marker instead. A null jumpInfo therefore comes back as null.
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public SdkJumperInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.type = in.readInt();
        this.subtitle = in.readString();
        this.actionUrl = in.readString();
        this.actionText = in.readString();
        // JumpInfo's class loader lets the nested class be resolved when another component reads
        // the parcel. This read must stay last to match the write.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SdkJumperInfo> CREATOR = new Parcelable.Creator<SdkJumperInfo>() {
        @Override
        public SdkJumperInfo createFromParcel(Parcel source) {
            return new SdkJumperInfo(source);
        }

        @Override
        public SdkJumperInfo[] newArray(int size) {
            return new SdkJumperInfo[size];
        }
    };
}
