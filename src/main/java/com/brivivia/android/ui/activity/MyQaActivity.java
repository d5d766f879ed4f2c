/*
 * Hosts two tabs, answers then questions, in a view pager with a matching indicator. The intent's
 * "KEY_USER_ID" decides whether the title and tab labels speak of another user or of the signed-in
 * one, and its "KEY_TAB_INDEX" picks the opening tab. Pager swipes drive the indicator, and
 * indicator taps drive the pager through selectTab. getHeUserId exposes the raw intent id.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.MyAnswerFragment;
import com.brivivia.android.ui.fragment.MyQuestionFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.page.BaseReceiverPresenter;

import app.user.UserManager;

/**
 * 我的问答
 */
public class MyQaActivity extends BaseTitleActivity {

    /**
     * Defaults to 1, the question tab, because the fragments are added answers first.
     */
    public int tabIndex = 1;
    public String[] tabTitles;
    /**
     * Both counts stay 0; they are only handed to the indicator.
     */
    public int[] tabCounts = { 0, 0 };
    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public String userId;

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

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

        tabIndex = getIntent().getIntExtra("KEY_TAB_INDEX", 1);
        userId = getIntent().getStringExtra("KEY_USER_ID");
        // The other-user branch applies only when the id is non-empty and differs from the
        // signed-in suffix; a missing id means the user's own view.
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, UserManager.getUserIdSuffix())) {
            setTitleText("他的问答");
            tabTitles = new String[]{"他的回答", "他的提问"};
        } else {
            setTitleText("我的问答");
            tabTitles = new String[]{"我的回答", "我的提问"};
        }
        // Order must match tabTitles: index 0 holds answers and index 1 holds questions.
        fragments.add(MyAnswerFragment.newInstance());
        fragments.add(MyQuestionFragment.newInstance());

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both fragments alive.
        mViewPager.setOffscreenPageLimit(1);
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
            public void onItemClick(int position) {
                selectTab(position);
            }
        });
        selectTab(tabIndex);
    }

    public final void selectTab(int index) {
        mViewPager.setCurrentItem(index);
        // Only selectTab writes tabIndex; swipes move the indicator but leave this field at the
        // last value passed here.
        tabIndex = index;
    }

    /**
     * Returns the id exactly as read, so null or empty means the signed-in user.
     */
    public String getHeUserId() {
        return userId;
    }
}
