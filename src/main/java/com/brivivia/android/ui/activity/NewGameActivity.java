/*
 * Hosts three new-game fragments in a ViewPager with a custom tab indicator, and keeps the two in
 * step in both directions. Pager scrolling and page selection drive the indicator, and indicator
 * clicks go through selectTab to move the pager. The starting tab comes from the launching intent.
 * The current tab index also picks the page title, and leaving the screen reports the stay
 * duration under a fixed entrance. The two view fields are filled by NewGameActivity_ViewBinding.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.NewGameFirstFragment;
import com.brivivia.android.ui.fragment.NewGameOneWeekListFragment;
import com.brivivia.android.ui.fragment.SubscribeListFragment;
import com.brivivia.android.ui.widget.WeldaDexViewPagerIndicator;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.page.BaseReceiverPresenter;

import statistics.ActionStatistics;

import java.util.ArrayList;
import java.util.HashMap;

public class NewGameActivity extends BaseTitleActivity {
    @BindView(R.id.simple_view_pager_indicator)
    public WeldaDexViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Changed only through selectTab, which runs at start-up and on indicator clicks. getPageTitle
     * reads it.
     */
    public int tabIndex = 0;
    /**
     * The order must match the order fragments are added in onCreate, since both use the same
     * index.
     */
    public String[] tabTitles = {"新游排行榜", "新游首发", "新游预约"};
    /**
     * One zero count per tab is passed to the indicator.
     */
    public int[] tabCounts = {0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MainFragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_newgame_tabpageindicator;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    public String getPageTitle() {
        // Example: tabIndex 1 gives the second title, and an index of 3 or more falls back to the
        // base title.
        return tabIndex < tabTitles.length ? tabTitles[tabIndex] : super.getPageTitle();
    }

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();

        HashMap<String, String> map = new HashMap<>();
        // The entrance values are fixed, and the duration comes from the base class's
        // stayDuration.
        map.put("entranceID", "12");
        map.put("entranceName", "新游首发");
        map.put("duration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        tabIndex = index;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleText("新游");

        // A missing extra opens the first tab.
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);

        //初始化ViewPager
        fragments.add(NewGameOneWeekListFragment.newInstance(tabTitles[0], getPageSource()));
        fragments.add(NewGameFirstFragment.newInstance(tabTitles[1], getPageSource()));
        fragments.add(SubscribeListFragment.newInstance(tabTitles[2], getPageSource()));

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps every page in memory once it has been created,
        // whichever tab is showing.
        mViewPager.setOffscreenPageLimit(2);
        mSimpleViewPagerIndicator.setTitles(tabTitles, tabCounts, false);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new WeldaDexViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onIndicatorItemClick(int position) {
                selectTab(position);
            }
        });


        // Runs only after the adapter is set, so setCurrentItem has pages to move to.
        selectTab(tabIndex);
    }
}
