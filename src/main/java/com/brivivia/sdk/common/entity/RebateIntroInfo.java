package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Rebate texts: the intro of the rebate list and the tip of the rebate history (cmd 705).
 */
public class RebateIntroInfo {
    @SerializedName("content")
    private String content;
    @SerializedName("record_tip")
    private String recordTip;

    public RebateIntroInfo() {
    }

    public static RebateIntroInfo parse(String json) {
        return new Gson().fromJson(json, RebateIntroInfo.class);
    }

    public String getContent() {
        return content;
    }

    public String getRecordTip() {
        return recordTip;
    }

}
