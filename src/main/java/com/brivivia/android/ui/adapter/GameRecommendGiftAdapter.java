/*
 * Binds GameRecommendGiftInfo cards, rendering each description as HTML and setting a margin in
 * the list's direction. The horizontal flag and spacing are fixed in the constructor and read on
 * every bind to decide which margin gets the gap.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * The gifts of the exclusive recommendation as cards (name and content); in a horizontal list
 * every card but the last keeps the given gap to the next.
 */
public class GameRecommendGiftAdapter extends BaseRecyclerAdapter<GameRecommendGiftInfo, GameRecommendGiftAdapter.GiftViewHolder> {

    public final boolean horizontal;
    public final int spacing;

    public GameRecommendGiftAdapter(boolean horizontal, int spacing) {
        this.horizontal = horizontal;
        this.spacing = spacing;
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_game_recommend_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameRecommendGiftInfo info = getItem(position);
        holder.tvName.setText(info.getName());
        // The description is parsed as HTML, so its tags show as styling rather than as literal
        // text.
        holder.tvDesc.setText(Html.fromHtml(info.getDesc() + ""));
        // The cast needs margin params; RecyclerView.LayoutParams extends MarginLayoutParams, so a
        // row attached to the list satisfies it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the last card gets 0. With 3 items and spacing 10, positions 0 and 1 get 10 and
        // position 2 gets 0.
        int gap = position < getItemCount() - 1 ? spacing : 0;
        // Horizontal lists put the gap to the right and vertical lists put it below; the other
        // margin is left unchanged.
        if (horizontal) {
            params.rightMargin = gap;
        } else {
            params.bottomMargin = gap;
        }
        // Setting the params back requests a new layout, so the changed margin takes effect.
        holder.itemView.setLayoutParams(params);
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvDesc;

        public GiftViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
