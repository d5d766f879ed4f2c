/*
 * Hosts two GameActivityListFragment pages, limited-time and long-term, in a ViewPager with a pair
 * of text tabs above it. Tab taps, page swipes and selectTab keep the pager and the tab styling in
 * step. Each fragment posts a bus event when its list is empty. This activity listens for both
 * events; on one, it hides that tab, locks swiping and moves to the other page.
 */
package com.brivivia.android.ui2.gamedetail;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.bus.EventBus;

import com.brivivia.android.databinding.AppActivityGameActivityListBinding;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;

public class GameActivityListV2Activity extends BaseActivity implements
        EventBus.BusListener {

    public static final String BUS_ACTIVITY_NO_DATA_TIME = "BUS_ACTIVITY_NO_DATA_TIME";
    public static final String BUS_ACTIVITY_NO_DATA_LONG = "BUS_ACTIVITY_NO_DATA_LONG";

    public final String[] tabTitles = {"限时活动", "长期活动"};
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public String appId;
    public AppActivityGameActivityListBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityGameActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("游戏活动");
        // onCreate registers for both empty-list events before initView creates the fragments that
        // post them.
        EventBus.register(this, BUS_ACTIVITY_NO_DATA_TIME);
        EventBus.register(this, BUS_ACTIVITY_NO_DATA_LONG);
        // The app id read from the intent is handed to both fragments; a missing extra leaves it
        // null.
        appId = getIntent().getStringExtra("intent_key_id");

        initView();
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        // Page order matters. Index 0 is the limited list with data type 1, and index 1 is the
        // long-term list with data type 0, matching the tab indices used by selectTab and
        // onBusCall.
        GameActivityListFragment limitedFragment = GameActivityListFragment.newInstance(appId, 1, tabTitles[0], getPageName());
        fragments.add(limitedFragment);
        GameActivityListFragment longTermFragment = GameActivityListFragment.newInstance(appId, 0, tabTitles[0], getPageName());
        fragments.add(longTermFragment);
        //设置适配器
        MainFragmentPagerAdapter pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.activityTypeTimeText.setText(tabTitles[0]);
        binding.activityTypeLongText.setText(tabTitles[1]);
        binding.backButton.setOnClickListener(view -> onBackClicked(view));
        binding.activityTypeTimeText.setOnClickListener(view -> onLimitedTabClicked(view));
        binding.activityTypeLongText.setOnClickListener(view -> onLongTabClicked(view));

        selectTab(0);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onLimitedTabClicked(View view) {
        selectTab(0);
    }

    private void onLongTabClicked(View view) {
        selectTab(1);
    }

    /**
     * The selected tab gets bold 16dp text and the other gets normal 14dp. Any position other than
     * 0 is treated as the long-term tab.
     */
    public final void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        if (position == 0) {
            binding.activityTypeTimeText.setTypeface(null, Typeface.BOLD);
            binding.activityTypeTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            binding.activityTypeLongText.setTypeface(null, Typeface.NORMAL);
            binding.activityTypeLongText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            binding.activityTypeTimeText.setTypeface(null, Typeface.NORMAL);
            binding.activityTypeTimeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.activityTypeLongText.setTypeface(null, Typeface.BOLD);
            binding.activityTypeLongText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    @Override
    public void onBusCall(String event, Object... params) {
        // An empty limited list hides its label and the point view, stops swiping and selects page
        // 1, and an empty long list does the mirror. If both lists are empty, both labels end up
        // hidden and whichever event arrives last decides the page.
        if (BUS_ACTIVITY_NO_DATA_TIME.equals(event)) {
            binding.activityPointView.setVisibility(View.GONE);
            binding.activityTypeTimeText.setVisibility(View.GONE);
            binding.viewPager.setCanSwipe(false);
            selectTab(1);
        } else if (BUS_ACTIVITY_NO_DATA_LONG.equals(event)) {
            binding.activityPointView.setVisibility(View.GONE);
            binding.activityTypeLongText.setVisibility(View.GONE);
            binding.viewPager.setCanSwipe(false);
            selectTab(0);
        }
    }
}
