/*
 * Shows four ranking lists in a swipeable pager with a tab indicator. Each page is a
 * UserRankingListFragment built for ranking type 1 to 4 with the user id from the launching
 * intent. The starting page comes from the KEY_TYPE extra as a zero-based page index, and the
 * pager and indicator are kept in step in both directions. A question icon in the title shows
 * AppConfig.rankDesc in a dialog and is hidden when that text is empty.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import app.dialog.MessageDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.page.BaseReceiverPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.UserRankingListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import java.util.ArrayList;

/**
 * 用户排行榜
 */

public class UserRankingActivity extends BaseTitleActivity {

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.iv_title_question)
    public AlphaImageView mIvTitleQuestion;

    public MainFragmentPagerAdapter pagerAdapter;

    /**
     * The tab labels are in page order and must line up with the fragments added in initViewPager;
     * tabBadgeCounts needs one entry per tab.
     */
    public String[] tabTitles = new String[]{"土豪榜(周)", "土豪榜", "积分榜", "签到榜"};
    public int[] tabBadgeCounts = new int[]{0, 0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public int rankingType;
    public String userId;
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so it is set before the base class setup runs; initViewPager
        // passes it to every page.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(savedInstanceState);
        setTitleText("风云榜");
        mIvTitleQuestion.setVisibility(TextUtils.isEmpty(AppConfig.rankDesc) ? View.GONE : View.VISIBLE);
        rankingType = getIntent().getIntExtra("KEY_TYPE", 0);
        initViewPager();
    }

    @OnClick({R.id.iv_title_question})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_question) {
            // Left gravity suits the possibly multi-line description, and the dialog is marked
            // cancelable.
            MessageDialog messageDialog = new MessageDialog(UserRankingActivity.this, AppConfig.rankDesc);
            messageDialog.setContentGravity(Gravity.LEFT);
            messageDialog.setTitle("排行榜介绍");
            messageDialog.setCancelable(true);
            messageDialog.setConfirmText("确定");
            messageDialog.show();
        }
    }

    /**
     * Called once from onCreate. Calling it again would append four more fragments to the same
     * list.
     */
    public final void initViewPager() {
        rankingType = getIntent().getIntExtra("KEY_TYPE", 0);
        // page 1：周排行榜
        fragments.add(UserRankingListFragment.newInstance(1,userId));
        // page 2：总排行榜
        fragments.add(UserRankingListFragment.newInstance(2,userId));
        // page 3：积分榜
        fragments.add(UserRankingListFragment.newInstance(3,userId));
        // page 4：签到榜
        fragments.add(UserRankingListFragment.newInstance(4,userId));
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        mViewPager.setAdapter(pagerAdapter);

        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // rebuild a list.
        mViewPager.setOffscreenPageLimit(3);
        // indicator初始化设置
        mSimpleViewPagerIndicator.setTabs(tabTitles, tabBadgeCounts);
        // Dragging moves the indicator by the page offset, and a settled page selects its tab;
        // tapping a tab goes through setCurrentTab.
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
            public void onItemClick(int position) {
                setCurrentTab(position);
            }
        });
        // 选中
        setCurrentTab(rankingType);
    }

    /**
     * type is a page index, not the fragment ranking type. KEY_TYPE 0 selects the first page,
     * built with type 1, and KEY_TYPE 2 selects the third page, built with type 3.
     */
    public final void setCurrentTab(int type) {
        mViewPager.setCurrentItem(type);
        rankingType = type;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
