/*
 * Binds ranked game rows. Each row numbers the game by its position, loads its icon and joins
 * class and score into one info line. It shows the intro when present and hands the game to the
 * download button. Rows with a media source also get a video view built from the game's media
 * fields, whose player events go to VideoHelper.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeVideoListBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import app.helper.VideoHelper;
import image.ImageOptions;

/**
 * The games of the high-score must-play page: icon, rank and name, class and score, the editor's
 * intro, and the game's video where it has one.
 */
public class HighScoreMustPlayListAdapter extends BaseRecyclerAdapter<AppInfo, HighScoreMustPlayListAdapter.ViewHolder> {

    /**
     * Passes the listener to the base adapter's click handling.
     */
    public void setOnItemClickListener(OnItemClickListener<AppInfo> listener) {
        setItemClickListener(listener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemHomeVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo == null) {
            return;
        }
        AppItemHomeVideoListBinding binding = holder.binding;
        // The rank comes from the list position, so position 0 shows "1. name", and reordering the
        // list renumbers the rows.
        binding.gameInfoModule.tvGameName.setText((position + 1) + ". " + appInfo.getAppName());
        // The application context is used, so the load isn't tied to the hosting screen's
        // lifecycle.
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.gameInfoModule.ivIcon);
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(appInfo.getClassName())) {
            info.append(appInfo.getClassName());
        }
        String score = appInfo.getScoreInfo() != null ? appInfo.getScoreInfo().getScore() : null;
        if (!TextUtils.isEmpty(score)) {
            // The separator is added only when a class name came first. Class "RPG" with score
            // "9.2" gives "RPG  |  9.2分"; the score alone gives "9.2分".
            info.append(info.length() > 0 ? "  |  " : "").append(score).append("分");
        }
        // An empty info line hides the view, so a game with neither class nor score leaves no gap.
        binding.gameInfoModule.tvInfo.setVisibility(info.length() == 0 ? View.GONE : View.VISIBLE);
        binding.gameInfoModule.tvInfo.setText(info);
        String intro = appInfo.getSimpleIntro();
        binding.gameInfoModule.layoutTag.setVisibility(View.GONE);
        binding.gameInfoModule.layoutIntro.setVisibility(TextUtils.isEmpty(intro) ? View.GONE : View.VISIBLE);
        binding.gameInfoModule.tvIntro.setText(intro);
        // The tag is replaced before refreshState, so a recycled row refreshes with this row's
        // game.
        binding.gameInfoModule.btnDownload.setTag(appInfo);
        binding.gameInfoModule.btnDownload.refreshState();
        binding.layoutBottom.setVisibility(View.GONE);
        // All three video views follow this one flag, so a recycled row without a source hides
        // what an earlier video row showed.
        boolean hasVideo = !TextUtils.isEmpty(appInfo.getMediaSource());
        binding.layoutVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        binding.viewVideo.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        binding.viewVideoSpace.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaHeight(appInfo.getMediaHeight());
            imageInfo.setMediaWidth(appInfo.getMediaWidth());
            imageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
            imageInfo.setMediaThumbL(appInfo.getMediaThumbPortrait());
            binding.viewVideo.setImageInfo(imageInfo);
            // The listener is set on every bind, so a recycled video view also forwards its events
            // to VideoHelper.
            binding.viewVideo.setOnPlayerListener(VideoHelper::onPlayerEvent);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemHomeVideoListBinding binding;

        public ViewHolder(@NonNull AppItemHomeVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
