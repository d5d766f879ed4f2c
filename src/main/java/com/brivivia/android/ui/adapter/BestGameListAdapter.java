/*
 * Binds AppInfo game rows (icon, title, suffix tag, discount, category, rebate tags, rank badge
 * and an optional video card) and, when given a RecyclerView, ties video and title behavior to its
 * scroll state. On idle it plays the video in the first fully visible row after 500 ms and queues
 * MSG_STOP for 1000 ms; on drag it stops the current player and sends MSG_START at once. Both
 * messages go through one main-looper Handler, which forwards them to stopMarquees and
 * startMarquees; these scan the visible rows plus a margin and call restart or setEndEllipsize on
 * each title.
 */
package com.brivivia.android.ui.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.AppRankInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import image.ImageOptions;

import app.core.JumpNavigator;

import app.helper.AppUtils;
import app.helper.TextViewBinder;
import app.helper.VideoHelper;

public class BestGameListAdapter extends BaseRecyclerAdapter<AppInfo, BestGameListAdapter.AppViewHolder> {
    public boolean scrollPlayEnabled;
    /**
     * Given to every video view on bind through setCurrBaseLifeCycleFragment.
     */
    public BaseLifeCycleFragment fragment;
    /**
     * List this adapter watches; when null no scroll listener is added, isVideoAvailable is false
     * and both marquee scans return at once.
     */
    public RecyclerView recyclerView;

    public boolean videoEnabled;

