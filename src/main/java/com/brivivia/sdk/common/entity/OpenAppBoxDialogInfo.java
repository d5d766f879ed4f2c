/*
 * Carries the text and the JumpInfo for the open-box-app dialog, built from JSON by fromJson; the
 * class is not Parcelable.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The dialog that offers to open the box app, with its jump.
 */
public class OpenAppBoxDialogInfo {
    @SerializedName("content")
    private String content;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public OpenAppBoxDialogInfo() {
    }

    public static OpenAppBoxDialogInfo fromJson(String json) {
        return new Gson().fromJson(json, OpenAppBoxDialogInfo.class);
    }

    public String getContent() {
        return content;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    /**
     * Lets a caller swap in a different jump after parsing; the object is changed in place.
     */
    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

}
