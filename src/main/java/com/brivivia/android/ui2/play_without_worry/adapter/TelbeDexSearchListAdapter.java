/*
 * Binds AppInfo search results into RecyclerView rows that show the name in a marquee view, the
 * icon, an optional suffix label and three badges driven by the game's support flags. Rows are
 * created and bound in the same steps as in the game list adapter in this package, but with a
 * different row layout. The static binders touch only the holder's binding.
 */
package com.brivivia.android.ui2.play_without_worry.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemTelbeDexSearchBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.home.adapter.BaseScrollTextAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

public class TelbeDexSearchListAdapter extends BaseScrollTextAdapter<AppInfo, TelbeDexSearchListAdapter.AppViewHolder> {

    public TelbeDexSearchListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemTelbeDexSearchBinding binding = AppItemTelbeDexSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null item skips all binding, so the recycled row's views stay as they were.
        final AppInfo data = getItem(position);
        if (data != null) {
            holder.getMarqueeView().setEndEllipsize();
            holder.getMarqueeView().setText(data.getAppName());

            // Icon loading matches the game list: the request follows the app context's lifetime,
            // the original data is cached on disk, and the default icon is the placeholder.
            Glide
                    .with(BaseApplication.getAppContext())
                    .load(data.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivIcon);
            bindDescription(holder, data);

            bindBadges(holder, data);
        }
    }

    /**
     * Each badge shows only when its flag equals exactly 1, and 0, 2 or any other value hides it.
     * The three are set independently, so several can show at once.
     */
    public static void bindBadges(AppViewHolder holder, AppInfo data) {
        holder.binding.dianquanBadge.setVisibility(data.getIsSupportDianquan() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.welfareCoinBadge.setVisibility(data.getIsSupportWelfareCoin() == 1 ? View.VISIBLE : View.GONE);
        holder.binding.coinBadge.setVisibility(data.getIsSupportCoin() == 1 ? View.VISIBLE : View.GONE);
    }

    public static void bindDescription(@NonNull AppViewHolder holder, AppInfo data) {
        // When the label is empty or null only the visibility changes, so the hidden view may
        // still hold the previous item's text.
        if (!TextUtils.isEmpty(data.getGameSuffixLabel())) {
            holder.binding.tvSuffixLabel.setVisibility(View.VISIBLE);
            holder.binding.tvSuffixLabel.setText(data.getGameSuffixLabel());
        } else {
            holder.binding.tvSuffixLabel.setVisibility(View.GONE);
        }
    }

    /**
     * getMarqueeView returns the name view, which onBindViewHolder sets to end ellipsis before it
     * sets the name.
     */
    public class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {

        public AppItemTelbeDexSearchBinding binding;

        public AppViewHolder(AppItemTelbeDexSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getMarqueeView() {
            return binding.tvAppName;
        }
    }
}
