package result;

import com.google.gson.annotations.SerializedName;

/**
 * One lottery draw (cmd 10302): the prize drawn, by its index in the prize list (10301), the
 * user's points after the draw and the prize's tip.
 */
public class LotteryDrawResult {
    @SerializedName("index")
    private int prizeIndex;
    @SerializedName("score")
    private int score;
    @SerializedName("name")
    private String tip;

    public int getPrizeIndex() {
        return prizeIndex;
    }

    public int getScore() {
        return score;
    }

    public String getTip() {
        return tip;
    }
}
