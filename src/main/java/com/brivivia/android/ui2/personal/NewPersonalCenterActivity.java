/*
 * Shows a user's profile page: a header with avatar, medals and counts, a title bar that fades in
 * as the page scrolls, and tabs of the user's content. init sizes the bars, sets up the scroll
 * listener and fragments, then asks the presenter to load. The presenter answers through
 * showPersonalInfo, onLoadFailed and hideLoading. showPersonalInfo binds the user data and builds
 * the tabs on its first call only. scrollFraction is shared between the scroll listener,
 * updateTitleAlpha and showPersonalInfo, and drives all the title bar fading.
 */
package com.brivivia.android.ui2.personal;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.Target;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppActivityPersonalCenterNewBinding;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.core.JumpNavigator;

import app.account.center.PersonalCenterPresenter;



import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import helper.UserViewBinder;

import app.sdk.LoadingHelper;

import log.Logger;


import java.util.ArrayList;
import java.util.List;

/**
 * 系统：安卓
 * 功能描述：个人中心
 */
public class NewPersonalCenterActivity extends BaseTitleActivity<PersonalCenterPresenter> implements PersonalCenterPresenter.PersonalCenterView {

    public String userId;
    public LoadingHelper loadingView;
    public Drawable titleBackground;
    /**
     * Scroll progress through the header, from 0 at the top to 1 at 110 dp or more.
     */
    public float scrollFraction = 0.0f;
    public int statusBarHeight, titleHeight;
    public AppActivityPersonalCenterNewBinding binding;

    public List<String> tabTitles = new ArrayList<>();
    public PersonalPublishPraiseFragment publishFragment = null;
    public PersonalPublishPraiseFragment praiseFragment = null;
    public PersonalRecentlyGameFragment recentlyGameFragment = null;
    public int currentTabIndex = 0;
    public ArrayList<Fragment> fragments;
    /**
     * Set after the first tab build so that later loads do not add tabs or listeners again.
     */
    public boolean tabsInitialized = false;

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    public void onLoadFailed() {
        if (loadingView != null) {
            // The retry button reloads through the presenter.
            loadingView.showError(view -> onRetryClicked(view));
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.showContent();
            // Makes the header background and title fully opaque whatever the current scroll
            // position.
            Drawable drawable = binding.layoutTop.getBackground();
            if (drawable != null) {
                drawable.setAlpha(255);
            }
            titleView.setAlpha(1);
        }
    }

    private void onRetryClicked(View v) {
        refresh();
    }

    @Override
    public void showPersonalInfo(UserInfo user, MineConfigResp mineConfig) {
        if (user == null)
            return;
        // When the page was opened for a given user id, data for any other user is ignored. An
        // empty id accepts any user.
        if (!TextUtils.isEmpty(userId) && !userId.equals(user.getUserId())) {
            return;
        }
        if (loadingView != null) {
            loadingView.showContent();
        }
        updateTitleAlpha();
        binding.viewDividerTitleBar.setVisibility(scrollFraction >= 1 ? View.VISIBLE : View.GONE);
        bindUserInfo(user, mineConfig);
        setupTabs(user);
    }

    public final void setupTabs(UserInfo user) {
        if (tabsInitialized){
            return;
        }
        if (user == null)
            return;
        Logger.print("" + userId);
        fragments = new ArrayList<>();
        // Account type 1 gets no recent-games tab. Otherwise the order is recent games, publish,
        // praise, and the titles and fragments lists stay index-aligned.
        if (user.getAccountType() != 1) {
            tabTitles.add("");
            fragments.add(recentlyGameFragment);
        }
        tabTitles.add("");
        fragments.add(publishFragment);
        tabTitles.add("");
        fragments.add(praiseFragment);

        binding.stickyNavIndicator.setTitles(tabTitles.toArray(new String[tabTitles.size()]));
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.stickyNavIndicator.setOnIndicatorItemClickListener(position -> selectTab(position));

        binding.stickyNavViewGroup.setAdapter(adapter);
        // Allowing as many offscreen pages as there are tabs keeps every tab's fragment alive
        // while the user switches.
        binding.stickyNavViewGroup.setOffscreenPageLimit(fragments.size());
        // currentTabIndex is not updated by page changes, so this always opens at its stored
        // value.
        binding.stickyNavViewGroup.setCurrentItem(currentTabIndex);

        // Keeps the indicator in step with swipes; indicator clicks go the other way through
        // selectTab.
        binding.stickyNavViewGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                binding.stickyNavIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.stickyNavIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabsInitialized = true;
    }

