/*
 * A Gson-filled holder for the card, with getters only, so its values stay as parsed.
 */
package entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The membership card at the top of the welfare tab: its title, tips, the button kind (2 "view",
 * else "open") and where the button leads.
 */
public class WelfareCardInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("tips")
    private String tips;
    /**
     * An int, so a missing key parses to 0, which takes the open kind like any value other than 2.
     */
    @SerializedName("buttontype")
    private int buttonType;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public int getButtonType() {
        return buttonType;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
