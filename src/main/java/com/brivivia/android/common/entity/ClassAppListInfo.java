/*
 * Pairs a category id and name with the list of apps in that category. Gson fills it from the keys
 * classid, classname and list, or it is rebuilt from a Parcel. The app list is parcelled as a
 * typed list through AppInfo.CREATOR, so each AppInfo goes through its own Parcelable code. Only
 * getters are exposed.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类目及其游戏列表
 */
public class ClassAppListInfo implements Parcelable {
    public ClassAppListInfo(){

    }
    //分类ID
    @SerializedName("classid")
    private String classId;
    //分类 名称
    @SerializedName("classname")
    private String className;
    @SerializedName("list")
    private List<AppInfo> appInfos;

    public ClassAppListInfo(Parcel in) {
        classId = in.readString();
        className = in.readString();
        // If writeTypedList wrote a null list, createTypedArrayList returns null, so a missing
        // list stays null after the round trip instead of becoming empty.
        appInfos = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Creator<ClassAppListInfo> CREATOR = new Creator<ClassAppListInfo>() {
        @Override
        public ClassAppListInfo createFromParcel(Parcel in) {
            return new ClassAppListInfo(in);
        }

        @Override
        public ClassAppListInfo[] newArray(int size) {
            return new ClassAppListInfo[size];
        }
    };

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns the field itself rather than a copy, so a caller that changes the list changes this
     * object.
     */
    public List<AppInfo> getAppInfos() {
        return appInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: classId, className, then the typed list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(classId);
        parcel.writeString(className);
        parcel.writeTypedList(appInfos);

    }
}
