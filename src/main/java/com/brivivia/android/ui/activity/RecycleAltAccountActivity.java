/*
 * Hosts two pages of RecycleOrRedemptionAltAccountFragment under a tab indicator. The pages are
 * built with modes 1 and 2 and share one sub-tab index. A title action opens a rule dialog from
 * AppConfig.altidRecycleIntroduce. onCreate reads the start tab and sub-tab from the intent before
 * initViews builds the pager, so both indexes are set when the fragments are created. Pager and
 * indicator follow each other: page scrolls and selections move the indicator, and indicator taps
 * go through setCurrentTab.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.RecycleOrRedemptionAltAccountFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

import app.agreement.RecycleRuleDialog;
import app.page.BaseReceiverPresenter;

public class RecycleAltAccountActivity extends BaseTitleActivity {

    @BindView(R.id.tv_title_text)
    public TextView mTvTitleQuestion;

    @BindView(R.id.simple_view_pager_indicator)
    public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Holds the starting page. setCurrentTab updates it on indicator taps, but swiping between
     * pages does not.
     */
    public int tabIndex = 0;

    /**
     * Passed to both fragments at creation. It defaults to 1 when the intent lacks it.
     */
    public int subTabIndex = 1;

    public MainFragmentPagerAdapter pagerAdapter;

    public RecycleOrRedemptionAltAccountFragment recycleFragment;

    /**
     * Titles and indicator states line up with the fragments by index: index 0 is the mode-1 page
     * and index 1 the mode-2 page.
     */
    public String[] tabTitles = {
            "回收小号", "赎回小号"
    };

    public int[] tabIndicatorStates = {
            0, 0
    };

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public final void initViews() {

        // The title text view serves as the 规则 action. It is hidden when the intro text is empty,
        // which matches the early return in onViewClick.
        addTitleAction(R.id.tv_title_text, "规则", this::onViewClick);
        mTvTitleQuestion.setVisibility(TextUtils.isEmpty(AppConfig.altidRecycleIntroduce) ? View.GONE : View.VISIBLE);
        mTvTitleQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));

        fragments.add(RecycleOrRedemptionAltAccountFragment.newInstance(1, subTabIndex));
        // Kept in a field because onActivityResult forwards results to this second page only.
        recycleFragment = RecycleOrRedemptionAltAccountFragment.newInstance(2, subTabIndex);
        fragments.add(recycleFragment);
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);

        // 设置指示器
        mSimpleViewPagerIndicator.setTabs(tabTitles, tabIndicatorStates);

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

        // Applies the intent's start tab once the adapter and both listeners are in place.
        setCurrentTab(tabIndex);
    }

    public final void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
        tabIndex = position;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a result that arrives while page 0 is shown is not forwarded here. On page
        // 1 it also goes to recycleFragment, after the super call.
        if (mViewPager.getCurrentItem() == 1 && recycleFragment != null) {
            recycleFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives tab 0 and sub-tab 1. Both must be read before initViews uses them.
        tabIndex = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        subTabIndex = getIntent().getIntExtra("INTENT_KEY_SUB_TABINDEX", 1);
        setTitleText("小号回收");
        initViews();
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        // Returns null, and nothing in this activity uses a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_tabpageindicator;
    }

    @OnClick(R.id.tv_title_text)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_text:
                // With no intro text the tap does nothing, so no empty dialog appears.
                if (TextUtils.isEmpty(AppConfig.altidRecycleIntroduce)) {
                    return;
                }
                RecycleRuleDialog dialog = new RecycleRuleDialog(this, AppConfig.altidRecycleIntroduce);
                dialog.setTitleColor(getResources().getColor(R.color.ppx_theme));
                dialog.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
