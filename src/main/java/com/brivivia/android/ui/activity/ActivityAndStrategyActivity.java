/*
 * Shows a tabbed page of activity and strategy lists with a gift icon in the title. initViewPager
 * builds one or two fragments depending on AppUtils.isPrimaryOtherConfigOn and gives them to the
 * pager. It keeps the tab indicator and the pager in step in both directions, then selects the tab
 * taken from the INTENT_KEY_TABINDEX extra. The gift red dot follows RedDotManager key 9. It is
 * refreshed in onCreate and on each onRedDotChanged, while this activity is a listener from
 * onCreate until reportStayDuration. Clicking the gift icon hides the dot, opens the gift list and
 * clears key 9.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.ActivityListFragment;
import com.brivivia.android.ui.fragment.StrategyListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.core.JumpNavigator;
import app.core.RedDotManager;

import statistics.ActionStatistics;

import app.helper.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.page.BaseReceiverPresenter;

/**
 * 活动攻略
 */

public class ActivityAndStrategyActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {
    /**
     * Used when the config check is off; title and count arrays pair by index with pageFragments.
     */
    public String[] tabTitles = new String[]{"优惠活动", "游戏攻略"};
    public int[] tabTitleCounts = new int[]{0, 0};
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Single-tab variant used when the config check is on, paired with one list fragment.
     */
    public String[] tabTitlesSimple = new String[]{"优惠活动"};
    public int[] tabCountsSimple = new int[]{0};

    public MainFragmentPagerAdapter pagerAdapter;
    // 显示保存的fragment
    public ArrayList<Fragment> pageFragments = new ArrayList<>();
    /**
     * Seeded from the intent extra in onCreate and updated on every selectTab.
     */
    public int currentTabIndex = 0;

    /** 礼包图标 */
    @BindView(R.id.iv_title_gift)
    public ImageView mIvTitleGift;
    @BindView(R.id.layout_title_gift)
    public View mLayoutGift;
    @BindView(R.id.view_title_gift_red_dot)
    public View mViewTitleGiftRedDot;

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();

        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "14");
        params.put("entranceName", "活动攻略");
        params.put("duration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);

        // The red-dot listener is removed here rather than in a destroy callback, so once the stay
        // is reported no more dot updates reach this page.
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }

    public final void initViewPager() {
        if (AppUtils.isPrimaryOtherConfigOn()) {
            mSimpleViewPagerIndicator.setTabs(tabTitlesSimple, tabCountsSimple);
            pageFragments.add(ActivityListFragment.newInstance());
        } else {
            mSimpleViewPagerIndicator.setTabs(tabTitles, tabTitleCounts);
            pageFragments.add(ActivityListFragment.newInstance());
            pageFragments.add(StrategyListFragment.newInstance());
        }
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(),
                pageFragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps one page on each side alive, so with at most two pages both stay
        // created.
        int offscreenLimit = 1;
        mViewPager.setOffscreenPageLimit(offscreenLimit);
        mViewPager.setOnPageChangeListener(new
                                                   ViewPager.OnPageChangeListener() {
                                                       @Override
                                                       public void onPageScrollStateChanged(int state) {
                                                       }

                                                       @Override
                                                       public void onPageScrolled(int position, float
                                                               positionOffset, int positionOffsetPixels) {
                                                           // The indicator follows a drag by fraction. For
                                                           // example, position 0 with offset 0.5 puts it
                                                           // halfway between the first and second tab.
                                                           mSimpleViewPagerIndicator.scroll(position,
                                                                   positionOffset);
                                                       }

                                                       @Override
                                                       public void onPageSelected(int index) {
                                                           mSimpleViewPagerIndicator.select(index);
                                                       }
                                                   });
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int tabIndex) {
                // Indicator taps go through selectTab, which moves the pager and records the
                // index; swipes reach the indicator through onPageSelected.
                selectTab(tabIndex);
            }
        });
        // 选中当前tab
        selectTab(currentTabIndex);
    }

    /**
     * Moves the pager first and then records the index, so currentTabIndex holds the last index
     * requested.
     */
    public final void selectTab(int tabIndex) {
        mViewPager.setCurrentItem(tabIndex);
        currentTabIndex = tabIndex;
    }

    public final void refreshGiftRedDot() {
        // The null check covers a call when the red-dot view is not bound, such as a listener
        // callback after unbind.
        if (mViewTitleGiftRedDot != null) {
            mViewTitleGiftRedDot.setVisibility(
                    RedDotManager.getInstance().isRedDotShown(9) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the extra the first tab opens.
        currentTabIndex = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setTitleText("活动攻略");
        mLayoutGift.setVisibility(View.VISIBLE);
        initViewPager();

        // Registered after the pager is built; from here each red-dot change calls
        // refreshGiftRedDot until reportStayDuration removes the listener.
        RedDotManager.getInstance().addListener(this);

        refreshGiftRedDot();
    }

    @OnClick({R.id.iv_title_gift})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_gift:
                // The dot is hidden at once here, without waiting for a listener callback after
                // clearRedDot.
                mViewTitleGiftRedDot.setVisibility(View.GONE);
                JumpNavigator.openAppAllGiftList();
                RedDotManager.getInstance().clearRedDot(9);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRedDotChanged() {
        refreshGiftRedDot();
    }
}
