/*
 * Extends the shared game-row adapter with an optional video above each row. When showVideo is
 * set, rows are inflated from a wrapper layout that holds the video and the ordinary game row.
 * getItemBinding hands the base the inner row, so the base fills both layouts the same way, and
 * bindRow then fills the video. playFirstVideo and pauseVideoScroll start and pause playback from
 * outside the bind path.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.databinding.AppItemHomeNewGameOrderBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;

/**
 * The games of a new-games page (open servers, reservations, start tests): the game rows, with the
 * reservation count, the launch date (and its suffix) and the game's video above the row when
 * asked. While the list rests the first video on screen plays.
 */
public class HomeNewGameListAdapter extends BaseGameInfoListAdapter {

    public final boolean showVideo;

    public HomeNewGameListAdapter(RecyclerView recyclerView, boolean showDownload, boolean showVideo, boolean showRank,
                                  boolean showReserveCount, boolean showSaleDate, int[] infoParts) {
        // Without a given suffix, the launch date gets none: the empty string is passed on.
        this(recyclerView, showDownload, showVideo, showRank, showReserveCount, showSaleDate, infoParts, "");
    }

    public HomeNewGameListAdapter(RecyclerView recyclerView, boolean showDownload, boolean showVideo, boolean showRank,
                                  boolean showReserveCount, boolean showSaleDate, int[] infoParts, String saleDateSuffix) {
        super(showDownload, recyclerView, showRank, showSaleDate, infoParts);
        this.showVideo = showVideo;
        this.showReserveCount = showReserveCount;
        // A null suffix becomes empty, so the field is never null.
        this.saleDateSuffix = saleDateSuffix == null ? "" : saleDateSuffix;
    }

    @Override
    public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
        if (!showVideo) {
            return super.createItemBinding(parent, viewType);
        }
        // The wrapper layout depends only on showVideo, so every row of the list uses it, whether
        // or not its game has a video.
        return AppItemHomeNewGameOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public AppItemNewHomeGameListBinding getItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding viewBinding) {
        if (viewBinding instanceof AppItemHomeNewGameOrderBinding) {
            // The base binds its fields through this inner game row, so both layouts go through
            // the same binding code.
            return ((AppItemHomeNewGameOrderBinding) viewBinding).gameInfoModule;
        }
        return super.getItemBinding(parent, viewType, viewBinding);
    }

    @Override
    public void bindRow(@NonNull ViewHolder holder, AppInfo appInfo, int position) {
        bindVideo(holder, appInfo);
    }

    /**
     * The game's video above its row, when the row has room for one and the game has a video.
     */
    public static void bindVideo(@NonNull ViewHolder holder, AppInfo appInfo) {
        // Rows made without showVideo have no video view and are left alone.
        if (!(holder.binding instanceof AppItemHomeNewGameOrderBinding)) {
            return;
        }
        VideoPlayerView video = ((AppItemHomeNewGameOrderBinding) holder.binding).viewVideo;
        boolean hasVideo = appInfo != null && !TextUtils.isEmpty(appInfo.getMediaSource());
        // GONE, not INVISIBLE, so a row without a video collapses to the plain game row.
        video.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (hasVideo) {
            // A fresh ImageInfo is made on each bind, so a reused player is handed this game's
            // source and landscape thumbnail.
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
            video.setImageInfo(imageInfo);
        }
    }

    /**
     * Plays the first video on screen.
     */
    public void startVideoScroll() {
        playFirstVideo(recyclerView);
    }

    public void pauseVideoScroll() {
        // This is a static call on VideoPlayerView; it takes no reference to this list's rows.
        VideoPlayerView.pauseCurrent();
    }

    public static void playFirstVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Children are visited in their order in the RecyclerView, and the loop ends at the first
        // visible video it starts; a list showing no video plays nothing.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ViewHolder && ((ViewHolder) holder).binding instanceof AppItemHomeNewGameOrderBinding) {
                VideoPlayerView video = ((AppItemHomeNewGameOrderBinding) ((ViewHolder) holder).binding).viewVideo;
                if (video.getVisibility() == View.VISIBLE) {
                    video.startPlay();
                    return;
                }
            }
        }
    }
}
