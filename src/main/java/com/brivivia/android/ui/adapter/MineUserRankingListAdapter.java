/*
 * Binds a row of user rankings. Each row's root width is forced to itemWidth, and the row shows
 * the user's avatar and name. The first three positions each get their own avatar background and
 * hide the rank number. Every later position shows the number from the item and uses one shared
 * background. Styling depends on the adapter position, not on the rank value in the item, so rows
 * must be supplied in rank order.
 */
package com.brivivia.android.ui.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * 用户排行榜
 */
public class MineUserRankingListAdapter extends BaseRecyclerAdapter<UserRankingInfo,
        MineUserRankingListAdapter.ViewHolder> {

    /**
     * Written into each row's layout params on every bind. It stays 0 until the caller sets it,
     * which gives rows zero width.
     */
    public int itemWidth;//布局宽度

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .app_item_mine_user_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // After base binding, the root's params are cast to RecyclerView.LayoutParams and their
        // width is replaced by itemWidth. This happens before the null-item check, so even rows
        // with no data get the width.
        super.onBindViewHolder(holder, position);
        ((RecyclerView.LayoutParams) holder.mLayoutItemRoot.getLayoutParams()).width = itemWidth;

        UserRankingInfo info = getItem(position);
        if (info != null) {
            Glide.with(holder.itemView.getContext())
                    .load(info.getUserHeadUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_ic_head_default)
                    .into(holder.mIvIcon);
            holder.mTvTitle.setText(info.getUserName() + "");
            // Positions 0, 1 and 2 hide the number. Position 3 and later show it, for example
            // position 3 shows info.getNo().
            holder.mTvSort.setVisibility(position > 2 ? View.VISIBLE : View.GONE);
            holder.mTvSort.setText(info.getNo() + "");
            // Position 0 uses the first background, 1 the second, 2 the third, and every later
            // position the other background. Every case sets one, so a recycled row never keeps an
            // old background.
            switch (position) {
                case 0:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_first);
                    break;
                case 1:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_second);
                    break;
                case 2:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_third);
                    break;
                default:
                    holder.mIvIconBg.setBackgroundResource(R.drawable.app_bg_mine_user_ranking_other);
            }
        }
    }

    /**
     * 视图持有者
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item_root)
        public View mLayoutItemRoot;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.iv_icon_bg)
        public ImageView mIvIconBg;
        @BindView(R.id.tv_sort)
        public TextView mTvSort;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
