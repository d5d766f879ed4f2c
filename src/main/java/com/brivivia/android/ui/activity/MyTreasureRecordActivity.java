/*
 * Shows treasure records in four tabs, one MyTreasureRecordFragment per status, inside a view
 * pager tied to an indicator. onCreate sets the title and then calls initPages. initPages reads
 * the opening tab from the intent, builds fragments in the same order as tabTitles, wires the
 * pager and indicator to each other and selects the tab. selectTab and its static wrapper move the
 * pager and record the index.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyTreasureRecordFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.page.BaseReceiverPresenter;

import app.presenter2.TreasureStatusList;

public class MyTreasureRecordActivity extends BaseTitleActivity {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public int tabIndex = 0;
    /**
     * Titles, counts and the fragments added in initPages line up by index, so changing one needs
     * the others changed too.
     */
    public String[] tabTitles = new String[]{"全部", "进行中", "已中奖", "未中奖"};
    /**
     * Counts stay 0 and are only passed to the indicator.
     */
    public int[] tabCounts = new int[]{0, 0, 0, 0};
    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的夺宝");
        initPages();
    }

    /**
     * Static pass-through to selectTab for callers that hold the activity.
     */
    public static void selectTabOf(MyTreasureRecordActivity activity, int tab) {
        activity.selectTab(tab);
    }

    /**
     * 初始化页面
     */
    public final void initPages() {
        // The key is "key_tab_index" in lower case, unlike the question-and-answer screen's key;
        // when it is missing, tab 0 opens.
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        // Fragment i pairs with tabTitles[i], and each fragment receives its status constant.
        fragments.add(MyTreasureRecordFragment.newInstance(TreasureStatusList.STATUS_UNKNOWN));
        fragments.add(MyTreasureRecordFragment.newInstance(TreasureStatusList.STATUS_ONGOING));
        fragments.add(MyTreasureRecordFragment.newInstance(TreasureStatusList.STATUS_FINISHED));
        fragments.add(MyTreasureRecordFragment.newInstance(TreasureStatusList.STATUS_CANCELLED));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // With four pages, a limit of 3 keeps every page alive once it is created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        mSimpleViewPagerIndicator.setTabs(tabTitles, tabCounts);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });
        selectTab(tabIndex);
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        // Swipes do not update tabIndex; only this method does.
        tabIndex = index;
    }
}
