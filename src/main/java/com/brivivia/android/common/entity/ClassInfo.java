/*
 * Holds a category's id, name and an int selection flag taken from is_selected. It is filled by
 * Gson or from a Parcel. Unlike the read-only entities beside it, it has setters, so code can
 * change the labels and the selection after parsing. The class itself never interprets the flag's
 * values.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 分类信息<p/>
 */
public class ClassInfo implements Parcelable {
    //分类ID
    @SerializedName("classid")
    private String classId;
    //分类名称
    @SerializedName("classname")
    private String className;
    //是否为选中状态
    @SerializedName("is_selected")
    private int select;

    public ClassInfo(){

    }

    /**
     * Reads the two strings, then the int, in the same order writeToParcel writes them; reading
     * the int first would misread the Parcel.
     */
    public ClassInfo(Parcel in) {
        classId = in.readString();
        className = in.readString();
        select = in.readInt();
    }

    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getSelect() {
        return select;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Changes only this instance; a copy already written to a Parcel keeps the old value.
     */
    public void setSelect(int select){
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor: classId, className, then select.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(classId);
        parcel.writeString(className);
        parcel.writeInt(select);
    }
}
