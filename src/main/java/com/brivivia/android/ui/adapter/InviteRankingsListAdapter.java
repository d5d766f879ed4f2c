/*
 * Binds the invite ranking rows. The place is taken from the adapter position, not from the data,
 * so the list has to arrive already in ranking order.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.math.BigDecimal;

/**
 * 邀请排行: the place (a medal for the first three), the name the user shows, how many they
 * invited and the coins they got.
 */
public class InviteRankingsListAdapter extends BaseRecyclerAdapter<InviteRankInfo, InviteRankingsListAdapter.ViewHolder> {

    /**
     * Drawables for places one to three, indexed by position. The array's length decides how many
     * rows get a medal instead of a number.
     */
    public static final int[] MEDALS = {R.drawable.app_ic_first, R.drawable.app_ic_second, R.drawable.app_ic_third};

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_invite_rankings, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The first three rows show no text over a medal background. From position 3 on, the text
        // is position + 1 (position 3 shows "4") on a transparent background, which clears a medal
        // left on a recycled holder.
        holder.tvRanking.setText(position < MEDALS.length ? "" : String.valueOf(position + 1));
        if (position < MEDALS.length) {
            holder.tvRanking.setBackgroundResource(MEDALS[position]);
        } else {
            holder.tvRanking.setBackgroundResource(R.color.ppx_view_transparent);
        }
        InviteRankInfo info = getItem(position);
        // A null item stops here once the place is set; the other views keep what they last
        // showed.
        if (info == null) {
            return;
        }
        holder.tvUsername.setText(info.getShowName());
        holder.tvTotal.setText(info.getTotal() + "人");
        // Going through Float.toString keeps the short decimal form instead of the float's binary
        // expansion. stripTrailingZeros then drops zeros, and toPlainString avoids exponent form:
        // 12.50f gives "12.5", and 100.0f gives "100" rather than "1E+2".
        holder.tvCoin.setText(new BigDecimal(Float.toString(info.getCoin())).stripTrailingZeros().toPlainString());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvRanking;
        public final TextView tvUsername;
        public final TextView tvTotal;
        public final TextView tvCoin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRanking = itemView.findViewById(R.id.tv_ranking);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvCoin = itemView.findViewById(R.id.tv_coin);
        }
    }
}
