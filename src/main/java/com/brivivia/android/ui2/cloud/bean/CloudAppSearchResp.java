/*
 * Holds one page of a game search result: the keyword, the page index and two AppInfo lists, one
 * under "list" and one under "playgame_list". parseFromJson builds it from raw JSON with Gson. The
 * Parcelable methods write the keyword, the page index and then the two lists, and the Parcel
 * constructor reads them back in that order.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudAppSearchResp implements Parcelable {

  @SerializedName("keyword")
  private String keyword;

  @SerializedName("pageindex")
  private int pageIndex;

  /** 我的云游戏列表 */
  @SerializedName("list")
  private List<AppInfo> cloudGameList;
  /** 历史玩过的游戏列表 */
  @SerializedName("playgame_list")
  private List<AppInfo> playedGameList;

  public CloudAppSearchResp() {
  }

  /**
   * Any exception from Gson, including one for malformed JSON, is printed and then swallowed, so
   * callers get null instead of an exception and must check for null.
   */
  public static CloudAppSearchResp parseFromJson(String json) {
    try {
      return new Gson().fromJson(json, CloudAppSearchResp.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(keyword);
    dest.writeInt(pageIndex);
    // writeTypedList stores a null list as length -1, and createTypedArrayList turns that back
    // into null, so a missing list stays null after the round trip instead of becoming empty.
    dest.writeTypedList(cloudGameList);
    dest.writeTypedList(playedGameList);
  }

  public CloudAppSearchResp(Parcel in) {
    keyword = in.readString();
    pageIndex = in.readInt();
    // Each list is rebuilt with AppInfo.CREATOR, so the elements must be written with
    // writeTypedList as above and not with writeList, which adds class names.
    cloudGameList = in.createTypedArrayList(AppInfo.CREATOR);
    playedGameList = in.createTypedArrayList(AppInfo.CREATOR);
  }

  public static final Creator<CloudAppSearchResp> CREATOR =
      new Creator<CloudAppSearchResp>() {
        @Override
        public CloudAppSearchResp createFromParcel(Parcel source) {
          return new CloudAppSearchResp(source);
        }

        @Override
        public CloudAppSearchResp[] newArray(int size) {
          return new CloudAppSearchResp[size];
        }
      };

  public int getPageIndex() {
    return pageIndex;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public List<AppInfo> getPlayedGameList() {
    return playedGameList;
  }

  public List<AppInfo> getCloudGameList() {
    return cloudGameList;
  }

  /**
   * Only the keyword and page index have setters; the two lists are set only by Gson or by the
   * Parcel constructor.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }
}
