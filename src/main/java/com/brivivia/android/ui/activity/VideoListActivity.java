/*
 * Shows a two-page video screen. Each page is a VideoListFragment, and a custom tab strip and a
 * ViewPager are kept in sync in both directions. The danmu button flips a static flag, swaps its
 * own icon, and pushes the new value to every page fragment. When the stay duration is reported, a
 * navigation-entrance statistics event is also sent with the inherited duration value.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.VideoListFragment;
import com.brivivia.android.ui.widget.WhiteTransprantTab;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.helper.StatusBarHelper;

import app.page.BaseReceiverPresenter;

import statistics.ActionStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏视频界面
 */
public class VideoListActivity extends BaseTitleActivity {

    @BindView(R.id.layout_title)
    public RelativeLayout mLayoutTitle;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mBtnTitlebarBack;
    @BindView(R.id.btn_danmu)
    public AlphaImageView mBtnDanmu;
    @BindView(R.id.view_tab)
    public WhiteTransprantTab mViewTab;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Tab order matches the order in which initView adds fragments: index 0 is the recommend page
     * and index 1 is the footprint page.
     */
    public String[] titles = {"推荐", "足迹"};
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so the danmu choice is shared by every instance of this screen and outlives a single
     * activity within the process.
     */
    public static boolean danmuOpen = true;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_video;
    }

    @Nullable
    @Override
    public BaseReceiverPresenter createPresenter() {
        // The screen runs without a presenter.
        return null;
    }

    /**
     * 上报浏览时长
     */
    @Override
    public void reportStayDuration() {
        super.reportStayDuration();

        HashMap<String, String> param = new HashMap<>();
        param.put("entranceID", "72");
        param.put("entranceName", "超爽视频集");
        // stayDuration is inherited. Read it after super.reportStayDuration() so the report sees the value
        // the parent leaves.
        param.put("stayDuration", String.valueOf(stayDuration));
        // Sent after the parent's own report, with a fixed entrance id and name.
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", param);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setStatusBarStyle(this, Boolean.TRUE);

        initView();
    }

    public final void initView() {
        ((ViewGroup.MarginLayoutParams) mLayoutTitle.getLayoutParams()).topMargin = SdkUtil.getStatusBarHeight(this);

        // Fragments must be added before the adapter is built, because the adapter receives this
        // list.
        fragments.add(VideoListFragment.newInstance(VideoListFragment.TYPE_RECOMMEND));
        fragments.add(VideoListFragment.newInstance(VideoListFragment.TYPE_FOOTPRINT));

        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mainFragmentPagerAdapter);
        // With only two pages, a limit of 1 keeps both pages alive while either one is shown.
        mViewPager.setOffscreenPageLimit(1);

        mViewTab.setTitles(titles);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the drag fraction. For example, halfway from page 0 to
                // page 1 passes position 0 and offset 0.5.
                mViewTab.updateIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab selection right when the page changes by swipe.
                mViewTab.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tab tap moves the pager, and the pager's onPageSelected then updates the tab.
        mViewTab.setItemClickListener(position -> switchPage(position));
    }

    public final void switchPage(int position) {
        mViewPager.setCurrentItem(position);
    }

    @OnClick(R.id.btn_danmu)
    public void onClick(View v) {
        // Only the danmu button is bound to this handler, and the id check keeps it that way.
        if (v.getId() == R.id.btn_danmu) {
            danmuOpen = !danmuOpen;
            mBtnDanmu.setImageResource(danmuOpen ? R.drawable.app_ic_danmu_open : R.drawable.app_ic_danmu_close);
            updateDanmu();
        }
    }

    public final void updateDanmu() {
        // The cast holds because initView adds only VideoListFragment instances to this list.
        for (Fragment fragment : fragments) {
            ((VideoListFragment) fragment).setDanmuOpen(danmuOpen);
        }
    }

}
