/*
 * Shows the user's coupons on three swipeable pages, one for each title in tabTitles, with a tab
 * indicator above them that stays in step with the pager. onCreate builds the indicator entries
 * first. It then calls initView, which creates one SdkCouponFragment per position, binds the
 * fragments to the pager and wires two listeners. Swiping the pager rewrites the indicator's
 * selected flags, and tapping a tab moves the pager and reports a statistics event for that tab.
 * currentIndex holds the last page set through setCurrentPage.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.page.BaseReceiverPresenter;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.SdkCouponFragment;
import com.brivivia.sdk.ui.widget.indicator.SdkTabIndicator;

import java.util.ArrayList;

import stat.StatReporter;

/**
 * 功能描述：我的代金券
 */
public class SdkMyCouponActivity extends BaseSideTitleActivity {

    public ViewPager viewPager;
    public int currentIndex = 0;
    /**
     * This list is handed to tabIndicator through setDatas. The page listener changes its selected
     * flags in place and then calls notifyDataChanged so the indicator redraws.
     */
    public final ArrayList<SdkIndicatorInfo> indicatorList = new ArrayList<>();
    public SdkTabIndicator tabIndicator;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index i is both the title of tab i and the position passed to createPage(i), so reordering
     * these titles changes which page each tab shows.
     */
    public String[] tabTitles = new String[]{"未使用", "已使用", "已过期"};

    /**
     * Builds one entry per title and marks only the first as selected, so the initial state
     * matches page 0, which initView shows at its end.
     */
    public final void initIndicators() {
        SdkIndicatorInfo tabTitle1 = new SdkIndicatorInfo();
        tabTitle1.setTitle(tabTitles[0]);
        tabTitle1.setSelected(true);
        SdkIndicatorInfo tabTitle2 = new SdkIndicatorInfo();
        tabTitle2.setTitle(tabTitles[1]);
        tabTitle2.setSelected(false);
        SdkIndicatorInfo tabTitle3 = new SdkIndicatorInfo();
        tabTitle3.setTitle(tabTitles[2]);
        tabTitle3.setSelected(false);
        indicatorList.add(tabTitle1);
        indicatorList.add(tabTitle2);
        indicatorList.add(tabTitle3);
    }

    /**
     * Both indicator taps and the end of initView go through here, which keeps currentIndex equal
     * to the page last requested.
     */
    public final void setCurrentPage(int index) {
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }

    public final void initView() {
        tabIndicator = findViewById(ResourceIds.IdRes2.TAB_INDICATOR);
        tabIndicator.setDatas(indicatorList);
        viewPager = findViewById(ResourceIds.IdRes2.VIEW_PAGER);
        fragments.add(createPage(0));
        fragments.add(createPage(1));
        fragments.add(createPage(2));
        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mainFragmentPagerAdapter);
        // Each of the three pages has at most two neighbours, so a limit of 3 keeps every fragment
        // alive once it is created, and swiping never rebuilds a page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the tab whose index equals the new position. For example, swiping to
                // position 2 leaves the flags as false, false, true.
                if (indicatorList != null && indicatorList.size() > 0) {
                    for (int i = 0; i < indicatorList.size(); i++) {
                        indicatorList.get(i).setSelected(i == position);
                    }
                    tabIndicator.notifyDataChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabIndicator.setOnSelectedListener(new SdkTabIndicator.OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                // The pager moves first. The statistics label is then chosen by position, and a
                // position outside 0 to 2 reports nothing.
                setCurrentPage(position);
                if (position == 0) {
                    StatReporter.report(getPageSource(), getPageName(), "我的代金券-未使用");
                } else if (position == 1) {
                    StatReporter.report(getPageSource(), getPageName(), "我的代金券-已使用");
                } else if (position == 2) {
                    StatReporter.report(getPageSource(), getPageName(), "我的代金券-已过期");
                }
            }
        });
        // currentIndex is still 0 on first creation, so the first page is shown.
        setCurrentPage(currentIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的代金券");
        // Has to run before initView, because initView hands indicatorList to the indicator.
        initIndicators();
        initView();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter is created, because each page fragment loads its own content.
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.TAB_PAGER;
    }

    /**
     * Each page receives its position together with this activity's page name and page source.
     */
    public Fragment createPage(int position) {
        return SdkCouponFragment.newInstance(position, getPageName(), getPageSource());
    }
}
