/*
 * Pairs a goods id with the coupons returned for it; the code that posts it sets both fields.
 */
package app.model;

import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.List;

/**
 * The coupons of one goods (cmd 10918) as CouponList posts them: the goods id asked for, so a
 * listener can match the answer to its request, and the coupons.
 */
public class CommentList {
    /**
     * Compared with the requested id by listeners; null until set.
     */
    private String goodsId;
    private List<CouponInfo> list;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setList(List<CouponInfo> list) {
        this.list = list;
    }
}
