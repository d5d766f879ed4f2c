/*
 * Hosts the home-page ranking screen: a horizontal row of rank tabs, an optional horizontal row of
 * game classes, and a vertical game list inside a pull-to-refresh layout. initView registers bus
 * events, builds the three lists and calls RankPresenter.refresh, whose onRankClassesLoaded
 * callback selects a tab. Selecting a tab updates the static RankPresenter.selectedRankId,
 * selectedRankType and selectedGameClassId, rebuilds the class row, and then either shows cached
 * games or requests them. Game results come back through onGameListLoaded, are cached per rank id,
 * and are shown. Scroll state of the game list is turned into bus events that pause or restart the
 * list's video scrolling.
 */
package com.brivivia.android.ui2.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bus.EventBus;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentHomeRankBinding;
import com.brivivia.android.ui2.home.adapter.HomeGameRankTitleAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.adapter.RankTabGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.helper.ScrollLinearLayoutManger;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.core.JumpNavigator;
import holder.BaseEmptyHolder;

import app.lifecycle.ExposureTracker;
import app.lifecycle.GeneralTracker;

import app.sdk.LoadingHelper;

import app.home.TextVideoScrollHelper;

import app.home2.RankPresenter;

import dialog.ClassPickerDialog;

import context.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页排行榜
 */
