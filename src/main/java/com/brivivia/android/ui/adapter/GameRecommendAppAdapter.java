/*
 * Fills app_item_game_recommend_app rows from GameRecommendAppInfo items. The AppViewHolder finds
 * the icon, name and score views once. Each bind sets the name, the score with a 分 suffix, and the
 * icon through Glide.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendAppInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The games recommended beside the exclusive recommendation: icon, name and score.
 */
public class GameRecommendAppAdapter extends BaseRecyclerAdapter<GameRecommendAppInfo, GameRecommendAppAdapter.AppViewHolder> {

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_game_recommend_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameRecommendAppInfo info = getItem(position);
        holder.tvName.setText(info.getName());
        // An empty or null score hides the score view. The suffixed text is still set, but it is
        // only seen when a score exists.
        holder.tvScore.setVisibility(TextUtils.isEmpty(info.getScore()) ? View.GONE : View.VISIBLE);
        holder.tvScore.setText(info.getScore() + "分");
        // Glide uses the row's context, and the placeholder fills the icon until the image
        // arrives.
        Glide.with(holder.itemView.getContext()).load(info.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
    }

    /**
     * Keeps the three child views found at inflate time, so a bind doesn't search the row again.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvScore;

        public AppViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
