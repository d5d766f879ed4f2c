/*
 * Coupon screen with three tabs: unused, used and expired. Each tab is backed by an
 * AppCouponFragment built for its position and shown in a ViewPager, with an indicator that
 * mirrors the pager. Page scrolls and selections move the indicator, and indicator taps move the
 * pager through selectTab. The title icon opens an HTML dialog with the usage instructions.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.dialog3.HtmlTextDialog;
import app.page.BaseReceiverPresenter;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.AppCouponFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

/**
 * 优惠券界面
 */
public class AppCouponActivity extends BaseTitleActivity {

    public ViewPager viewPager;

    /**
     * Index of the selected tab, 0 (unused) on open. Only selectTab writes it, so swiping between
     * pages does not change it.
     */
    public int currentTab = 0;
    public String[] tabTitles = {"未使用", "已使用", "已过期"};
    /**
     * Starting badge counts, one per tab, in the same order as tabTitles.
     */
    public int[] tabCounts = {0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public SimpleViewPagerIndicator indicator;
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * This screen has no presenter of its own.
     */
    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_activity_tab_and_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("代金券");
        showTitleIcon(R.id.iv_title_coupon_intro, v -> {
            HtmlTextDialog dialog = new HtmlTextDialog(AppCouponActivity.this);
            dialog.setMessage(getString(R.string.ppx_instructions));
            dialog.show();
        });
        initView();
    }

    public final void initView(){
        indicator = findViewById(R.id.ppx_simple_view_pager_indicator);
        viewPager = findViewById(R.id.ppx_view_pager);
        // Fragments are added in tab order, because the pager uses the list index as the page
        // index and tabTitles follows the same order.
        fragments.add(createFragment(0));
        fragments.add(createFragment(1));
        fragments.add(createFragment(2));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        indicator.setTabs(tabTitles, tabCounts);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Passing the fractional offset lets the indicator follow a swipe as it happens,
                // not only when it ends.
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int index) {
                selectTab(index);
            }
        });
        // Opens on currentTab, which is 0 the first time.
        selectTab(currentTab);
    }

    public final void selectTab(int type) {
        viewPager.setCurrentItem(type);
        currentTab = type;
    }

    public Fragment createFragment(int position) {
        // Gives the fragment factory the tab position (0, 1 or 2) along with this page's source
        // info and name.
        return AppCouponFragment.newInstance(position, getSourceInfo(), getPageName());
    }
}