    private void selectTab(int position) {
        binding.stickyNavViewGroup.setCurrentItem(position);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    /**
     * 根据图片的实际宽高，重置图片控件的显示比例
     */
    public final void resizeHeaderImage(int bitmapWith, int bitmapHeight){
        // Guards against dividing by zero when the bitmap reports no size.
        if (bitmapWith == 0 || bitmapHeight == 0) return;
        try {
            ViewGroup.LayoutParams lp = binding.ivPersonalBg.getLayoutParams();
            int screenWidth = AppUtils.getScreenSize()[0];
            // Height keeps the image's aspect at full screen width. The division is done in
            // integers before the float multiply, so it truncates: a 1080 px screen and a 750x400
            // image give 432000 / 750 = 576.
            lp.height = (int) (screenWidth * bitmapHeight / bitmapWith * 1.0f) ;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.ivPersonalBg.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void init() {
        StatusBarHelper.setStatusBarStyle(this, false);
        // The presenter must know the user id before refresh at the end of this method loads data.
        presenter.setUserId(userId);

        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        titleHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // Keeps the sticky layout from scrolling content under the status bar plus title bar.
        binding.stickyNavLayout.setDonotToScrollDistance(titleHeight + statusBarHeight);
        binding.stickyNavLayout.setDisableScoll(false);
        binding.viewStatus.getLayoutParams().height = statusBarHeight;
        // The top bar is 49 dp of title plus the status bar height, so its background covers both.
        binding.layoutTop.getLayoutParams().height = PackageUtils.dpToPx(49.0F) + statusBarHeight;

        loadingView = new LoadingHelper(binding.stickyNavLayout);
        // mutate gives this page its own drawable, so the alpha changes in updateTitleAlpha do not
        // reach other users of the same colour resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.layoutTop.setBackgroundDrawable(titleBackground);
        // The title bar is transparent so that only layoutTop's fading background shows behind it.
        titleBar.setBackgroundResource(android.R.color.transparent);
        titleView.setVisibility(View.VISIBLE);

        binding.rvPersonalMedal.setHasFixedSize(false);
        binding.rvPersonalMedal.setNestedScrollingEnabled(false);
        binding.layoutMedalWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(userId)) {
                    JumpNavigator.openMedalWall(userId);
                }
            }
        });
        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onScrollChanged(int distance) {
                int picHeight = AppUtils.dpToPx(110.0F);
                // Distance is in pixels against a 110 dp header: scrolling 55 dp gives 0.5, and
                // anything past 110 dp is clamped to 1.
                scrollFraction = 1.0f * distance / picHeight;
                if (scrollFraction > 1) {
                    scrollFraction = 1;
                }
                //回调函数为滑动距离
                updateTitleAlpha();
            }

