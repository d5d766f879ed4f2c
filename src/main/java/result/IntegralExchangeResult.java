/*
 * Gson maps "score" to the points left and "goods" to the goods info. There are no setters, so
 * only parsing fills the fields.
 */
package result;

import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a points-mall exchange (cmd 11103): the user's points left and the goods as they
 * stand after the exchange.
 */
public class IntegralExchangeResult {
    @SerializedName("score")
    private int score;
    @SerializedName("goods")
    private IntegralGoodsInfo goodsInfo;

    public int getScore() {
        return score;
    }

    public IntegralGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }
}