public class HomeRankFragment extends BaseMvpFragment<RankPresenter> implements RankPresenter.RankView,
        TextVideoScrollHelper.VideoScrollCallback, HomeHorClassAdapter.ClassClickListener, EventBus.BusListener, HomeGameRankTitleAdapter.TitleClickListener, BaseRecyclerAdapter.OnItemClickListener<AppInfo> {

    /**
     * Assigned in createContentView. Every view access goes through it, so no method that touches
     * views may run before the content view is created.
     */
    public AppFragmentHomeRankBinding binding;

    // 加载状态视图
    public LoadingHelper statusView;

    // 滚动加载助手，控制游戏列表的滚动播放
    public TextVideoScrollHelper scrollHelper;

    // 顶部排行tab的标题适配器
    public HomeGameRankTitleAdapter titleAdapter;
    // 排行榜游戏列表适配器
    public RankTabGameListAdapter gameListAdapter;
    // 游戏分类适配器（横向滚动的分类标签）
    public HomeHorClassAdapter classAdapter;

    // 游戏分类数据
    public List<HomeGameClassBean> gameClasses;
    // 排行榜分类列表
    public final ArrayList<HomeRankClassBean> rankClasses = new ArrayList<>();

    // 游戏数据缓存，key为排行榜ID，用于切换tab时快速显示已加载的数据
    public final ArrayMap<Integer, List<AppInfo>> gameCache = new ArrayMap<>();
    // 当前选中的排行榜分类
    public HomeRankClassBean currentRankClass;

    /**
     * Stores the name and page source through the base class's initArguments.
     */
    public static HomeRankFragment newInstance(String name, String pageSource) {
        HomeRankFragment fragment = new HomeRankFragment();
        fragment.initArguments(name, pageSource);
        return fragment;
    }

    @Nullable
    @Override
    public View createContentView() {
        // Inflates with the fragment's own inflater, without a parent. The base class receives the
        // returned root view.
        binding = AppFragmentHomeRankBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before exposure tracking is attached, so rvGames already has its layout
        // manager and adapter when tracking starts.
        initView();
        ExposureTracker.attach(this, binding.rvGames);
    }

    @Override
    public RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    @Override
    public boolean isRefreshing() {
        // Returns false when the view has not been inflated, so presenter calls made early do not
        // fail.
        return binding != null && binding.layoutRefresh != null && binding.layoutRefresh.isRefreshing();
    }

    @Override
    public void onItemClick(int position, AppInfo game) {
        // A click on a null item is ignored and does not navigate.
        if (game == null) {
            return;
        }
        // 根据当前选中的排行榜ID找到对应的分类信息，用于统计来源
        int currentIdx = findRankClassIndex(rankClasses, RankPresenter.selectedRankId);
        // findRankClassIndex returns 0 on a miss, so this is the matching tab or the first one. It
        // is null only when rankClasses is empty, and then buildTitle uses its unknown-class
        // title.
        HomeRankClassBean rankClass = (currentIdx >= 0 && currentIdx < rankClasses.size())
                ? rankClasses.get(currentIdx) : null;
        // 跳转到游戏详情页，传入来源标题（用于统计）
        JumpNavigator.openGameDetailWithSource(game.getAppId(), game.getAppName(), buildTitle(rankClass));
        // 上报排行榜点击统计数据
        if (rankClass != null) {
            // Skipped when no tab is known, so no click is reported without a tab title.
            GeneralTracker.reportRankItemClick(getPageName(), rankClass.getTitle(), position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止曝光追踪，释放资源
        ExposureTracker.detach(this);
    }

    /**
     * 切换排行标签
     *
     * @param position 位置
     * @param tab      对象
     */
    @Override
    public void selectRankClass(int position, HomeRankClassBean tab) {
        try {
            // Everything in this method runs inside the try, so an exception such as an invalid
            // position in updateGameClasses is printed and swallowed. Fields already set before
            // the failing step keep their new values.
            currentRankClass = tab;
            // 绑定曝光追踪（监听游戏列表在屏幕中的变化）
            ExposureTracker.attach(this, binding.rvGames, getStatName());
            // 更新选中的排行榜ID和类型
            RankPresenter.selectedRankId = tab.getId();
            // These static fields are read later by loadGameList, reloadRankGames and onItemClick.
            // Because they are static, every instance of this fragment shares them.
            RankPresenter.selectedRankType = tab.getType();

            // 根据所选排行榜更新游戏分类列表
            updateGameClasses(position);

            // 优先从缓存读取该排行榜的游戏列表，如果缓存有数据则直接显示，否则发起请求
            List<AppInfo> cached = gameCache.get(RankPresenter.selectedRankId);
            // The cache key is only the rank id, so a hit shows whatever list was last stored for
            // this tab and does not send a request.
            if (cached != null && !cached.isEmpty()) {
                showGameList(cached);
            } else {
                // On a miss, or when the cached list is empty, the list is requested with the
                // class id that updateGameClasses has just reset.
                loadGameList();
            }
            // 上报排行榜tab切换统计数据
            GeneralTracker.reportRankTabShow(getPageName(), tab.getTitle(), position);
        } catch (Exception e) {
            // The exception is swallowed, so callers such as onRankClassesLoaded continue with
            // updateTitleSelection.
            e.printStackTrace();
        }
    }

    @Override
    public void onClassClick(HomeGameClassBean homeGameClassBean) {
        // Ignored until the presenter exists. Otherwise the clicked class becomes the filter and
        // the list is reloaded, bypassing the cache.
        if (presenter != null) {
            RankPresenter.selectedGameClassId = homeGameClassBean.getClassId();
            loadGameList();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClassPositionClick(int position) {
        try {
            // updateGameClasses makes this row visible only when it also sets gameClasses to a
            // non-empty list, so a hidden row means no class can be chosen.
            if (binding.llRankClass.getVisibility() == View.VISIBLE) {
                classAdapter.notifyDataSetChanged();
                binding.rvClass.smoothScrollToPosition(position);
                // An out-of-range position throws, the catch below handles it, and the list is not
                // reloaded.
                RankPresenter.selectedGameClassId = gameClasses.get(position).getClassId();
                loadGameList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollStart() {

    }

    @Override
    public void onTextScrollPause() {

    }

    @Override
    public void onVideoScrollStart() {
        // initView creates scrollHelper before initGameList builds the adapter, so a callback that
        // arrives in between finds no adapter.
        if (gameListAdapter != null) {
            gameListAdapter.startScroll();
        }
    }

    @Override
    public void onVideoScrollPause() {
        if (gameListAdapter != null) {
            gameListAdapter.stopScroll();
        }
    }

    /**
     * Class changes are driven here through onClassClick and onClassPositionClick, not through
     * this callback.
     */
    @Override
    public void onClassesChanged(HomeGameClassBean gameClass, HomeGameClassBean mainClass, HomeGameClassBean subClass) {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRankClassesLoaded(List<HomeRankClassBean> classes) {
        // An empty or null answer hides the tab row and shows the empty view. The old rankClasses
        // and adapter data are left as they were.
        if (classes == null || classes.isEmpty()) {
            // 如果返回数据是空的，则显示空状态
            binding.rvTitlesTab.setVisibility(View.GONE);
            showEmptyView();
            return;
        }
        binding.rvTitlesTab.setVisibility(View.VISIBLE);

        // 隐藏加载状态
        statusView.showContent();
        // 保存排行榜数据
        rankClasses.clear();
        // rankClasses is the fragment's own list. The title adapter, selection and cache lookups
        // all index into it, so its positions match the tab row.
        rankClasses.addAll(classes);
        // 更新标题适配器
        titleAdapter.clear();
        titleAdapter.setData(rankClasses);
        titleAdapter.notifyDataSetChanged();

        // 找到当前选中的排行榜分类，找不到则默认选中第一个
        int currentIdx = findRankClassIndex(rankClasses, RankPresenter.selectedRankId);
        // findRankClassIndex already maps -1 or an unknown id to 0, so a previously selected tab
        // is kept after a reload and otherwise the first tab is chosen.
        if (currentIdx < 0) {
            currentIdx = 0;
        }

        // 选择排行榜分类
        selectRankClass(currentIdx, classes.get(currentIdx));

        // 更新UI中的tab选中状态
        updateTitleSelection(currentIdx);
    }

    @Override
    public void onClassListError(String errorMsg) {
        // 显示错误信息
        showErrorState(true);
    }

    @Override
    public void onGameListLoaded(List<AppInfo> games, int rankId, int total) {
        // 显示游戏列表
        binding.layoutRefresh.setRefreshing(false);
        // An empty result is not cached, so selecting this tab again sends a new request.
        if (games == null || games.isEmpty()) {
            showEmptyView();
            return;
        }
        // 将加载到的游戏列表放入缓存，然后显示
        gameCache.put(rankId, games);
        // The entry is keyed by the rankId reported by the response and replaces any earlier
        // entry, including one loaded with another class filter.
        showGameList(gameCache.get(rankId));
    }

    /**
     * Passing false makes the retry button reload only the game list, not the rank tabs.
     */
    @Override
    public void onGameListError(String errorMsg, int errCode, int rankId) {
        // 显示游戏列表错误信息
        showErrorState(false);
    }

    @Override
    public void onBusCall(String event, Object... args) {
        // 处理事件总线消息
        if ("BUS_HOME_RANK_GAME_SCROLL_START".equals(event)) {
            pauseVideoScroll();
        } else if ("BUS_HOME_RANK_GAME_SCROLL_STOP".equals(event)) {
            startVideoScroll();
        } else if ("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID".equals(event)) {
            // The class id must arrive as a boxed Integer in the first argument; any other payload
            // is ignored.
            if (args != null && args.length > 0 && args[0] instanceof Integer) {
                int classId = (int) args[0];
                selectRankClassById(classId);
            }
        }
        // The class picker's choice: the position of the class in this tab's classes.
        if ("BUS_NOTIFY_RANK_CLASS_POS".equals(event) && args != null && args.length > 0 && args[0] instanceof Integer) {
            // Reuses the same path as a tap in the class row, including its visibility check.
            onClassPositionClick((int) args[0]);
        }
    }

    /**
     * 通过classId选择排行榜分类
     * 用于外部其他页面切换排行榜tab
     */
    public void selectRankClassById(int classId) {
        // Does nothing until rank classes have loaded.
        if (rankClasses == null || rankClasses.size() <= 0) {
            return;
        }
        if (classId > 0) {
            // The id is stored even when no tab matches. Later lookups then fall back to index 0
            // through findRankClassIndex.
            RankPresenter.selectedRankId = classId;
        }
        for (int i = 0; i < rankClasses.size(); i++) {
            try {
                HomeRankClassBean tab = rankClasses.get(i);
                if (tab != null && tab.getId() == classId) {
                    // findRankClassIndex does not run on this path, so the type is set here before
                    // selectRankClass.
                    RankPresenter.selectedRankType = tab.getType();
                    selectRankClass(i, tab);
                    try {
                        // A scroll failure is caught separately so that it does not skip the
                        // delayed highlight below.
                        binding.rvTitlesTab.smoothScrollToPosition(i);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    final int targetIdx = i;
                    // The tab highlight and the video-scroll pause are applied 50 ms later on the
                    // tab row's handler, after the smooth scroll has started.
                    binding.rvTitlesTab.postDelayed(() -> selectRankClassAt(targetIdx), 50);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示游戏分类选择弹窗
     *
     * @param v 触发弹窗的按钮视图
     */
    private void showClassPicker(View v) {
        // Opens only when classes and an activity exist. The dialog is handed the event name
        // BUS_NOTIFY_RANK_CLASS_POS, which onBusCall turns into onClassPositionClick.
        if (gameClasses != null && !gameClasses.isEmpty() && getActivity() != null) {
            new ClassPickerDialog(getActivity(), gameClasses, "BUS_NOTIFY_RANK_CLASS_POS").show();
        }
    }

    private void onRetryClick(boolean isRetryRank, View v) {
        // The loading state is shown here, and refreshData or loadGameList shows it again. With
        // true, the tabs and then the games are reloaded; with false, only the games.
        statusView.showLoading();
        if (isRetryRank) {
            // 如果是请求排行榜数据，刷新整个页面
            refreshData();
        } else {
            // 否则，只刷新游戏列表
            loadGameList();
        }
    }

    /**
     * 初始化页面
     */
    public final void initView() {
        // 注册事件总线
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_START");
        // Each of the four event names matches a branch in onBusCall.
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_STOP");
        EventBus.register(this, "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID");
        EventBus.register(this, "BUS_NOTIFY_RANK_CLASS_POS");

        // 初始化下拉刷新视图
        binding.layoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // The refresh spinner travels from 0 to 250 pixels from the top.
        binding.layoutRefresh.setProgressViewOffset(false, 0, 250);
        binding.layoutRefresh.setEnabled(true);
        // A pull reloads only the current tab's games, without the loading overlay.
        // onGameListLoaded stops the spinner.
        binding.layoutRefresh.setOnRefreshListener(this::reloadRankGames);

        // 初始化滚动加载助手
        scrollHelper = new TextVideoScrollHelper(this, HomeRankFragment.class.getSimpleName());
        // 初始化状态视图
        statusView = new LoadingHelper(binding.layoutRefresh);
        // statusView wraps layoutRefresh and must exist before refreshData, which shows its
        // loading state.
        statusView.setBackground(getContext().getResources().getColor(R.color.ppx_view_bg_f5));

        // 初始化各个子视图
        initTitleList();
        // The lists are built before refreshData, so the presenter's callbacks always find their
        // adapters.
        initClassList();
        initGameList();

        // 请求页面数据
        refreshData();
    }

    /**
     * 初始化游戏列表tab
     */
    public final void initTitleList() {
        // 设置tab列表的布局管理器，设置为水平滚动的线性布局
        ScrollLinearLayoutManger layoutManager = new ScrollLinearLayoutManger(getContext());
        // Tabs scroll sideways. selectRankClassById scrolls this list to a chosen tab.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTitlesTab.setLayoutManager(layoutManager);

        // 初始化标题适配器并连接到RecyclerView
        titleAdapter = new HomeGameRankTitleAdapter(this);
        binding.rvTitlesTab.setAdapter(titleAdapter);
    }

    /**
     * 初始化游戏分类列表
     */
    public final void initClassList() {
        // 设置分类列表的布局管理器，设置为水平滚动的线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvClass.setLayoutManager(layoutManager);

        // 初始化分类适配器，设置item间距和文本颜色
        classAdapter = new HomeHorClassAdapter(this);
        // The class items are spaced 3 dp apart, converted to pixels.
        classAdapter.setItemSpacing(PackageUtils.dpToPx(3.0F))
                .setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
        binding.rvClass.setAdapter(classAdapter);

        // 点击按钮可以弹出列表以选择想要选中的分类
        binding.rlShowMoreClass.setOnClickListener(this::showClassPicker);
    }

    /**
     * 初始化游戏列表
     */
    public final void initGameList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvGames.setLayoutManager(layoutManager);

        gameListAdapter = new RankTabGameListAdapter(true, binding.rvGames);
        // 监听游戏点击事件
        gameListAdapter.setItemClickListener(this);
        // 设置适配器
        binding.rvGames.setAdapter(gameListAdapter);
        // 添加滚动监听器，滚动状态变化时发送事件
        binding.rvGames.addOnScrollListener(scrollListener);
    }

    /**
     * 刷新数据
     */
    public final void refreshData() {
        // 显示loading状态
        statusView.showLoading();
        // 请求排行榜分类数据
        presenter.refresh();
    }

    /**
     * 加载游戏列表数据
     */
    public final void loadGameList() {
        // 请求游戏列表并显示loading状态
        presenter.loadGames(RankPresenter.selectedRankId, RankPresenter.selectedRankType, RankPresenter.selectedGameClassId);
        // The loading overlay is shown after the request is made and replaced by showGameList, the
        // empty view or the error view.
        statusView.showLoading();
    }

    private void reloadRankGames() {
        // Same request as loadGameList, but the pull-to-refresh spinner is the only progress
        // indicator.
        presenter.loadGames(RankPresenter.selectedRankId, RankPresenter.selectedRankType, RankPresenter.selectedGameClassId);
    }

    /**
     * 显示游戏列表
     *
     * @param games 游戏列表
     */
    public final void showGameList(List<AppInfo> games) {
        // 更新曝光追踪
        ExposureTracker.check(this);
        // 隐藏loading状态
        statusView.showContent();

        // showContent has already run, so an empty list still ends in the empty view rather than
        // loading.
        if (games == null || games.size() <= 0) {
            // 如果返回数据是空的，则显示空状态
            showEmptyView();
            return;
        }
        // 清除适配器中所有数据并设置新数据
        gameListAdapter.clear();
        // The old rows are cleared before the new list is set, so lists from different tabs are
        // never mixed.
        gameListAdapter.setData(games);
        // The video scroll stays paused after a data swap until the next scroll-state event
        // starts it.
        pauseVideoScroll();
        try {
            // 滚动到RecyclerView顶部
            binding.rvGames.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示错误信息
     */
    public final void showErrorState(boolean isRetryRank) {
        // The retry button passes isRetryRank on to onRetryClick, which decides whether tabs or
        // games are reloaded.
        statusView.showError(v -> onRetryClick(isRetryRank, v));
    }


    /**
     * 显示空状态视图
     */
    public final void showEmptyView() {
        // Does nothing if initView has not created statusView yet.
        if (statusView != null) {
            // 空视图显示
            statusView.showState(BaseEmptyHolder.createEmptyView(binding.llContent, "暂无游戏", AppContext.getContext().getResources().getColor(R.color.transparent)));
        }
    }

    public final void pauseVideoScroll() {
        // Both methods are no-ops until initView creates scrollHelper.
        if (scrollHelper == null) return;
        scrollHelper.pauseVideoScroll();
    }

    public final void startVideoScroll() {
        if (scrollHelper == null) return;
        scrollHelper.startVideoScroll();
    }

    /**
     * 选择排行榜分类
     *
     * @param position 排行榜分类位置
     */
    private void selectRankClassAt(int position) {
        // 更新UI中的tab选中状态
        updateTitleSelection(position);
        // Runs from the delayed post in selectRankClassById after the tab has been selected.
        pauseVideoScroll();
    }

    /**
     * 获取统计用的页面名称，包含当前选中排行榜的分类标题
     */
    public String getStatName() {
        // Example: page name "Home" and tab title "Hot" give "Home》Hot". With no tab selected,
        // only the page name is returned.
        if (currentRankClass == null) {
            return getPageName();
        }
        return super.getPageName() + "》" + currentRankClass.getTitle();
    }

    /**
     * 找到当前选中的排行榜分类
     *
     * @param classes 排行榜分类列表
     * @param rankId  排行榜ID
     */
    public final int findRankClassIndex(ArrayList<HomeRankClassBean> classes, int rankId) {
        // Returns 0 for -1, for a null or empty list, and for an id that is not found, so the
        // result is never negative. Example: ids [3, 7, 9] with rankId 7 give 1, and rankId 5
        // gives 0.
        if (rankId == -1 || classes == null || classes.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < classes.size(); i++) {
            HomeRankClassBean tab = classes.get(i);
            if (tab != null && rankId == tab.getId()) {
                // As a side effect, a match also updates the static selected rank type.
                RankPresenter.selectedRankType = tab.getType();
                return i;
            }
        }
        return 0;
    }

    public final String buildTitle(HomeRankClassBean rankCb) {
        // Example: page name "Home" with tab "Hot" gives "Home》Hot". A null tab gives "Home》未知分类".
        String title = "";
        if (rankCb != null) {
            title = getPageName() + "》" + rankCb.getTitle();
        } else {
            title = getPageName() + "》未知分类";
        }
        return title;
    }

    /**
     * 更新游戏分类列表
     *
     * @param selectedIdx 选中的排行榜分类索引
     */
    public final void updateGameClasses(int selectedIdx) {
        // 获取排行榜游戏分类List
        List<HomeGameClassBean> list = rankClasses.get(selectedIdx).getClassConfig();
        // 如果不为空
        if (list != null && !list.isEmpty()) {
            // selectedIdx must be valid in rankClasses, or get throws. selectRankClass catches
            // that exception.
            gameClasses = list;
            // 显示全部游戏分类栏
            binding.llRankClass.setVisibility(View.VISIBLE);
            // 默认选中第1个位置
            for (int i = 0; i < gameClasses.size(); i++) {
                // Exactly one class, the first, is marked selected each time a tab is chosen.
                gameClasses.get(i).setSelected(i == 0);
            }
            // 更新选中的分类Id
            RankPresenter.selectedGameClassId = gameClasses.get(0).getClassId();
            // 更新分类适配器
            classAdapter.clear();
            classAdapter.setData(gameClasses);
        } else {
            // 分类为空，则隐藏全部游戏分类栏
            gameClasses = null;
            binding.llRankClass.setVisibility(View.GONE);
            // Cleared so that a class id from the previous tab is not sent with this tab's
            // request.
            RankPresenter.selectedGameClassId = "";
        }
    }

    /**
     * 更新标题选中状态
     *
     * @param selectedPosition 选中的位置
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateTitleSelection(int selectedPosition) {
        // 更新排行榜分类选中状态
        for (int i = 0; i < rankClasses.size(); i++) {
            // Exactly one tab is marked selected, and a position outside the list leaves none
            // selected.
            rankClasses.get(i).setSelected(i == selectedPosition);
        }
        // 通知适配器更新 UI
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Field initializers run during construction, so this listener exists before initGameList
     * registers it, even though it is declared last.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only idle and dragging post events. Settling posts nothing, so the last posted state
            // stays in effect.
            switch (newState) {
                // 停止滚动时发送事件
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Despite their names, the idle state posts the event that onBusCall maps to
                    // pauseVideoScroll, and dragging posts the one that maps to
                    // startVideoScroll.
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_START");
                    break;

                // 拖动时发送事件
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_STOP");
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // No work is done per scroll offset; only state changes matter.
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
