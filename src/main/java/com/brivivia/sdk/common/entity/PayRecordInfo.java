/*
 * Holds one recharge history row read by Gson. Every value, including price and date, stays a
 * string as sent, and only checked can change after parsing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One record of the recharge history (cmd 207); checked marks the expanded row.
 */
public class PayRecordInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("price")
    private String price;
    @SerializedName("date")
    private String date;
    @SerializedName("remark")
    private String remark;
    @SerializedName("orderno")
    private String orderNo;
    /**
     * Also read from JSON, so a reply can preset it; without the key it starts false.
     */
    @SerializedName("checked")
    private boolean checked;

    public PayRecordInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Mutates this record in place, so every holder of the same instance sees the new state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
