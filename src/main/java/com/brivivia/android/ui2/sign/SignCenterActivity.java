/*
 * Hosts the sign-in center: a scrolling page with pull-to-refresh that holds a DaySignFragment and
 * a SignRecGameListFragment, under a title bar that fades in as the page scrolls. onCreate sizes
 * the status-bar spacers, wires the scroll listener, sets up refresh and adds the fragments.
 * onResume then calls refreshData, which starts the spinner and asks both fragments to reload.
 * onSignInfoLoaded takes the rule text and background image and stops the spinner, and
 * onRefreshFailed also stops it. The record and rule entries reach onClick through the generated
 * view binding.
 */
package com.brivivia.android.ui2.sign;

import com.bumptech.glide.Glide;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.lifecycle.GeneralTracker;
import app.user.UserManager;

import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySignCenterBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import butterknife.internal.DebouncingOnClickListener;

import image.ImageOptions;

import bean.SignInfo;

import presenter.SignCenterPresenter;

public class SignCenterActivity extends BaseTitleActivity<SignCenterPresenter> implements SignCenterPresenter.SignCenterView {
    public AppActivitySignCenterBinding binding;

    /**
     * Comes from the last loaded SignInfo; onClick ignores the rule entry while it is empty.
     */
    public String ruleText;
    public int statusBarHeight;
    /**
     * A mutated copy, so the alpha changes in updateTitleAlpha do not alter other users of the
     * same color drawable.
     */
    public Drawable backgroundDrawable;

    public DaySignFragment signFragment = null;

    public SignRecGameListFragment recGameListFragment;


    @Override
    public void onSignInfoLoaded(SignInfo signInfo) {
        // Late callbacks after the activity has finished return early, so the binding is not
        // touched.
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        ruleText = signInfo.getRuleText();
        if (!TextUtils.isEmpty(signInfo.getBackgroundUrl())) {
            Glide.with(this).load(signInfo.getBackgroundUrl()).diskCacheStrategy(ImageOptions.DEFAULT).into(binding.ivBg);
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshFailed() {
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * These tags let addFragments find fragments that FragmentManager restored after recreation,
     * so they are not added a second time.
     */
    public final String todayRecGameTag = "FRAGMENT_TODAY_REC_GAME_TAG";
    public final String signInTag = "FRAGMENT_SIGN_IN_TAG";

    /**
     * For each fragment slot, a new instance is created when no fragment carries the tag;
     * otherwise the restored one is reused. Both additions go into one transaction.
     */
    public final void addFragments() {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        if (fm.findFragmentByTag(todayRecGameTag) == null) {
            recGameListFragment = SignRecGameListFragment
                    .newInstance("推荐游戏", getSourceInfo());
            ft.add(R.id.frame_recommend_game, recGameListFragment, todayRecGameTag);
        } else if (recGameListFragment == null && fm.findFragmentByTag(todayRecGameTag) instanceof SignRecGameListFragment) {
            recGameListFragment = (SignRecGameListFragment) fm.findFragmentByTag(todayRecGameTag);
        }

        if (fm.findFragmentByTag(signInTag) == null) {
            signFragment = DaySignFragment.newInstance(false);
            ft.add(R.id.layout_sign_in, signFragment, signInTag);
        } else if (signFragment == null && fm.findFragmentByTag(signInTag) instanceof DaySignFragment) {
            signFragment = (DaySignFragment) fm.findFragmentByTag(signInTag);
        }
        signFragment.setPageSource(getPageSource());
        // This commits even if state has already been saved, at the cost that the change may be
        // lost when state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * The spinner is turned off later by onSignInfoLoaded or onRefreshFailed.
     */
    public final void refreshData() {
        binding.swipeRefreshLayout.setRefreshing(true);
        if (signFragment != null) {
            signFragment.loadData();
        }
        if (recGameListFragment != null) {
            recGameListFragment.refreshData();
        }
    }

    /**
     * Alpha is the scroll offset divided by 73 dp, capped at 1. At density 3, 73 dp is 219 px, so
     * a scroll of 110 gives alpha of about 0.50 and a background alpha of 127, while 300 gives 1
     * and 255. At 0 the title is hidden.
     */
    public final void updateTitleAlpha(float title_scroll_height) {
        if (title_scroll_height == 0) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        float alpha = Math.min(1, title_scroll_height / AppUtils.dpToPx(73));

        int backgroundAlpha = (int) Math.min(255, alpha * 255);


        Drawable tempBackground = binding.layoutTitle.getBackground();
        if (tempBackground != null) {
            tempBackground.setAlpha(backgroundAlpha);
        }
        // Near the top the back icon is tinted white; further down the tint is removed, so the
        // icon shows its own colors.
        if (title_scroll_height < 1) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }
        titleView.setAlpha(alpha);
        // At alpha 0 the title is drawn fully opaque in white instead of invisible; from any
        // positive alpha it uses the title color and fades.
        if (alpha == 0) {
            titleView.setTextColor(Color.WHITE);
            titleView.setAlpha(1);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    /**
     * The pull must travel 100 px to start a refresh, and the spinner travels between offsets 0
     * and 250.
     */
    public final void initView() {
        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * The record entry needs a logged-in user and sends others to login. The rule entry does
     * nothing until rule text has loaded.
     */
    @OnClick({R.id.layout_record, R.id.layout_rule})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_record) {
            if (!UserManager.isLoggedIn()) {
                ToastUtil.show("请先登录");
                JumpNavigator.openLogin();
                return;
            }
            JumpNavigator.openSignRecord();
        } else if (id == R.id.layout_rule) {
            if (TextUtils.isEmpty(ruleText)) {
                return;
            }
            JumpNavigator.openSignRule(ruleText);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeneralTracker.reportSignInPageShow(getPageSource());
        StatusBarHelper.setStatusBarStyle(this, false);
        statusBarHeight = SdkUtil.getStatusBarHeight(this);

        // The spacers match the status bar height so content starts below it, and the title is the
        // status bar height plus 49 dp.
        binding.viewOccupy.getLayoutParams().height = statusBarHeight;
        binding.viewStatus.getLayoutParams().height = statusBarHeight;
        binding.layoutTitle.getLayoutParams().height = statusBarHeight + PackageUtils.dpToPx(49);
        // Makes the base title bar transparent so only layoutTitle's fading background shows.
        titleBar.setBackgroundResource(android.R.color.transparent);
        backgroundDrawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.layoutTitle.setBackground(backgroundDrawable);
        binding.viewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
                // Reports whether the page is scrolled away from the top, so a pull starts a
                // refresh only at the top.
                binding.swipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
            }
        });


        setTitleText("每日签到");
        // Sets the starting look of the title: hidden, white back icon, transparent background.
        updateTitleAlpha(0);
        initView();
        addFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so data reloads after returning from login or
        // other pages.
        refreshData();
    }

    @Override
    public void onSetupViews() {
        super.onSetupViews();
    }

    @Override
    public View createContentView() {
        binding = AppActivitySignCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SignCenterPresenter createPresenter() {
        return new SignCenterPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by SignRecGameListFragment to show the section when it has games and hide it when it
     * has none.
     */
    public void setRecGameVisible(boolean visible) {
        binding.layoutRecommendGame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
