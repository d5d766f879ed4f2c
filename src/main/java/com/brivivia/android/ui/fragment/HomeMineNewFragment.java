/*
 * Builds and updates the personal centre tab: it inflates a view binding, fills the user's
 * identity and balance fields from UserManager, and renders the server configuration when the
 * presenter calls showMineInfo. That configuration covers the countdown, the welfare coin, the
 * function and service grids, the notice, the level images and the banner. onViewCreated sets up
 * the fixed parts of the screen and requests data, and pull-to-refresh requests it again. Message
 * state arrives two ways: RedDotManager callbacks drive the message badge, and event bus actions
 * push an unread count into the service adapter. Two runnables posted on views reschedule
 * themselves to shake the message icon and fade service labels every three seconds, while clicks
 * route to JumpNavigator targets.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.bus.EventBus;
import util.ToastUtil;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentPersonalCenterNewBinding;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.adapter.MineEntrancesAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.android.ui2.debug.CustomerDebugActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.core.AppEnvUtils;
import app.core.CountdownTimerManager;
import app.core.JumpNavigator;
import app.core.PromptPreference;
import app.core.RedDotManager;

import app.lifecycle.GeneralTracker;
import app.lifecycle.RewardReporter;

import app.helper.AppUtils;

import app.presenter2.MineInfoReceiver;
import app.user.UserManager;
import helper.UserViewBinder;
import app.dialog.MessageDialog;
import app.config.AppConfig;

import app.imbus.BusArgs;
import report.ActionReporter;
import events.MineEvents;
import context.AppContext;
import log.Logger;
import stack.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's MineInfoView, the click handler for the header views, a RedDotManager
 * listener and an event bus listener. The inherited presenter field holds the receiver built in
 * createPresenter.
 */
