/*
 * Holds one item shared by both Syritia adapters. Gson fills it from the JSON keys given in
 * @SerializedName, and it travels between Android components as a Parcelable through the
 * constructor and CREATOR. The status field drives the adapters' button and click logic, with
 * isUsed true only for the value 2. activity_type is compared against the TYPE_ACTIVITY constants,
 * and formatExpireText turns expire_time seconds into display text.
 */
package com.brivivia.android.ui2.syritia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SyritiaItemInfo implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("icon")
    private String url;

    @SerializedName("name")
    private String name;

    @SerializedName("expire_time")//单位秒
    private long expireTime;

    @SerializedName("desc")
    private String desc;

    /**
     * Holds the raw "status" number, not a boolean. The adapters treat 0 on its own, and isUsed
     * treats only 2 as in use.
     */
    @SerializedName("status")
    private int isUse;
    @SerializedName("activity_type")
    private int activityType;
    @SerializedName("url")
    private String activityUrl;

    @SerializedName("tips")
    private String tips;

    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private  long endTime;

    /**
     * Matched against activityType by the adapters. Only UNSTART and END get their own styling and
     * toast; any other value is handled like STARTING.
     */
    public static final int TYPE_ACTIVITY_UNSTART = 0;
    public static final int TYPE_ACTIVITY_STARTING = 1;
    public static final int TYPE_ACTIVITY_END = 2;

    public static final int TYPE_CMD_USER_TITLE_REQUEST = 1;
    public static final int TYPE_CMD_HEAD_FRAME_REQUEST = 2;

    /**
     * One shared formatter, built with the default locale and time zone, is used for every expiry
     * string.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String formatExpireText(SyritiaItemInfo bean) {
        if (bean == null){
            return "";
        }
        // Seconds are converted to milliseconds. For example, 0 gives the permanent text "永久有效",
        // while 60 becomes 60000 ms and is formatted as a date followed by "失效".
        final long expireMS = bean.getExpireTime() * 1000;
        if(expireMS == 0){
            return "永久有效";
        }
        return sdf.format(new Date(expireMS)) + "失效";
    }


    public String getTips() {
        return tips;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order, with tips last after endTime rather than in
        // declaration order. The Parcel constructor must read them in the same order.
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeLong(this.expireTime);
        dest.writeString(this.desc);
        dest.writeInt(this.isUse);
        dest.writeInt(this.activityType);
        dest.writeString(this.activityUrl);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.tips);
    }

    public SyritiaItemInfo() {
    }

    /**
     * The reads mirror writeToParcel one for one. Changing either method alone shifts every later
     * field.
     */
    public SyritiaItemInfo(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.name = in.readString();
        this.expireTime = in.readLong();
        this.desc = in.readString();
        this.isUse = in.readInt();
        this.activityType = in.readInt();
        this.activityUrl = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.tips = in.readString();
    }

    /**
     * Null-safe form of isUsed used by the adapters; a null item counts as not in use.
     */
    public static boolean isInUse(SyritiaItemInfo itemInfo) {
        if (itemInfo == null) return false;
        return itemInfo.isUsed();
    }

    public static final Parcelable.Creator<SyritiaItemInfo> CREATOR = new Parcelable.Creator<SyritiaItemInfo>() {
        @Override
        public SyritiaItemInfo createFromParcel(Parcel source) {
            return new SyritiaItemInfo(source);
        }

        @Override
        public SyritiaItemInfo[] newArray(int size) {
            return new SyritiaItemInfo[size];
        }
    };

    public int getActivityType() {
        return activityType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getDesc() {
        return desc;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    /**
     * True only when status equals 2. Status 1 or any other non-zero value counts as usable but
     * not in use.
     */
    public boolean isUsed() {
        return isUse == 2;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * This is the only mutator. A new status is shown only when an adapter rebinds the item.
     */
    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }
}
