/*
 * Hosts a two-tab transfer page, with new transfers on one tab and transfer history on the other,
 * over a view-binding layout. The pager and the indicator mirror each other. Tapping the history
 * tab while logged out opens login, stores a pending action that returns to that tab, and keeps
 * the first tab shown. A title icon passes transferUserId to JumpNavigator.openWebPageDefault, and
 * only setTransferUserId assigns that field.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.JumpNavigator;
import app.core.PendingActionHolder;
import app.page.BaseReceiverPresenter;
import app.user.UserManager;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityCommonTabpageindicatorBinding;
import com.brivivia.android.ui.fragment.TransferGameFragment;
import com.brivivia.android.ui.fragment.TransferHistoryFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import java.util.ArrayList;

public class TransferGameActivity extends BaseTitleActivity {
    /**
     * Created in createContentView. onCreate uses it only after super.onCreate.
     */
    private AppActivityCommonTabpageindicatorBinding binding;

    /**
     * Null until setTransferUserId is called; the question icon reads it when clicked, not during
     * setup.
     */
    private String transferUserId;

    private int currentIndex = 0;

    private String[] tabTitles;
    /**
     * One badge count per tab title, both starting at zero.
     */
    private int[] tabCounts = new int[]{0, 0};

    private MainFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public void setTransferUserId(String transferUserId) {
        this.transferUserId = transferUserId;
    }

    @Override
    public View createContentView() {
        binding = AppActivityCommonTabpageindicatorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("转游中心");

        showTitleIcon(R.id.iv_title_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpNavigator.openWebPageDefault(transferUserId);
            }
        });

        // Set here, before setTabs reads it.
        tabTitles = new String[]{"转入新游", "转游记录"};

        fragments.add(TransferGameFragment.newInstance());
        fragments.add(TransferHistoryFragment.newInstance());

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 1 keeps both alive.
        binding.viewPager.setOffscreenPageLimit(1);

        binding.pageIndicator.setTabs(tabTitles, tabCounts);

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.pageIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.pageIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.pageIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Only the history tab at index 1 is gated. Example: logged out, tapping index 1
                // opens login, shows a toast, stores an action that calls selectTab(1) when run,
                // and sets the pager to 0.
                if (!UserManager.isLoggedIn() && index == 1) {
                    JumpNavigator.openLogin();
                    ToastUtil.show("请先登录");
                    PendingActionHolder.getInstance().setPendingAction(() -> selectTabAfterLogin(index));
                    selectTab(0);
                    return;
                }
                selectTab(index);
            }

            private void selectTabAfterLogin(int index) {
                selectTab(index);
            }
        });

        // currentIndex is still 0 here, so the page opens on the transfer tab.
        selectTab(currentIndex);
    }

    /**
     * Updates currentIndex only for selections made through this method.
     */
    private void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
        currentIndex = index;
    }

    @Override
    public BaseReceiverPresenter createPresenter() {
        return null;
    }
}
