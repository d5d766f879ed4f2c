package bean;

import com.brivivia.android.common.entity.SignInInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The daily sign-in page (cmd 10309): the week's days, today's state, the rule text, the page
 * background, the description, the tip shown on the result page and the latest winners.
 */
public class SignInfo {
    /**
     * The rule text (HTML) shown by the rule page.
     */
    @SerializedName("rule")
    private String ruleText;
    @SerializedName("bgurl")
    private String backgroundUrl;
    @SerializedName("desc")
    private String description;
    /**
     * 1 once the user has signed today.
     */
    @SerializedName("signstatus")
    private int signStatus;
    @SerializedName("daylist")
    private List<SignInInfo> dayList;
    /**
     * Today's position in dayList, counted from 1.
     */
    @SerializedName("currentday")
    private int currentDay;
    @SerializedName("signtip")
    private String signTip;
    @SerializedName("winnerlist")
    private List<String> winnerList;

    public String getRuleText() {
        return ruleText;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public List<SignInInfo> getDayList() {
        return dayList;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public String getSignTip() {
        return signTip;
    }

    public List<String> getWinnerList() {
        return winnerList;
    }
}
