/*
 * Hosts the mock home screen: a two-page ViewPager under a bottom bar. Page 0 is a market page or
 * a WeldaDex page, depending on a config flag, and page 1 is the mine page. onCreate reads config
 * flags into static fields, then builds the pages, reusing any the FragmentManager restored, and
 * opens page 0. After login the presenter calls onLoginSuccess, which may open identity collection
 * and then checks the config's shield values. If the shield is lifted, that is recorded and this
 * screen is replaced by the main tab frame.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.ActivityPopupRequest;
import app.config.AppManager;
import app.core.PromptPreference;
import app.core.JumpNavigator;
import app.core.RedDotManager;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import log.Logger;
import app.login.PhoneLoginHelper;
import app.presenter2.LoginSuccessPresenter2;
import app.sdk.AsyncHelper;
import app.user.UserManager;

import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.HomeMarketFragment;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.android.ui2.weldadex.HomeWeldaDexNewFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟首页界面
 */
public class MockActivity extends BaseTitleActivity<LoginSuccessPresenter2> implements LoginSuccessPresenter2.LoginSuccessView {

    public AppActivityMockBinding binding;

    /**
     * Static and shared by all instances; set true in onCreate and false in onDestroy.
     */
    public static boolean isRunning;

    /**
     * Reset to false by each initData call; true only when the config's download hide flag is 1.
     * Static, so other code can read it without this instance.
     */
    public static boolean dontShowDownload;

    /**
     * 是否为YhTrade模式
     */
    public static boolean isYhTrade;

    /**
     * Mock mode shows a game's free gifts only (no recharge gifts); nothing in this build turns it on.
     */
    public static boolean onlyShowFreeGift;

    public long lastBackPressTime;

    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    public HomeWeldaDexNewFragment weldaDexFragment;
    public HomeMarketFragment marketFragment;
    public MockMineFragment mineFragment;

    @Override
    public View createContentView() {
        binding = AppActivityMockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LoginSuccessPresenter2 createPresenter() {
        return new LoginSuccessPresenter2(this);
    }

    /**
     * tab点击
     */
    private void onTabClicked(int position) {
        if (position != binding.viewPager.getCurrentItem()) {
            selectTab(position, -1);
        } else {
            // Tapping the already-selected first tab reloads the market list; in normal mode
            // marketFragment is null, so the tap does nothing.
            if (position == 0) {
                if (marketFragment != null) {
                    marketFragment.reloadList();
                }
            }
        }
    }

    public final void initListeners() {
        // 底部tab
        binding.bottomBar.setOnItemClickListener((position) -> {
            onTabClicked(position);
        });

        // ViewPager
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position, -1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Each call yields exactly two pages: the mode's home page at 0 and the mine page at 1.
        fragments.clear();
        // Exactly one of marketFragment and weldaDexFragment stays non-null, and that one is index
        // 0. The other is nulled so selectTab and onTabClicked never touch a fragment that is not
        // in the pager.
        if (isYhTrade) {
            // YhTrade模式UI
            if (marketFragment == null) {
                marketFragment = HomeMarketFragment.newInstance();
            }
            weldaDexFragment = null;
            fragments.add(marketFragment);
        } else {
            // 普通模式UI
            if (weldaDexFragment == null) {
                weldaDexFragment = HomeWeldaDexNewFragment.newInstance();
            }
            marketFragment = null;
            fragments.add(weldaDexFragment);
        }

        // Reuses a restored mine page when restoreFragments found one.
        if (mineFragment == null) {
            mineFragment = MockMineFragment.newInstance();
        }
        fragments.add(mineFragment);
    }

    /**
     * 更新屏蔽状态
     */
    public void refreshShieldState() {
        Logger.log("MockActivity", "=== 查询 ===");
        AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopupRequest>() {
            @Override
            public ActivityPopupRequest call() {
                return new ActivityPopupRequest().checkLogin();
            }
        }, new AsyncHelper.ResultCallback<ActivityPopupRequest>() {
            @Override
            public void onResult(ActivityPopupRequest result) {
                // Nothing is written when the check reports the user as not logged in, so the
                // stored channel-package flag keeps its last value.
                if (result.loggedIn) {
                    OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
                    // The shield counts as lifted only when the config exists and both status and
                    // type are 0. A missing config or any other value keeps it: status 0 with type
                    // 1 stores false.
                    if (otherConfigInfo != null
                            && otherConfigInfo.getShieldStatus() == 0 && otherConfigInfo.getShieldType() == 0) {
                        Logger.log("MockActivity", "===解除屏蔽");
                        PromptPreference.getInstance().setPassedChannelPackage(true);
                        // 跳转到主框架
                        JumpNavigator.openMainTabDefault(1, null);
                        finish();
                    } else {
                        Logger.log("MockActivity", "===保持屏蔽");
                        PromptPreference.getInstance().setPassedChannelPackage(false);
                    }
                }
            }
        });
    }

