/*
 * Shows BannerInfo pictures in a horizontal list of fixed 260 by 120dp image cells built in code.
 * Each picture is loaded with Glide, and a tap dispatches the banner's jump data. Banners without
 * jump data ignore taps.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.helper.AppUtils;

/**
 * A horizontal row of topic banners (pictures); a tap opens the banner's jump.
 */
public class HomeTopicBannerHView extends ItemCollectionView<BannerInfo, HomeTopicBannerHView.ViewHolder> {

    public HomeTopicBannerHView(Context context) {
        super(context);
    }

    public HomeTopicBannerHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Horizontal, running from the start edge, not reversed.
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No decoration, because the 8dp right margin on each image spaces the banners.
        return null;
    }

    @Override
    public BaseRecyclerAdapter<BannerInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<BannerInfo, ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each cell is a bare ImageView; center-crop fills the fixed 260x120dp box, a 13:6
                // ratio, and trims whatever part of the picture does not fit it.
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(AppUtils.dpToPx(260), AppUtils.dpToPx(120));
                // Only the end side gets a margin, so the last banner also has 8dp after it.
                params.rightMargin = AppUtils.dpToPx(8);
                imageView.setLayoutParams(params);
                return new ViewHolder(imageView);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BannerInfo item = getItem(position);
                // A null item skips loading and leaves the recycled image as it was.
                if (item != null) {
                    // Glide uses the cell's own context, and the default image shows until the
                    // picture loads.
                    Glide.with(holder.itemView.getContext()).load(item.getImageUrl())
                            .placeholder(R.drawable.ppx_img_default_image).into((ImageView) holder.itemView);
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, BannerInfo item) {
        // Both the item and its jump data must be present before anything is dispatched.
        if (item != null && item.getJumpData() != null) {
            JumpNavigator.dispatchJump(item.getJumpData());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
