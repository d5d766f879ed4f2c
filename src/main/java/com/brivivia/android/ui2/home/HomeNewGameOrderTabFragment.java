/*
 * Fragment showing a paged list of new games for reservation, where text and video scrolling in
 * the rows follow scroll state, visibility and each finished load. initViews creates scrollHelper,
 * adds the scroll listener and attaches exposure tracking. Each load or refresh result restarts
 * video through scrollHelper and rechecks exposure. onDestroyView detaches tracking, removes the
 * listener and nulls scrollHelper, after which the forwarding helpers do nothing. Row taps open
 * the game detail page.
 */
package com.brivivia.android.ui2.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.adapter.HomeNewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import holder.BaseEmptyHolder;
import app.home.TextVideoScrollHelper;
import app.home2.OrderTabPresenter;
import app.lifecycle.ExposureTracker;
import app.net.model.PageResult;

/**
 * 新游预约tab
 */
public class HomeNewGameOrderTabFragment extends BaseListFragment<OrderTabPresenter, AppInfo>
        implements TextVideoScrollHelper.VideoScrollCallback, OrderTabPresenter.Callback {

    public HomeNewGameListAdapter gameAdapter;
    /**
     * Created in initViews and nulled in onDestroyView. The forwarding helpers check it before
     * each call.
     */
    public TextVideoScrollHelper scrollHelper;// 曝光埋点

    /**
     * Idle runs startTextScroll then startVideoScroll. Dragging runs pauseTextScroll then
     * pauseVideoScroll.
     * Each helper forwards to scrollHelper and does nothing once it is null.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the idle and dragging states act. A fling's settling state leaves playback as
            // it is until the list goes idle.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    startTextScroll();
                    startVideoScroll();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    pauseTextScroll();
                    pauseVideoScroll();
                    break;
            }
        }
    };

    /**
     * Use this factory so that initArguments receives the label and source tag.
     */
    public static HomeNewGameOrderTabFragment newInstance(String label, String sourceTag) {
        HomeNewGameOrderTabFragment fragment = new HomeNewGameOrderTabFragment();
        fragment.initArguments(label, sourceTag);
        return fragment;
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        // The helper receives this fragment, which implements VideoScrollCallback. Exposure
        // tracking is attached last, after the listener.
        scrollHelper = new TextVideoScrollHelper(this, HomeNewGameOrderTabFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
        ExposureTracker.attach(this, recyclerView, getSourceInfo());
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter createAdapter() {
        // This differs from the open-server list only in the fifth argument (true here) and the
        // last array entry (INFO_PLAYERS here, INFO_OPEN_SERVER there).
        gameAdapter = new HomeNewGameListAdapter(recyclerView, true,
                false, false, true, false, new int[]{BaseGameInfoListAdapter.INFO_CLASS, BaseGameInfoListAdapter.INFO_SIZE, BaseGameInfoListAdapter.INFO_PLAYERS});
        return gameAdapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new OrderTabListProvider(this);
    }

    @Override
    public OrderTabPresenter createPresenter() {
        return new OrderTabPresenter(this);
    }

    /**
     * Reloads through the presenter, and does nothing while there is none.
     */
    public void refreshList() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Text scrolling stops through the adapter directly, while video pauses through
        // scrollHelper.
        onTextScrollPause();
        pauseVideoScroll();// 暂停曝光
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isInit) {
        super.onVisibilityChanged(isVisible, isInit);
        // Runs on every change, visible or not: the adapter's video is paused, then started again
        // through scrollHelper.
        onVideoScrollPause();
        startVideoScroll();// 开始曝光
    }

    @Override
    public void onLoadData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        // A load starts only video, not text scrolling. The exposure check runs after super has
        // handled the page.
        startVideoScroll();
        ExposureTracker.check(this);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        startVideoScroll();
        ExposureTracker.check(this);
    }

    @Override
    public void onItemClick(int pos, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        // Opens the detail page, tagged with this screen's source info.
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getSourceInfo());
    }

    @Override
    public void onTextScrollStart() {
        // Adapter errors are printed and dropped so a playback failure does not end the list.
        try {
            if (gameAdapter != null) {
                gameAdapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollStart() {
        try {
            if (gameAdapter != null) {
                gameAdapter.startVideoScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollPause() {
        try {
            // With no adapter, every player is stopped through the static VideoPlayerView.stopAll
            // instead.
            if (gameAdapter != null) {
                gameAdapter.stopScroll();
            } else {
                //释放播放器
                VideoPlayerView.stopAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollPause() {
        try {
            if (gameAdapter != null) {
                gameAdapter.pauseVideoScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches tracking and removes the listener. Nulling scrollHelper makes any later start
        // or pause call a no-op.
        ExposureTracker.detach(this);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (scrollHelper != null) {
            scrollHelper.release();
            scrollHelper = null;
        }
    }

    /**
     * Called on scroll idle, after each load or refresh, and on visibility changes.
     */
    public void startVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startVideoScroll();
    }

    /**
     * Forwards to the tracker's startTextScroll. The scroll listener calls it right before
     * startVideoScroll.
     */
    public void startTextScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startTextScroll();
    }

    public void pauseTextScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.pauseTextScroll();
    }

    public void pauseVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.pauseVideoScroll();
    }

    /**
     * Sets only the empty and footer texts, and leaves the empty image setting at its base value.
     */
    public static class OrderTabListProvider extends BaseEmptyHolder<AppInfo> {
        public OrderTabListProvider(HomeNewGameOrderTabFragment fragment) {
            // Reads recyclerView and listCallback at construction, so both must already be set.
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无游戏");
            setFooterText("本APP是有底线的");
        }
    }
}
