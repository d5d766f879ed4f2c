/*
 * Describes one money-making option card: icon, title, intro, red-dot flag, state with its
 * description, banner, remaining time, jump target and task key. Gson fills every field from the
 * annotated JSON keys. Only the red-dot flag has a setter, so it can be changed after parsing
 * without fetching the data again. Ten values, including a long and a nested JumpInfo, are
 * parcelled in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 赚钱选项
 */

public class MakeMoneyOptionInfo implements Parcelable {

    /**
     * 图片地址
     */
    @SerializedName("imgurl")
    private String icon;

    /**
     * 标题
     */
    @SerializedName("tasktitle")
    private String title;

    /**
     * 说明
     */
    @SerializedName("taskdesc")
    private String intro;

    /**
     * 是否显示红点 0：不显示 1：显示
     */
    @SerializedName("isred")
    private int isShowRedDot;

    /**
     * 任务状态
     */
    @SerializedName("state")
    private int state;

    /**
     * 任务状态描述
     */
    @SerializedName("statedesc")
    private String stateDesc;

    /**
     * 横幅图片地址
     */
    @SerializedName("banner")
    private String banner;

    /**
     * 剩余时间
     */
    @SerializedName("remaining_time")
    private long remainingTime;

    /**
     * 跳转地址
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * 任务标识
     */
    @SerializedName("taskkey")
    private String taskKey;

    /**
     * Gson uses this constructor. A missing remaining_time leaves remainingTime at 0 and a missing
     * actobj leaves jumpInfo null.
     */
    public MakeMoneyOptionInfo() {
    }

    public int describeContents() {
        return 0;
    }

    public String getBanner() {
        return banner;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsShowRedDot() {
        return isShowRedDot;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getTitle() {
        return title;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(icon);
        out.writeString(title);
        out.writeString(intro);
        out.writeInt(isShowRedDot);
        out.writeInt(state);
        out.writeString(stateDesc);
        out.writeString(banner);
        // remainingTime is a long, so it needs the writeLong and readLong pair. Using the int
        // variants would shift every value after it.
        out.writeLong(remainingTime);
        // A null jumpInfo is written as a null marker and read back as null.
        out.writeParcelable(jumpInfo, flags);
        out.writeString(taskKey);
    }

    public static final Parcelable.Creator<MakeMoneyOptionInfo> CREATOR = new Parcelable.Creator<MakeMoneyOptionInfo>() {
        @Override
        public MakeMoneyOptionInfo createFromParcel(Parcel in) {
            return new MakeMoneyOptionInfo(in);
        }

        @Override
        public MakeMoneyOptionInfo[] newArray(int size) {
            return new MakeMoneyOptionInfo[size];
        }
    };

    /**
     * Follows writeToParcel's order exactly, and uses JumpInfo's class loader to resolve the
     * nested parcelable.
     */
    public MakeMoneyOptionInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        intro = in.readString();
        isShowRedDot = in.readInt();
        state = in.readInt();
        stateDesc = in.readString();
        banner = in.readString();
        remainingTime = in.readLong();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        taskKey = in.readString();
    }

    /**
     * Changes only this in-memory object. A copy already written to a Parcel keeps the value it
     * had when it was written.
     */
    public void setIsShowRedDot(int isShowRedDot) {
        this.isShowRedDot = isShowRedDot;
    }
}
