/*
 * Gson fills one rebate entry from the list reply.
 */
package app.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * One auto rebate of the game (cmd 830 list): its id, title and what it gives.
 */
public class AutoRebateInfo {
    /**
     * Only this key differs from its field name; the other annotations restate the field names.
     */
    @SerializedName("rebateid")
    private String rebateId;
    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;

    public String getRebateId() {
        return rebateId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
