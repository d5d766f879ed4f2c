/*
 * Drives a user page that shows the signed-in user's avatar, nickname and account, or a login
 * button when no one is signed in. It also routes taps on the page's entries to other screens and
 * fades a title bar in as the page scrolls. createContentView builds the binding that every other
 * method reads, so it must run first. requestMineInfo is sent on view creation and on pull to
 * refresh, and showMineInfo ends the refresh spinner. scrollY and headerAlpha carry the scroll
 * state that updateHeaderAlpha turns into title, background, icon and status bar styling.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentMockMineBinding;
import com.brivivia.android.ui.activity.Mock6Activity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;

import app.presenter2.MineInfoReceiver;

import app.user.UserManager;

public class MockMineFragment extends BaseMvpFragment<MineInfoReceiver> implements MineInfoReceiver.MineInfoView, View.OnClickListener {

    public AppFragmentMockMineBinding binding;

    /**
     * Last vertical offset reported by the scroll view, in pixels. It is kept so updateHeaderAlpha
     * can rerun when the page becomes visible again.
     */
    public int scrollY;
    /**
     * Title bar opacity from 0 upward, derived from scrollY and capped at 1 once the page has
     * scrolled 60dp or more.
     */
    public float headerAlpha = 0f;
    /**
     * Status bar height in pixels, used to size the top strip and the title bar.
     */
    public int statusBarHeight;

    public static MockMineFragment newInstance() {
        return new MockMineFragment();
    }

    @Override
    public MineInfoReceiver createPresenter() {
        return new MineInfoReceiver(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentMockMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showMineInfo(MineConfigResp data) {
        // Keeps a response that arrives after the activity is finishing or the fragment is
        // detached from touching the views.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        binding.layoutRefresh.setRefreshing(false);
    }

    @Override
    public void onUserInfoChanged() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        refreshUserInfo();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the user header from UserManager before the request is sent, so the current user
        // shows without waiting for the response.
        refreshUserInfo();
        presenter.requestMineInfo();
        statusBarHeight = SdkUtil.getStatusBarHeight(getActivity());
        binding.viewStatus.getLayoutParams().height = statusBarHeight;
        // The title bar height is 48dp plus the status bar height, matching the strip given to
        // viewStatus on the line above.
        binding.layoutTitleBar.getLayoutParams().height = PackageUtils.dpToPx(48.0F) + statusBarHeight;
        // Each scroll event updates scrollY and then the header styling.
        binding.canListenScrollNestedScrollView.setOnScrollChangeListener((CanListenScrollNestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY));
        binding.layoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // Pull to refresh only repeats the info request, and showMineInfo then stops the spinner.
        binding.layoutRefresh.setOnRefreshListener(() -> refreshData());
        // These static flags on the two activities hide the ticket bag entry. They are read once
        // per view creation.
        if (Mock6Activity.isRunning || MockActivity.isYhTrade) {
            binding.layoutUserTicketBag.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies the header and status bar styling from the stored scrollY when this page is shown.
     * The status bar style belongs to the whole activity, so it may have changed while the page
     * was hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateHeaderAlpha();
        }
    }

    @Override
    @OnClick({R.id.iv_head, R.id.iv_edit, R.id.iv_setting, R.id.layout_user_feedback, R.id.layout_user_privacy, R.id.layout_user_protocol, R.id.layout_voucher, R.id.layout_gift, R.id.layout_jinbi, R.id.alpha_button_login})
    public void onClick(View view) {
        // Dispatches by the tapped view's id, and iv_edit falls through to iv_head. The
        // login-gated entries return after opening login instead of continuing to their target.
        switch (view.getId()) {
            case R.id.iv_setting:
                JumpNavigator.openSettings();
                break;
            case R.id.iv_edit:
            case R.id.iv_head: {
                // 头像
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    return;
                }
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            }
            case R.id.layout_user_feedback: {
                if (!UserManager.isLoggedIn()) {
                    JumpNavigator.openLogin();
                    return;
                }
                JumpNavigator.openServiceIssueList(7, "盒子问题");
                break;
            }
            case R.id.layout_user_protocol: {
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getProtocolUrl());
                break;
            }
            case R.id.layout_user_privacy: {
                JumpNavigator.openWebPageDefault(SdkGlobalConfig.getInstance().getPrivacyUrl());
                break;
            }
            case R.id.layout_voucher:
                JumpNavigator.openAppCoupon(getSourceInfo());
                break;
            case R.id.layout_gift:
                JumpNavigator.openMyGiftList();
                break;
            case R.id.layout_jinbi: {
                if (!UserManager.isLoggedIn()) {
                    // Unlike the other gated entries, this one also shows a toast before opening
                    // login.
                    ToastUtil.show("请先登录");
                    JumpNavigator.openLogin();
                    return;
                }
                JumpNavigator.openCharge();
                break;
            }
            case R.id.alpha_button_login: {
                JumpNavigator.openLogin();
                break;
            }
        }
    }

    /**
     * When signed in, it loads the avatar with Glide, center-cropped and showing the default head
     * drawable while loading and on error. It also fills nickname and account and swaps the login
     * button for the user info block. When signed out, it resets the avatar and shows only the
     * login button. binding must already be set.
     */
    public final void refreshUserInfo() {
        if (UserManager.isLoggedIn()) {
            Glide.with(this).asBitmap().load(UserManager.getUserHeadUrl()).placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).centerCrop().into(binding.ivHead);
            binding.tvNickname.setText(UserManager.getNickName());
            binding.tvAccount.setText("账号：" + UserManager.getUserName());
            binding.alphaButtonLogin.setVisibility(View.GONE);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);
        } else {
            binding.ivHead.setImageResource(R.drawable.app_ic_head_default);
            binding.alphaButtonLogin.setVisibility(View.VISIBLE);
            binding.layoutUserInfo.setVisibility(View.GONE);
        }
    }

    private void refreshData() {
        presenter.requestMineInfo();
    }

    /**
     * Only the new vertical offset (newScrollY) is used.
     */
    private void onScrollChanged(NestedScrollView nestedScrollView, int scrollX, int newScrollY, int oldScrollX, int oldScrollY) {
        scrollY = newScrollY;
        updateHeaderAlpha();
    }

    public final void updateHeaderAlpha() {
        // The fade distance is 60dp converted to pixels. For example, if 60dp is 180px and scrollY
        // is 90, headerAlpha is 0.5. The setting icon then keeps its normal drawable because 0.5
        // is not above 0.5, and its alpha is (0.5-0.5)*1.5+0.25 = 0.25. The status bar takes the
        // light-mode branch since 0.5 >= 0.5.
        int minHeight = AppUtils.dpToPx(60.0F);
        headerAlpha = scrollY * 1.0f / minHeight;
        // Clamped at 1, so scrolling past 60dp keeps the header fully opaque and the divider
        // shown.
        if (headerAlpha > 1f) {
            headerAlpha = 1f;
        }
        if (binding.viewDividerTitleBar != null) {
            binding.viewDividerTitleBar.setVisibility(headerAlpha == 1f ? View.VISIBLE : View.GONE);
        }
        binding.tvMineTitle.setAlpha(headerAlpha);
        binding.viewBg.setAlpha(headerAlpha);
        binding.ivSetting.setImageResource(headerAlpha > 0.5 ? R.drawable.app_ic_mine_setting_black : R.drawable.app_ic_mine_setting);
        // The two formulas meet at 0.5, giving 1 - 0.5*1.5 = 0.25 on one side and 0.25 on the
        // other. The icon therefore dims to 0.25 around the drawable swap and returns to 1.0 at
        // headerAlpha 1 (0.5*1.5+0.25).
        if (headerAlpha < 0.5) {
            binding.ivSetting.setAlpha((float) (1 - headerAlpha * 1.5));
        } else {
            binding.ivSetting.setAlpha((float) ((headerAlpha - 0.5) * 1.5 + 0.25));
        }
        applyStatusBarStyle(headerAlpha >= 0.5f);
    }

    public final void applyStatusBarStyle(boolean isLightMode) {
        // The flag is inverted when passed on, so light mode here becomes false for the helper's
        // second argument.
        StatusBarHelper.setStatusBarStyle(getActivity(), !isLightMode);
    }
}
