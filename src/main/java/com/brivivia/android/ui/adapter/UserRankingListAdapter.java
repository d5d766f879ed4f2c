/*
 * Binds UserRankingInfo rows for one ranking type, fixed at construction. The place decides
 * between a medal image and a number, Glide loads a round avatar, and valueText picks the value
 * text from the type. rankType is final, so a list that changes type needs a new adapter.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The rows of a user ranking (type 1 weekly money, 2 money, 3 points, 4 sign-in): the place (a
 * medal for the first three), avatar, name, and the points or sign-in days on those two lists.
 */
public class UserRankingListAdapter extends BaseRecyclerAdapter<UserRankingInfo, UserRankingListAdapter.ViewHolder> {

    /**
     * Medal drawables in place order: place n uses MEDALS[n - 1], so place 1 takes index 0.
     */
    public static final int[] MEDALS = {R.drawable.app_ic_ranking_first, R.drawable.app_ic_ranking_second, R.drawable.app_ic_ranking_third};

    public final int rankType;

    public UserRankingListAdapter(int rankType) {
        this.rankType = rankType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_user_ranking_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        UserRankingInfo info = getItem(position);
        if (info == null) {
            return;
        }
        // A place of 0 or below from the server falls back to the row position plus one. For
        // example, position 4 without a number shows 5.
        int no = info.getNo() > 0 ? info.getNo() : position + 1;
        // no is at least 1 on both branches, so MEDALS[no - 1] stays in range for places 1 to 3.
        boolean medal = no <= MEDALS.length;
        holder.ivSort.setVisibility(medal ? View.VISIBLE : View.GONE);
        // Both visibilities are set on every bind, so a recycled medal row shows its number again
        // when it is reused for a lower place.
        holder.tvSort.setVisibility(medal ? View.GONE : View.VISIBLE);
        if (medal) {
            holder.ivSort.setImageResource(MEDALS[no - 1]);
        }
        // The number is written even when a medal shows, although its view is then hidden.
        holder.tvSort.setText(String.valueOf(no));
        // The default head shows while the avatar loads and again if loading fails. circleCrop
        // makes the avatar round.
        Glide.with(holder.itemView.getContext())
                .load(info.getUserHeadUrl())
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .circleCrop()
                .into(holder.ivIcon);
        holder.tvTitle.setText(info.getUserName());
        holder.tvValue.setText(valueText(rankType, info));
    }

    /**
     * Type 3 gives the score followed by "积分". Type 4 gives "签到", the sign-in total and "天", so a
     * total of 12 gives "签到12天". Every other type, including the money lists, gives an empty
     * string.
     */
    public static String valueText(int rankType, UserRankingInfo info) {
        if (rankType == 3) {
            return info.getScore() + "积分";
        } else if (rankType == 4) {
            return "签到" + info.getSigninTotal() + "天";
        }
        return "";
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivSort;
        public final TextView tvSort;
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSort = itemView.findViewById(R.id.iv_sort);
            tvSort = itemView.findViewById(R.id.tv_sort);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
