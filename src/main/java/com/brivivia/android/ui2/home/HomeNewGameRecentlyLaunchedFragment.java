/*
 * Shows a paged list of banner entries, each wrapping an app, and starts or pauses the text and
 * video auto-scroll in its rows. A TextVideoScrollHelper built in initViews is driven from three
 * places: RecyclerView scroll-state changes, page visibility callbacks, and each load or refresh
 * of data. The helper calls back into the VideoScrollCallback methods, which forward to the banner
 * adapter. ExposureTracker is attached in initViews, rechecked after each data load and detached
 * in onDestroyView. Tapping a row that holds an app opens that game's detail page, tagged with
 * this page's source.
 */
package com.brivivia.android.ui2.home;

import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.adapter.HomeNewGameBannerListAdapter;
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
 * Video and text auto-scroll in this list are driven from three places: scroll state, page
 * visibility and data loads. Every exposure method below does nothing before initViews or after
 * onDestroyView, because it checks scrollHelper for null first.
 */
public class HomeNewGameRecentlyLaunchedFragment extends BaseListFragment<AppListApi<BannerInfo>, BannerInfo> implements TextVideoScrollHelper.VideoScrollCallback {
    /**
     * Assigned in createAdapter. Every callback checks it for null, so a callback that arrives
     * before the adapter exists is skipped instead of throwing.
     */
    public HomeNewGameBannerListAdapter bannerListAdapter;
    /**
     * Set in initViews and nulled in onDestroyView. Its null state is what the start and pause
     * wrappers test to decide whether the view is ready.
     */
    public TextVideoScrollHelper scrollHelper;
    /**
     * Held in a final field so that the same instance added in initViews can be removed in
     * onDestroyView.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the idle and dragging states are handled. The settling state after a fling does
            // nothing, so scrolling resumes only once the list comes to rest.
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

    public HomeNewGameRecentlyLaunchedFragment() {
    }

    /**
     * setPageInfo stores the name and source; the source is later passed to ExposureTracker and to
     * game-detail navigation.
     */
    public static HomeNewGameRecentlyLaunchedFragment newInstance(String pageName, String pageSource) {
        HomeNewGameRecentlyLaunchedFragment fragment = new HomeNewGameRecentlyLaunchedFragment();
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
        // Exceptions from the adapter are printed and swallowed, so a failure in row scrolling
        // never propagates out of the helper's callback.
        try {
            if (bannerListAdapter != null) bannerListAdapter.startScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollPause() {
        try {
            if (bannerListAdapter != null) bannerListAdapter.stopScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollStart() {
        try {
            if (bannerListAdapter != null) bannerListAdapter.startVideoScroll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollPause() {
        // When no adapter exists yet, the pause still reaches the player through the static
        // VideoPlayerView call, instead of being skipped as in the other callbacks.
        try {
            if (bannerListAdapter != null) {
                bannerListAdapter.pauseVideoScroll();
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
        // This comes after super.initViews, which must already have set recyclerView for the next
        // two lines.
        scrollHelper = new TextVideoScrollHelper(this, HomeNewGameRecentlyLaunchedFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
        ExposureTracker.attach(this, recyclerView, getPageSource());
    }

    @Override
    public AppListApi<BannerInfo> createPresenter() {
        // The numeric argument and the false flag are passed to AppListApi unchanged; BannerInfo
        // is the row type.
        AppListApi api = new AppListApi<>(this, BannerInfo.class, 10109, false);
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The only request parameter set here is type = 2.
        map.put("type", 2);
        api.setParams(map);
        return api;
    }

    @Override
    public void onLoadData(PageResult<BannerInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        startVideoScroll();//视频曝光
        ExposureTracker.check(this);
    }

    @Override
    public void onRefreshData(PageResult<BannerInfo> result, boolean isLastPage) {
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
    public void onItemClick(int position, BannerInfo bannerInfo) {
        if (bannerInfo == null) {
            return;
        }
        if (bannerInfo.getAppInfo() == null) {
            return;
        }
        AppInfo appInfo = bannerInfo.getAppInfo();
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    /**
     * Does nothing until the presenter exists.
     */
    public void refreshList() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Each of the four wrappers below returns at once while scrollHelper is null, that is, before
     * initViews and after onDestroyView.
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
        // Kept in the field as well as returned so the scroll callbacks can reach it. The info
        // columns are class, player count and tags.
        bannerListAdapter = new HomeNewGameBannerListAdapter(recyclerView, true, true,true,false,true, new int[]{BaseGameInfoListAdapter.INFO_CLASS, BaseGameInfoListAdapter.INFO_PLAYERS, BaseGameInfoListAdapter.INFO_TAGS});
        return bannerListAdapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyView(this);
    }

    /**
     * Reads recyclerView and listCallback from the fragment, so both must already be set when
     * createListConfig runs. It sets the text for an empty list and for the footer.
     */
    public static class EmptyView extends BaseEmptyHolder<BannerInfo> {
        public EmptyView(HomeNewGameRecentlyLaunchedFragment fragment) {
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无游戏");
            setFooterText("本APP是有底线的");
        }
    }
}
