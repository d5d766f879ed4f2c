/*
 * Shows purchase records in one or two OverbalanceBuyRecordFragment pages, depending on
 * AppConfig.isOriginalRecycle. When it is 1, both the type-0 and type-1 fragments are paged behind
 * a visible indicator, starting on the first tab. Otherwise only the type-1 fragment is added and
 * the indicator is hidden. initTabMode must run before setupTabs, because setupTabs reads the
 * hasPremiumTab and currentTab values it sets.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.OverbalanceBuyRecordFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.config.AppConfig;
import app.page.BaseReceiverPresenter;

import java.util.ArrayList;

public class OverbalanceBuyRecordListActivity extends BaseTitleActivity {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public int currentTab = 0;
    public MainFragmentPagerAdapter pagerAdapter;
    public String[] tabTitles = new String[]{"首发优质号", "1折淘号"};
    public int[] tabCounts = new int[]{0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Whether the type-0 page and the tab indicator are shown. It is set once in initTabMode.
     */
    public boolean hasPremiumTab;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabMode();
        setTitle("购买记录");
        setupTabs();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    public final void initTabMode() {
        // Example: isOriginalRecycle 1 gives hasPremiumTab true and currentTab 0. Any other value
        // gives false and currentTab 1.
        hasPremiumTab = AppConfig.isOriginalRecycle == 1;
        currentTab = hasPremiumTab ? 0 : 1;
    }

    public final void setupTabs() {
        if (hasPremiumTab) {
            mSimpleViewPagerIndicator.setVisibility(View.VISIBLE);
            // Added first, so the type-0 fragment becomes page 0 when present.
            fragments.add(OverbalanceBuyRecordFragment.newInstance(0));
        } else {
            mSimpleViewPagerIndicator.setVisibility(View.GONE);
        }
        // The type-1 fragment is always added. It is page 1 when two tabs exist and page 0 when
        // alone.
        fragments.add(OverbalanceBuyRecordFragment.newInstance(1));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(2);
        // Both titles are passed even when the indicator is hidden.
        mSimpleViewPagerIndicator.setTabs(tabTitles, tabCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scroll offset lets the indicator follow the pager mid-swipe.
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(index -> {
            selectTab(index);
        });
        // Moves the pager to the start tab chosen in initTabMode, after the adapter and listeners
        // are in place.
        selectTab(currentTab);
    }

    public final void selectTab(int position) {
        mViewPager.setCurrentItem(position);
        currentTab = position;
    }

}
