/*
 * Lists strategy articles, each row showing a banner loaded by Glide, a title, a short intro, a
 * praise count and a creation time. Holders come from the strategy item layout with views bound
 * through ButterKnife. onBindViewHolder reads the item at the position and fills every view, using
 * the shared dateFormat for the time.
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
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import image.ImageOptions;

import java.text.SimpleDateFormat;

/**
 * 教程攻略列表
 */

public class StrategyListAdapter extends BaseRecyclerAdapter<StrategyInfo, StrategyListAdapter.ChildViewHolder> {

    /**
     * One formatter serves every row. The created time is multiplied by 1000L before formatting,
     * so it is read as seconds: 90 becomes 90000 milliseconds, and the L makes the product long.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_strategy_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StrategyInfo itemInfo = getItem(position);

        // For a null item nothing is set, so a recycled holder keeps what the earlier row showed.
        // Concatenating with "" turns the praise count into text and a null title or intro into
        // the word null.
        if (itemInfo != null) {
            // imgBanner
            RequestBuilder<?> builder = Glide.with(holder.mIvBanner.getContext()).load(itemInfo.getImgUrl()).diskCacheStrategy(ImageOptions.DEFAULT);
            // The placeholder image shows until the load finishes, and into starts the request for
            // this ImageView.
            builder.placeholder(R.drawable.app_img_preferential_activity_default_image).into(holder.mIvBanner);
            // 简介
            holder.mTvIntro.setText("" + itemInfo.getSimpleDesc());
            // 点赞数
            holder.mTvPraiseNum.setText("" + itemInfo.getPraiseNum());
            // 时间
            holder.mTvTime.setText(dateFormat.format(itemInfo.getCreateTime() * 1000L));
            // 标题
            holder.mTvTitle.setText("" + itemInfo.getTitle());
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner) public ImageView mIvBanner;
        @BindView(R.id.tv_title) public TextView mTvTitle;
        @BindView(R.id.tv_intro) public TextView mTvIntro;
        @BindView(R.id.tv_time) public TextView mTvTime;
        @BindView(R.id.tv_praise_num) public TextView mTvPraiseNum;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
