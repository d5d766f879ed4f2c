/*
 * Shows trade records in four swipeable tabs (all, bought, on sale and sold), each a
 * TradeHistoryFragment. The view pager and the tab indicator follow each other both ways. Swiping
 * scrolls and selects the indicator, and tapping an indicator item moves the pager through
 * selectTab. The starting tab comes from the intent, a title icon opens customer service, and no
 * presenter is created.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.core.JumpNavigator;
import app.page.BaseReceiverPresenter;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.TradeHistoryFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

/**
 * 交易记录页
 */
public class TradeHistoryActivity extends BaseTitleActivity {

    /**
     * Filled by TradeHistoryActivity_ViewBinding from the layout returned by getLayoutId.
     */
    @BindView(R.id.simple_view_pager_indicator)
    SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Current tab. It follows the pager only through selectTab, not through swipes.
     */
    private int tabIndex = 0;

    /**
     * Parallel arrays of title and badge count per tab, in pager order; all counts start at zero.
     */
    private String[] tabTitles = new String[]{"全部", "已购买", "出售中", "已出售"};
    private int[] tabCounts = new int[]{0, 0, 0, 0};

    private MainFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("交易记录");
        setupViewPager();
    }

    private void setupViewPager() {
        // 联系客服
        showTitleIcon(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpNavigator.openServiceCenter(getPageSource());
            }
        });

        // Defaults to 0, the all tab.
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        // The first newInstance argument is a record type, not the position: 出售中 sits at position
        // 2 with type 3, and 已出售 sits at position 3 with type 2.
        fragments.add(TradeHistoryFragment.newInstance(0, tabTitles[0], getPageSource()));
        // 已购买
        fragments.add(TradeHistoryFragment.newInstance(1, tabTitles[1], getPageSource()));
        // 出售中
        fragments.add(TradeHistoryFragment.newInstance(3, tabTitles[2], getPageSource()));
        // 已出售
        fragments.add(TradeHistoryFragment.newInstance(2, tabTitles[3], getPageSource()));

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);
        // A limit of three pages on each side covers all four tabs, so no tab page is destroyed
        // when switching.
        mViewPager.setOffscreenPageLimit(3);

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
            public void onItemClick(int index) {
                selectTab(index);
            }
        });

        // Called after both listeners exist, so a non-zero start index also reaches the indicator
        // through onPageSelected.
        selectTab(tabIndex);
    }


    /**
     * Single path for tab changes made in code; it keeps tabIndex equal to the requested page.
     */
    private void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        tabIndex = index;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }
}
