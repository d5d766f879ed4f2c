/*
 * Holds one scrolling notice read from JSON through its SerializedName keys: an id, the text, a
 * button label, a JumpInfo, and integer intervals and counts. Values are set only by Gson or by
 * the Parcel constructor, and callers read them through the Lombok getters. The Parcel constructor
 * reads the eight fields in the order writeToParcel writes them, ending with the nested JumpInfo.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class SdkTopNoticeMarqueeInfo implements Parcelable {
    /**
     * 提示 id
     */
    @SerializedName("id")
    private String id;
    /**
     * 文案内容
     */
    @SerializedName("label")
    @Getter
    private String content;
    /**
     * 首次滚动间隔
     */
    @SerializedName("show_first")
    @Getter
    private int firstTimeInterval;
    /**
     * 后续滚动间隔
     */
    @SerializedName("show_minute")
    @Getter
    private int otherTimeInterval;
    /**
     * 最大展示次数
     */
    @SerializedName("show_max_times")
    @Getter
    private int maxShowTimes;
    /**
     * 每次滚动最大次数
     */
    @SerializedName("srcoll_max_times")
    @Getter
    private int singleTimes;
    /**
     * 按钮文字
     */
    @SerializedName("btn_lable")
    @Getter
    private String buttonTxt;

    /**
     * 跳转
     */
    @SerializedName("actobj")
    @Getter
    private JumpInfo jumpInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id has no getter, but it is still written, so a copy passed through a parcel keeps it.
        dest.writeString(this.id);
        dest.writeString(this.content);
        // The four ints go out in declaration order. Because all four are ints, reordering them on
        // one side only would not fail; it would silently swap values such as firstTimeInterval
        // and otherTimeInterval.
        dest.writeInt(this.firstTimeInterval);
        dest.writeInt(this.otherTimeInterval);
        dest.writeInt(this.maxShowTimes);
        dest.writeInt(this.singleTimes);
        dest.writeString(this.buttonTxt);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public SdkTopNoticeMarqueeInfo() {
    }

    public SdkTopNoticeMarqueeInfo(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.firstTimeInterval = in.readInt();
        this.otherTimeInterval = in.readInt();
        this.maxShowTimes = in.readInt();
        this.singleTimes = in.readInt();
        this.buttonTxt = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SdkTopNoticeMarqueeInfo> CREATOR = new Parcelable.Creator<SdkTopNoticeMarqueeInfo>() {
        @Override
        public SdkTopNoticeMarqueeInfo createFromParcel(Parcel source) {
            return new SdkTopNoticeMarqueeInfo(source);
        }

        @Override
        public SdkTopNoticeMarqueeInfo[] newArray(int size) {
            return new SdkTopNoticeMarqueeInfo[size];
        }
    };
}
