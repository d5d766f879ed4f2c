/*
 * Binds cloud game rows showing name, icon, suffix tag, class label and discount, and styles each
 * row by position so the list reads as one rounded card. The first row gets the top background,
 * the last the bottom one, and rows between the middle one; a single row gets the fully rounded
 * one. Each row's go button forwards its item to the OnAppClickListener passed in the constructor.
 */
package com.brivivia.android.ui2.cloud.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppUtils;
import app.helper.TextViewBinder;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCloudAppSearchBinding;
import com.brivivia.android.ui2.home.adapter.BaseScrollTextAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import com.bumptech.glide.Glide;

public class CloudAppSearchAdapter
        extends BaseScrollTextAdapter<AppInfo, CloudAppSearchAdapter.ViewHolder> {
    /**
     * Receives taps from each row's go button; when null, taps do nothing.
     */
    public OnAppClickListener clickListener;
    /**
     * Converted from dp once per adapter and combined in onBindViewHolder to build the card
     * padding.
     */
    public int horizontalPadding = AppUtils.dpToPx(12.0f);
    public int topPadding = AppUtils.dpToPx(20.0f);
    public int bottomPadding = AppUtils.dpToPx(10.0f);
    public boolean isHeader = false;

    public CloudAppSearchAdapter(boolean isHeader, RecyclerView recyclerView, OnAppClickListener listener) {
        super(recyclerView);
        this.isHeader = isHeader;
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The base bind runs first; a null item then returns early and leaves the recycled row
        // showing its previous content.
        super.onBindViewHolder(viewHolder, position);
        AppInfo info = getItem(position);
        if (info == null) {
            return;
        }
        ViewHolder.getBinding(viewHolder).tvGameName.restart();
        ViewHolder.getBinding(viewHolder).tvGameName.setText(info.getAppName());

        // Loads with the application context, so the request is not tied to an activity lifecycle;
        // DATA caches the fetched source on disk, and the placeholder shows until the icon
        // arrives.
        Glide.with(BaseApplication.getAppContext()).load(info.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(ViewHolder.getBinding(viewHolder).ivAppIcon);

        bindSubtitle(viewHolder, info);
        bindTitle(viewHolder, info);
        TextViewBinder.setDiscount(ViewHolder.getBinding(viewHolder).tvDiscount, info.getDiscount(), info.getDiscountDesc());
        // Position picks the card shape: with 3 items, row 0 gets padding (12, 20, 12, 0) dp and
        // the first background, row 1 (12, 10, 12, 0) and the middle one, row 2 (12, 10, 12, 10)
        // and the last one; a lone item gets (12, 20, 12, 10) and the round one.
        if (position == 0) {
            if (getItemCount() == 1) {
                ViewHolder.getBinding(viewHolder).layoutAll.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
                ViewHolder.getBinding(viewHolder).layoutAll.setBackgroundResource(R.drawable.app_bg_cloud_game_first_round_item);
            } else {
                ViewHolder.getBinding(viewHolder).layoutAll.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);
                ViewHolder.getBinding(viewHolder).layoutAll.setBackgroundResource(R.drawable.app_bg_cloud_game_first_item);
            }
        } else if (position == getItemCount() - 1) {
            ViewHolder.getBinding(viewHolder).layoutAll.setPadding(horizontalPadding, bottomPadding, horizontalPadding, bottomPadding);
            ViewHolder.getBinding(viewHolder).layoutAll.setBackgroundResource(R.drawable.app_bg_cloud_game_last_item);
        } else {
            ViewHolder.getBinding(viewHolder).layoutAll.setPadding(horizontalPadding, bottomPadding, horizontalPadding, 0);
            ViewHolder.getBinding(viewHolder).layoutAll.setBackgroundResource(R.drawable.app_bg_cloud_game_mid_item);
        }
        // The lambda captures this row's item at bind time, and rebinding replaces it with the new
        // item.
        ViewHolder.getBinding(viewHolder).btnGo.setOnClickListener(v -> notifyItemClick(info, v));
    }

    /**
     * 处理标题
     */
    public static void bindTitle(@NonNull ViewHolder viewHolder, AppInfo info) {
        // The text is set even when empty; in that case the view is hidden.
        ViewHolder.getBinding(viewHolder).tvClass.setVisibility(TextUtils.isEmpty(info.getMargeName()) ? View.GONE : View.VISIBLE);
        ViewHolder.getBinding(viewHolder).tvClass.setText(info.getMargeName());
    }

    /**
     * 处理副标题
     */
    public static void bindSubtitle(@NonNull ViewHolder viewHolder, AppInfo info) {
        // Hidden when there is no label, and the old text stays in the hidden view.
        if (!TextUtils.isEmpty(info.getGameSuffixLabel())) {
            ViewHolder.getBinding(viewHolder).tvSuffixTag.setVisibility(View.VISIBLE);
            ViewHolder.getBinding(viewHolder).tvSuffixTag.setText(info.getGameSuffixLabel());
        } else {
            ViewHolder.getBinding(viewHolder).tvSuffixTag.setVisibility(View.GONE);
        }
    }

    /**
     * 处理点击
     */
    private void notifyItemClick(AppInfo item, View v) {
        if (clickListener != null) {
            clickListener.onAppClick(item);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the item root's XML layout params are dropped and the
        // layout manager's defaults apply.
        AppItemCloudAppSearchBinding binding = AppItemCloudAppSearchBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new ViewHolder(binding);
    }

    public interface OnAppClickListener {
        void onAppClick(AppInfo appInfo);
    }

    public static class ViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemCloudAppSearchBinding binding;

        public ViewHolder(AppItemCloudAppSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor used by the binders, including the static bindTitle and bindSubtitle.
         */
        public static AppItemCloudAppSearchBinding getBinding(ViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
