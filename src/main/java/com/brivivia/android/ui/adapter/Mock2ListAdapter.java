/*
 * Shows a list of BannerInfo items, each with a banner image and one line of text that is either
 * the item's title or a formatted date. onCreateViewHolder inflates a row, and ChildViewHolder
 * binds its views. onBindViewHolder fills the views and stores the item's JumpInfo on the banner
 * as a view tag. The shared clickListener sends banner clicks to handleJumpClick, which reads that
 * tag back and hands it to JumpNavigator.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Locale;

public class Mock2ListAdapter
        extends BaseRecyclerAdapter<BannerInfo, Mock2ListAdapter.ChildViewHolder> {
    /**
     * One formatter serves all rows, with the yyyy-MM-dd pattern and a Chinese (China) locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("zh", "CN"));

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_mock2_activity, parent, false));
    }

    public final View.OnClickListener clickListener = v -> handleJumpClick(v);

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // INVISIBLE, not GONE, hides the first row's top line but keeps its space, so the first
        // row is laid out like the others.
        holder.mViewTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        BannerInfo bannerInfo = getItem(position);

        if (bannerInfo != null) {
            Glide.with(BaseApplication.getAppContext())
                    .load(bannerInfo.getImageUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvBanner);

            // The preferential-activity top type shows the title. Any other value shows the date instead.
            if (BannerInfo.TYPE_PREFERENTIAL_ACTIVITY_TOP == bannerInfo.getType()) {
                // 标题
                holder.mTvTitle.setText(bannerInfo.getTitle());
            } else {
                // getTime is multiplied by 1000L, so it is treated as seconds and turned into the
                // milliseconds that format expects. The long literal makes the product a long.
                holder.mTvTitle.setText(dateFormat.format(bannerInfo.getTime() * 1000L));
            }

            JumpInfo jumpInfo = bannerInfo.getJumpData();
            // The tag is keyed by the banner's own id, which is the same key handleJumpClick
            // reads, so the two must change together.
            holder.mIvBanner.setTag(holder.mIvBanner.getId(), jumpInfo);
            holder.mIvBanner.setOnClickListener(clickListener);
        }
    }

    public static void handleJumpClick(View v) {
        // A view with no tag under its id yields null, and the click is ignored.
        JumpInfo jumpInfo = (JumpInfo) v.getTag(v.getId());
        if (jumpInfo != null) {
            JumpNavigator.dispatchJump(jumpInfo);
        }
    }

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
