/*
 * Builds search result rows from AppInfo items through view binding, with subclasses deciding
 * whether an extra text line shows and what it says. The RecyclerView given to the constructor
 * goes to the scrolling-text base, and the ViewHolder hands that base the game name view through
 * getTvName. Each bind fills the icon, name, class, discount and extra line. It shows the go
 * button only when isDownload is true and forwards button taps, with the view id and the row's
 * AppInfo, to the listener.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCommonAppSearchBinding;
import com.brivivia.android.ui2.home.adapter.BaseScrollTextAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.helper.TextViewBinder;

/**
 * Game rows of a search screen (CommonAppSearchActivity): icon, name, class, discount, an extra
 * info line that the subclass provides, and a go button for download rows (isDownload) that
 * reports to the listener.
 */
public abstract class CommonAppSearchAdapter extends BaseScrollTextAdapter<AppInfo, CommonAppSearchAdapter.ViewHolder> {

    /**
     * Fixed at construction; decides for every row whether the go button is visible.
     */
    public final boolean isDownload;
    /**
     * May be null; taps on the go button then do nothing.
     */
    public final OnAppActionListener listener;

    public CommonAppSearchAdapter(boolean isDownload, RecyclerView recyclerView, OnAppActionListener listener) {
        super(recyclerView);
        this.isDownload = isDownload;
        this.listener = listener;
    }

    /** Whether the rows show the extra info line. */
    public abstract boolean isShowExtraInfo();

    /** The text of the extra info line. */
    public abstract String getExtraInfo();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemCommonAppSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AppInfo info = getItem(position);
        if (info == null) {
            return;
        }
        AppItemCommonAppSearchBinding binding = holder.binding;
        binding.tvGameName.setText(info.getAppName());
        // Glide loads with the application context, so the request follows the application's
        // lifecycle rather than the screen's.
        Glide.with(BaseApplication.getAppContext()).load(info.getIcon())
                .placeholder(R.drawable.app_img_default_icon).into(binding.ivAppIcon);
        // An empty or null class name hides the class label instead of leaving an empty box.
        binding.tvClass.setVisibility(TextUtils.isEmpty(info.getMargeName()) ? View.GONE : View.VISIBLE);
        binding.tvClass.setText(info.getMargeName());
        TextViewBinder.setDiscount(binding.tvDiscount, info.getDiscount(), info.getDiscountDesc());
        String extra = getExtraInfo();
        // The line shows only when the subclass enables it and gives non-empty text; enabled with
        // "" still hides it. Neither call takes a position, so every row gets the same extra text.
        boolean showExtra = isShowExtraInfo() && !TextUtils.isEmpty(extra);
        binding.tvSuffixTag.setVisibility(showExtra ? View.VISIBLE : View.GONE);
        binding.tvSuffixTag.setText(showExtra ? extra : "");
        binding.btnGo.setVisibility(isDownload ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind and captures this row's info, so a recycled holder
        // always reports its current item.
        binding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(v.getId(), info);
                }
            }
        });
    }

    public interface OnAppActionListener {
        void onItemChildClick(int childId, AppInfo appInfo);
    }

    public static class ViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public final AppItemCommonAppSearchBinding binding;

        public ViewHolder(AppItemCommonAppSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Gives the base adapter the game name view as the row's name view.
         */
        @Override
        public com.brivivia.android.ui.widget.MarqueeTextView getTvName() {
            return binding.tvGameName;
        }
    }
}
