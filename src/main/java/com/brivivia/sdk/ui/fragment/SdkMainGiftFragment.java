/*
 * Two-tab gift screen with free and recharge gift lists in a ViewPager. A tab indicator follows
 * the pager while it scrolls and when a page is selected. Tapping a tab selects its page through
 * setCurrentPage. The tab titles, counts and page fragments are matched by index, so they must
 * stay in the same order.
 */
package com.brivivia.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.api.GiftListRequest;

import java.util.ArrayList;

/**
 * 礼包界面
 */

public class SdkMainGiftFragment extends BaseFragment {
    /**
     * Updated only through setCurrentPage; a swipe changes the page without changing this value.
     */
    public int currentPage = 0;//当前选中页的下标

    public SimpleViewPagerIndicator tabIndicator;
    public ViewPager viewPager;


    public MainFragmentPagerAdapter pagerAdapter;
    public String[] tabTitles = {"免费礼包", "充值礼包",};//标题
    /**
     * Passed to the indicator unchanged; both counts stay 0 here.
     */
    public int[] tabCounts = {0, 0};//各标题的数量

    public ArrayList<Fragment> tabFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.fragment_main_gift;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        initViews(view);
    }

    public final void initViews(View view) {
        tabIndicator = view.findViewById(ResourceIds.IdRes2.view_indicator);
        viewPager = view.findViewById(ResourceIds.IdRes2.view_pager);

        //创建数据
        tabFragments.add(GiftListFragment.newInstance(GiftListRequest.classId, tabTitles[0], getSourceInfo()));
        // The first argument differs per tab, GiftListRequest.classId for the first and
        // rechargeClassId for the second. Keep this order aligned with tabTitles.
        tabFragments.add(GiftListFragment.newInstance(GiftListRequest.rechargeClassId, tabTitles[1], getSourceInfo()));
        // The child fragment manager nests the pages inside this fragment.
        pagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), tabFragments);

        //设置适配器
        viewPager.setAdapter(pagerAdapter);
        //预缓存页数
        viewPager.setOffscreenPageLimit(2);
        // Titles and counts must have the same length as tabFragments, which is 2.
        tabIndicator.setTabs(tabTitles, tabCounts);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The fractional offset lets the indicator move along with a partial swipe.
                tabIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Goes through setCurrentPage so currentPage changes with the tapped tab.
                setCurrentPage(position);
            }
        });

        // 跳转到默认子页面
        setCurrentPage(currentPage);

    }

    /**
     * targetPage should be 0 or 1, matching the two pages added in initViews.
     */
    public final void setCurrentPage(int targetPage) {
        viewPager.setCurrentItem(targetPage);
        currentPage = targetPage;
    }


}
