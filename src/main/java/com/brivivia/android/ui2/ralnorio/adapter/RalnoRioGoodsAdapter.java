package com.brivivia.android.ui2.ralnorio.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppItemVipGoodsBinding;
import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * The super card goods of RalnoRioGoodsHView, each a card with its title, days, price and the
 * original price struck through; the selected one is marked. type 0 is the normal row, any other
 * the high one (the same card here).
 */
public class RalnoRioGoodsAdapter extends BaseRecyclerAdapter<RalnoRioItemInfo, RalnoRioGoodsAdapter.ViewHolder> {

    public int type;

    public RalnoRioGoodsAdapter(int type) {
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public List<RalnoRioItemInfo> getItems() {
        return getDataList();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemVipGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RalnoRioItemInfo item = getItem(position);
        if (item == null) {
            return;
        }
        holder.binding.goodsLayout.setSelected(item.isSelected());
        holder.binding.titleText.setText(item.getTitle());
        holder.binding.daysText.setText(item.getDays() + "天");
        holder.binding.priceText.setText(Html.fromHtml("" + item.getRealPriceText()));
        holder.binding.originalPriceText.setText(Html.fromHtml("<s>" + item.getPriceText() + "</s>"));
        holder.binding.selectedMark.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppItemVipGoodsBinding binding;

        public ViewHolder(AppItemVipGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
