/*
 * Shows a horizontal strip of rank categories above a vertical game list, fetching both through
 * HomeRankPresenter and showing loading, error and empty states through a LoadingHelper.
 * onViewCreated runs initViews, which wires the views and requests the categories.
 * onRankClassesLoaded then picks a tab, and onClassSelected either reuses a cached list or
 * requests one that arrives in onGameListLoaded. The selected category lives in the static
 * HomeRankPresenter.currentClassId and currentClassType, which tab selection, pull-to-refresh,
 * retry and item clicks all read and write. Marquee text in the list is paused while dragging and
 * resumed at rest or on visibility changes, through EventBus actions and a MarqueeHelper.
 */
package com.brivivia.android.ui2.home;

import app.sdk.LoadingHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppFragmentHomeRankSingleGameBinding;
import com.brivivia.android.ui2.home.adapter.HomeRankTitleAdapter;
import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.helper.ScrollLinearLayoutManger;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import marquee.MarqueeHelper;

import presenter.HomeRankPresenter;

import java.util.ArrayList;
import java.util.List;

import app.core.JumpNavigator;

import com.brivivia.sdk.common.utils.SdkUtil;

import app.lifecycle.ExposureTracker;
import stat.StatReporter;

import app.bus.EventBus;

public class HomeGameRankSingleFragment extends BaseMvpFragment<HomeRankPresenter>
        implements HomeRankPresenter.RankView, HomeRankTitleAdapter.OnClassSelectListener, EventBus.BusListener,
        MarqueeHelper.Callback, BaseRecyclerAdapter.OnItemClickListener<AppInfo> {

    /**
     * Category beans in display order; positions in this list are the tab positions used by
     * updateTabSelection, findClassIndex and onItemClick.
     */
    public final ArrayList<HomeRankClassBean> rankClasses = new ArrayList<>();
    public AppFragmentHomeRankSingleGameBinding binding;
    public HomeRankTitleAdapter titleAdapter;
    public HomeSmallGameListAdapter gameListAdapter;
    public LoadingHelper stateView;
    public MarqueeHelper marqueeHelper;
    /**
     * Game lists keyed by class id, holding only non-empty results; later non-empty loads replace
     * an entry and nothing in this class removes one, so returning to a tab shows the stored list
     * without a request.
     */
    public final ArrayMap<Integer, List<AppInfo>> gameListCache = new ArrayMap<>();

    /**
     * No class id is passed in, so the first tab shown comes from the stored
     * HomeRankPresenter.currentClassId.
     */
    public static HomeGameRankSingleFragment newInstance(String title, String pageSource) {
        HomeGameRankSingleFragment fragment = new HomeGameRankSingleFragment();
        fragment.initArguments(title, pageSource);
        return fragment;
    }

    /**
     * Ends the refresh spinner and shows an error whose retry re-requests only the current
     * category's games, not the category list.
     */
    @Override
    public void onLoadError(String error, int classId, int classType) {
        binding.swipeRefreshLayout.setRefreshing(false);
        showError(false);
    }

    @Override
    public void onClassSelected(int index, HomeRankClassBean classBean) {
        // The choice goes into the shared static fields first, so refresh, retry and item clicks
        // use it. Then a non-empty cached list is shown, or the list is requested. Exceptions are
        // printed and swallowed.
        try {
            // 榜单id
            HomeRankPresenter.currentClassId = classBean.getClassId();
            // 榜单类型
            HomeRankPresenter.currentClassType = classBean.getClassType();
            // 有缓存
            List<AppInfo> appInfoList = gameListCache.get(HomeRankPresenter.currentClassId);
            if (appInfoList != null && appInfoList.size() > 0) {
                showGameList(appInfoList);
            } else {
                requestRank(HomeRankPresenter.currentClassId, HomeRankPresenter.currentClassType);
            }
            StatReporter.report(getPageName(), classBean.getClassName(), index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据榜单id切换到指定的Tab
     */
    public void scrollToClass(int targetRankClassId) {
        if (rankClasses == null || rankClasses.size() <= 0) {
            return;
        }

        // Ids of zero or less leave the stored id as it is; a positive id is stored even when no
        // tab matches below, so a later refresh or retry requests that id.
        if (targetRankClassId > 0) {
            HomeRankPresenter.currentClassId = targetRankClassId;
        }

        int searchTabIndex = 0;

        for (int i = 0; i < rankClasses.size(); i++) {
            try {
                HomeRankClassBean bean = rankClasses.get(i);
                if (bean == null) {
                    continue;
                }

                // The first matching bean wins: its list is loaded or reused at once, the strip
                // scrolls toward it, and the highlight and marquee resume are posted 50 ms later
                // on the strip.
                if (bean.getClassId() == targetRankClassId) {
                    searchTabIndex = i;
                    HomeRankPresenter.currentClassType = bean.getClassType();
                    onClassSelected(searchTabIndex, bean);
                    try {
                        binding.rvRankTitle.smoothScrollToPosition(searchTabIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A copy is needed because the lambda can capture only effectively final
                    // locals.
                    int finalSearchTabIndex = searchTabIndex;
                    binding.rvRankTitle.postDelayed(() -> {
                        onTabSelected(finalSearchTabIndex);
                    }, 50);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 根据Tab获取对应的上报榜单名称
    public final String buildTitle(HomeRankClassBean item) {
        if (item != null) {
            return getSourceInfo() + "》" + item.getClassName();
        }
        return getSourceInfo() + "》未知分类";
    }

    @Override
    public void onGameListLoaded(List<AppInfo> list, int classId, int classType) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // 列表缓存
        if (gameListCache != null && list != null && list.size() > 0) {
            gameListCache.put(classId, list);
        }
        showGameList(gameListCache.get(classId));
    }

    /**
     * Returns the position of the first non-null bean with the given id and, as a side effect,
     * stores its class type in HomeRankPresenter.currentClassType. An id of -1, an empty list or
     * no match all give 0, so callers fall back to the first tab; the result is never negative.
     * Example: ids [5, 8, 12] with target 8 give 1, with target 99 give 0.
     */
    public final int findClassIndex(ArrayList<HomeRankClassBean> list, int targetClassId) {
        if (targetClassId != -1 && list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HomeRankClassBean item = list.get(i);
                if (item == null) {
                    continue;
                }
                if (targetClassId == item.getClassId()) {
                    HomeRankPresenter.currentClassType = item.getClassType();
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onEmpty(String msg) {
        // The tab strip is hidden, and the error's retry reloads the category list itself.
        binding.rvRankTitle.setVisibility(View.GONE);
        showError(true);
    }

    /**
     * The scroll listener added here is removed in onDestroyView.
     */
    public final void initGameList() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        // 竖向排列的recyclerView
        binding.rvGameList.setLayoutManager(lm);
        gameListAdapter = new HomeSmallGameListAdapter(
                false, binding.rvGameList, true,
                false);
        gameListAdapter.setItemClickListener(this);
        binding.rvGameList.setAdapter(gameListAdapter);
        binding.rvGameList.addOnScrollListener(scrollListener);
    }

    /**
     * The adapter is built with this fragment as its listener, so taps on a tab arrive in
     * onClassSelected.
     */
    public final void initTitleList() {
        LinearLayoutManager lm = new ScrollLinearLayoutManger(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 横向滚动的榜单分类
        binding.rvRankTitle.setLayoutManager(lm);
        titleAdapter = new HomeRankTitleAdapter(this);
        binding.rvRankTitle.setAdapter(titleAdapter);
    }

    /**
     * Runs from the delayed post in scrollToClass, after the strip has started scrolling to the
     * tab.
     */
    private void onTabSelected(int index) {
        // 选中Tab 更新列表
        updateTabSelection(index);
        resumeMarquee();
    }

    /**
     * Uses binding, so it needs createContentView to have run. The LoadingHelper wraps the refresh
     * layout before the lists are built, and the loading page is shown before the category
     * request, so the first callback replaces it.
     */
    public final void initViews() {
        // The first two actions are posted by the scroll listeners in this document; the third
        // carries a class id for scrollToClass.
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_START");
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_STOP");
        EventBus.register(this, "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID");
        // 刷新
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setEnabled(true);
        // Pull-to-refresh re-requests the current category without the loading page;
        // onGameListLoaded or onLoadError ends the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshRank);
        marqueeHelper = new MarqueeHelper(this, HomeGameRankSingleFragment.class.getSimpleName());
        // The spacer's height grows by the status bar height: a 20 px spacer becomes 44 px with a
        // 24 px status bar. A fresh binding is inflated with each view, so this happens once per
        // layout.
        int statusBarHeight = SdkUtil.getStatusBarHeight(getActivity());
        int height = binding.viewStatusBar.getLayoutParams().height;
        binding.viewStatusBar.getLayoutParams().height = statusBarHeight + height;
        stateView = new LoadingHelper(binding.swipeRefreshLayout);
        initTitleList();
        initGameList();
        stateView.showLoading();
        loadRankData();
    }

    @Override
    public boolean isLoading() {
        return binding != null && binding.swipeRefreshLayout != null &&
                binding.swipeRefreshLayout.isRefreshing();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateTabSelection(int position) {
        if (rankClasses == null) {
            return;
        }

        for (int i = 0; i < rankClasses.size(); i++) {
            rankClasses.get(i).setSelected(i == position);
        }
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, AppInfo itemData) {
        if (itemData == null) {
            return;
        }
        int targetClassId = HomeRankPresenter.currentClassId;
        int curInd = findClassIndex(rankClasses, targetClassId);
        HomeRankClassBean item = null;
        if (curInd >= 0 && curInd < rankClasses.size()) {
            item = rankClasses.get(curInd);
        }
        String title = buildTitle(item);
        JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), title);
        if (item != null) {
            StatReporter.report(getPageName(), item.getClassName(), position);
        }
    }

    @Override
    public HomeRankPresenter createPresenter() {
        return new HomeRankPresenter(this);
    }

    @Override
    public View createContentView() {
        // binding is assigned only here, and the view methods read it, so none of them may run
        // before the content view exists.
        binding = AppFragmentHomeRankSingleGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onFirstShow() {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void startScrollText() {
        // 恢复列表中的跑马灯
        if (gameListAdapter != null) {
            gameListAdapter.startScroll();
        }
    }

    @Override
    public void stopScrollText() {
        // 暂停列表中的跑马灯
        if (gameListAdapter != null) {
            gameListAdapter.stopScroll();
        }
    }

    /**
     * Idle posts the resume action and dragging the pause action, which onBusCall maps to
     * resumeMarquee and pauseMarquee. Settling posts nothing, so a marquee paused by a drag stays
     * paused until the list comes to rest.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 静止
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_START");
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // 拖动
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_STOP");
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public void onInvisible() {
        super.onInvisible();
        // 页面不可见 暂停跑马灯
        pauseMarquee();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ExposureTracker.detach(this);
        if (marqueeHelper != null) {
            marqueeHelper.release();
            this.marqueeHelper = null;
        }
        if (binding.rvGameList != null) {
            binding.rvGameList.removeOnScrollListener(scrollListener);
        }

        EventBus.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Exposure tracking is attached after initViews has given rvGameList its layout manager
        // and adapter, and is detached in onDestroyView.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        ExposureTracker.attach(this, binding.rvGameList);
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        // Resumes for either value of visible; pausing on hide is left to onInvisible.
        super.onVisibilityChanged(visible, firstVisible);
        // 恢复跑马灯
        resumeMarquee();
    }

    /**
     * Used for a tab's first load and for retries after a list error.
     */
    public final void requestRank(int classId, int classType) {
        presenter.requestGameList(classId, classType);
        stateView.showLoading();
    }

    /**
     * Unlike requestRank, the current list stays on screen and the refresh spinner is the only
     * progress shown.
     */
    private void refreshRank() {
        int classId = HomeRankPresenter.currentClassId;
        int classType = HomeRankPresenter.currentClassType;
        presenter.requestGameList(classId, classType);
    }

    public final void loadRankData() {
        presenter.requestRankClasses();
    }

    /**
     * reload true retries the category list (after onEmpty); false retries only the current tab's
     * games (after onLoadError).
     */
    public final void showError(boolean reload) {
        stateView.showError(v -> onRetryClick(reload, v));
    }

    private void onRetryClick(boolean reload, View v) {
        stateView.showLoading();
        if (reload) {
            loadRankData();
        } else {
            requestRank(HomeRankPresenter.currentClassId, HomeRankPresenter.currentClassType);
        }
    }

    /**
     * Adapter contents are replaced only for a non-empty list, then the list jumps to the top so a
     * switched tab starts at its first game. A null or empty list shows the empty hint instead,
     * and the exposure check runs on every call.
     */
    public final void showGameList(List<AppInfo> list) {
        ExposureTracker.check(this);
        stateView.showContent();
        if (list != null && list.size() > 0) {
            gameListAdapter.clear();
            gameListAdapter.addData(list);
            resumeMarquee();
            try {
                binding.rvGameList.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showLoadingHint();
        }
    }

    public final void showLoadingHint() {
        if (stateView == null) {
            return;
        }
        stateView.showEmpty("界面搭建中，敬请期待");
    }

    @Override
    public void onRankClassesLoaded(List<HomeRankClassBean> list) {
        if (list != null && list.size() > 0) {
            binding.rvRankTitle.setVisibility(View.VISIBLE);
            stateView.showContent();
            rankClasses.clear();
            rankClasses.addAll(list);
            titleAdapter.clear();
            titleAdapter.addData(rankClasses);
            titleAdapter.notifyDataSetChanged();
            int targetClassId = HomeRankPresenter.currentClassId;
            int curIndex = findClassIndex(rankClasses, targetClassId);
            if (curIndex < 0) {
                curIndex = 0;
            }
            onClassSelected(curIndex, list.get(curIndex));
            updateTabSelection(curIndex);
        } else {
            binding.rvRankTitle.setVisibility(View.GONE);
            showLoadingHint();
        }
    }

    /**
     * Both marquee helpers do nothing after onDestroyView has released and nulled the helper.
     */
    public final void resumeMarquee() {
        if (marqueeHelper == null) {
            return;
        }
        marqueeHelper.resume();
    }

    public final void pauseMarquee() {
        if (marqueeHelper == null) {
            return;
        }
        marqueeHelper.pause();
    }

    @Override
    public void onBusCall(String action, Object... objs) {
        if ("BUS_HOME_RANK_GAME_SCROLL_START".equals(action)) {
            resumeMarquee();
        } else if ("BUS_HOME_RANK_GAME_SCROLL_STOP".equals(action)) {
            pauseMarquee();
        } else if ("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID".equals(action)) {
            // 自动切换榜单
            if (objs != null && objs.length > 0) {
                if (objs[0] instanceof Integer) {
                    scrollToClass((Integer) objs[0]);
                }
            }
        }
    }
}
