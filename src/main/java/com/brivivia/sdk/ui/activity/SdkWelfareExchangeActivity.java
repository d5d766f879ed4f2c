/*
 * Hosts one or two WelfareExchangeFragment pages in a ViewPager with a matching tab indicator.
 * initTabs builds the tab data and initView builds the fragments. Both add the second entry only
 * when getIsShowExchangeWelfareCoin() is 1, so the tab list and the fragment list keep the same
 * length. Tab taps move the pager through selectTab, and page changes reset each tab's selected
 * flag and redraw the indicator. With one page, the indicator is hidden.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.page.BaseReceiverPresenter;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.WelfareExchangeFragment;
import com.brivivia.sdk.ui.widget.indicator.SdkTabIndicator;

import java.util.ArrayList;

import context.AppContext;

/**
 * 兑换黑金
 */
public class SdkWelfareExchangeActivity extends BaseSideTitleActivity {

    public ViewPager viewPager;
    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();;
    /**
     * Page selected at startup by the final selectTab call in initView; it is also updated on
     * every selectTab call.
     */
    public int currentIndex = 0;

    public SdkTabIndicator tabIndicator;
    public ArrayList<SdkIndicatorInfo> tabInfos = new ArrayList<>();
    /**
     * The second title is resolved from resources through AppContext when the activity object is
     * created.
     */
    public final String[] tabTitles = new String[]{"兑换黑金", AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_exchange_second_tab)};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("兑换黑金");
        // initTabs must come first, because initView gives tabInfos to the indicator and sets the
        // pager's offscreen limit from its size.
        initTabs();
        initView();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.activity_welfare_exchange;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    public final void initTabs() {
        SdkIndicatorInfo tabInfo = new SdkIndicatorInfo();
        tabInfo.setTitle(tabTitles[0]);
        // The first tab starts selected to match currentIndex 0.
        tabInfo.setSelected(true);
        tabInfos.add(tabInfo);
        // 是否隐藏
        if (SdkGlobalConfig.getInstance().getIsShowExchangeWelfareCoin() == 1) {
            SdkIndicatorInfo tabInfo2 = new SdkIndicatorInfo();
            tabInfo2.setTitle(tabTitles[1]);
            tabInfo2.setSelected(false);
            tabInfos.add(tabInfo2);
        }
    }

    public final void selectTab(int index) {
        // setCurrentItem can trigger onPageSelected below, which updates the tab flags; selectTab
        // itself only records the index.
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }

    public final void initView() {
        tabIndicator = findViewById(ResourceIds.IdRes2.tab_indicator);
        tabIndicator.setDatas(tabInfos);
        viewPager = findViewById(ResourceIds.IdRes2.view_pager);
        // Page type 1 is the black-gold exchange and type 2 the optional second tab; each fragment
        // gets the page name.
        fragments.add(WelfareExchangeFragment.newInstance(1, tabTitles[0],getPageName()));
        // 是否隐藏
        if (SdkGlobalConfig.getInstance().getIsShowExchangeWelfareCoin() == 1) {
            fragments.add(WelfareExchangeFragment.newInstance(2, tabTitles[1],getPageName()));
        } else {
            // 单页面隐藏
            tabIndicator.setVisibility(View.GONE);
        }

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count (1 or 2), so with two tabs both fragments stay alive
        // while switching.
        viewPager.setOffscreenPageLimit(tabInfos.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int index) {
                // Example with two tabs: selecting index 1 sets tab 0 to false and tab 1 to true,
                // then notifyDataChanged redraws the indicator.
                if (tabInfos != null && tabInfos.size() > 0) {
                    for (int i = 0; i < tabInfos.size(); i++) {
                        tabInfos.get(i).setSelected(i == index);
                    }
                    tabIndicator.notifyDataChanged();
                }
            }
        });
        tabIndicator.setOnSelectedListener(new SdkTabIndicator.OnSelectedListener() {
            @Override
            public void onSelected(int index) {
                selectTab(index);
            }
        });

        // Selects the starting page, index 0 unless currentIndex was changed before this call.
        selectTab(currentIndex);
    }
}
