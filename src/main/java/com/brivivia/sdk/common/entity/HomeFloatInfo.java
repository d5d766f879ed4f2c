/*
 * Describes a floating icon: Gson maps imgurl to the image address and the nested jumpinfo object
 * to a JumpInfo. The class is not Parcelable.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A floating icon (buoy) on the home and detail pages and what it opens.
 */
public class HomeFloatInfo {
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public HomeFloatInfo() {
    }

    /**
     * Returns null for a null json.
     */
    public static HomeFloatInfo fromJson(String json) {
        return new Gson().fromJson(json, HomeFloatInfo.class);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

}
