/*
 * Lists price tiers as selectable labels in app_item_flea_market_classify rows. The label is built
 * from the tier's min and max; for example, min 100 and max 500 read "100-500元". Selection
 * compares the tier's range text with selectedKey, and setSelectedKey redraws every row so the old
 * and new choices both update.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The price tiers of the market filter; the selected tier is keyed by its range text.
 */
public class FleaMarketPriceRangeAdapter extends BaseRecyclerAdapter<PriceRangeInfo, FleaMarketPriceRangeAdapter.RangeViewHolder> {
    /**
     * Null means no tier is chosen, though TextUtils.equals treats two nulls as equal, so a tier
     * whose range text is null would then show as selected.
     */
    public String selectedKey;

    @Override
    public RangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RangeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_flea_market_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(RangeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PriceRangeInfo info = getItem(position);
        if (info == null) {
            return;
        }
        // A negative max is the open top tier, e.g. "1000元以上".
        holder.nameView.setText(info.getMaxPrice() < 0 ? info.getMinPrice() + "元以上"
                : info.getMinPrice() + "-" + info.getMaxPrice() + "元");
        // Selection follows the range text, not the position, so it stays on the same tier after
        // the list is reloaded, as long as the texts are unchanged.
        holder.nameView.setSelected(TextUtils.equals(selectedKey, info.getRangeText()));
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
        notifyDataSetChanged();
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public static class RangeViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public RangeViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_classify_name);
        }
    }
}
