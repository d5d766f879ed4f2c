/*
 * Models one task in a money-making task list: id, title, image, description, numeric state with
 * its description, bonus text, jump target, and reward value and limit. A whole JSON array can be
 * turned into a list of these through parseTaskList, or Gson can fill single objects from the
 * annotated keys. The STATE_ constants name the state values 0 to 3, but getState returns whatever
 * int was received. The Parcel constructor reads the ten values in the order writeToParcel writes
 * them, with the JumpInfo nested in the middle.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MakeMoneyTaskInfo implements Parcelable {

    /**
     * 未完成
     */
    public static final int STATE_UN_FINISH = 0;

    /**
     * 可领取
     */
    public static final int STATE_CAN_GET = 1;

    /**
     * 已完成
     */
    public static final int STATE_FINISH = 2;

    /**
     * 已失效
     */
    public static final int STATE_TIME_OUT = 3;

    /**
     * id
     */
    @SerializedName("taskitemid")
    private int id;

    /**
     * 标题
     */
    @SerializedName("tasktitle")
    private String title;

    /**
     * 图片路径
     */
    @SerializedName("imgurl")
    private String imgUrl;

    /**
     * 描述
     */
    @SerializedName("taskdesc")
    private String desc;

    /**
     * 任务状态 0-未完成 1-可领取 2-已完成 3-已失效
     */
    @SerializedName("taskstate")
    private int state;

    /**
     * 任务状态描述
     */
    @SerializedName("taskstatedesc")
    private String stateDesc;

    /**
     * 奖励描述
     */
    @SerializedName("bonusdesc")
    private String bonusDesc;

    /**
     * 跳转地址
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * 奖励值
     */
    @SerializedName("num")
    private int num;

    /**
     * 限额
     */
    @SerializedName("numlevel")
    private int numLevel;


    /**
     * Gson uses this constructor. Absent ints stay 0, which is the same value as STATE_UN_FINISH.
     */
    public MakeMoneyTaskInfo() {

    }

    /**
     * json转任务列表
     */
    public static List<MakeMoneyTaskInfo> parseTaskList(String result) {

        // The anonymous TypeToken subclass keeps the full generic type
        // ArrayList<MakeMoneyTaskInfo> at runtime, which a plain Class cannot do because of type
        // erasure. Without it, Gson would not know to build MakeMoneyTaskInfo elements.
        Type listType = new TypeToken<ArrayList<MakeMoneyTaskInfo>>() {
        }.getType();
        // A new Gson instance is created on each call. A null input string gives a null result,
        // and malformed JSON makes Gson throw JsonSyntaxException to the caller, because nothing
        // is caught here.
        return new Gson().fromJson(result, listType);
    }


    public String getBonusDesc() {
        return bonusDesc;
    }

    public int describeContents() {
        return 0;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public int getNum() {
        return num;
    }

    public int getNumLevel() {
        return numLevel;
    }

    public int getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTitle() {
        return title;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(imgUrl);
        out.writeString(desc);
        out.writeInt(state);
        out.writeString(stateDesc);
        out.writeString(bonusDesc);
        // The nested JumpInfo is written in the middle of the sequence, so the reader must call
        // readParcelable at the same point, between bonusDesc and num.
        out.writeParcelable(jumpInfo, flags);
        out.writeInt(num);
        out.writeInt(numLevel);
    }

    public static final Parcelable.Creator<MakeMoneyTaskInfo> CREATOR = new Parcelable.Creator<MakeMoneyTaskInfo>() {
        @Override
        public MakeMoneyTaskInfo createFromParcel(Parcel in) {
            return new MakeMoneyTaskInfo(in);
        }

        @Override
        public MakeMoneyTaskInfo[] newArray(int size) {
            return new MakeMoneyTaskInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel: three ints, four strings, the JumpInfo, then two ints, in that order.
     */
    public MakeMoneyTaskInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imgUrl = in.readString();
        desc = in.readString();
        state = in.readInt();
        stateDesc = in.readString();
        bonusDesc = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        num = in.readInt();
        numLevel = in.readInt();
    }
}
