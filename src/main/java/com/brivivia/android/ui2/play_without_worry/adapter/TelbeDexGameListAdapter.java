/*
 * Binds a list of AppInfo games into RecyclerView rows that show the name in a marquee view, the
 * icon, an optional suffix label, an optional merged name and a count line. onCreateViewHolder
 * inflates one row binding per holder. onBindViewHolder lets the base adapter bind first and then
 * fills the row from getItem. The public mode field selects whether the count line shows players
 * or reservations.
 */
package com.brivivia.android.ui2.play_without_worry.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.AppUtils;
import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemTelbeDexGameBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.home.adapter.BaseScrollTextAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

public class TelbeDexGameListAdapter extends BaseScrollTextAdapter<AppInfo, TelbeDexGameListAdapter.AppViewHolder> {

    // 1: show the number of players, otherwise the number of reservations
    public int mode;

    /**
     * The RecyclerView goes straight to the base adapter. Any mode other than 1 selects the
     * reservation count.
     */
    public TelbeDexGameListAdapter(int mode, RecyclerView recyclerView) {
        super(recyclerView);
        this.mode = mode;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemTelbeDexGameBinding binding = AppItemTelbeDexGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // This runs before the item's own binding. When getItem yields null, nothing below runs
        // and the recycled row keeps its old content.
        super.onBindViewHolder(holder, position);
        final AppInfo data = getItem(position);
        if (data != null) {
            holder.getMarqueeView().setEndEllipsize();
            holder.getMarqueeView().setText(data.getAppName());

            // Passing the application context ties the request to the app's lifetime rather than
            // the screen's. DATA keeps the original downloaded image in the disk cache, and the
            // default icon shows until the load ends.
            Glide
                    .with(BaseApplication.getAppContext())
                    .load(data.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivIcon);
            bindDescription(holder, data);
            bindTitle(holder, data);
            if (mode == 1) {
                int num = data.getTotalUserNum();
                // A count of 0 or less hides the line, but its text is still set. For example, 0
                // gives a hidden view, while 3 shows "3" followed by the players suffix.
                holder.binding.tvUserCount.setVisibility(num >= 1 ? View.VISIBLE : View.GONE);
                holder.binding.tvUserCount.setText(num + "人在玩");
            } else {
                int num = data.getWarmUpCount();
                holder.binding.tvUserCount.setVisibility(num >= 1 ? View.VISIBLE : View.GONE);
                // Unlike the player count, the reservation number goes through
                // AppUtils.formatCount before the suffix is appended.
                holder.binding.tvUserCount.setText(AppUtils.formatCount(num) + "人预约");
            }
        }
    }

    public static void bindTitle(@NonNull TelbeDexGameListAdapter.AppViewHolder holder, AppInfo data) {
        // TextUtils.isEmpty treats both null and "" as absent and hides the view. The text is set
        // either way.
        holder.binding.tvMargeName.setVisibility(TextUtils.isEmpty(data.getMargeName()) ? View.GONE : View.VISIBLE);
        holder.binding.tvMargeName.setText(data.getMargeName());
    }

    public static void bindDescription(@NonNull AppViewHolder holder, AppInfo data) {
        // For an empty or null label only the visibility changes, so the hidden view can still
        // hold an earlier item's text.
        if (!TextUtils.isEmpty(data.getGameSuffixLabel())) {
            holder.binding.tvSuffixLabel.setVisibility(View.VISIBLE);
            holder.binding.tvSuffixLabel.setText(data.getGameSuffixLabel());
        } else {
            holder.binding.tvSuffixLabel.setVisibility(View.GONE);
        }
    }

    public class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {

        public AppItemTelbeDexGameBinding binding;

        public AppViewHolder(AppItemTelbeDexGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getMarqueeView() {
            return binding.tvAppName;
        }
    }
}
