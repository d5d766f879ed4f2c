/*
 * Gson reads the single status int from the reply; it stays 0 when the key is missing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a phone number is registered (cmd 106).
 */
public class QueryUserStateResp {
    @SerializedName("status")
    private int status;

    public QueryUserStateResp() {
    }

    public int getStatus() {
        return status;
    }

}
