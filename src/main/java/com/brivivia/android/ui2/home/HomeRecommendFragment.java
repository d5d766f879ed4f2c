/*
 * Shows a home recommendation feed of card views inside a pull-to-refresh scroll view. If the
 * HomeFeedAdController already holds items it is filled from them; if not, HomeRecommendPresenter
 * is asked to load. The presenter answers through the view callbacks, which hand card lists to the
 * controller to build children of layoutContainer and then switch LoadingHelper between loading,
 * content, empty and error. A TextVideoScrollHelper drives text and video auto-scrolling, and its
 * callbacks walk the container children to toggle flags on BaseCardView subclasses. Scroll-state,
 * visibility and event-bus events start or pause it, and onDestroyView releases it and unregisters
 * from EventBus.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.bus.EventBus;
import app.util.NetworkUtils;
import util.ToastUtil;

import com.brivivia.android.databinding.AppFragmentHomeRecommendBinding;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui2.home.widget.HomeRecommendMoreFooter;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;
import com.brivivia.android.ui2.home.widget.cardview.CalendarGameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.scwang.smart.refresh.header.MaterialHeader;

import app.core.JumpNavigator;
import app.core2.SdkCallbacks;
import app.core2.SdkState;
import app.helper.EventBusManager;
import app.home.HomeFeedAdController;
import app.home.TextVideoScrollHelper;
import app.home2.HomeRecommendPresenter;
import app.home3.HomeBannerPlayDispatcher;
import app.home3.HomeCardParser;
import app.lifecycle.ExposureTracker;
import app.sdk.LoadingHelper;
import app.util2.AppCacheManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import model.CardData;
import stat.StatReporter;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐Fragment
 */
