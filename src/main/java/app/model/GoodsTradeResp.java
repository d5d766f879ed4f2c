/*
 * Holds one goods id and its new trade state.
 */
package app.model;

/**
 * The goods whose trade state was changed (cmd 12109) and its new state, posted by GoodsTrade.
 */
public class GoodsTradeResp {
    private String goodsId;
    private int status;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Returns whatever was passed to setStatus, or zero before that.
     */
    public int getState() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
