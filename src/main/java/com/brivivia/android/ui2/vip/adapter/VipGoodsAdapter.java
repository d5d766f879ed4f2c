/*
 * Binds VIP goods into horizontal cards in a RecyclerView, and each item's selected flag drives
 * most of its card's look. Each bind first sets the card's left margin from its position. It then
 * reads the item and fills the day count, both prices and the title, and toggles the paired
 * selected and normal decoration views. The selected flag lives in VipGoodsItemInfo, so a caller
 * that moves the selection must update the items and notify the adapter before the cards redraw.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemVipGoodsBinding;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.helper.AppUtils;
import context.AppContext;

/**
 * 会员商品item
 */
public class VipGoodsAdapter extends BaseRecyclerAdapter<VipGoodsItemInfo, VipGoodsAdapter.ViewHolder> {

    /**
     * Keeps the generated view binding so that bind can reach each view of the row directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppItemVipGoodsBinding binding;

        public ViewHolder(AppItemVipGoodsBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(AppItemVipGoodsBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        try {
            // Only the first card gets a 14dp left margin. The else branch resets the margin to 0
            // because holders are recycled, and a holder first bound at position 0 would otherwise
            // keep its margin at other positions. The cast throws if contentLayout's params are
            // not FrameLayout params, and the catch absorbs that.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.binding.contentLayout.getLayoutParams();
            if(position == 0) {
                layoutParams.leftMargin = AppUtils.dpToPx(14.0F);
            } else {
                layoutParams.leftMargin = AppUtils.dpToPx(0.0F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The margin step runs before this check, so it still applies to a position that has no
        // item.
        VipGoodsItemInfo itemInfo = getItem(position);
        if (itemInfo == null) {
            return;
        }

        try {
            holder.binding.goodsLayout.setSelected(itemInfo.isSelected());
            holder.binding.daysText.setText(itemInfo.getDays() + "天");
            holder.binding.priceText.setText(Html.fromHtml("" + itemInfo.getRealPriceText()));
            // Wrapping the original price in s tags makes Html render it struck through beside the
            // real price.
            holder.binding.originalPriceText.setText(Html.fromHtml("<s>" + itemInfo.getPriceText() + "</s>"));
            holder.binding.selectedMark.setVisibility(itemInfo.isSelected() ? View.VISIBLE : View.INVISIBLE);
            holder.binding.titleText.setText(itemInfo.getTitle());
            holder.binding.titleText.setTextColor(
                    itemInfo.isSelected() ? AppContext.getContext().getResources().getColor(R.color.app_new_theme) : AppContext.getContext().getResources().getColor(R.color.ppx_text_hint)
            );
            // Each pair of selected and normal views is switched in opposite directions, so
            // exactly one view of each pair is visible for a given state.
            holder.binding.selectedView1.setVisibility(itemInfo.isSelected() ? View.VISIBLE : View.GONE);
            holder.binding.normalView1.setVisibility(!itemInfo.isSelected() ? View.VISIBLE : View.GONE);
            holder.binding.selectedView2.setVisibility(itemInfo.isSelected() ? View.VISIBLE : View.GONE);
            holder.binding.normalView2.setVisibility(itemInfo.isSelected() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
