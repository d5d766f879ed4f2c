/*
 * Pages through game video items from AppListApi, sending the "type" read from the fragment's
 * arguments. VideoAdapter binds each item's game info, download button, video player, bullet
 * comments and a comment link that it adds in code. The fragment holds danmuOpen, which the
 * adapter reads at bind time, so setDanmuOpen rebinds every row to start or release each player's
 * DanmuManager. The scroll helper gets the RecyclerView once the view exists, and the current
 * player is paused when the page is hidden. Tapping a row opens the game detail along with the
 * page source.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeVideoListBinding;
import com.brivivia.android.ui.dialog.VideoCommentDialog;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.helper.ListVideoScrollHelper;
import app.helper.VideoHelper;
import app.list.AppListApi;
import holder.BaseEmptyHolder;
import image.ImageOptions;

/**
 * One page of the game video list (jump 72): the games' videos one under another, each with its
 * game, bullet comments while they are switched on, and the game's comments. Type 0 is the
 * recommended videos, type 1 the videos of the games the user played (cmd 10241, "type").
 */
public class VideoListFragment extends BaseListFragment<AppListApi<AppInfo>, AppInfo> {

    public static final int CMD_VIDEO_LIST = 10241;
    public static final int TYPE_RECOMMEND = 0;
    public static final int TYPE_FOOTPRINT = 1;

    /**
     * This stays 0 (TYPE_RECOMMEND) when the fragment was created without arguments.
     */
    public int type;
    /**
     * Read by VideoAdapter on every bind, so a new value takes effect only through setDanmuOpen,
     * which rebinds the rows.
     */
    public boolean danmuOpen = true;
    public final ListVideoScrollHelper scrollHelper = new ListVideoScrollHelper();

    public static VideoListFragment newInstance(int type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            // getInt returns 0, the recommend type, when the "type" key is absent.
            type = getArguments().getInt("type");
        }
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        AppListApi<AppInfo> api = new AppListApi<>(this, AppInfo.class, CMD_VIDEO_LIST, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The type goes to the server as the "type" param, so a value of 1 fetches the footprint
        // list.
        params.put("type", type);
        api.setParams(params);
        return api;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new VideoAdapter(this);
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        BaseEmptyHolder<AppInfo> holder = new BaseEmptyHolder<>(recyclerView, listCallback);
        // The footprint page says no game videos have been watched yet, and any other type says
        // there are no videos.
        holder.setEmptyText(type == TYPE_FOOTPRINT ? "还没有看过的游戏视频" : "暂无视频");
        return holder;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, and the helper is handed the same recyclerView the
        // base list uses.
        scrollHelper.setRecyclerView(recyclerView);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        if (!visible) {
            // pauseCurrent is static, so it pauses whichever player is current, and that player
            // need not belong to this page.
            VideoPlayerView.pauseCurrent();
        }
    }

    @Override
    public void onItemClick(int position, AppInfo model) {
        if (model != null) {
            JumpNavigator.openGameDetailWithSource(model.getAppId(), model.getAppName(), getPageSource());
        }
    }

    /**
     * Switches the bullet comments of every video of the page on or off.
     */
    public void setDanmuOpen(boolean open) {
        danmuOpen = open;
        if (adapter != null) {
            // A full rebind applies the new setting, because onBindViewHolder starts or releases
            // each row's DanmuManager.
            adapter.notifyDataSetChanged();
        }
    }

    public void showComments(AppInfo appInfo) {
        // No dialog is shown when the fragment has no activity or the item is null.
        if (getActivity() != null && appInfo != null) {
            new VideoCommentDialog(getActivity(), appInfo).show();
        }
    }

    public static class VideoAdapter extends BaseRecyclerAdapter<AppInfo, VideoAdapter.ViewHolder> {

        public final VideoListFragment fragment;

        public VideoAdapter(VideoListFragment fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppItemHomeVideoListBinding binding = AppItemHomeVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The comment link is built once per holder and appended to the layout's bottom area,
            // while its click target is set again on each bind.
            TextView comment = new TextView(parent.getContext());
            comment.setText("评论");
            comment.setTextColor(parent.getContext().getResources().getColor(R.color.ppx_theme));
            // The padding is 12dp left and right, 6dp on top and 10dp at the bottom, each
            // converted to pixels.
            int padding = AppUtils.dpToPx(12f);
            comment.setPadding(padding, AppUtils.dpToPx(6f), padding, AppUtils.dpToPx(10f));
            binding.layoutBottom.addView(comment);
            return new ViewHolder(binding, comment);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            AppInfo appInfo = getItem(position);
            if (appInfo == null) {
                return;
            }
            AppItemHomeVideoListBinding binding = holder.binding;
            binding.gameInfoModule.tvGameName.setText(appInfo.getAppName());
            // Glide is given the application context here rather than the row's context.
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.gameInfoModule.ivIcon);
            binding.gameInfoModule.tvInfo.setText(appInfo.getClassName());
            // The tag row is hidden for every item in this list.
            binding.gameInfoModule.layoutTag.setVisibility(View.GONE);
            String intro = appInfo.getSimpleIntro();
            // An empty intro hides the whole intro area, not just its text.
            binding.gameInfoModule.layoutIntro.setVisibility(TextUtils.isEmpty(intro) ? View.GONE : View.VISIBLE);
            binding.gameInfoModule.tvIntro.setText(intro);
            // The item is set as the download button's tag just before refreshState is called.
            binding.gameInfoModule.btnDownload.setTag(appInfo);
            binding.gameInfoModule.btnDownload.refreshState();
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaHeight(appInfo.getMediaHeight());
            imageInfo.setMediaWidth(appInfo.getMediaWidth());
            // The landscape thumb goes into MediaThumbH and the portrait thumb into MediaThumbL,
            // and the player picks MediaThumbH first for its cover.
            imageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
            imageInfo.setMediaThumbL(appInfo.getMediaThumbPortrait());
            // setImageInfo also stops the player, so a recycled row does not stay in the playing
            // state of the previous item.
            binding.viewVideo.setImageInfo(imageInfo);
            binding.viewVideo.setOnPlayerListener(VideoHelper::onPlayerEvent);
            if (fragment.danmuOpen) {
                // initDanmu releases any earlier manager and creates a new one, which starts
                // another load of this game's bullet comments on every bind.
                binding.viewVideo.initDanmu(appInfo.getDanmuConfig(), appInfo.getAppId());
            } else if (binding.viewVideo.danmuManager != null) {
                binding.viewVideo.danmuManager.release();
                binding.viewVideo.danmuManager = null;
            }
            // The listener is reset on each bind so the click opens the comments of the row's
            // current item.
            holder.comment.setOnClickListener(v -> fragment.showComments(appInfo));
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final AppItemHomeVideoListBinding binding;
            public final TextView comment;

            public ViewHolder(@NonNull AppItemHomeVideoListBinding binding, TextView comment) {
                super(binding.getRoot());
                this.binding = binding;
                this.comment = comment;
            }
        }
    }
}
