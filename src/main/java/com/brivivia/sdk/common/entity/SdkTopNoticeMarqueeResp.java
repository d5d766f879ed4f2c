/*
 * Groups scrolling notices under an integer type. parseList builds these groups from a JSON array
 * of such groups. As a Parcelable, the group writes its notices as a typed list and rebuilds them
 * through SdkTopNoticeMarqueeInfo.CREATOR.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class SdkTopNoticeMarqueeResp implements Parcelable {
    /**
     * 类型
     */
    @SerializedName("type")
    @Getter
    private int type;

    /**
     * 滚动公告列表
     */
    @SerializedName("list")
    @Getter
    private List<SdkTopNoticeMarqueeInfo> list;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any exception during parsing, such as one from malformed JSON, yields an empty list. Null or
     * empty input still produces Gson's null result instead of a list.
     */
    public static List<SdkTopNoticeMarqueeResp> parseList(String data) {
        try {
            Type listType = new TypeToken<ArrayList<SdkTopNoticeMarqueeResp>>(){}.getType();
            return new Gson().fromJson(data, listType);
        }
        catch (Exception e) {
            return new ArrayList<>();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeTypedList writes a count and then each element through its own writeToParcel,
        // without class names. That is why the reader must supply SdkTopNoticeMarqueeInfo.CREATOR.
        // A null list is written as count -1 and read back as null.
        dest.writeTypedList(this.list);
    }

    public SdkTopNoticeMarqueeResp() {
    }

    public SdkTopNoticeMarqueeResp(Parcel in) {
        this.type = in.readInt();
        this.list = in.createTypedArrayList(SdkTopNoticeMarqueeInfo.CREATOR);
    }

    public static final Creator<SdkTopNoticeMarqueeResp> CREATOR = new Creator<SdkTopNoticeMarqueeResp>() {
        @Override
        public SdkTopNoticeMarqueeResp createFromParcel(Parcel source) {
            return new SdkTopNoticeMarqueeResp(source);
        }

        @Override
        public SdkTopNoticeMarqueeResp[] newArray(int size) {
            return new SdkTopNoticeMarqueeResp[size];
        }
    };
}