    public final void initPager() {
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither is destroyed while off screen.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    public final void restoreFragments() {
        try {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // With fewer than two restored fragments nothing is taken over. Both home page types
            // can be picked up here; initFragments then nulls the one the current mode does not
            // use.
            if (fragmentList.size() >= 2) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof HomeWeldaDexNewFragment) {
                        weldaDexFragment = (HomeWeldaDexNewFragment) fragment;
                    } else if (fragment instanceof HomeMarketFragment) {
                        marketFragment = (HomeMarketFragment) fragment;
                    } else if (fragment instanceof MockMineFragment) {
                        mineFragment = (MockMineFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * scrollTabIndex reaches the WeldaDex page only when it holds position 0; initView passes 0,
     * while taps and swipes pass -1.
     */
    public final void selectTab(int position, int scrollTabIndex) {
        binding.bottomBar.setSelectedIndex(position);
        binding.viewPager.setCurrentItem(position);

        switch (position) {
            case 0:
                if (weldaDexFragment != null) {
                    weldaDexFragment.onPageChanged(scrollTabIndex);
                }
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
            case 1:
                // Opening the mine page clears red dot 3.
                RedDotManager.getInstance().clearRedDot(3);
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
        }

    }

    /**
     * 相关数据初始化
     */
    public final void initData() {
        // Both flags are reset first, so a missing config leaves them false instead of keeping
        // values from an earlier instance.
        dontShowDownload = false;
        isYhTrade = false;
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfigInfo != null) {
            dontShowDownload = otherConfigInfo.getDownloadHideFlag() == 1;
            isYhTrade = otherConfigInfo.getYhTradeFlag() == 1;
            Logger.log("MockActivity", "=== sDontShowDownload=" + dontShowDownload + ",isYhTradeMob=" + isYhTrade);
        }
    }

    public final void initView() {

        // restoreFragments must precede initFragments so restored pages are reused, and isYhTrade
        // must already be set by initData because initFragments reads it.
        restoreFragments();
        initFragments();
        initPager();
        initListeners();

        selectTab(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: presses at 10000 and 11500 (a gap of 1500) release and
        // finish, while a gap of 2500 only shows the hint again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().release(false);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isRunning = true;

        // Runs before initView because isYhTrade decides which page goes at index 0.
        initData();

        initView();

        PhoneLoginHelper.getInstance().initAuthSdk();

        AppUtils.autoLogin();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
    }

    @Override
    public void onLoginSuccess() {
        // 登录成功，未实名则跳转至实名认证界面
        UserInfo user = UserManager.getCurrentUser();
        // With no current user the identity step is skipped, but the shield check below runs in
        // every case, even after identity collection was opened.
        if (user != null) {
            if (user.getIsIdentityReg() != 1) {
                JumpNavigator.openIdentityCollect();
            }
        }

        // 更新屏蔽状态
        refreshShieldState();
    }

}
