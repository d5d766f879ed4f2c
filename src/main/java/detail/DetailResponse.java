/*
 * Holds a game detail payload that Gson fills from JSON keys such as "giftsfe", "giftlist",
 * "relatelist" and "toolist". These become app info, gift data, activity messages, related apps,
 * share data and tool boxes. Most fields are set only by parsing and read through getters.
 * primaryGifts, secondaryGifts and serverTime also have setters, so code after parsing can fill or
 * overwrite them. An absent key leaves an object or list field null.
 */
package detail;

import com.brivivia.android.data.bean.GiftResp;
import com.brivivia.android.ui2.gamedetail.bean.ToolBoxInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailResponse {

    @SerializedName("app")
    private AppInfo app;

    public AppInfo getApp() {
        return app;
    }

    @SerializedName("giftsfe")
    private GiftInfo giftInfo;

    @SerializedName("message")
    private List<GameActivityInfo> activityMessages;

    public List<GameActivityInfo> getActivityMessages() {
        return activityMessages;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public List<GiftInfo> getPrimaryGifts() {
        return primaryGifts;
    }

    public GiftResp getGiftResp() {
        return giftResp;
    }

    public List<GiftInfo> getSecondaryGifts() {
        return secondaryGifts;
    }

    @SerializedName("giftlist")
    private GiftResp giftResp;

    @SerializedName("relatelist")
    private List<AppInfo> relatedApps;

    public List<AppInfo> getRelatedApps() {
        return relatedApps;
    }

    /**
     * A primitive long, so it is 0, not null, when "servertime" is missing from the JSON.
     */
    @SerializedName("servertime")
    private long serverTime;

    public long getServerTime() {
        return serverTime;
    }

    @SerializedName("sharedata")
    private ShareInfo shareInfo;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    @SerializedName("toolist")
    private ArrayList<ToolBoxInfo> toolBoxes;

    public ArrayList<ToolBoxInfo> getToolBoxes() {
        return toolBoxes;
    }

    /**
     * Replaces the list reference as given; nothing is merged with a list that is already present.
     */
    public void setPrimaryGifts(List<GiftInfo> primaryGifts) {
        this.primaryGifts = primaryGifts;
    }

    public void setSecondaryGifts(List<GiftInfo> secondaryGifts) {
        this.secondaryGifts = secondaryGifts;
    }

    public List<GiftInfo> primaryGifts;
    public List<GiftInfo> secondaryGifts;

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
