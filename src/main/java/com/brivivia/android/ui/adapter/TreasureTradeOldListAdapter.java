/*
 * Lists past draws: each row shows the product icon, the issue number, the winning number, the
 * count bought, the draw time and the winning user. Holders get their views through ButterKnife on
 * creation. Binding writes each field of the SeizeTreasureBaseInfo at that position into a
 * labelled text.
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
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

public class TreasureTradeOldListAdapter extends BaseRecyclerAdapter<SeizeTreasureBaseInfo, TreasureTradeOldListAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_treasure_trade_old_list, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        SeizeTreasureBaseInfo itemData = getItem(position);

        // With no item the holder is left untouched and keeps whatever a previous row put in it.
        if (itemData == null) {
            return;
        }

        // The default icon is shown while the product image loads.
        Glide.with(holder.mIvIcon.getContext())
                .load(itemData.getProductIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);

        // For example, issue 12 shows "12期"; the lines below prefix their values with fixed labels
        // in the same way.
        holder.mTvName.setText(itemData.getOpenIssue() + "期");

        holder.mTvWinNum.setText("获奖号码：" + itemData.getWinningNum());

        holder.mTvBuyNum.setText("购买数量：" + itemData.getBuyCount());

        holder.mTvDate.setText("开奖时间：" + itemData.getOpenTime());

        UserInfo user = itemData.getUser();

        // With no user, the winner text keeps its earlier value from a reused holder.
        if (user != null) {
            holder.mTvUserName.setText("获奖用户：" + user.getUserName());
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_user_name)
        public TextView mTvUserName;
        @BindView(R.id.tv_win_num)
        public TextView mTvWinNum;
        @BindView(R.id.tv_buy_num)
        public TextView mTvBuyNum;
        @BindView(R.id.tv_date)
        public TextView mTvDate;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
