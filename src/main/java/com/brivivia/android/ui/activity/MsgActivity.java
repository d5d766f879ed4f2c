/*
 * Shows the message screen with two tabs, system messages and review interactions, in a ViewPager
 * under an indicator. onCreate builds both pages, links swipes and taps to the indicator and
 * selectTab, and opens the tab given by the intent. It then registers with RedDotManager. Red dot
 * 21 feeds the badge on tab 1 and is cleared whenever tab 1 is opened; the listener is removed in
 * onDestroy.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.core.JumpNavigator;
import app.core.RedDotManager;
import app.page.BaseReceiverPresenter;
import report.ActionReporter;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.CommentMsgFragment;
import com.brivivia.android.ui.fragment.MsgFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

/**
 * 消息页面
 */
public class MsgActivity extends BaseTitleActivity implements RedDotManager.RedDotListener {

    // 标签
    public int currentTab = 0;
    public String[] tabTitles = new String[]{"系统消息", "评价互动"};
    /**
     * Both badges start at 0; only index 1 is later changed, by refreshUnreadBadge.
     */
    public int[] tabBadges = new int[]{0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * Assigned by MsgActivity_ViewBinding from the layout; onCreate reads these after
     * super.onCreate.
     */
    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @Override
    public BaseReceiverPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionReporter.report("OPEN_TAB_MSG");

        setTitleText("我的消息");

        showTitleIcon(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openServiceCenter(getSourceInfo());
            }
        });

        // 参数初始化
        currentTab = getIntent().getIntExtra("key_tab_index", 0);

        // Fragment
        fragments.add(MsgFragment.newInstance());
        // Page order must match tabTitles: messages at 0, comments at 1.
        fragments.add(CommentMsgFragment.newInstance());

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        // ViewPager
        mViewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 already keeps the other page alive.
        mViewPager.setOffscreenPageLimit(1);

        // Indicator
        mSimpleViewPagerIndicator.setHasRedNumBackground(true);
        mSimpleViewPagerIndicator.setTabs(tabTitles, tabBadges);
        // 监听页面滑动
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mSimpleViewPagerIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mSimpleViewPagerIndicator.select(position);
                // Swipes to tab 1 clear its red dot here; taps and the initial selection do it in
                // selectTab.
                if (position == 1) {
                    RedDotManager.getInstance().clearRedDot(21);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 监听标签点击
        mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int index) {
                selectTab(index);
            }
        });

        // Opens the intent's tab, 0 when the extra is absent.
        selectTab(currentTab);

        // Registered here and removed in onDestroy, so onRedDotChanged stops once the activity is
        // destroyed.
        RedDotManager.getInstance().addListener(this);
        refreshUnreadBadge();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onRedDotChanged() {
        refreshUnreadBadge();
    }

    public final void selectTab(int position) {
        mViewPager.setCurrentItem(position);
        currentTab = position;
        if (currentTab == 1) {
            RedDotManager.getInstance().clearRedDot(21);
        }
    }

    /**
     * 更新角标
     */
    public void refreshUnreadBadge() {
        int unreadMsgCount = RedDotManager.getInstance().getRedDotCount(21);
        if (mSimpleViewPagerIndicator != null) {
            // Counts of 0 or below clear the badge: 3 shows 3, while -1 shows 0. The null check
            // skips the update when the indicator is not bound.
            if (unreadMsgCount > 0) {
                mSimpleViewPagerIndicator.setBadge(1, unreadMsgCount);
            } else {
                mSimpleViewPagerIndicator.setBadge(1, 0);
            }
        }
    }

}
