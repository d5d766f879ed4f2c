/*
 * Gson reads one hot-game card into four fields. Keys the server leaves out stay null.
 */
package model;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A card of hot games on the search page (cmd 10231, modid 25): its title, colour and icon, and
 * its games in order.
 */
public class SearchHotGameBean {
    /**
     * The JSON key "showname" lands in name, and "icon" lands in imageUrl.
     */
    @SerializedName("showname")
    private String name;
    @SerializedName("color")
    private String color;
    @SerializedName("icon")
    private String imageUrl;
    /**
     * The games keep the order of the server's "list" array.
     */
    @SerializedName("list")
    private List<AppInfo> appList;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }
}
