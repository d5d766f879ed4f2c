/*
 * Lists purchase records of a treasure draw: each row shows the buyer's avatar and name, the
 * number bought, and the purchase time split into a day part and a time part. Views are found
 * through ButterKnife when each holder is created. onBindViewHolder fills them from the
 * SeizeTreasureBaseInfo at that position.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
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

public class TreasureTradeListAdapter extends BaseRecyclerAdapter<SeizeTreasureBaseInfo, TreasureTradeListAdapter.AppViewHolder> {

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_treasure_trade_list, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        SeizeTreasureBaseInfo itemData = getItem(position);

        // A null item returns early, so a recycled holder keeps the texts and image of the row it
        // showed before.
        if (itemData == null) {
            return;
        }

        UserInfo user = itemData.getUser();
        // Without a user, the avatar and the name are left as they were in the reused holder.
        if (user != null) {
            Glide.with(holder.mIvIcon.getContext())
                    .load(user.getUserHeadUrl())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);

            holder.mTvName.setText(user.getUserName());
        }

        // For example, a buy count of 3 shows "3个".
        holder.mTvBuyNum.setText(itemData.getBuyCount() + "个");

        String time = itemData.getBuyTime();

        // The time is split at spaces: "<day> <time>" puts the first part in the day view and the
        // second in the time view. A value with no space sets the day, then fails on the missing
        // second part; that failure is caught, and the time view is left unchanged. An empty or
        // null time changes neither view.
        try {
            if (!TextUtils.isEmpty(time)) {
                String[] timeArray = time.split(" ");
                holder.mTvDay.setText(timeArray[0]);
                holder.mTvTime.setText(timeArray[1]);
            }
        } catch (Exception e) {
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_buy_num)
        public TextView mTvBuyNum;
        @BindView(R.id.tv_day)
        public TextView mTvDay;
        @BindView(R.id.tv_time)
        public TextView mTvTime;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
