/*
 * Shows welfare-center entrance tiles. Each tile loads its icon by URL and, when its countdown is
 * positive, shows the remaining time as hours, minutes and seconds. Taps go to the
 * OnItemClickListener with the bound position and item.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemWelfareBaseViewBinding;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import image.ImageOptions;

public class WelfareCenterEntranceItemAdapter extends BaseRecyclerAdapter<WelfareCenterItem,
        WelfareCenterEntranceItemAdapter.AppViewHolder> {
    public BaseRecyclerAdapter.OnItemClickListener<WelfareCenterItem> itemClickListener;

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(AppItemWelfareBaseViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        WelfareCenterItem item = getItem(position);
        if (item == null) {
            return;
        }
        Glide.with(BaseApplication.getAppContext())
                .load(item.getIconUrl())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.binding.ivImage);

        // The countdown is treated as seconds by formatCountdown; zero or a negative value hides
        // the countdown text.
        if (item.getCountdown() > 0) {
            holder.binding.tvCountdown.setVisibility(View.VISIBLE);
            holder.binding.tvCountdown.setText("距结束：" + formatCountdown(item.getCountdown()));
        } else {
            holder.binding.tvCountdown.setVisibility(View.GONE);
        }

        // The click handler is attached only if a listener exists at bind time, so rows bound
        // before setOnItemClickListener get none until they are bound again.
        if (itemClickListener != null) {
            // The lambda keeps the position from this bind, not a position looked up at tap time.
            holder.binding.getRoot().setOnClickListener(v -> onItemClick(position, item, v));
        }
    }

    private void onItemClick(int position, WelfareCenterItem item, View v) {
        itemClickListener.onItemClick(position, item);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<WelfareCenterItem> listener) {
        this.itemClickListener = listener;
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemWelfareBaseViewBinding binding;

        public AppViewHolder(AppItemWelfareBaseViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Splits the seconds by 3600 and 60 and pads each part to two digits. For example, 3725 gives
     * 1, 2 and 5, returned as "01小时02分05秒". Negative input is clamped to 0, giving "00小时00分00秒".
     */
    public final String formatCountdown(long seconds) {
        if (seconds < 0) seconds = 0;

        long days = seconds / (24 * 60 * 60);
        long hours = (seconds % (24 * 60 * 60)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / 60;
        long secs = seconds % 60;

        // 格式化时间为两位数，确保有前导零
        String formattedHours = padTwoDigits(hours);
        String formattedMinutes = padTwoDigits(minutes);
        String formattedSecs = padTwoDigits(secs);

        return formattedHours + "小时" + formattedMinutes + "分" + formattedSecs + "秒";
    }

    /**
     * Adds a leading zero only below 10: 7 becomes "07", while 12 stays "12".
     */
    public final String padTwoDigits(long digit) {
        return (digit < 10 ? "0" : "") + digit;
    }
}
