/*
 * Read-only holder that Gson fills from the medal wall response by the serialized key names; with
 * no setters, the server data is only read through the getters below.
 */
package com.brivivia.android.ui2.medal.bean;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A user's medal wall (cmd 13110): the user (with the medals worn), the medals got, the ranking
 * among all users and in the user's area, and what sharing the wall sends.
 */
public class UserMedalWallInfo {
    @SerializedName("userinfo")
    private UserInfo userInfo;
    /**
     * Stays 0 when the response has no medalcount key, since Gson leaves a field it finds no value
     * for at its default.
     */
    @SerializedName("medalcount")
    private int medalCount;
    @SerializedName("rankingarea")
    private String rankingArea;
    @SerializedName("rankingpercent")
    private String rankingPercent;
    @SerializedName("shareinfo")
    private ShareInfo shareInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public String getRankingArea() {
        return rankingArea;
    }

    public String getRankingPercent() {
        return rankingPercent;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
