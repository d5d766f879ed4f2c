/*
 * Shows three tabs of server-opening lists, for today, tomorrow and yesterday. Each tab is an
 * OpenServerListFragment paged by a ViewPager under a SimpleViewPagerIndicator. Pager swipes drive
 * the indicator, and indicator taps call selectTab, which moves the pager. A share icon in the
 * title shows only while the global share config has a URL. That is rechecked on every resume and
 * again when the icon is tapped.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.config.AppConfig;
import app.page.BaseReceiverPresenter;
import app.agreement.ShareDialog;
import report.ActionReporter;
import statistics.ActionStatistics;

import java.util.ArrayList;
import java.util.HashMap;

public class OpenServerActivity extends BaseTitleActivity {

    @BindView(R.id.iv_title_share)
    public ImageView mIvTitleShare;

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Set from the key_tab_index intent extra (default 0) and then only by selectTab. Swipes
     * update the indicator but not this field.
     */
    public int currentTab = 0;
    public MainFragmentPagerAdapter pagerAdapter;
    public String[] tabTitles = new String[]{"今日开服", "明日开服", "昨日开服"};
    /**
     * Passed to the indicator alongside the titles. All counts are zero here.
     */
    public int[] tabCounts = new int[]{0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();
        HashMap<String, String> params = new HashMap<>();
        // A fixed entrance id and name identify this page in the shared navigate-entrance duration
        // event.
        params.put("entranceID", "6");
        params.put("entranceName", "开服表");
        params.put("stayDuration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionReporter.report("OPEN_TAB_OPEN_SERVER");
        setTitle("开服表");
        currentTab = getIntent().getIntExtra("key_tab_index", 0);
        // The index passed to each fragment matches its title index and its pager position.
        fragments.add(OpenServerListFragment.newInstance(0, tabTitles[0], getPageSource()));
        fragments.add(OpenServerListFragment.newInstance(1, tabTitles[1], getPageSource()));
        fragments.add(OpenServerListFragment.newInstance(2, tabTitles[2], getPageSource()));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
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
        // Applies the intent's tab only after the adapter and listeners are set. ViewPager clamps
        // an out-of-range index to a valid page.
        selectTab(currentTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume, so a share config that changed while the page was hidden takes
        // effect.
        updateShareVisibility();
    }

    public final void updateShareVisibility() {
        if (AppConfig.shareInfo != null && !TextUtils.isEmpty(AppConfig.shareInfo.getUrl())) {
            mIvTitleShare.setVisibility(View.VISIBLE);
        } else {
            mIvTitleShare.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_share})
    public void onViewClick(View view) {
        int id = view.getId();
        // Rechecks the static config at tap time, because it can change after the icon's
        // visibility was set.
        if (id == R.id.iv_title_share && AppConfig.shareInfo != null && !TextUtils.isEmpty(AppConfig.shareInfo.getUrl())) {
            ShareDialog.share(this, AppConfig.shareInfo);
        }
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // No presenter is used. The page only hosts fragments.
        return null;
    }

    public final void selectTab(int position) {
        mViewPager.setCurrentItem(position);
        currentTab = position;
    }
}
