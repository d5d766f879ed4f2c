/*
 * Search result page holder: the keyword, a page index, the main app list and a list of already
 * played games. It is read from JSON by fromJson and can be passed between components as a
 * Parcelable.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description:默认搜索列表数据
 */

public class CommonAppSearchResp implements Parcelable {

    @SerializedName("keyword")
    private String keyword;
    @SerializedName("pageindex")
    private int pageIndex;
    /**
     * JSON "list" lands here and is returned by getAppList; "playgame_list" fills playedGameList.
     */
    @SerializedName("list")
    private List<AppInfo> vipGameList;
    @SerializedName("playgame_list")
    private List<AppInfo> playedGameList;

    public CommonAppSearchResp() {}

    public int getPageIndex() {
        return pageIndex;
    }

    public List<AppInfo> getAppList() {
        return vipGameList;
    }

    public List<AppInfo> getPlayedGameList() {
        return playedGameList;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Returns null when the JSON cannot be parsed, so callers must check; keys missing from the
     * JSON leave the lists null and pageIndex 0.
     */
    public static CommonAppSearchResp fromJson(String json) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, CommonAppSearchResp.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Reads keyword, page index, then the two lists in the exact order writeToParcel writes them;
     * a null list written by writeTypedList reads back as null.
     */
    public CommonAppSearchResp(Parcel in) {
        keyword = in.readString();
        pageIndex = in.readInt();
        vipGameList = in.createTypedArrayList(AppInfo.CREATOR);
        playedGameList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Creator<CommonAppSearchResp> CREATOR = new Creator<CommonAppSearchResp>() {
        @Override
        public CommonAppSearchResp createFromParcel(Parcel in) {
            return new CommonAppSearchResp(in);
        }

        @Override
        public CommonAppSearchResp[] newArray(int size) {
            return new CommonAppSearchResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(pageIndex);
        dest.writeTypedList(vipGameList);
        dest.writeTypedList(playedGameList);
    }
}
