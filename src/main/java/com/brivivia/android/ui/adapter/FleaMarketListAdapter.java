/*
 * Adds price display and a tap-to-buy option on top of the market list rows. Both flags are
 * changed through setters that redraw the whole list. onBindViewHolder reads them after the base
 * binding to show or hide the two price views and to attach or clear the buy click.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;

import com.brivivia.android.common.entity.GoodsInfo;

import app.core.JumpNavigator;

/**
 * The goods rows of the flea and overbalance markets and of the buy page: the market rows, for
 * one goods type (0 the flea market's original-recycle goods, else the type of the list), with
 * the price shown or not, and with the price as the buy option (it opens the buy page) or not.
 */
public class FleaMarketListAdapter extends MarketListAdapter {
    public final int goodsType;
    public boolean showPrice;
    public boolean optionEnabled;

    public FleaMarketListAdapter(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        notifyDataSetChanged();
    }

    /**
     * Shows the price as the row's buy option.
     */
    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
        // Turning the option on also turns the price on, because the price view is the click
        // target; turning it off leaves showPrice as it was.
        this.showPrice = showPrice || optionEnabled;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.mTvMoney.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        holder.mTvPriceOld.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        final GoodsInfo info = getItem(position);
        // The listener is cleared with null when the option is off or the item is missing, so a
        // recycled row never opens the buy page for an old item.
        holder.mTvMoney.setOnClickListener(!optionEnabled || info == null ? null
                : v -> JumpNavigator.openFleaBuyRoleDefault(info.getGoodsId(), goodsType));
    }
}
