/*
 * Packages one page of chat-history search results for a group. It holds the matched messages, the
 * total hit count, a tag for the kind of search, a paging cursor, and a last sequence number. Gson
 * fills it from the annotated JSON keys. It also crosses component boundaries as a Parcelable,
 * whose six fields are written and read in one fixed order.
 */
package com.brivivia.android.imlib.base.bean.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 聊天记录搜索结果
 */
public class IMSearchResult implements Parcelable {


    /**
     * Fixed tag strings for user, image/video, date and keyword searches, available as values for
     * resultTag.
     */
    public static final String TAG_USER_SEARCH = "TAG_USER_SEARCH";
    public static final String TAG_IMAGE_VIDEO_SEARCH = "TAG_IMAGE_VIDEO_SEARCH";
    public static final String TAG_DATE_SEARCH = "TAG_DATE_SEARCH";
    public static final String TAG_KEY_SEARCH = "TAG_KEY_SEARCH";
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("result_tag")
    private String resultTag;
    /**
     * This JSON key is camelCase, unlike the snake_case keys around it, so the payload must use
     * searchCursor exactly.
     */
    @SerializedName("searchCursor")
    private String searchCursor; //翻页游标
    @SerializedName("search_list")
    private List<IMMessageInfo> searchList;
    /**
     * Gson builds the object through the no-arg constructor and leaves unmatched fields alone, so
     * lastSeq stays 0 when the JSON omits last_seq.
     */
    @SerializedName("last_seq")
    private long lastSeq = 0;

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, int, string, string,
     * typed list, long. Reordering either side shifts every later value; for example, reading the
     * long before the list would consume the list's length data as the sequence number.
     */
    public IMSearchResult(Parcel in) {
        groupId = in.readString();
        totalCount = in.readInt();
        resultTag = in.readString();
        searchCursor = in.readString();
        // A list written as null comes back as null. Elements are rebuilt through
        // IMMessageInfo.CREATOR because writeTypedList stores no class names.
        searchList = in.createTypedArrayList(IMMessageInfo.CREATOR);
        lastSeq = in.readLong();
    }

    public static final Creator<IMSearchResult> CREATOR = new Creator<IMSearchResult>() {
        @Override
        public IMSearchResult createFromParcel(Parcel in) {
            return new IMSearchResult(in);
        }

        @Override
        public IMSearchResult[] newArray(int size) {
            return new IMSearchResult[size];
        }
    };

    public IMSearchResult(){}

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getLastSeq() {
        return lastSeq;
    }

    public void setLastSeq(long lastSeq) {
        this.lastSeq = lastSeq;
    }

    public String getResultTag() {
        return resultTag;
    }

    public void setResultTag(String resultTag) {
        this.resultTag = resultTag;
    }

    public List<IMMessageInfo> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<IMMessageInfo> searchList) {
        this.searchList = searchList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSearchCursor(String searchCursor) {
        this.searchCursor = searchCursor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupId);
        parcel.writeInt(totalCount);
        parcel.writeString(resultTag);
        parcel.writeString(searchCursor);
        parcel.writeTypedList(searchList);
        parcel.writeLong(lastSeq);
    }
}
