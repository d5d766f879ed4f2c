package com.brivivia.android.ui.adapter;

import android.view.View;

import com.brivivia.android.common.entity.GoodsInfo;

/**
 * The goods rows of the flea and overbalance markets and of the buy page: the market rows, for
 * one goods type (0 the flea market's original-recycle goods, else the type of the list), with
 * the price shown or not.
 */
public class FleaMarketListAdapter extends MarketListAdapter {
    public final int goodsType;
    public boolean showPrice;

    public FleaMarketListAdapter(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mTvMoney.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.mTvPriceOld.setVisibility(showPrice ? View.VISIBLE : View.GONE);
    }
}
