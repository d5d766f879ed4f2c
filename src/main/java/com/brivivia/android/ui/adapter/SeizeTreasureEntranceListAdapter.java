/*
 * Shows SeizeTreasureBaseInfo entries as rows with a product icon, a title, a suffix tag, score
 * text and a progress bar computed from the sold and total counts. onBindViewHolder fills each row
 * and sends taps on the start button to the row's item view. As a result, the button and the whole
 * row lead to the same click handling.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.bumptech.glide.Glide;

import app.helper.TextViewBinder;

public class SeizeTreasureEntranceListAdapter extends BaseRecyclerAdapter<SeizeTreasureBaseInfo, SeizeTreasureEntranceListAdapter.ChildViewHolder>
{
    @Override
    public void onBindViewHolder(SeizeTreasureEntranceListAdapter.ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SeizeTreasureBaseInfo recommendInfo = getItem(position);
        if (recommendInfo != null)
        {
            // The icon is decoded as a bitmap and falls back to the default image only on a load
            // error; no placeholder is set for the time while it loads.
            Glide.with(holder.mIvIcon.getContext())
                    .asBitmap()
                    .load(recommendInfo.getProductIcon())
                    .error(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvIcon);
            holder.mTvTitle.setText(recommendInfo.getGameTitle()+"");
            TextViewBinder.setSuffixTag(holder.mTvSuffixTag, recommendInfo.getGameSuffixLabel());
            holder.mTvIntro.setText(recommendInfo.getScore()+"积分");
            // Progress stays 0 when total is 0 or negative, which also avoids dividing by zero.
            int progress = 0;
            if (recommendInfo.getTotal() > 0)
            {
                // Float division followed by truncation toward zero: 1 sold of 3 gives 0.333 × 100
                // = 33.33, stored as 33, and 2 of 3 gives 66 rather than 67.
                progress = (int) (((float)recommendInfo.getSoldNum()/recommendInfo.getTotal()) * 100f);
            }



            holder.mProgressBar.setProgress(progress);
            holder.mProgress.setText("开奖进度"+progress+"%");

            // A new listener is attached on each bind, replacing the one from the holder's
            // previous item.
            holder.mBtStart.setOnClickListener(view -> {
                performItemClick(holder, view);
            });
        }
    }

    /**
     * Calls performClick on the row's item view, which runs whatever click listener that view has;
     * v is not used.
     */
    private static void performItemClick(SeizeTreasureEntranceListAdapter.ChildViewHolder holder, View v) {
        holder.itemView.performClick();

    }

    @Override
    public SeizeTreasureEntranceListAdapter.ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeizeTreasureEntranceListAdapter.ChildViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.app_item_seize_treasure_entrance_list, parent, false));
    }


    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_intro)
        public TextView mTvIntro;
        @BindView(R.id.tv_progress)
        public TextView mProgress;
        @BindView(R.id.progressBar)
        public ProgressBar mProgressBar;
        @BindView(R.id.bt_start)
        public AlphaButton mBtStart;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
