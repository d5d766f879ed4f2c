/*
 * Anti-addiction state that Gson fills from JSON, made Serializable so it can be stored as a
 * serializable extra. State, type and tip have setters and can be changed locally after parsing,
 * while the interval and the sub-account kick-out fields stay as parsed.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Anti-addiction state of the logged-in user: whether play is limited, how often to check, and the tip to show.
 */
public class FcmInfo implements Serializable {
    /**
     * When a key is missing, Gson leaves the field at the value it has after the no-arg
     * constructor. For these fields that means 0 for ints and null for strings, so 0 cannot be
     * told apart from an absent key.
     */
    @SerializedName("fcmstate")
    private int fcmState;
    @SerializedName("fcminterval")
    private int fcmInterval;
    @SerializedName("fcmtype")
    private int fcmType;
    @SerializedName("fcmtip")
    private String fcmTip;
    @SerializedName("subaccount_kickout")
    private int subAccountKickOut;
    @SerializedName("subaccount_kickout_tip")
    private String subAccountKickOutTip;

    public FcmInfo() {
    }

    public int getFcmState() {
        return fcmState;
    }

    public void setFcmState(int fcmState) {
        this.fcmState = fcmState;
    }

    public int getFcmInterval() {
        return fcmInterval;
    }

    public int getFcmType() {
        return fcmType;
    }

    public void setFcmType(int fcmType) {
        this.fcmType = fcmType;
    }

    public String getFcmTip() {
        return fcmTip;
    }

    public void setFcmTip(String fcmTip) {
        this.fcmTip = fcmTip;
    }

    public int getSubAccountKickOut() {
        return subAccountKickOut;
    }

    public String getSubAccountKickOutTip() {
        return subAccountKickOutTip;
    }

}
