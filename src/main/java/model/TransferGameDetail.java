/*
 * Gson fills a read-only holder for one game's transfer page. Any text the server leaves out stays
 * null.
 */
package model;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * A game that takes role transfers (cmd 18101): the game, its transfer rule, notice and copyright
 * texts (HTML).
 */
public class TransferGameDetail {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("rule")
    private String rule;
    @SerializedName("notice")
    private String notice;
    @SerializedName("copyright")
    private String copyright;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getRule() {
        return rule;
    }

    public String getNotice() {
        return notice;
    }

    public String getCopyright() {
        return copyright;
    }
}
