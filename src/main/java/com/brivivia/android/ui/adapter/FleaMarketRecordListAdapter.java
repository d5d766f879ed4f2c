/*
 * Reuses the market rows with prices shown, then replaces the time line with an mm:ss countdown or
 * the status text.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.GoodsInfo;

import java.util.List;
import java.util.Locale;

/**
 * The user's buy records of the flea/overbalance market (cmds 19104/12116): the goods rows with
 * their price and state; an order still in trade (status 2) shows the time left to pay until its
 * lock time, which the list redraws every second.
 */
public class FleaMarketRecordListAdapter extends FleaMarketListAdapter {

    public FleaMarketRecordListAdapter(int goodsType) {
        super(goodsType);
        // Set directly rather than through setShowPrice, so no redraw runs before any data exists.
        showPrice = true;
    }

    public List<GoodsInfo> getItems() {
        return getDataList();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsInfo info = getItem(position);
        if (info == null) {
            return;
        }
        // Lock time and the clock are both in seconds here; for example, lock time 1000 and now
        // 875 leave 125 s, shown as 02:05.
        long leftSeconds = info.getLockTime() - System.currentTimeMillis() / 1000L;
        if (info.getGoodsStatus() == GoodsInfo.STATUS_TRADEING && leftSeconds > 0) {
            holder.mTvTime.setText(String.format(Locale.CHINA, "待支付 %02d:%02d", leftSeconds / 60, leftSeconds % 60));
        } else if (!TextUtils.isEmpty(info.getGoodsStatusDesc())) {
            holder.mTvTime.setText(info.getGoodsStatusDesc());
        }
    }
}
