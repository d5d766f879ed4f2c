/*
 * Describes one tab indicator: a title, two colour strings, a drawable resource id and a selected
 * flag. The field initializers give each of these a default. The no-argument constructor keeps
 * those defaults, and the Parcel constructor overwrites all five in the same order that
 * writeToParcel writes them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.utils.ResourceIds;

import lombok.Getter;
import lombok.Setter;

/**
 *  文件描述: 指示器信息实体类
 */
public class SdkIndicatorInfo implements Parcelable {

    /**
     * 标题
     */
    @Setter
    @Getter
    private String title;
    /**
     * 选中的颜色
     */
    @Getter
    private String selectColor = "#ebffffff";
    /**
     * 未选中的颜色
     */
    @Getter
    private String normalColor = "#5cffffff";
    /**
     * 图片
     */
    @Getter
    private int image = ResourceIds.DrawableIds.indicator_image;

    /**
     * 是否选中
     */
    @Setter
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.selectColor);
        dest.writeString(this.normalColor);
        dest.writeInt(this.image);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves the initializer defaults in place. Only title and isSelected have setters, so the
     * colours and the image keep their defaults unless the object comes from a parcel.
     */
    public SdkIndicatorInfo() {
    }

    public SdkIndicatorInfo(Parcel in) {
        this.title = in.readString();
        this.selectColor = in.readString();
        this.normalColor = in.readString();
        this.image = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<SdkIndicatorInfo> CREATOR = new Creator<SdkIndicatorInfo>() {
        @Override
        public SdkIndicatorInfo createFromParcel(Parcel source) {
            return new SdkIndicatorInfo(source);
        }

        @Override
        public SdkIndicatorInfo[] newArray(int size) {
            return new SdkIndicatorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