public class HomeRecommendFragment extends BaseMvpFragment<HomeRecommendPresenter> implements View.OnClickListener,
        HomeRecommendPresenter.HomeRecommendView, EventBus.BusListener, TextVideoScrollHelper.VideoScrollCallback, TextVideoScrollHelper.TextPageCallback {

    /**
     * View binding set in createContentView; every view access in this class goes through it, so
     * nothing here may run before inflation.
     */
    public AppFragmentHomeRecommendBinding binding;

    /**
     * Wraps layoutCover and is created in initView; it switches the cover between loading,
     * content, empty and error.
     */
    public LoadingHelper pageState;

    /**
     * Builds and holds the feed's card views; created in initView only when null, and set to null
     * in onDestroyView after release.
     */
    public HomeFeedAdController cacheManager;

    /**
     * Created in initView and set to null in onDestroyView, which is why every wrapper below
     * checks it for null first.
     */
    public TextVideoScrollHelper scrollHelper;

    /**
     * True when the last scroll event seen while visible had scrollY above 0; restoreBottomBar
     * reads it and clears it.
     */
    public boolean scrolled = false;

    public boolean visibleToUser = false;

    /**
     * What this fragment last told MainActivity about the bottom bar, so showing it again is asked
     * for only once after leaving the top.
     */
    public boolean barShown = true;

    /**
     * True until a drag begins; set back by the idle state, so a drag's pause work runs once.
     */
    public boolean scrollIdle = true;

    /**
     * Tab name and page source go to the base class through initArguments before the fragment is
     * returned.
     */
    public static HomeRecommendFragment newInstance(String tabName, String pageSource) {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.initArguments(tabName, pageSource);
        return fragment;
    }

    @Override
    public View createContentView() {
        // Inflated without a parent; the base fragment takes the returned root as its content.
        binding = AppFragmentHomeRecommendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // The base setup runs first, then initView, which needs binding; the tracker is attached
        // after initView, which may already have filled layoutContainer from the cache.
        super.onViewCreated(rootView, savedInstanceState);
        initView();
        ExposureTracker.attach(this, binding.layoutContainer);
    }

    /**
     * Only asks the presenter to refresh; onRefresh and onRetryClick call it.
     */
    public final void hideLoading() {
        presenter.refresh();
    }


    public final void initView() {
        // 注册事件
        EventBus.register(this, "BUS_TOPGAME_SCROLL_START");
        // Each registered name is routed in onBusCall, and onDestroyView unregisters them all at
        // once.
        EventBus.register(this, "BUS_CARDVIEW_CHANGE_RANK_TYPE");
        EventBus.register(this, "BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE");
        EventBus.register(this, "BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");
        EventBus.register(this, "BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE");

        EventBusManager.getInstance().register(binding.layoutAll, true);
        // The fragment is passed both as host and as the text-page callback, so the helper calls
        // back into the on* methods below.
        scrollHelper = new TextVideoScrollHelper(this, HomeRecommendFragment.class.getSimpleName(), this);

        // 首页缓存
        if (cacheManager == null) {
            // Only built when none exists; the branch at the end of initView asks it whether it
            // already has items.
            cacheManager = new HomeFeedAdController(true);
        }

        // 页面的状态管理
        SdkUtil.getStatusBarHeight(getActivity());
        pageState = new LoadingHelper(binding.layoutCover);

        // 列表刷新相关设置
        binding.layoutRefresh.setEnableAutoLoadMore(false);
        // Automatic load-more is off, so onLoadMore runs only when the user pulls up at the
        // bottom.
        binding.layoutRefresh.setEnableLoadMore(true);
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.layoutRefresh.setRefreshHeader(header);
        binding.layoutRefresh.setRefreshFooter(HomeRecommendMoreFooter.create());
        binding.layoutRefresh.setOnLoadMoreListener(this::onLoadMore);
        binding.layoutRefresh.setOnRefreshListener(this::onRefresh);

        // 设置scrollView状态变化监听
        binding.viewScroll.setScrollStateChangeListener(this::onScrollStateChange);

        // 设置滚动监听
        binding.viewScroll.setOnScrollChangeListener(new StateListenerNestedScrollView.OnScrollChangeListener() {
            // At scrollY 0 the bar is hidden on every event; elsewhere it is shown only on the
            // first event after a hide. Example: scrollY 0 hides it and sets barShown false, 40
            // shows it and sets it true, 80 makes no call.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll events change the bottom bar and the scrolled flag only while
                // visibleToUser is set; onPageVisible sets it.
                if (visibleToUser) {
                    try {
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) {
                            if (scrollY == 0) {
                                activity.setBottomBarShown(false);
                                barShown = false;
                            } else {
                                if (!barShown) {
                                    activity.setBottomBarShown(true);
                                    barShown = true;
                                }
                            }
                        }
                        scrolled = scrollY > 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Makes layoutAll at least as tall as the refresh layout once it has a height; the
        // listener removes itself so this runs after the first layout only.
        binding.layoutRefresh.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.layoutAll.setMinimumHeight(binding.layoutRefresh.getHeight());
                binding.layoutRefresh.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 先显示加载框
        pageState.showLoading();

        // 没有缓存时加载数据，否则先展示缓存内容
        if (!cacheManager.hasAds()) {
            // With no cached items the loading cover stays up until a presenter callback replaces
            // it.
            presenter.loadData();
        } else {
            // A null list becomes an empty copy; with no children refreshPageState then shows the
            // empty state instead of the loading cover.
            List<CardData> cacheCards = cacheManager.getAdItems();
            ArrayList<CardData> dataList = new ArrayList<>();
            for (int i = 0; cacheCards != null && i < cacheCards.size(); i++) {
                dataList.add(cacheCards.get(i));
            }
            showRecommendData(dataList, true);
        }
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more finishes at once and appends nothing; the pull-up instead reports a statistic
        // and opens main tab 2.
        binding.layoutRefresh.finishLoadMore();
        StatReporter.report("主界面", "游戏大厅", "首页底部向上滑动");
        JumpNavigator.openMainTabDefault(2, null);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ignored once the activity is gone or finishing or the fragment is detached, since the
        // refresh would update views of a dead page.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        hideLoading();
        EventBus.post("MSG_REFRESH_APP_DATA");
    }

    /**
     * States other than 0 and 1 are ignored. State 0 has no guard, so scrolling restarts and cards
     * are unflagged on every idle callback.
     */
    private void onScrollStateChange(int newState) {
        // State 1 is a touch-driven drag. The scrollIdle guard makes the scroll pause and the
        // per-card flagging run once per drag, not on every repeated state-1 callback.
        if (newState == 1) {
            // 用户触摸引起的滑动状态
            if (scrollIdle) {
                scrollIdle = false;
                pauseVideoScroll();
                pauseTextScroll();
                for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                    View view = binding.layoutContainer.getChildAt(i);
                    if (view instanceof BaseCardView) {
                        ((BaseCardView) view).setParentScrollState(true);
                    }
                }
            }
        } else if (newState == 0) {
            // 静止状态
            scrollIdle = true;
            startVideoScroll();
            startTextScroll();
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof BaseCardView) {
                    ((BaseCardView) view).setParentScrollState(false);
                }
            }
        }
    }

    /**
     * Asks the helper for a delayed text step when a top-game scroll starts on the bus.
     */
    public final void onTopGameScrollStart() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.postTextDelayed();
    }

    /**
     * The helper is told the text page ended only when the switched card's shouldInterceptScroll
     * returns true for this container and scroll view; a null card is ignored.
     */
    public final void onCalendarCardSwitched(CalendarGameListCardView switchCardView) {
        if (scrollHelper == null) {
            return;
        }
        if (switchCardView == null) {
            return;
        }
        if (switchCardView.shouldInterceptScroll(binding.layoutContainer, binding.viewScroll)) {
            scrollHelper.postTextEnd();
        }
    }

    /**
     * Same rule as onCalendarCardSwitched, for the no-button new-game order card.
     */
    public final void onNewGameOrderNoBtnSwitched(NewGameOrderNoBtnCardView switchCardView) {
        if (scrollHelper == null) {
            return;
        }
        if (switchCardView == null) {
            return;
        }
        if (switchCardView.shouldInterceptScroll(binding.layoutContainer, binding.viewScroll)) {
            scrollHelper.postTextEnd();
        }
    }

    /**
     * Same rule again, for the new-game order card with buttons.
     */
    public final void onNewGameOrderSwitched(NewGameOrderCardView switchCardView) {
        if (scrollHelper == null) {
            return;
        }
        if (switchCardView == null) {
            return;
        }
        if (switchCardView.shouldInterceptScroll(binding.layoutContainer, binding.viewScroll)) {
            scrollHelper.postTextEnd();
        }
    }

    public final void onRankTypeChanged() {
        if (scrollHelper == null) {
            return;
        }
        // A rank type change makes the helper retry its text step.
        scrollHelper.postTextRetry();
    }

    @Override
    public void onReload() {
        // The loading helper's reload goes through the same guarded path as a text-page finish.
        retryLoad();
    }

    // 刷新首页推荐数据
    public final void retryLoad() {
        // Nothing happens before the presenter or the controller exists. While the controller is
        // loading, no second refresh starts; the helper is told to advance its text instead.
        if (presenter == null) {
            return;
        }
        if (cacheManager == null) {
            return;
        }
        if (cacheManager.isLoading()) {
            if (scrollHelper != null) {
                scrollHelper.postTextAdvance();
            }
            return;
        }
        presenter.refresh();
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        // The base handler runs first; the pause below runs on every change, whatever the visible
        // flag holds.
        super.onVisibilityChanged(visible, firstVisible);
        // Video and text scrolling are paused, and scroll-driven bar changes are disabled until
        // onPageVisible.
        pauseVideoScroll();
        pauseTextScroll();
        visibleToUser = false;
    }

    @Override
    public void onPageVisible(boolean visible, boolean firstVisible) {
        // The base handler runs before scrolling restarts.
        super.onPageVisible(visible, firstVisible);
        startVideoScroll();
        startTextScroll();
        // Video and text scrolling start before scroll events are allowed to drive the bottom
        // bar.
        visibleToUser = true;
    }

    @Override
    public void onDestroyView() {
        // The tracker is detached first. The helper is then released and set to null, so later bus
        // or scroll calls do nothing. The controller is released and cleared only when its
        // released flag is still false, and the bus is unregistered last.
        super.onDestroyView();
        ExposureTracker.detach(this);
        if (scrollHelper != null) {
            scrollHelper.release();
            scrollHelper = null;
        }
        if (cacheManager != null && !cacheManager.released) {
            cacheManager.release();
            cacheManager = null;
        }
        EventBus.unregister(this);
    }

    @Override
    public HomeRecommendPresenter createPresenter() {
        // The presenter is given this fragment as its HomeRecommendView.
        return new HomeRecommendPresenter(this);
    }

    @Override
    public void onDataLoaded(List<CardData> cardDataList, String homeAdClickReport) {
        // Exposure tracking is reset before the controller replaces the container's cards. The
        // content view and the stored ad report are set even when the controller is null;
        // loadCacheData passes an empty report here.
        ExposureTracker.reset(this);
        if (cacheManager != null) {
            cacheManager.replaceAds(getContext(), cardDataList, binding.layoutContainer, getClass().getSimpleName(), getPageSource());
            HomeBannerPlayDispatcher.playRecommendBanner();
        }
        // 状态展示
        pageState.showContent();
        // 记录首页的广告上报数据
        presenter.setHomeAdClickReport(homeAdClickReport);
    }

    @Override
    public void onDataFetched(List<CardData> cardDataList) {
        // A full list from the presenter takes the same path as cached items, with isCache false.
        showRecommendData(cardDataList, false);
    }

    @Override
    public void onPartialData(List<CardData> cardDataList) {
        // Unlike the full-list paths, exposure tracking is not reset here and no banner play is
        // dispatched.
        if (cacheManager != null) {
            cacheManager.loadMoreAds(getContext(), cardDataList, binding.layoutContainer, getClass().getSimpleName(), getPageSource());
        }
        // 页面刷新
        refreshPageState();
        startVideoScroll();
        startTextScroll();
    }

    @Override
    public void onLoadOtherPage(boolean isLoadFailed) {
        // On failure the controller is left untouched and the error page replaces any content.
        if (isLoadFailed) {
            // 加载出现异常展示错误界面
            Logger.log("==>首页推荐页onLoadOtherPageFailed  showPageError。");
            showErrorPage();
            return;
        }
        if (cacheManager != null) {
            // A null list is handed to loadMoreAds; loadCacheData uses this path right after a
            // first-page cache to end loading.
            cacheManager.loadMoreAds(getContext(), null, binding.layoutContainer, getClass().getSimpleName(), getPageSource());
        }
        // 页面刷新
        refreshPageState();
    }

    // 刷新页面
    public final void refreshPageState() {
        // 刷新完毕
        binding.layoutRefresh.finishRefresh();
        // The refresh spinner always stops. Content and the bottom tips show only when the
        // container has children; otherwise the empty state and its message show and the tips
        // hide. Every call also schedules the view-pager limit event.
        if (binding.layoutContainer.getChildCount() > 0) {
            pageState.showContent();
            binding.tvBottomTips.setVisibility(View.VISIBLE);
        } else {
            pageState.showEmpty("界面搭建中，敬请期待");
            binding.tvBottomTips.setVisibility(View.GONE);
        }
        scheduleLimitReset();
    }

    public final void showErrorPage() {
        binding.layoutRefresh.finishRefresh();
        // The retry action shows the loading cover again and asks the presenter to refresh.
        pageState.showError(view -> onRetryClick(view));
        binding.tvBottomTips.setVisibility(View.GONE);
    }

    // 更新数据
    public final void showRecommendData(List<CardData> cardDataList, boolean isCache) {
        // Exposure tracking is reset before refreshAds rebuilds the cards. isCache is passed
        // through to the controller: true from initView's cache branch, false from onDataFetched.
        ExposureTracker.reset(this);
        if (cacheManager != null) {
            cacheManager.refreshAds(getContext(), cardDataList, binding.layoutContainer, getClass().getSimpleName(), isCache, getPageSource());
            HomeBannerPlayDispatcher.playRecommendBanner();
        }
        // 状态展示
        refreshPageState();
        startVideoScroll();
        startTextScroll();
    }

    @Override
    public void loadCacheData() {
        // 从缓存中获取数据
        Logger.log("==>首页推荐页数据为空，尝试获取缓存。");
        // The full cached list is tried first and goes through onDataFetched. Only if that gives
        // no cards is the first-page cache tried, through onDataLoaded with no ad report; no other
        // page follows it, which onLoadOtherPage tells the cache manager, ending its load.
        boolean loadCacheOk = false;
        try {
            // The full-list cache is read first; an empty or missing string skips straight to the
            // first-page cache.
            String cacheText = AppCacheManager.getInstance(SdkState.getAppContext()).getStringValue("KEY_HOME_LOAD_HOME_RECOMMEND_REFRESH_ALL_DATA");
            if (!TextUtils.isEmpty(cacheText)) {
                List<CardData> cardDataList = HomeCardParser.parseHomeList(cacheText);
                // A parse giving null or no cards counts as a miss, so the first-page cache is
                // still tried.
                if (cardDataList != null && cardDataList.size() > 0) {
                    loadCacheOk = true;
                    Logger.log("==>首页推荐页数据为空，获取全部缓存 成功。");
                    onDataFetched(cardDataList);
                }
            }
            if (!loadCacheOk) {
                cacheText = AppCacheManager.getInstance(SdkState.getAppContext()).getStringValue("KEY_HOME_LOAD_HOME_RECOMMEND_PART_ONE_DATA");
                if (!TextUtils.isEmpty(cacheText)) {
                    List<CardData> cardDataList = HomeCardParser.parseHomeList(cacheText);
                    if (cardDataList != null && cardDataList.size() > 0) {
                        loadCacheOk = true;
                        Logger.log("==>首页推荐页数据为空，获取第一页缓存 成功。");
                        onDataLoaded(cardDataList, "");
                        onLoadOtherPage(false);
                    }
                }
            }
        } catch (Exception e) {
            // A failure while reading or parsing clears the presenter's ad report and shows the
            // error page.
            e.printStackTrace();
            Logger.log("==>首页推荐页数据获取缓存异常， e=" + e.getMessage());
            // 刷新完毕
            presenter.setHomeAdClickReport("");
            showErrorPage();
        }

        // 没有缓存时展示异常页面
        if (!loadCacheOk) {
            // Reached when neither cache gave at least one card.
            Logger.log("==>首页推荐页数据为空，没有缓存 showPageError。");
            presenter.setHomeAdClickReport("");
            showErrorPage();
        }
    }

    @Override
    public void onNoNetwork() {
        // When truly offline the spinner stops and a toast shows, but the current content stays;
        // when the network is up the error page is shown instead.
        if (!NetworkUtils.isConnected()) {
            binding.layoutRefresh.finishRefresh();
            ToastUtil.show("无法连接网络，请检查您的网络设置");
        } else {
            showErrorPage();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void onRetryClick(View v) {
        // The loading cover shows before the refresh request so the error view goes away at once.
        pageState.showLoading();
        hideLoading();
    }

    @Override
    public void onBusCall(String busName, Object... params) {
        // Bus names other than the five registered in initView fall through and are ignored.
        if ("BUS_TOPGAME_SCROLL_START".equals(busName)) {
            onTopGameScrollStart();
        } else if ("BUS_CARDVIEW_CHANGE_RANK_TYPE".equals(busName)) {
            onRankTypeChanged();
        } else if ("BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE".equals(busName)) {
            // A first parameter of another type becomes null, and the handler then ignores it. The
            // video scroll still starts after every switch event.
            onNewGameOrderSwitched(params[0] instanceof NewGameOrderCardView ? (NewGameOrderCardView) params[0] : null);
            startVideoScroll();
        } else if ("BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(busName)) {
            onNewGameOrderNoBtnSwitched(params[0] instanceof NewGameOrderNoBtnCardView ? (NewGameOrderNoBtnCardView) params[0] : null);
            startVideoScroll();
        } else if ("BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE".equals(busName)) {
            onCalendarCardSwitched(params[0] instanceof CalendarGameListCardView ? (CalendarGameListCardView) params[0] : null);
            startVideoScroll();
        }
    }

    /**
     * These four wrappers do nothing after onDestroyView has cleared scrollHelper.
     */
    public void startTextScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startTextScroll();
    }

    public void startVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startVideoScroll();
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
    public void onTextScrollStart() {
        // Only cards whose shouldInterceptScroll returns true for the container and scroll view
        // get text scrolling turned on; the others keep their current flag. Any exception is
        // printed and stops the loop.
        try {
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof BaseCardView) {
                    BaseCardView baseCardView = ((BaseCardView) view);
                    boolean isExposure = baseCardView.shouldInterceptScroll(binding.layoutContainer, binding.viewScroll);
                    if (isExposure) {
                        ((BaseCardView) view).setTextScroll(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollPause() {
        // Every BaseCardView child has text scrolling turned off, with no shouldInterceptScroll
        // check.
        try {
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof BaseCardView) {
                    ((BaseCardView) view).setTextScroll(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollStart() {
        // Every BaseCardView child has video scrolling turned on; the pause callback below turns
        // it off for all of them.
        try {
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof BaseCardView) {
                    ((BaseCardView) view).setVideoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollPause() {
        try {
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof BaseCardView) {
                    ((BaseCardView) view).setVideoScroll(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextPageEnd() {
        // Only the three order and calendar card types get text scrolling turned on here; other
        // cards keep their state.
        try {
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof NewGameOrderCardView) {
                    ((NewGameOrderCardView) view).setTextScroll(true);
                } else if (view instanceof NewGameOrderNoBtnCardView) {
                    ((NewGameOrderNoBtnCardView) view).setTextScroll(true);
                } else if (view instanceof CalendarGameListCardView) {
                    ((CalendarGameListCardView) view).setTextScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextPageReset() {
        // Only RankGameCardView children are affected, and their video flag is set true.
        try {
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof RankGameCardView) {
                    ((RankGameCardView) view).setVideoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextPageDelayed() {
        // Only VerticalPicCardView children are affected, and their video flag is set true.
        try {
            for (int i = 0; i < binding.layoutContainer.getChildCount(); i++) {
                View view = binding.layoutContainer.getChildAt(i);
                if (view instanceof VerticalPicCardView) {
                    ((VerticalPicCardView) view).setVideoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextPageFinish() {
        // A finished text page can trigger a data refresh; retryLoad skips it while the controller
        // is still loading.
        retryLoad();
    }

    public static void sendViewPagerLimitFull() {
        // Static, so the delayed post in scheduleLimitReset keeps no reference to the fragment.
        EventBus.post("BUS_CHANGE_HOME_VIEWPAGER_LIMIT_FULL");
    }

    public void scrollToTop() {
        try {
            // Already at the top, so the method returns without a scroll or a second banner play.
            if (binding.viewScroll.getScrollY() == 0) {
                return;
            }
            binding.viewScroll.scrollTo(0, 0);
            HomeBannerPlayDispatcher.playRecommendBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreBottomBar() {
        try {
            // The bar is shown if the page was scrolled and hidden if it was at the top; then
            // scrolled is cleared. Example: leaving at scrollY 120 gives setBottomBarShown(true),
            // then scrolled becomes false.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.setBottomBarShown(scrolled);
                scrolled = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scheduleLimitReset() {
        // One second after each page-state refresh, the view-pager limit event is posted through
        // the static method.
        SdkCallbacks.postDelayed(HomeRecommendFragment::sendViewPagerLimitFull, 1000L);
    }
}