public class HomeMineNewFragment
        extends BaseMvpFragment<MineInfoReceiver>
        implements MineInfoReceiver.MineInfoView, View.OnClickListener,
        RedDotManager.RedDotListener, EventBus.BusListener {

    /**
     * Assigned in createContentView; nearly every method dereferences it, so they must run only
     * while the view exists.
     */
    public AppFragmentPersonalCenterNewBinding binding;
    /**
     * Together with lastLongClickTime, this counts long presses for the debug trigger set up in
     * onViewCreated.
     */
    public int clickCount;
    public long lastLongClickTime;
    /**
     * Status bar height in pixels, applied to statusView so the content starts below the status
     * bar.
     */
    public int headerHeight;
    /**
     * Latest vertical scroll offset, written by the scroll listener registered in onViewCreated.
     */
    public int scrollY;

    public float scrollAlpha = 0.0F;
    public RelativeLayout headerLayout = null;

    /**
     * Welfare coin tip from the response, stored only when the welfare state is 1. The welfare
     * click uses it either as the record-list argument or as the dialog message, and it stays null
     * before that.
     */
    public String welfareUrl;

    /**
     * Both adapters are created in onViewCreated and refilled by showMineInfo; serviceAdapter also
     * receives unread counts from the event bus.
     */
    public MineEntrancesAdapter functionAdapter;
    public MineEntrancesAdapter serviceAdapter;
    /**
     * Labels the fade runnable animates; while the list is empty, the runnable returns at once and
     * does not post itself again.
     */
    public ArrayList<TextView> serviceViews = new ArrayList<TextView>();

    /**
     * Builds the menu name passed to GeneralTracker.reportMineMenuClick by putting a fixed page
     * prefix and a dash in front of the title. A null or empty title yields "" instead, so no bare
     * prefix is reported.
     */
    public static String withMinePrefix(String title) {
        if (TextUtils.isEmpty(title)) return "";
        return "\u6211\u7684-" + title;
    }

    /**
     * With no grade info or no jump info, the fallback depends on VIP status: VIP users get a
     * reward click report and the VIP home, and others get the ralnoRio page. Otherwise the
     * server-provided jump is followed, and type 115 also reports a reward click.
     */
    private void handleConfigClick(MineConfigResp.GradeInfo info, View view) {
        if (info == null || info.getJumpInfo() == null) {
            if (AppEnvUtils.isVipUser()) {
                RewardReporter.reportClick(getPageSource(), getPageName());
                JumpNavigator.openVipHome(getPageSource());
            } else {
                JumpNavigator.openRalnoRio(getPageSource());
            }
            return;
        }

        JumpInfo jumpInfo = info.getJumpInfo();
        if (jumpInfo != null) {
            if (jumpInfo.getType() == 115) {
                RewardReporter.reportClick(getPageSource(), getPageName());
            }
            // Tagging the jump with this page's source before dispatch lets the target know where
            // it was opened from.
            jumpInfo.setLocalSource(getPageSource());
            JumpNavigator.dispatchJump(jumpInfo);
        }
    }

    /**
     * The grade's banner wins over the response-level banner. When both are empty the banner is
     * hidden. mineConfig must be non-null whenever info has no banner.
     */
    public final void bindHeaderImage(MineConfigResp mineConfig, MineConfigResp.GradeInfo info) {
        // Example: a grade banner of "" and a response banner of "b" give "b"; a grade banner of
        // "a" gives "a" whatever the response holds.
        String imageUrl = null;
        if (info != null && !TextUtils.isEmpty(info.getBannerImage())) {
            imageUrl = info.getBannerImage();
        } else {
            imageUrl = mineConfig.getBannerImage();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.ralnoRioBannerImage.setVisibility(View.VISIBLE);
            // A show event is reported for VIP users each time a non-empty banner is bound,
            // including on every refresh.
            if (AppEnvUtils.isVipUser()) {
                RewardReporter.reportShow(getPageSource(), getPageName());
            }
            // Loading through the application context ties the request to the application rather
            // than this fragment, so stopping the fragment does not cancel it; DATA caching keeps
            // the downloaded source on disk.
            Glide.with(BaseApplication.getAppContext())
                    .asBitmap()
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                binding.ralnoRioBannerImage.setImageBitmap(resource);
                                ViewGroup.LayoutParams layoutParams = binding.ralnoRioBannerImage.getLayoutParams();
                                // Scale the banner to the screen width minus margins, keeping its aspect ratio
                                layoutParams.height = (int) (((AppUtils.getScreenSize()[0] - AppUtils.dpToPx(24.0F)) * 1.0f) * resource.getHeight() / resource.getWidth());
                                // The 1.0f factor forces float arithmetic before the divide.
                                // Example: on a 1080-pixel-wide screen at density 3, 24dp is 72
                                // pixels, leaving 1008; a 750x300 bitmap then gives 1008*300/750 =
                                // 403.2, cast to 403.
                                binding.ralnoRioBannerImage.setLayoutParams(layoutParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Nothing is reset when the request is cleared, so the image view keeps
                        // the last bitmap it was given.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load leaves the banner visible with whatever it showed
                            // before.
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        } else {
            binding.ralnoRioBannerImage.setVisibility(View.GONE);
        }
        // The listener is set in both branches and captures this call's info, so a click always
        // uses the grade info from the latest bind.
        binding.ralnoRioBannerImage.setOnClickListener(v -> handleConfigClick(info, v));
    }


    /**
     * Shakes the message icon every 3 seconds while an unread badge is shown.
     */
    public final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends here once neither badge is visible, for example after logout hides
            // both; only a later startBadgeShake call starts it again.
            if (binding.msgNumText.getVisibility() != View.VISIBLE && binding.msgRedPoint.getVisibility() != View.VISIBLE) return;
            if (!SdkUtil.isAlive(getContext()) || !SdkUtil.isAlive(this)) return;

            try {
                if (getContext() != null) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.app_shake);
                    binding.msgImage.startAnimation(animation);
                    // Re-posting right after starting the animation keeps a steady three-second
                    // cycle for as long as a badge stays visible.
                    startBadgeShake();
                } else {
                    Logger.log("gamebox", "Animation\u62a5\u9519,getContext\u4e3a\u7a7a");
                }
            } catch (Exception e) {
                Logger.log("gamebox", "Animation\u62a5\u9519,error=" + e.getMessage());
            }
        }
    };

    /**
     * Fades in the visible service views every 3 seconds.
     */
    public Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty list ends the cycle without re-posting, so the fade starts again only
            // through startServiceFade.
            if (serviceViews == null || serviceViews.size() <= 0) return;
            if (!SdkUtil.isAlive(getContext()) || !SdkUtil.isAlive(this)) return;

            for (int i = 0; i < serviceViews.size(); ++i) {
                // Each label has its own try block, so an error on one label does not stop the
                // others from animating.
                try {
                    TextView tv = serviceViews.get(i);
                    if (tv == null) continue;
                    if (tv.getVisibility() != View.VISIBLE) continue;

                    if (getContext() != null) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.app_fade_alpha_in);
                        tv.startAnimation(animation);
                    } else {
                        Logger.log("gamebox", "serviceAnimation\u62a5\u9519,getContext\u4e3a\u7a7a");
                    }
                } catch (Exception e) {
                    Logger.log("gamebox", "serviceAnimation\u62a5\u9519,error=" + e.getMessage());
                }
            }
            // The fade re-posts itself after every pass, even when no label was visible, as long
            // as the list is non-empty.
            startServiceFade();
        }
    };

    /**
     * Removing the pending callback before posting leaves at most one shake queued on msgImage.
     * Repeated calls, such as one per red-dot change, restart the three-second delay instead of
     * stacking shakes.
     */
    public final void startBadgeShake() {
        binding.msgImage.removeCallbacks(shakeRunnable);
        binding.msgImage.postDelayed(shakeRunnable, 3 * 1000);
    }

    /**
     * Same single-pending pattern as startBadgeShake, but posted on the root view.
     */
    public final void startServiceFade() {
        binding.getRoot().removeCallbacks(fadeRunnable);
        binding.getRoot().postDelayed(fadeRunnable, 3 * 1000);
    }

    /**
     * A positive count takes priority over the plain dot. The dot shows only when the count is 0
     * and RedDotManager shows its dot. Counts above 99 read "99+": 150 shows "99+", 99 shows "99".
     */
    public final void refreshUnreadBadge() {
        // The count and the plain-dot check both query RedDotManager with the same key, 4.
        int unreadCount = RedDotManager.getInstance().getRedDotCount(4);
        if (unreadCount > 0) {
            startBadgeShake();
            binding.msgNumText.setVisibility(View.VISIBLE);
            binding.msgRedPoint.setVisibility(View.GONE);
            String countValue = String.valueOf(unreadCount);
            if (unreadCount > 99) {
                countValue = "99+";
            }
            binding.msgNumText.setText(countValue);
        } else if (RedDotManager.getInstance().isRedDotShown(4)) {
            binding.msgNumText.setVisibility(View.GONE);
            binding.msgRedPoint.setVisibility(View.VISIBLE);
            startBadgeShake();
        } else {
            binding.msgNumText.setVisibility(View.GONE);
            binding.msgRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the header between its logged-in and logged-out forms, then updates the coin label,
     * the balances (through refreshUserInfo) and the VIP dot. It runs on view creation and on
     * every user-info change.
     */
    public final void refreshLoginState() {
        if (UserManager.isLoggedIn()) {
            // The login style of the user layout: the user's name (with title) and head, bound as
            // the personal centre binds them; the logout style empties the name.
            UserInfo user = UserManager.getCurrentUser();
            UserViewBinder.bindNickname(binding.nicknameView, user.getNickName(), user.getUserTitleUrl(), -1, false,
                    user.getIsVip() == UserInfo.STATUS_VALID || user.getIsVip() == UserInfo.STATUS_LONGTERM);
            UserViewBinder.bindHeadImage(binding.headImage, user.getUserHeadUrl(), user.getHeadFrameUrl());
            binding.nicknameView.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
            binding.accountText.setText("uid\uff1a" + UserManager.getUserId());
            binding.loginButton.setVisibility(View.GONE);
            binding.layoutUid.setVisibility(View.VISIBLE);
            binding.copyUserIdImage.setVisibility(View.VISIBLE);
            binding.myMedalWallLayout.setVisibility(View.VISIBLE);
        } else {
            UserViewBinder.bindNickname(binding.nicknameView, "", null, -1, false, false);
            // Logging out hides both message badges here directly, which also makes the next shake
            // run stop at its visibility check.
            binding.msgNumText.setVisibility(View.GONE);
            binding.msgRedPoint.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.layoutUid.setVisibility(View.GONE);
            binding.copyUserIdImage.setVisibility(View.GONE);
            binding.myMedalWallLayout.setVisibility(View.INVISIBLE);
        }
        binding.goCoinCountLabel.setText(PackageUtils.formatText(getString(R.string.ppx_go_coin)));

        refreshUserInfo();
        if (UserManager.isLoggedIn()) {
            // The VIP dot is visible exactly when isVipRedPointShown returns true, and it is
            // always hidden for logged-out users.
            boolean noVip = !PromptPreference.getInstance().isVipRedPointShown();
            binding.vipRedPoint.setVisibility(noVip ? View.GONE : View.VISIBLE);
        } else {
            binding.vipRedPoint.setVisibility(View.GONE);
        }
    }


    /**
     * When logged in, the four balance fields show UserManager's formatted values in the title
     * colour; when logged out, each shows "--" in the hint colour, so a stale balance never
     * remains after logout.
     */
    public final void refreshUserInfo() {
        if (UserManager.isLoggedIn()) {
            binding.goCoinCountText.setText(UserManager.getFormattedCoin());
            binding.goCoinCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));

            binding.ticketCountText.setText(UserManager.getFormattedVoucher());
            binding.ticketCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));

            binding.pointCountText.setText(UserManager.getScoreText());
            binding.pointCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));

            binding.welfareCoinCountText.setText(UserManager.getFormattedWelfareCoin());
            binding.welfareCoinCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
        } else {
            binding.goCoinCountText.setText("--");
            binding.goCoinCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));

            binding.ticketCountText.setText("--");
            binding.ticketCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));

            binding.pointCountText.setText("--");
            binding.pointCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));

            binding.welfareCoinCountText.setText("--");
            binding.welfareCoinCountText.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
        }
    }

    @Override
    public void onUserInfoChanged() {
        // Callbacks after the activity finishes or the fragment detaches are dropped, because
        // refreshLoginState writes to the binding.
        if (getActivity() == null || getActivity().isFinishing() || isDetached())
            return;
        refreshLoginState();
    }

    @Override
    public View createContentView() {
        // Inflated with the fragment's own inflater and no parent; the root is returned for the
        // base class to attach.
        binding = AppFragmentPersonalCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBusCall(String action, Object... params) {
        // Both actions carry the count as a single int, read with BusArgs.getInt.
        if ("ACTION_GET_ALL_UNREAD_COUNT_RESULT".equals(action) || "ACTION_UNREAD_COUNT_CHANGE".equals(action)) {
            int unreadCount = BusArgs.getInt(params);
            // Bus registration happens in onCreate, before onViewCreated builds the adapter, so an
            // early event finds it null and is dropped.
            if (serviceAdapter != null) {
                serviceAdapter.setUnreadCount(unreadCount);
            }
        }
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                JumpNavigator.openUserInfo();
                return;
            case R.id.alpha_button_login:
                // isRapidClick shares one timestamp across every login prompt, so tapping login
                // and then the message icon within 1.5 seconds opens the login page only once.
                if (isRapidClick()) return;
                JumpNavigator.openLogin();
                break;
            case R.id.tv_account:
            case R.id.iv_copy_user_id:
                SdkUtil.copyToClipboard(UserManager.getUserId());
                ToastUtil.show("\u8d26\u53f7\u590d\u5236\u6210\u529f");
                break;
            case R.id.tv_nickname:
            case R.id.tv_edit:
                // Logged-out users go to login instead of the profile, under the same rapid-click
                // guard; only logged-in taps are reported.
                if (!UserManager.isLoggedIn()) {
                    if (isRapidClick()) return;
                    JumpNavigator.openLogin();
                    return;
                }
                GeneralTracker.reportMineMenuClick(withMinePrefix("\u4e2a\u4eba\u8d44\u6599"));
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;

            case R.id.iv_setting:
                GeneralTracker.reportMineMenuClick(withMinePrefix("\u8bbe\u7f6e"));
                JumpNavigator.openSettings();
                break;

            case R.id.iv_msg:
                if (!UserManager.isLoggedIn()) {
                    if (isRapidClick()) return;
                    showToast("\u8bf7\u5148\u767b\u5f55");
                    JumpNavigator.openLogin();
                    return;
                }
                GeneralTracker.reportMineMenuClick(withMinePrefix("\u6d88\u606f\u4e2d\u5fc3"));
                JumpNavigator.openMsg();
                break;
            case R.id.ll_welfare_coin:
                // With the welfare page enabled, the tap opens the record list with welfareUrl as
                // its argument. Otherwise welfareUrl is shown as the text of a single-button
                // dialog on the top activity, and nothing happens when it is empty.
                if (AppEnvUtils.isWelfarePageEnabled()) {
                    JumpNavigator.openWelfareCoinRecordList(welfareUrl);
                    return;
                }
                if (!TextUtils.isEmpty(welfareUrl)) {
                    MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), welfareUrl);
                    dialog.setSingleButton(true);
                    dialog.setTitle(AppContext.getContext().getResources().getString(R.string.ppx_welfare_coin_explanation));
                    dialog.show();
                }
                break;
            case R.id.ll_charge:
                // The charge and ticket entries share the same login gate and both report
                // ACTION_CLICK_CHARGE after navigating.
                if (!UserManager.isLoggedIn()) {
                    if (isRapidClick()) return;
                    showToast("\u8bf7\u5148\u767b\u5f55");
                    JumpNavigator.openLogin();
                    return;
                }
                GeneralTracker.reportMineMenuClick(withMinePrefix("\u91d1\u5e01\u5145\u503c"));
                JumpNavigator.openCharge();
                ActionReporter.report("ACTION_CLICK_CHARGE");
                break;

            case R.id.ll_ticket:
                if (!UserManager.isLoggedIn()) {
                    if (isRapidClick()) return;
                    showToast("\u8bf7\u5148\u767b\u5f55");
                    JumpNavigator.openLogin();
                    return;
                }
                GeneralTracker.reportMineMenuClick(withMinePrefix("\u70b9\u5238\u5145\u503c"));
                JumpNavigator.openChargeTicket();
                ActionReporter.report("ACTION_CLICK_CHARGE");
                break;
            case R.id.ll_integral:
                GeneralTracker.reportMineMenuClick(withMinePrefix("\u79ef\u5206"));
                JumpNavigator.openIntegralDetail(0);
                break;
            case R.id.layout_my_medal_wall:
                GeneralTracker.reportMineMenuClick(withMinePrefix("\u52cb\u7ae0\u5899"));
                JumpNavigator.openOwnMedalWall();
                break;
        }
    }

    /**
     * -1 marks that no login prompt has passed yet; the greater-than-zero test in isRapidClick
     * always lets the first one through.
     */
    public long lastLoginCheckTime = -1;

    // Ignores repeated taps within 1.5 seconds
    public final boolean isRapidClick() {
        // Rejected taps do not move the timestamp. Example: a tap at t is accepted and stored; one
        // at t+1000 is rejected; one at t+1600 is accepted and becomes the new base.
        if (lastLoginCheckTime > 0) {
            if (System.currentTimeMillis() - lastLoginCheckTime <= 1500) {
                return true;
            }
        }
        lastLoginCheckTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, not in onViewCreated, means bus events can arrive before the
        // view and adapters exist; onBusCall's null check covers that gap.
        EventBus.register(this, "ACTION_GET_ALL_UNREAD_COUNT_RESULT");
        EventBus.register(this, "ACTION_UNREAD_COUNT_CHANGE");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addListener call in onViewCreated, so red-dot callbacks, which touch the
        // binding, stop when the view goes away.
        RedDotManager.getInstance().removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onCreate.
        EventBus.unregister(this);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The page name must be set before the adapters below are created, because they capture
        // getPageName() at construction.
        setPageName("\u6211\u7684");

        if (AppEnvUtils.isFilingShown()) {
            binding.layoutFiling.setVisibility(View.VISIBLE);
        } else {
            binding.layoutFiling.setVisibility(View.GONE);
        }

        refreshLoginState();

        presenter.requestMineInfo();

        // The badge is refreshed straight after registering, so the current unread state shows
        // without waiting for the next change.
        RedDotManager.getInstance().addListener(this);
        refreshUnreadBadge();

        if (!TextUtils.isEmpty(AppConfig.boxFilingNumber)) {
            binding.tvFilingNumber.setText("App\u5907\u6848\uff1a" + AppConfig.boxFilingNumber);
        }

        // The status view's height is written into its existing layout params before the first
        // layout pass, so no setLayoutParams call is needed.
        headerHeight = SdkUtil.getStatusBarHeight(getActivity());
        binding.statusView.getLayoutParams().height = headerHeight;

        binding.personalMedalView.setHasFixedSize(false);
        binding.personalMedalView.setNestedScrollingEnabled(false);

        functionAdapter = new MineEntrancesAdapter(getPageName());
        // Both entrance lists use four-column grids, and their nested scrolling is turned off so
        // they scroll with the outer scroll view.
        binding.myFunctionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.myFunctionList.setAdapter(functionAdapter);
        binding.myFunctionList.setHasFixedSize(false);
        binding.myFunctionList.setNestedScrollingEnabled(false);

        serviceAdapter = new MineEntrancesAdapter(getPageName());
        binding.myServiceList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.myServiceList.setAdapter(serviceAdapter);
        binding.myServiceList.setHasFixedSize(false);
        binding.myServiceList.setNestedScrollingEnabled(false);

        binding.scrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HomeMineNewFragment.this.scrollY = scrollY;
            }
        });

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // Pull-to-refresh repeats the presenter request; showMineInfo stops the spinner when the
        // response is rendered.
        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        // Two long presses within 4 seconds open the debug page
        binding.viewDebugTrigger.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                long now = System.currentTimeMillis();
                // Example: a press at 0 sets the count to 1, and a press at 3000 raises it to 2
                // and opens the debug page. Resetting lastLongClickTime to 0 makes the next press
                // start a new sequence, and a press after more than 4000 ms also starts over at 1.
                if (now - lastLongClickTime > 4000) {
                    lastLongClickTime = now;
                    clickCount = 1;
                } else {
                    ++clickCount;
                    if (clickCount >= 2) {
                        startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), CustomerDebugActivity.class));
                        lastLongClickTime = 0;
                    }
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        // The label's end icon follows the same switch as the welfare click: an arrow when the
        // welfare page opens, and the other drawable when a dialog is shown instead.
        if (AppEnvUtils.isWelfarePageEnabled()) {
            binding.welfareCountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppContext.getContext().getResources().getDrawable(R.drawable.app_bg_home_mine_cion_right_arrow_black), null);
        } else {
            binding.welfareCountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppContext.getContext().getResources().getDrawable(R.drawable.app_bg_home_mine_cion_que), null);
        }

    }

    private void refreshData() {
        presenter.requestMineInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tab-open event is reported each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_TAB_MINE");
        }
    }

    @Override
    public MineInfoReceiver createPresenter() {
        // The presenter gets this fragment as its MineInfoView, so its results come back through
        // showMineInfo.
        return new MineInfoReceiver(this);
    }

    public static HomeMineNewFragment newInstance() {
        return new HomeMineNewFragment();
    }

    public void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    @Override
    public void showMineInfo(MineConfigResp mineConfig) {
        // Responses that arrive after the activity is finishing or the fragment is detached are
        // ignored, because everything below writes to views.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // The spinner is stopped for both the first load and pull-to-refresh.
        binding.refreshLayout.setRefreshing(false);

        Logger.log(CountdownTimerManager.TAG, "onGotMineDataFinish\u5012\u8ba1\u65f6\u53c2\u6570\uff1a" + mineConfig.getCountdownTime());
        // The timer is always stopped and reloaded with the new value, and restarted only for a
        // positive count; a count of 0 or less leaves it stopped.
        CountdownTimerManager.getInstance().stopTimer();
        CountdownTimerManager.getInstance().setRemainingSeconds(mineConfig.getCountdownTime());
        if (mineConfig.getCountdownTime() > 0) {
            CountdownTimerManager.getInstance().startTimer();
        }
        if (UserManager.isLoggedIn() && getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshNewbieFloat();
        }


        // Only state 1 reveals the welfare layout, routes its clicks to onClick and updates
        // welfareUrl.
        if (mineConfig.getWelfareCoinState() == 1) {
            binding.welfareCoinLayout.setVisibility(View.VISIBLE);
            binding.welfareCoinLayout.setOnClickListener(this);
            welfareUrl = mineConfig.getWelfareCoinTip();
        }

        if (UserManager.isLoggedIn()) {
            // Medals come from the cached current user, not from this response.
            List<MedalInfo> medalInfo = UserManager.getCurrentUser().getMedalList();
            binding.personalMedalView.setDatas(medalInfo);
        }

        // Clearing first makes each response replace the entries rather than append to them. A
        // null module list hides the section, while an empty non-null list keeps it visible with
        // no items.
        functionAdapter.clear();
        if (mineConfig.getFunctionModules() == null) {
            binding.myFunctionLayout.setVisibility(View.GONE);
        } else {
            binding.myFunctionLayout.setVisibility(View.VISIBLE);
            functionAdapter.addData(mineConfig.getFunctionModules());
            functionAdapter.notifyDataSetChanged();
        }


        serviceAdapter.clear();

        if (mineConfig.getServiceModules() == null) {
            binding.myServiceLayout.setVisibility(View.GONE);
        } else {
            binding.myServiceLayout.setVisibility(View.VISIBLE);
            serviceAdapter.addData(mineConfig.getServiceModules());
            serviceAdapter.notifyDataSetChanged();
        }

        // The notice text comes from UserManager rather than from this response, and an empty
        // notice hides the notice layout.
        String apply = UserManager.getNotice();
        if (!TextUtils.isEmpty(apply)) {
            binding.layoutNotice.getRoot().setVisibility(View.VISIBLE);
            binding.layoutNotice.tvNotice.setText(apply);
        } else {
            binding.layoutNotice.getRoot().setVisibility(View.GONE);
        }

        // Grade info may be null: bindLevelImages then loads nothing, and bindHeaderImage falls
        // back to the response-level banner.
        MineConfigResp.GradeInfo gradeInfo = mineConfig.getGradeInfo();
        bindLevelImages(gradeInfo);

        bindHeaderImage(mineConfig, gradeInfo);

        // The shown event fires only after every section has been bound.
        MineEvents.onMineConfigShown();
    }

    /**
     * The two loads are independent: a null grade or an empty URL skips that load and leaves the
     * current background or icon in place.
     */
    public final void bindLevelImages(MineConfigResp.GradeInfo gradeInfo) {

        if (gradeInfo != null && !TextUtils.isEmpty(gradeInfo.getCardBackground())) {
            Glide.with(BaseApplication.getAppContext()).asDrawable()
                    .load(gradeInfo.getCardBackground())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (binding.userCoinLayout != null) {
                                binding.userCoinLayout.setImgBackground(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        if (gradeInfo != null && !TextUtils.isEmpty(gradeInfo.getLevelIcon())) {
            // The bundled level drawable is shown while the icon loads and again if the load
            // fails.
            Glide.with(BaseApplication.getAppContext()).asDrawable()
                    .load(gradeInfo.getLevelIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_ic_mine_level_super_card)
                    .error(R.drawable.app_ic_mine_level_super_card)
                    .into(binding.levelRalnoRioImage);
        }
    }

    @Override
    public void onRedDotChanged() {
        // Every red-dot change re-reads the count and the dot state, which can also restart the
        // shake loop.
        refreshUnreadBadge();
    }
}
