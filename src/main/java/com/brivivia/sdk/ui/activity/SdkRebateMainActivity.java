/*
 * Hosts the rebate screen as two pages, an application list and a guide, under a tab indicator
 * that stays in step with the pager. onCreate sets up the title bar with icons for rebate history
 * and customer service. It then builds the indicator entries before initView creates the fragments
 * and wires the pager and indicator to each other. Once the views exist, any pending rebate id
 * left in SdkRebateListFragment is saved to settings and then cleared.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.page.BaseReceiverPresenter;
import app.sdk.AppContextHolder;
import app.util2.SdkSettings;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.entity.SdkIndicatorInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.fragment.SdkRebateFaqFragment;
import com.brivivia.sdk.ui.fragment.SdkRebateListFragment;
import com.brivivia.sdk.ui.widget.indicator.SdkTabIndicator;

import java.util.ArrayList;

/**
 * 功能描述：返利
 */
public class SdkRebateMainActivity extends BaseSideTitleActivity {

    public ViewPager viewPager;
    public SdkTabIndicator tabIndicator;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The same instance as fragments.get(0), kept so it can be reached directly.
     */
    public SdkRebateListFragment listFragment;
    public MainFragmentPagerAdapter pagerAdapter;
    public int currentIndex = 0;
    /**
     * Handed to the indicator and changed in place on page changes. The first entry starts
     * selected to match page 0.
     */
    public ArrayList<SdkIndicatorInfo> indicatorList = new ArrayList<>();

    public final void initIndicators() {
        SdkIndicatorInfo tabTitle1 = new SdkIndicatorInfo();
        tabTitle1.setTitle("申请返利");
        tabTitle1.setSelected(true);

        SdkIndicatorInfo tabTitle2 = new SdkIndicatorInfo();
        tabTitle2.setTitle("返利指南");
        tabTitle2.setSelected(false);

        indicatorList.add(tabTitle1);
        indicatorList.add(tabTitle2);
    }

    /**
     * Both the tab listener and the end of initView move the pager through here, so currentIndex
     * follows it.
     */
    public final void setCurrentPage(int index) {
        viewPager.setCurrentItem(index);
        currentIndex = index;
    }

    public final void initView() {
        tabIndicator = findViewById(ResourceIds.IdRes2.TAB_INDICATOR);
        tabIndicator.setDatas(indicatorList);
        viewPager = findViewById(ResourceIds.IdRes2.VIEW_PAGER);
        listFragment = SdkRebateListFragment.newInstance();
        fragments.add(listFragment);
        fragments.add(SdkRebateFaqFragment.newInstance());
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 already keeps the other page alive, so neither
        // fragment is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the tab that matches the new page and then redraws. For example,
                // position 1 gives the flags false, true.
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
                // A tap only moves the pager. The page listener then updates the selected flags
                // when the page changes.
                setCurrentPage(position);
            }
        });
        // currentIndex is 0 on first creation, so the application list opens first.
        setCurrentPage(currentIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("返利");
        setCloseButtonVisible(false);
        addTitleIcon(ResourceIds.IdRes2.RIGHT_ICON_FIRST, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContextHolder.openRebateHistory();
            }
        });
        addTitleIcon(ResourceIds.IdRes2.SERVICE_ICON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContextHolder.openCustomerService();
            }
        });
        // The indicator entries have to exist before initView hands the list to the indicator.
        initIndicators();
        initView();

        // A static hand-off from the list fragment. Its value is stored once as a string through
        // setRebateListLastPayTime and then set to null, so a later onCreate does not store it
        // again.
        if (SdkRebateListFragment.pendingRebateId != null) {
            SdkSettings.getAppInstance().setRebateListLastPayTime(String.valueOf(SdkRebateListFragment.pendingRebateId));
            SdkRebateListFragment.pendingRebateId = null;
        }
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter is created, because each of the two fragments supplies its own content.
        return null;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.TAB_PAGER;
    }
}