            @Override
            public void onStickyChanged(boolean isSticky) {
            }
        });

        // Fragments are made only when missing; a later call through onNewIntent keeps the ones
        // built for the first user id.
        if (publishFragment == null) {
            publishFragment = PersonalPublishPraiseFragment.newPublishInstance(userId);
        }
        if (praiseFragment == null) {
            praiseFragment = PersonalPublishPraiseFragment.newPraiseInstance(userId);
        }
        if (recentlyGameFragment == null) {
            recentlyGameFragment = PersonalRecentlyGameFragment.newInstance(userId, getPageSource());
        }
        refresh();
    }

    public final void refresh() {
        presenter.refreshInfo();
    }

    public final void updateTitleAlpha() {
        binding.viewDividerTitleBar.setVisibility(scrollFraction >= 1 ? View.VISIBLE : View.GONE);
        Drawable drawable = binding.layoutTop.getBackground();
        if (drawable != null) {
            // Background alpha follows the scroll, e.g. 0.5 gives 127.
            drawable.setAlpha((int) (scrollFraction * 255));
        }
        titleView.setAlpha(scrollFraction);
        // Above half scroll the dark back icon replaces the white one.
        backButton.setImageResource(scrollFraction > 0.5 ? R.drawable.app_ic_title_back : R.drawable.app_ic_title_white);
        // Back icon alpha dips around the icon swap: 1 at the top, 0.25 at half scroll, 1 again at
        // full scroll.
        if (scrollFraction < 0.5) {
            backButton.setAlpha((float) (1 - scrollFraction * 1.5));
        } else {
            backButton.setAlpha((float) (0.25 + (scrollFraction - 0.5) * 1.5));
        }
        // At half scroll or more the bar behind the status bar is mostly white, so the status bar
        // switches to dark content.
        setStatusBarDark(scrollFraction >= 0.5);
    }

    public final void setStatusBarDark(boolean dark) {
        StatusBarHelper.setStatusBarStyle(this, !dark);
    }

    public final void bindUserInfo(UserInfo user, MineConfigResp mineConfig) {
        if (user == null)
            return;
        titleView.setText(user.getNickName());
        // Both a valid and a long-term VIP status count as VIP for the nickname styling.
        boolean isVip = user.getIsVip() == UserInfo.STATUS_VALID || user.getIsVip() == UserInfo.STATUS_LONGTERM;
        UserViewBinder.bindNickname(binding.layoutUserInfo, user.getNickName(), user.getUserTitleUrl(), -1, true, isVip);
        UserViewBinder.bindHeadImage(binding.ivHead, user.getUserHeadUrl(), user.getHeadFrameUrl());
        loadHeaderBackground(user);
        showMedals(user);
        showIpCity(user);
        showStats(user, mineConfig);
    }

    public final void loadHeaderBackground(UserInfo user) {
        if (user == null) {
            return;
        }
        String headImg = user.getBgImageUrl();
        if (TextUtils.isEmpty(headImg)) {
            return;
        }
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(headImg)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_bg_mine_header)
                .error(R.drawable.app_bg_mine_header)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            // Resizing when the bitmap arrives keeps the header's aspect ratio.
                            // Returning false still lets Glide set the image into the view.
                            resizeHeaderImage(resource.getWidth(), resource.getHeight());
                        }
                        return false;
                    }
                }).
                into(binding.ivPersonalBg);
    }

    /**
     * 显示IP属地
     */
    public final void showIpCity(UserInfo user) {
        if (user == null) {
            return;
        }
        String ipCity = user.getIpCity();
        if (TextUtils.isEmpty(ipCity)) {
            ipCity = "";
        }
        binding.ipaddressBinding.tvIpAddress.setText(ipCity);
    }


    public final void showMedals(UserInfo user) {
        try {
            // A null user or medal list throws here and is caught, leaving the medal section as it
            // was.
            List<MedalInfo> medals = user.getMedalList();
            binding.rvPersonalMedal.setDatas(medals);
            // Account type 1 never shows the medal section.
            if (user.getAccountType() == 1) {
                binding.llMedal.setVisibility(View.GONE);
            } else {
                binding.llMedal.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示统计信息
     */
    public final void showStats(UserInfo user, MineConfigResp mineConfig) {
        // Account type 1 hides the counts. A null user leaves them visible, with only the fields
        // from mineConfig filled.
        if (user != null && user.getAccountType() == 1) {
            binding.layoutUserCount.setVisibility(View.GONE);
        } else {
            binding.layoutUserCount.setVisibility(View.VISIBLE);
        }

        if (user != null) {
            binding.tvActivitiesDays.setText("" + user.getLoginDays());
        }

        if (mineConfig != null) {
            binding.tvPlayedGame.setText("" + mineConfig.getPlayedGameCount());
            binding.tvPraise.setText("" + mineConfig.getPraiseCount());
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityPersonalCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        init();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, so that getIntentData reads the new user id before init
        // passes it to the presenter and reloads.
        setIntent(intent);
        getIntentData();
        init();
    }
}