    /**
     * Same as the four-argument constructor with videoEnabled set to false.
     */
    public BestGameListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean scrollPlayEnabled) {
        this(recyclerView, fragment, scrollPlayEnabled, false);
    }

    public BestGameListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean scrollPlayEnabled, boolean videoEnabled) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.scrollPlayEnabled = scrollPlayEnabled;
        this.videoEnabled = videoEnabled;

        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Once the list is idle the video starts 500 ms later and MSG_STOP is queued
                    // for 1000 ms; idle at 0 ms plays at 500 ms and calls restart on titles at
                    // 1000 ms unless a drag comes first. The no-argument Handler uses the current
                    // thread's looper, which is the main one because scroll callbacks arrive on
                    // the UI thread.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 停止滚动
                        new Handler().postDelayed(() -> playVideoAfterScroll(), 500);

                        scheduleStopMessage();
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // 正在滚动
                        VideoPlayerView.stopCurrentPlayer();

                        // A drag stops the current player, then sends MSG_START with no delay; its
                        // handling removes a pending MSG_STOP, so a drag 700 ms after idle cancels
                        // the title restart due at 1000 ms.
                        scheduleStartMessage();
                    }
                }

                private void playVideoAfterScroll() {
                    playCurrentVideo();
                }
            });
        }
    }

    /**
     * 是否可以播放视频
     */
    public final boolean isVideoAvailable() {
        // Both a list and VideoHelper.canPlayVideo() are required; playCurrentVideo checks this
        // first.
        return recyclerView != null && VideoHelper.canPlayVideo();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_common_game_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // When the item is null nothing below runs, so a recycled row keeps the content of its
        // previous item.
        final AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // Glide is started with the application context, so the load is not tied to the
            // fragment; the default icon shows until the image arrives.
            RequestBuilder<Drawable> requestOptions = Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon);
            requestOptions.into(holder.mIvAppIcon);
            holder.mTvGameName.setText(appInfo.getGameTitle());
            // Every bind calls setEndEllipsize, the same call startMarquees makes on visible rows.
            holder.mTvGameName.setEndEllipsize();

            TextViewBinder.setSuffixTag(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());
            TextViewBinder.setDiscount(holder.mTvAppDiscount, appInfo.getDiscount(), appInfo.getFreeverTagStr());


            // 应用排行榜
            bindGameRank(holder, appInfo);


            // The category is hidden when the merge name is null or empty; the text is set either
            // way.
            holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.mTvClass.setText(appInfo.getMargeName());
            holder.mTagsLayout.setNeedDealTouchEvent(false);

            holder.mTagsLayout.setTags(appInfo.getRebateTag());

            // The video card is shown only when a landscape thumbnail exists; the landscape
            // thumbnail goes to setMediaThumbH, the portrait one to setMediaThumbL, and player
            // events go to VideoHelper.onPlayerEvent.
            if (!TextUtils.isEmpty(appInfo.getMediaThumbLandscape())) {
                holder.mCardView.setVisibility(View.VISIBLE);

                final ImageInfo videoImageInfo = new ImageInfo();
                videoImageInfo.setMediaSource(appInfo.getMediaSource());
                videoImageInfo.setMediaHeight(appInfo.getMediaHeight());
                videoImageInfo.setMediaWidth(appInfo.getMediaWidth());

                videoImageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
                videoImageInfo.setMediaThumbL(appInfo.getMediaThumbPortrait());

                holder.mViewVideo.setCurrBaseLifeCycleFragment(fragment);
                holder.mViewVideo.setImageInfo(videoImageInfo);

                holder.mViewVideo.setOnPlayerListener(VideoHelper::onPlayerEvent);
            } else {
                // Rows are recycled, so the card must be hidden here or a row that showed a video
                // before would keep it.
                holder.mCardView.setVisibility(View.GONE);
            }

            // These flags override the visibility set above: icon frame, discount, tags, video
            // card and rank row are hidden even when their data is present.
            if (AppUtils.isPrimaryOtherConfigOn() || MockActivity.isRunning) {
                holder.mLayoutIcon.setVisibility(View.GONE);
                holder.mTvAppDiscount.setVisibility(View.GONE);

                holder.mTagsLayout.setVisibility(View.GONE);
                holder.mCardView.setVisibility(View.GONE);
                holder.mLlGameRank.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getItemKey(AppInfo appInfo) {
        // Rows are keyed by app id.
        return appInfo.getAppId();
    }

    /**
     * The rank row is shown only when rank info exists and its label is non-empty; every other
     * case hides it so a recycled row drops an old badge. Tapping the row calls openAppRank with
     * that rank info.
     */
    public final void bindGameRank(AppViewHolder holder, AppInfo appInfo) {
        final AppRankInfo appRankInfo = appInfo.getAppRankInfo();

        if (appRankInfo == null) {
            holder.mLlGameRank.setVisibility(View.GONE);
            return;
        }

        final String label = appRankInfo.getLabel();
        if (TextUtils.isEmpty(label)) {
            holder.mLlGameRank.setVisibility(View.GONE);
            return;
        }

        holder.mLlGameRank.setVisibility(View.VISIBLE);
        holder.mTvRanking.setText(label);
        holder.mLlGameRank.setOnClickListener(v -> openAppRank(appRankInfo, v));
    }

    /**
     * Opens main tab 1 with subTabType 4 and appRankClassId set to the rank id, or -1 when the
     * rank info is null.
     */
    public static void openAppRank(AppRankInfo appRankInfo, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("subTabType", 4);
        bundle.putInt("appRankClassId", appRankInfo == null ? -1 : appRankInfo.getId());
        JumpNavigator.openMainTabDefault(1, bundle);
    }

    /**
     * Starts the video in the first completely visible row. The layout manager must be a
     * LinearLayoutManager; any other kind throws a ClassCastException that the catch prints. When
     * no row is fully visible the position is RecyclerView.NO_POSITION (-1), no holder is found
     * and nothing plays.
     */
    public void playCurrentVideo() {
        // 打开视频播放器
        if (isVideoAvailable()) {
            try {
                if (recyclerView.getLayoutManager() != null) {
                    // 获取第一个完全可见位置
                    int mostVisibilePostion = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // 获取该位置的 VideoView
                    final AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(mostVisibilePostion);
                    if (holder != null) {
                        holder.mViewVideo.startPlay();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main looper and serves both message codes; MSG_START removes a pending MSG_STOP
     * before handling, so a later drag wins over an earlier idle.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_STOP:
                    handleStopMessage(BestGameListAdapter.this);
                    break;
                case MSG_START:
                    removeMessages(MSG_STOP);
                    handleStartMessage(BestGameListAdapter.this);
                    break;
            }
        }
    };

    /**
     * Private codes that tell the two queued actions apart in handleMessage.
     */
    private static final int MSG_STOP = 0x1111;
    private static final int MSG_START = 0x1112;

    public void scheduleStopMessage() {
        // Delayed by 1000 ms, after the 500 ms video start that the idle state also schedules.
        handler.sendEmptyMessageDelayed(MSG_STOP, 1000);
    }

    public void scheduleStartMessage() {
        handler.sendEmptyMessage(MSG_START);
    }

    public static void handleStopMessage(BestGameListAdapter adapter) {
        adapter.stopMarquees();
    }

    public static void handleStartMessage(BestGameListAdapter adapter) {
        adapter.startMarquees();
    }

    /**
     * Calls restart on the title of each bound row in the scan range. The range starts two rows
     * above the first visible one, clamped to 0, and ends before last plus 2; with first 5 and
     * last 9 it scans 3 to 10, two rows above and one below. Positions with no bound holder are
     * skipped; a missing layout manager throws a NullPointerException that the catch prints.
     */
    public final void stopMarquees() {
        if (recyclerView == null) {
            return;
        }
        try {
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int min = firstVisibleItemPosition - 2;
            int max = lastVisibleItemPosition + 2;
            if (min < 0)
                min = 0;
            for (int i = min; i < max; i++) {
                AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.mTvGameName.restart();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same range and error handling as stopMarquees, but calls setEndEllipsize on each title; with
     * first 0 and last 4 the start clamps from -2 to 0 and positions 0 to 5 are checked.
     */
    public final void startMarquees() {
        if (recyclerView == null) {
            return;
        }
        try {
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int min = firstVisibleItemPosition - 2;
            int max = lastVisibleItemPosition + 2;
            if (min < 0)
                min = 0;
            for (int i = min; i < max; i++) {
                AppViewHolder holder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    holder.mTvGameName.setEndEllipsize();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Row views for the common game list layout; each field is filled by ButterKnife.bind and is
     * null when the layout lacks its id.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.tv_class)
        public TextView mTvClass;

        @BindView(R.id.tags_layout)
        public NewTagsLayout mTagsLayout;
        @BindView(R.id.tv_game_name)
        public MarqueeTextView mTvGameName;

        @BindView(R.id.view_card)
        public CardView mCardView;

        @BindView(R.id.view_video)
        public VideoPlayerView mViewVideo;

        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;

        @BindView(R.id.ll_game_rank)
        public LinearLayout mLlGameRank;
        @BindView(R.id.tv_app_discount)
        public TextView mTvAppDiscount;

        @BindView(R.id.tv_ranking)
        public TextView mTvRanking;

        @BindView(R.id.layout_icon)
        public FrameLayout mLayoutIcon;

        public AppViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
