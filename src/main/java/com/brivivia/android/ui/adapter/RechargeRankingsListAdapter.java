/*
 * Shows a recharge ranking of UserInfo entries, where list position gives the rank. Positions 0 to
 * 2 show a medal drawable behind an empty ranking text, and later ones show the number on a
 * transparent background. Name, amount and VIP icon come from each entry, while whether the VIP
 * parts show at all is decided by UserManager values that are the same for every row.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.user.UserManager;

/**
 * 充值排行
 */
public class RechargeRankingsListAdapter extends BaseRecyclerAdapter<UserInfo, RechargeRankingsListAdapter.ChildViewHolder> {

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_recharge_rankings, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        UserInfo info = getItem(position);
        // Cleared first so a recycled top-three row shows only its medal, not a number left from
        // an earlier bind.
        holder.mTvRanking.setText("");
        switch (position) {
            case 0:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_first);
                break;
            case 1:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_second);
                break;
            case 2:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_third);
                break;
            default:
                // Ranks are one-based: position 3 shows "4" and position 9 shows "10".
                holder.mTvRanking.setBackgroundResource(R.color.ppx_view_transparent);
                holder.mTvRanking.setText("" + (position + 1));
                break;
        }
        if (info != null) {
            // The "" prefix turns the amount and the name into text; a null name would appear as
            // "null".
            holder.mTvRechargeSum.setText("" + info.getMoney());
            holder.mTvUsername.setText("" + info.getUserName());

            // Depends only on UserManager.getOfficial() being 1, which is the same for every row
            // and not tied to this entry.
            holder.mLayoutVipGrade.setVisibility(UserManager.getOfficial() == 1 ? View.VISIBLE : View.GONE);
            // Any non-zero getShowVipIcon shows the icon; its image comes from this entry's isVip
            // through SdkUtil.getStateTextRes.
            if (UserManager.getShowVipIcon() != 0) {
                holder.mIvVipGrade.setVisibility(View.VISIBLE);
                holder.mIvVipGrade.setImageResource(SdkUtil.getStateTextRes(info.getIsVip()));
            } else {
                holder.mIvVipGrade.setVisibility(View.GONE);
            }
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ranking)
        public TextView mTvRanking;

        @BindView(R.id.tv_username)
        public TextView mTvUsername;

        @BindView(R.id.tv_recharge_sum)
        public TextView mTvRechargeSum;

        @BindView(R.id.layout_vip_grade)
        public View mLayoutVipGrade;

        @BindView(R.id.iv_vip_grade)
        public ImageView mIvVipGrade;


        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
