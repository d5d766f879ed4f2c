/*
 * Shows a paged list of plain app entries and starts or pauses the text and video auto-scroll in
 * their rows. A TextVideoScrollHelper built in initViews is driven by RecyclerView scroll-state
 * changes, by page visibility and by each load or refresh. The helper calls back into the
 * VideoScrollCallback methods, which forward to the game list adapter. ExposureTracker is attached
 * in initViews, rechecked after each load and detached in onDestroyView. Tapping a row opens that
 * app's detail page, tagged with this page's source.
 */
package com.brivivia.android.ui2.home;

import android.util.ArrayMap;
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

import app.lifecycle.ExposureTracker;

import app.net.model.PageResult;

import app.home.TextVideoScrollHelper;

import app.list.AppListApi;

/**
 * Same playback wiring as the banner list, but with plain app rows. The exposure methods are
 * no-ops while scrollHelper is null.
 */
public class HomeNewGameStartTestFragment extends BaseListFragment<AppListApi<AppInfo>, AppInfo> implements TextVideoScrollHelper.VideoScrollCallback {
    /**
     * Assigned in createAdapter. The callbacks check it for null, so any that arrive before the
     * adapter exists are skipped.
     */
    public HomeNewGameListAdapter gameListAdapter;
    /**
     * Non-null only between initViews and onDestroyView; the start and pause wrappers test this to
     * decide whether to act.
     */
    public TextVideoScrollHelper scrollHelper;
    /**
     * A single final instance, so that removeOnScrollListener in onDestroyView matches the
     * listener added in initViews.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling after a fling is not handled, so text and video restart only when the list
            // goes idle, and pause as soon as the user drags.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE: //滑动停止
                    startTextScroll();//文本曝光
                    startVideoScroll();//视频曝光
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: //被用户拖拽
                    pauseTextScroll();
                    pauseVideoScroll();
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public HomeNewGameStartTestFragment() {
    }

    /**
     * The stored page source is reused for exposure tracking and for detail navigation.
     */
    public static HomeNewGameStartTestFragment newInstance(String pageName, String pageSource) {
        HomeNewGameStartTestFragment fragment = new HomeNewGameStartTestFragment();
        fragment.setPageInfo(pageName, pageSource);
        return fragment;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        onTextScrollPause();
        pauseVideoScroll();
    }

    @Override
    public void onPageVisible(boolean visible, boolean firstVisible) {
        super.onPageVisible(visible, firstVisible);
        onVideoScrollPause();
        startVideoScroll();//视频曝光
    }

    @Override
    public void onVideoScrollStart() {
        // Adapter exceptions are printed and dropped, so they never escape into the helper's
        // callback.
        try {
            if (gameListAdapter != null) gameListAdapter.startScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollPause() {
        try {
            if (gameListAdapter != null) gameListAdapter.stopScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollStart() {
        try {
            if (gameListAdapter != null) gameListAdapter.startVideoScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollPause() {
        // Without an adapter, this falls back to the static VideoPlayerView pause rather than
        // doing nothing.
        try {
            if (gameListAdapter != null) {
                gameListAdapter.pauseVideoScroll();
            } else {
                VideoPlayerView.pauseCurrent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        // Depends on super.initViews having set recyclerView, which the next two lines use.
        scrollHelper = new TextVideoScrollHelper(this, HomeNewGameStartTestFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
        ExposureTracker.attach(this, recyclerView, getPageSource());
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        // Rows are AppInfo; the numeric argument and the false flag are passed unchanged. An empty
        // parameter map is set, so no extra request parameters are added here.
        AppListApi api = new AppListApi<>(this, AppInfo.class, 10103, false);
        api.setParams(new ArrayMap<>());
        return api;
    }

    @Override
    public void onLoadData(PageResult<AppInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        startVideoScroll();//视频曝光
        ExposureTracker.check(this);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        startVideoScroll();
        ExposureTracker.check(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ExposureTracker.detach(this);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (scrollHelper != null) {
            scrollHelper.release();
            scrollHelper = null;
        }
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    /**
     * Skipped until the presenter exists.
     */
    public void refreshList() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * These four wrappers return immediately while scrollHelper is null.
     */
    public void startVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startVideoScroll();
    }

    public void startTextScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startTextScroll();
    }

    public void pauseVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.pauseVideoScroll();
    }

    public void pauseTextScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.pauseTextScroll();
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter createAdapter() {
        // Stored so the scroll callbacks can reach it. The info columns are class, size and tags,
        // and a trailing text argument is passed to the adapter.
        gameListAdapter = new HomeNewGameListAdapter(recyclerView, true, false,false,false,true, new int[]{BaseGameInfoListAdapter.INFO_CLASS, BaseGameInfoListAdapter.INFO_SIZE, BaseGameInfoListAdapter.INFO_TAGS}, " 上线");
        return gameListAdapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyView(this);
    }

    /**
     * Takes recyclerView and listCallback from the fragment, so both must already be set when
     * createListConfig runs. It sets the empty-list and footer texts.
     */
    public static class EmptyView extends BaseEmptyHolder<AppInfo> {
        public EmptyView(HomeNewGameStartTestFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无游戏");
            setFooterText("本APP是有底线的");
        }
    }
}
