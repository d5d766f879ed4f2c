/*
 * Gson fills this from a JSON object whose banner key becomes a BannerMsgInfo and whose jumpinfo
 * key becomes a JumpInfo; either is null when absent.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The extras shown in the pay result dialog: a banner and a jump.
 */
public class PayResultOtherInfo {
    @SerializedName("banner")
    private BannerMsgInfo bannerMsgInfo;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public PayResultOtherInfo() {
    }

    public BannerMsgInfo getBannerMsgInfo() {
        return bannerMsgInfo;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

}
