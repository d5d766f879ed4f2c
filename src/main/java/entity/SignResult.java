/*
 * Holds the parsed answer of a sign-in: Gson fills each field from the JSON key named in its
 * annotation, and the getters hand the values back unchanged.
 */
package entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The result of a sign-in (cmd 10308): the prize cards, the coins won and the days signed.
 */
public class SignResult {
    @SerializedName("kbcount")
    private String kbCount;
    @SerializedName("daysigncount")
    private int daySignCount;
    /**
     * Non-zero when the prize is paid without a withdrawal step.
     */
    @SerializedName("skipwithdraw")
    private int skipWithdraw;
    /**
     * Stays null when the answer has no prizelist key, so callers check it before iterating.
     */
    @SerializedName("prizelist")
    private List<SignPrize> prizeList;

    public String getKbCount() {
        return kbCount;
    }

    public int getDaySignCount() {
        return daySignCount;
    }

    public int getSkipWithdraw() {
        return skipWithdraw;
    }

    public List<SignPrize> getPrizeList() {
        return prizeList;
    }
}
