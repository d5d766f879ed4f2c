/*
 * Binds game rows from the list layout and gives BaseScrollTextAdapter the name, class line and
 * intro as scrolling texts; the extra and general marquee slots stay null. Each bind fills the row
 * from one AppInfo. The three flags fixed at construction decide the rank prefix, the intro block
 * and the download block.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import image.ImageOptions;

/**
 * A plain list of games: icon, name, class line and short intro, with the download button when
 * asked, and the rank number before the name when asked.
 */
public class HomeSmallGameListAdapter extends BaseScrollTextAdapter<AppInfo, HomeSmallGameListAdapter.ViewHolder> {

    public final boolean showRank;
    public final boolean showDownload;
    public final boolean showIntro;

    public HomeSmallGameListAdapter(boolean showRank, RecyclerView recyclerView, boolean showDownload, boolean showIntro) {
        super(recyclerView);
        this.showRank = showRank;
        this.showDownload = showDownload;
        this.showIntro = showIntro;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemNewHomeGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        // A null game leaves the reused row showing whatever it showed before.
        if (appInfo == null) {
            return;
        }
        AppItemNewHomeGameListBinding binding = holder.binding;
        // The rank is the adapter position plus one, so the game at position 0 reads "1. "
        // followed by its name.
        binding.tvGameName.setText(showRank ? (position + 1) + ". " + appInfo.getAppName() : appInfo.getAppName());
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.ivIcon);
        String info = appInfo.getClassName();
        // An empty class name hides the line instead of leaving a blank gap.
        binding.tvInfo.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        binding.tvInfo.setText(info);
        String intro = appInfo.getSimpleIntro();
        // The intro block needs both the flag and a non-empty intro. The text is set either way,
        // so a hidden intro still holds the current game's text.
        boolean introShown = showIntro && !TextUtils.isEmpty(intro);
        binding.layoutIntro.setVisibility(introShown ? View.VISIBLE : View.GONE);
        binding.tvIntro.setText(intro);
        binding.layoutDownload.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        if (showDownload) {
            // The button gets the page name, the source path and the game as its tag, then
            // refreshes. With showDownload off, none of these are set and the block is only
            // hidden.
            binding.btnDownload.setPageName(getPageName());
            binding.btnDownload.setSourcePath(getSourcePath());
            binding.btnDownload.setTag(appInfo);
            binding.btnDownload.refreshState();
        }
    }

    public static class ViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public final AppItemNewHomeGameListBinding binding;

        public ViewHolder(@NonNull AppItemNewHomeGameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getTvName() {
            return binding.tvGameName;
        }

        @Override
        public MarqueeTextView getTvInfo() {
            return binding.tvInfo;
        }

        @Override
        public MarqueeTextView getTvIntro() {
            return binding.tvIntro;
        }
    }
}
