/*
 * Hosts the game hall home tab: builds one ClassGameListFragment per game category and shows them
 * in a ViewPager with a title indicator. Which categories appear depends on a JSON config string
 * from AppConfig, parsed in initViews and checked per tab type by isTabEnabled, which also records
 * the result in tabVisible so findVisibleTabIndex can turn a type into a pager position. While
 * isLoading is true only a single default tab is set up; otherwise the full set is built once,
 * from the config bus event or a visibility change, guarded by fragments being null and
 * initRequested. A bus event can jump to a tab by type and then scroll that list to the top. The
 * current page's list gets refreshAdapter and the other lists get resetAdapter.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Map;

import common.IntentRouter;
import common.AgreementState;

import analytics.Analytics;

import stats.GameHubStats;

import org.json.JSONObject;

import bus.EventBus;

import presenter.GameHubPresenter;

/**
 * 首页-游戏大厅列表
 */
public class HomeWeldaDexFragment extends BaseMvpFragment<GameHubPresenter>
        implements View.OnClickListener, EventBus.Subscriber, GameHubPresenter.WeldaDexView {

    /**
     * The three arrays are parallel: tab i uses tabNames[i], tabIds[i] and tabTypes[i], and the
     * type values are the keys switched on in isTabEnabled.
     */
    public String[] tabNames = {"全部", "0.1折", "折扣", "BT", "专服", "H5", "常规"};
    public int[] tabIds = {10215, 10244, 10225, 10234, 10235, 10206, 10205};
    public int[] tabTypes = {0, 6, 5, 2, 4, 1, 3};
    /**
     * Filled only by isTabEnabled when a config JSON exists; a type with no entry counts as hidden
     * in findVisibleTabIndex.
     */
    public Map<Integer, Boolean> tabVisible = new ArrayMap<>(); // 哪些tab是展示的
    /**
     * Last index accepted by selectTab; initViews reopens this page when it rebuilds the pager.
     */
    public int currentTabIndex = 0;
    /**
     * Set by initViewsIfReady so the full build runs once; resetState clears it to allow another
     * build.
     */
    public boolean initRequested;
    @BindView(R.id.layout_top)
    public LinearLayout mLayoutTop;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.simple_view_pager_indicator)
    public WeldaDexViewPagerIndicator mIndicator;
    @BindView(R.id.ppx_viewpager)
    public ViewPager mViewPager;

    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    public static HomeWeldaDexFragment newInstance() {
        HomeWeldaDexFragment fragment = new HomeWeldaDexFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_hub;
    }

    @Override
    public GameHubPresenter createPresenter() {
        return new GameHubPresenter(this);
    }

    /**
     * Rebuilds every page from scratch; reached from reloadViews and initViewsIfReady.
     */
    public final void initViews() {
        if (MockActivity.isMockMode) {
            mIvSearch.setVisibility(View.GONE);
        }
        // 销毁已有的
        destroyFragments();

        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<>();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // If the config is empty or fails to parse, weightJson stays null and isTabEnabled then
        // enables all seven tabs.
        JSONObject weightJson = null;
        try {
            String weightStr = AppConfig.homeClassTabWeightObj;
            if (!TextUtils.isEmpty(weightStr)) {
                weightJson = new JSONObject(weightStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < tabIds.length; i++) {
            int tabType = tabTypes[i];
            if (isTabEnabled(weightJson, tabType)) {
                fragments.add(ClassGameListFragment.newInstance(tabIds[i], tabType, tabNames[i], getPageSource()));
                titles.add(tabNames[i]);
            }
        }
        mIndicator.setUseFixedCount(true);
        // The indicator is set to seven fixed slots whatever number of titles survive the filter.
        mIndicator.setFixedCount(7); //首页只展示7个
        mIndicator.setTitles(titles.toArray(new String[titles.size()]), null, true);
        adapter.setFragments(fragments, titles);
        mIndicator.setOnIndicatorItemClickListener(this::onIndicatorItemClick);
        mViewPager.setAdapter(adapter);
        // Keeps every page alive, so switching tabs does not recreate the lists.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(currentTabIndex);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.select(position);
                updateFragmentVisibility();
                // titles was filled in step with fragments, so the page position indexes it
                // directly.
                GameHubStats.logTabSelected(position, titles.get(position));
            }
        });
    }

    /**
     * A null config enables the tab and records nothing. Type 0 is always on; types 1 to 6 are on
     * only when their key holds the int 1, and a missing key gives 0, so off; any other type is
     * off. Example: {"bt":1} shows the type 0 and type 2 tabs and hides the rest.
     */
    public final boolean isTabEnabled(JSONObject weightJson, int tabType) {
        boolean enable = true;
        if (weightJson == null) {
            return enable;
        }
        switch (tabType) {
            case 0:
                break;
            case 1:
                enable = weightJson.optInt("h5") == 1;
                break;
            case 2:
                enable = weightJson.optInt("bt") == 1;
                break;
            case 3:
                enable = weightJson.optInt("normal") == 1;
                break;
            case 4:
                enable = weightJson.optInt("special") == 1;
                break;
            case 5:
                enable = weightJson.optInt("discount") == 1;
                break;
            case 6:
                enable = weightJson.optInt("discount_01") == 1;
                break;
            default:
                enable = false;
                break;
        }
        tabVisible.put(tabType, enable);
        return enable;
    }

    /**
     * 获取可视的游戏列表下标
     */
    public final int findVisibleTabIndex(int type) {
        // Counts visible types in tabTypes order, the same order initViews added pages, so the
        // count is the pager position. Example: with types 0, 2 and 3 visible and type 3 asked
        // for, index goes 0, 1, 2 and 2 is returned. A hidden or unknown type, or an empty
        // tabVisible, gives -1.
        int index = -1;
        boolean tpFound = false;
        for (int tpCopy : tabTypes) {
            if (Boolean.TRUE.equals(tabVisible.get(tpCopy))) {
                index++;
                if (type == tpCopy) {
                    tpFound = true;
                    break;
                }
            }
        }
        return tpFound ? index : -1;
    }

    private void onIndicatorItemClick(int index) {
        selectTab(index);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reloadViews() {
        // While loading, the single default tab is kept instead of the full set.
        if (isLoading()) {
            return;
        }
        initViews();
    }

    /**
     * Calls onDestroy directly on each list page and catches each failure, so one bad page does
     * not stop the others; the list itself is left in place.
     */
    public final void destroyFragments() {
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                try {
                    Fragment fg = fragments.get(i);
                    if (fg instanceof ClassGameListFragment) {
                        // 清除数据
                        ClassGameListFragment gameListFg = (ClassGameListFragment) fg;
                        gameListFg.onDestroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 刷新当前页游戏列表数据
     */
    public void reloadCurrentFragment() {
        if (hasNoFragments()) {
            return;
        }
        // The hasNoFragments check above guarantees the list is non-empty before indexing by the
        // pager position.
        Fragment currentFragment = fragments.get(mViewPager.getCurrentItem());
        if (currentFragment instanceof ClassGameListFragment) {
            ClassGameListFragment fragment = (ClassGameListFragment) currentFragment;
            fragment.scrollToTop();
        } else if (currentFragment instanceof GameRankListFragment) {
            ((GameRankListFragment) currentFragment).scrollToTop();
        }
    }

    @Override
    public void resetState() {
        if (isLoading()) {
            return;
        }
        // Clearing fragments and initRequested lets initViewsIfReady build the tabs again later.
        destroyFragments();
        fragments = null;
        initRequested = false;
    }

    @OnClick
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_search) {
            IntentRouter.openSearchPage(getPageSource());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setPageName("游戏大厅");
        Analytics.logEvent("OPEN_GAME_RANKING");
        // In the loading state only the default tab is set up and the config event is not
        // subscribed; the tab-type event is subscribed in both cases.
        if (isLoading()) {
            setupDefaultTabs();
        } else {
            EventBus.register(this, "AppConfigDL_MAIN_PRESENTER");
        }

        EventBus.register(this, "BUS_GAME_HUB_TO_SHOW_TAB_TYPE");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.logEvent("OPEN_TAB_GAME_HUB");
        }
    }

    @Override
    public void onEvent(String event, Object... args) {
        if ("AppConfigDL_MAIN_PRESENTER".equals(event)) {
            initViewsIfReady();
        } else if ("BUS_GAME_HUB_TO_SHOW_TAB_TYPE".equals(event) && args != null && args.length > 0) {
            Object type = args[0];
            if (type instanceof Integer) {
                // A hidden or unknown type yields -1, which is raised to 0, the first tab.
                int tabIndex = Math.max(findVisibleTabIndex((Integer) type), 0);
                selectTab(tabIndex);
                // Scrolling to the top and setting the page type run 20 ms after the tab switch.
                mViewPager.postDelayed(this::refreshCurrentGameList, 20L);
            }
        }
    }

    private void refreshCurrentGameList() {
        int currentIndex = mViewPager.getCurrentItem();
        // Bounds are rechecked here because the pages may have been reset or rebuilt during the
        // delay.
        if (currentIndex >= 0 && fragments != null && fragments.size() > currentIndex) {
            Fragment fragment = fragments.get(currentIndex);
            if (fragment instanceof ClassGameListFragment) {
                ((ClassGameListFragment) fragment).scrollToTop();
                ((ClassGameListFragment) fragment).setPageType("ptype-4");
            }
        }
    }

    public void selectTab(int index) {
        if (hasNoFragments()) {
            return;
        }
        // An out-of-range index is ignored and leaves currentTabIndex unchanged.
        if (mViewPager != null && index >= 0 && fragments.size() > index) {
            currentTabIndex = index;
            mViewPager.setCurrentItem(index);
            updateFragmentVisibility();
        }
    }

    public final boolean hasNoFragments() {
        return fragments == null || fragments.size() == 0;
    }

    /**
     * Only the page at the pager's current position gets refreshAdapter; every other list page is
     * reset.
     */
    public final void updateFragmentVisibility() {
        if (hasNoFragments()) {
            return;
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fg = fragments.get(i);
            if (fg instanceof ClassGameListFragment) {
                // 滑动情况下，刷新一次游戏页
                if (mViewPager.getCurrentItem() == i) {
                    ((ClassGameListFragment) fg).refreshAdapter();
                } else {
                    ((ClassGameListFragment) fg).resetAdapter();
                }
            }
        }
    }

    @Override
    public void pauseFragments() {
        super.pauseFragments();
        // Unlike updateFragmentVisibility, this resets every list page, the current one included.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fg = fragments.get(i);
                if (fg instanceof ClassGameListFragment) {
                    ((ClassGameListFragment) fg).resetAdapter();
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isExpose) {
        // Tried first on every visibility change, so the full tabs are built the first time the
        // fragment changes visibility after the config string is set.
        initViewsIfReady();

        super.onVisibilityChanged(isVisible, isExpose);
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fg = fragments.get(i);
                if (fg instanceof ClassGameListFragment) {
                    // 滑动情况下，刷新一次游戏页
                    if (mViewPager.getCurrentItem() == i) {
                        ((ClassGameListFragment) fg).refreshAdapter();
                    } else {
                        ((ClassGameListFragment) fg).resetAdapter();
                    }
                }
            }
        }
    }

    public final void initViewsIfReady() {
        if (isLoading()) {
            return;
        }
        // Only a non-null config string is required; an empty one passes, and initViews then
        // enables all tabs.
        if (fragments == null && !initRequested && AppConfig.homeClassTabWeightObj != null) {
            initRequested = true;
            initViews();
        }
    }

    public final void setupDefaultTabs() {
        // The default layout hides the top bar and shows just the first category as one page.
        mLayoutTop.setVisibility(View.GONE);

        fragments = new ArrayList<Fragment>();
        fragments.add(ClassGameListFragment.newInstance(tabIds[0], tabTypes[0], tabNames[0], getPageSource()));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments, tabNames);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Static and based only on the global agreement state: true while it is not agreed or is
     * browse-only.
     */
    public static boolean isLoading() {
        return AgreementState.isNotAgreed() || AgreementState.isBrowseOnly();
    }

}
