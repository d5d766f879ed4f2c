/*
 * A plain Gson target for one FAQ entry, read from the JSON keys title and content. It has no
 * setters, so its values come only from parsing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A question and its answer in the FAQ list (cmd 806).
 */
public class FaqInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    public FaqInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

}
