/*
 * A Gson model of one prize card, read-only once parsed.
 */
package entity;

import com.google.gson.annotations.SerializedName;

/**
 * One of the three prize cards of a sign-in (cmd 10308): winflag 1 marks the prize won.
 */
public class SignPrize {
    @SerializedName("name")
    private String name;
    @SerializedName("num")
    private String num;
    @SerializedName("winflag")
    private int winFlag;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getWinFlag() {
        return winFlag;
    }
}
