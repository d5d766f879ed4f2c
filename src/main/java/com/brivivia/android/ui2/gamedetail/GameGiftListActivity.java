/*
 * Shows a game's gifts on up to two pager pages, free gifts and recharge gifts, with a text tab
 * for each. The gifts and game info arrive together in one IntentData parcel. initView creates a
 * GameGiftListFragment for each non-empty list and wires the pager and tabs so that swipes and
 * taps both go through selectTab.
 */
package com.brivivia.android.ui2.gamedetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.JumpNavigator;

import com.brivivia.android.databinding.AppActivityGameGiftListBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题:游戏礼包列表
 */
public class GameGiftListActivity extends BaseActivity {

    /**
     * Pages in pager order; a page is added only for a non-empty gift list.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public IntentData intentData;
    public AppActivityGameGiftListBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the page name is already in place during base setup and
        // when initView reads getPageName.
        setPageName("礼包列表");
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With an intent, the data comes from the "DATA_TARGET_APP_INFO" extra; an empty
        // IntentData is created only when there is no intent, and it yields no pages.
        if (intent != null) {
            this.intentData = intent.getParcelableExtra("DATA_TARGET_APP_INFO");
        } else {
            this.intentData = new IntentData();
        }
        initView();
    }

    @Override
    public View createContentView() {
        binding = AppActivityGameGiftListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {

        binding.freeGiftTypeText.setText("免费礼包");
        binding.rechargeGiftTypeText.setText("充值礼包");

        // Both fragments get the same appInfo and the hasActivityInfo flag, where only the value 1
        // counts as true.
        if (intentData.getFreeGiftCount() > 0) {
            GameGiftListFragment freeFragment = GameGiftListFragment.newInstance("免费礼包", getPageName());
            freeFragment.setData(intentData.appInfo, intentData.freeGifts, intentData.hasActivityInfo == 1);
            fragments.add(freeFragment);
        } else {
            // The point view between the tabs is hidden whenever either list is empty, since at
            // most one tab is then shown.
            binding.giftPointView.setVisibility(View.GONE);
            binding.freeGiftTypeText.setVisibility(View.GONE);
        }
        if (intentData.getRechargeGiftCount() > 0) {
            // While MockActivity.isRunning, no recharge page is added and the whole indicator row
            // is hidden.
            if (MockActivity.isRunning) {//Mock Test
                binding.indicatorLayout.setVisibility(View.GONE);
            } else {//Mock Test
                binding.indicatorLayout.setVisibility(View.VISIBLE);
                GameGiftListFragment rechargeFragment = GameGiftListFragment.newInstance("充值礼包", getPageName());
                rechargeFragment.setData(intentData.appInfo, intentData.rechargeGifts, intentData.hasActivityInfo == 1);
                fragments.add(rechargeFragment);
            }
        } else {
            binding.giftPointView.setVisibility(View.GONE);
            binding.rechargeGiftTypeText.setVisibility(View.GONE);
        }

        MainFragmentPagerAdapter fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        // Only page selection is handled; swiping to a page restyles the tabs through selectTab.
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
        binding.titleBarBackButton.setOnClickListener(this::onBackClick);
        binding.myGiftText.setOnClickListener(GameGiftListActivity::onMyGiftClick);

        binding.freeGiftTypeText.setOnClickListener(this::onFreeTabClick);
        binding.rechargeGiftTypeText.setOnClickListener(this::onRechargeTabClick);

        selectTab(0);
    }

    /**
     * 跳转到点击的页面
     */
    public final void selectTab(int index) {
        // Index 0 bolds the free tab at 16dp and sets the recharge tab to normal 14dp; any other
        // index does the reverse.
        binding.viewPager.setCurrentItem(index);
        if (index == 0) {
            binding.freeGiftTypeText.setTypeface(null, Typeface.BOLD);
            binding.freeGiftTypeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            binding.rechargeGiftTypeText.setTypeface(null, Typeface.NORMAL);
            binding.rechargeGiftTypeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            binding.freeGiftTypeText.setTypeface(null, Typeface.NORMAL);
            binding.freeGiftTypeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            binding.rechargeGiftTypeText.setTypeface(null, Typeface.BOLD);
            binding.rechargeGiftTypeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void onMyGiftClick(View v) {
        JumpNavigator.openMyGiftList();
    }

    private void onFreeTabClick(View v) {
        selectTab(0);
    }

    private void onRechargeTabClick(View v) {
        selectTab(1);
    }

    /**
     * Intent数据
     */
    public static class IntentData implements Parcelable {

        public AppInfo appInfo;
        public List<GiftInfo> freeGifts;
        public List<GiftInfo> rechargeGifts;
        public int hasActivityInfo;

        /**
         * A null list counts as zero gifts.
         */
        public int getFreeGiftCount() {
            return (freeGifts == null) ? 0 : freeGifts.size();
        }

        public int getRechargeGiftCount() {
            return (rechargeGifts == null) ? 0 : rechargeGifts.size();
        }

        // Parcelable

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the same order the Parcel constructor reads: appInfo, free list, recharge
            // list, flag; changing one side without the other misreads every later field.
            dest.writeParcelable(this.appInfo, flags);
            dest.writeTypedList(this.freeGifts);
            dest.writeTypedList(this.rechargeGifts);
            dest.writeInt(this.hasActivityInfo);
        }

        public IntentData() {
        }

        public IntentData(Parcel in) {
            this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
            // A list written as null reads back as null, and the count getters treat that as
            // empty.
            this.freeGifts = in.createTypedArrayList(GiftInfo.CREATOR);
            this.rechargeGifts = in.createTypedArrayList(GiftInfo.CREATOR);
            this.hasActivityInfo = in.readInt();
        }

        public static final Parcelable.Creator<IntentData> CREATOR = new Parcelable.Creator<IntentData>() {
            @Override
            public IntentData createFromParcel(Parcel source) {
                return new IntentData(source);
            }

            @Override
            public IntentData[] newArray(int size) {
                return new IntentData[size];
            }
        };
    }
}
