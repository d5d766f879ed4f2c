/*
 * Binds BuySaveMoneyInfo items into rows that show time, card name and money text from the
 * app_item_buy_save_money_history layout.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BuySaveMoneyInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public class BuySaveMoneyHistoryAdapter extends BaseRecyclerAdapter<BuySaveMoneyInfo, BuySaveMoneyHistoryAdapter.AppViewHolder> {
    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated with attachToRoot false, as RecyclerView attaches it.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_buy_save_money_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // There is no null check here, unlike the game adapters; the item and all three text views
        // must be non-null or this throws a NullPointerException.
        BuySaveMoneyInfo info = getItem(position);
        holder.mTvTime.setText(info.getTime());
        holder.mTvCardName.setText(info.getCardName());
        holder.mTvMoney.setText(info.getMoney());
    }

    /**
     * The four fields are filled by ButterKnife.bind through the generated binding class; a field
     * is null when the layout lacks its id.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.tv_card_name)
        public TextView mTvCardName;

        @BindView(R.id.tv_money)
        public TextView mTvMoney;

        @BindView(R.id.layout_info)
        public LinearLayout mLayoutInfo;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
