/*
 * Shows a list of BannerInfo items as rows with a banner image, a title or a date, and a top
 * divider, and turns banner taps into navigation. onCreateViewHolder inflates a row and
 * ChildViewHolder binds its views; onBindViewHolder fills them for each position and stores the
 * item's JumpInfo as a tag on the banner image. The one shared bannerClickListener reads that tag
 * back on a tap, so a banner only navigates once its row has been bound.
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
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import image.ImageOptions;

import java.text.SimpleDateFormat;

/**
 * 优惠活动 适配器
 */
public class PreferentialActivitiesListAdapter extends BaseRecyclerAdapter<BannerInfo, PreferentialActivitiesListAdapter.ChildViewHolder> {

    /**
     * Shared formatter for the date shown on rows that are not of the top type; it yields
     * day-level text such as year-month-day.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_preferential_activity, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only the first row hides its top line; INVISIBLE keeps the space the line takes, so the
        // first row lays out like the others.
        holder.mViewTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        BannerInfo info = getItem(position);
        if (info != null) {
            // 设置 banner 图片
            Glide.with(BaseApplication.getAppContext()).load(info.getImageUrl()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_preferential_activity_default_image).into(holder.mIvBanner);

            // The preferential-activity top type shows the title; any other value shows a date instead. The "" prefix
            // turns a null title into the text "null" rather than passing null.
            if (BannerInfo.TYPE_PREFERENTIAL_ACTIVITY_TOP == info.getType()) {
                holder.mTvTitle.setText("" + info.getTitle());
            } else {
                // getTime() is read as seconds and multiplied by 1000 to give the milliseconds
                // that format() expects; the long literal keeps the product in long arithmetic.
                holder.mTvTitle.setText(dateFormat.format(info.getTime() * 1000L));
            }

            JumpInfo jumpInfo = info.getJumpData();
            // The tag key is the banner's own view id, the same key bannerClickListener reads
            // with; a null JumpInfo is stored as well and makes that row's taps do nothing.
            holder.mIvBanner.setTag(holder.mIvBanner.getId(), jumpInfo);
            holder.mIvBanner.setOnClickListener(bannerClickListener);

        }
    }


    /**
     * One instance serves every row; it learns which banner was tapped only from the tag on the
     * clicked view.
     */
    public View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JumpInfo jumpInfo = (JumpInfo) v.getTag(v.getId());
            if (jumpInfo != null) {
                JumpNavigator.dispatchJump(jumpInfo);
            }
        }
    };

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_line)
        public View mViewTopLine;

        @BindView(R.id.iv_decorate)
        public ImageView mIvDecorate;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;


        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
