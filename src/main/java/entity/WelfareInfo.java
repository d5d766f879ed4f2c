/*
 * Holds the welfare tab's parsed answer: each JSON key becomes one field, and the three item lists
 * share the WelfareCenterItem type, differing only in the key they come from.
 */
package entity;

import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The welfare tab (cmd 10307): the banners, the membership card, the limited-time activities
 * (first section), the other activities (second) and the entrances (third).
 */
public class WelfareInfo {
    @SerializedName("banner")
    private List<RollMsgInfo> bannerList;
    @SerializedName("card")
    private WelfareCardInfo welfareCard;
    /**
     * The section getters return whatever Gson set, null for a key the answer leaves out, so each
     * section is checked before use.
     */
    @SerializedName("limited")
    private List<WelfareCenterItem> firstSection;
    @SerializedName("other")
    private List<WelfareCenterItem> secondSection;
    @SerializedName("entrance")
    private List<WelfareCenterItem> thirdSection;

    public List<RollMsgInfo> getBannerList() {
        return bannerList;
    }

    public WelfareCardInfo getWelfareCard() {
        return welfareCard;
    }

    public List<WelfareCenterItem> getFirstSection() {
        return firstSection;
    }

    public List<WelfareCenterItem> getSecondSection() {
        return secondSection;
    }

    public List<WelfareCenterItem> getThirdSection() {
        return thirdSection;
    }
}
