/*
 * Hosts a two-page tab screen: a strategy list page and a mine page in a ViewPager driven by a
 * bottom bar. Taps and swipes both go through selectTab, so the bar, the pager and the status bar
 * style stay in step. onCreate runs initData, then initView, which reuses any fragments the
 * FragmentManager restored, builds the page list, attaches the adapter and listeners, and opens
 * page 0. It then starts the phone auth SDK and auto login, and sends a login check whose result
 * is dropped. The presenter reports login success back through onLoginSuccess.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.ActivityPopupRequest;
import app.config.AppManager;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.login.PhoneLoginHelper;
import app.presenter2.LoginSuccessPresenter2;
import app.sdk.AsyncHelper;
import app.user.UserManager;

import com.brivivia.android.databinding.AppActivityMockBinding;
import com.brivivia.android.ui.fragment.MockMineFragment;
import com.brivivia.android.ui.fragment.MockStrategyListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟主页面6
 */
public class Mock6Activity extends BaseTitleActivity<LoginSuccessPresenter2> implements LoginSuccessPresenter2.LoginSuccessView {

    public AppActivityMockBinding binding;

    /**
     * Static and shared by all instances; set true in onCreate and false in onDestroy.
     */
    public static boolean isRunning;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    public long lastBackPressTime;

    public MainFragmentPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;

    public MockStrategyListFragment strategyListFragment;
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
        // Re-tapping the tab already shown does nothing.
        if (position != binding.viewPager.getCurrentItem()) {
            selectTab(position, -1);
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
                // Swipes arrive here; ViewPager's setCurrentItem returns early for the page
                // already current, so selectTab does not trigger this callback again.
                selectTab(position, -1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initData() {

    }

    public final void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Clearing before refilling keeps a second call from appending duplicate pages; the
        // strategy list is page 0 and mine is page 1, matching the bar indexes used by selectTab.
        fragments.clear();

        // Reuses the instance found by restoreFragments after recreation, so the pager does not
        // get a second copy beside the restored one.
        if (strategyListFragment == null) {
            strategyListFragment = MockStrategyListFragment.newInstance();
        }
        fragments.add(strategyListFragment);

        if (mineFragment == null) {
            mineFragment = MockMineFragment.newInstance();
        }
        fragments.add(mineFragment);
    }

    public final void initPager() {
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 exceeds the one neighbour either page has, so both pages stay alive once
        // created.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    public final void restoreFragments() {
        try {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            // Only a set of at least two restored fragments is scanned; with fewer, initFragments
            // creates new instances. Any exception is printed and swallowed, and fields assigned
            // before it keep their values.
            if (fragmentList.size() >= 2) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof MockStrategyListFragment) {
                        strategyListFragment = (MockStrategyListFragment) fragment;
                    } else if (fragment instanceof MockMineFragment) {
                        mineFragment = (MockMineFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void selectTab(int position, int scrollTabIndex) {
        binding.bottomBar.setSelectedIndex(position);
        binding.viewPager.setCurrentItem(position);

        // Positions other than 0 and 1 leave the status bar style as it was.
        switch (position) {
            case 0:
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
            case 1:
                StatusBarHelper.setStatusBarStyle(this, false);
                break;
        }
    }

    public final void initView() {

        // Order matters: restore must come before initFragments so restored instances are reused,
        // and the fragment list must exist before initPager hands it to the adapter.
        restoreFragments();

        initFragments();

        initPager();

        initListeners();

        selectTab(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a first press at 10000 with the field at 0
        // gives 10000 > 2000, so the hint shows and 10000 is stored; a press at 11500 gives 1500,
        // so the app manager is released and the activity finishes.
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

        // Set before the init steps, so the flag is already true while views and fragments are
        // built.
        isRunning = true;

        initData();

        initView();

        PhoneLoginHelper.getInstance().initAuthSdk();

        AppUtils.autoLogin();

        loadUserConfig();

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
        if (user != null) {
            // Any identity flag other than 1 opens identity collection; with no current user
            // nothing happens.
            if (user.getIsIdentityReg() != 1) {
                JumpNavigator.openIdentityCollect();
            }
        }
    }

    /**
     * 后台发起请求，不处理结果
     */
    public void loadUserConfig() {
        // checkLogin runs inside the AsyncHelper task, and the callback ignores the returned
        // request.
        AsyncHelper.runAsync(new AsyncHelper.Task<ActivityPopupRequest>() {
            @Override
            public ActivityPopupRequest call() {
                return new ActivityPopupRequest().checkLogin();
            }
        }, new AsyncHelper.ResultCallback<ActivityPopupRequest>() {
            @Override
            public void onResult(ActivityPopupRequest result) {

            }
        });
    }

}
