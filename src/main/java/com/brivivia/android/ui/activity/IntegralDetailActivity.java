/*
 * Fills the shared tab-page layout with two IntegralIncomeOrExpendListFragment pages, type 0 first
 * and type 1 second. It keeps the pager and the SimpleViewPagerIndicator in step in both
 * directions: swipes move and select the indicator, and taps on the indicator change the page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.IntegralIncomeOrExpendListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.page.BaseReceiverPresenter;

/**
 * Points records (jumps 30/31): the income tab and the expense tab. The tab comes from
 * "key_tab_index", read as IntegralIncomeOrExpendListFragment reads its type: 0 is income, any
 * other value expense.
 */
public class IntegralDetailActivity extends BaseTitleActivity {

    public SimpleViewPagerIndicator indicator;
    public ViewPager viewPager;
    /**
     * A fragment's position in this list is its tab position, so the list's order must match the
     * tab titles given to the indicator.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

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
        setTitleText("积分明细");
        indicator = findViewById(R.id.simple_view_pager_indicator);
        viewPager = findViewById(R.id.view_pager);
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(0));
        fragments.add(IntegralIncomeOrExpendListFragment.newInstance(1));
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        indicator.setTabs(new String[]{"收入", "支出"}, new int[]{0, 0});
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the offset on lets the indicator follow a swipe while it is still in
                // progress, not just jump to the final page.
                indicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }
        });
        indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        // Folds every value into two tabs: 0 stays 0, while 1, 5 or -1 all become 1. A missing
        // extra gives 0.
        int tab = getIntent().getIntExtra("key_tab_index", 0) == 0 ? 0 : 1;
        viewPager.setCurrentItem(tab);
        // select is called directly because setCurrentItem(0) on a pager already at 0 fires no
        // onPageSelected, so the indicator would otherwise not be marked.
        indicator.select(tab);
    }
}
