/*
 * Shows the VIP membership home page and drives its pay, reward and menu actions. onCreate builds
 * the views, then asks the VipHomeBus presenter to load the page; the presenter answers through
 * the VipHomeCallback methods. onVipConfigLoaded stores the response in homeResp and rebinds the
 * membership card, the goods list, the selected goods detail and the comparison table from it.
 * Login, payment, refresh and reward success all just request the page again, so the whole screen
 * is redrawn from each fresh response. selectedGoods carries the stay-time reporting across pause,
 * resume and selection changes, popupWindow holds the menu toggle state, and VipPayHelper handles
 * paying and its activity results.
 */
package com.brivivia.android.ui2.vip;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityVipHomeBinding;
import com.brivivia.android.databinding.AppViewVipHomeMenuListBinding;
import com.brivivia.android.ui2.vip.bean.UserVipInfo;
import com.brivivia.android.ui2.vip.bean.VipEquityItem;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.vip.bean.VipOpenReturnImmediatelyInfo;
import com.brivivia.android.ui2.vip.table.locktableview.LockTableView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.lifecycle.RewardReporter;
import app.sdk.LoadingHelper;
import app.user.UserManager;
import app.vip.VipPayHelper;
import app.vip.bus.VipHomeBus;
import app.vip2.VipDialogUtils;
import app.vip2.VipTableHelper;
import image.ImageOptions;
import context.AppContext;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class VipHomeActivity extends BaseTitleActivity<VipHomeBus> implements VipHomeBus.VipHomeCallback {

    /**
     * Set in createContentView; initView reads it straight away, so createContentView must have
     * run before initView.
     */
    public AppActivityVipHomeBinding binding;

    public Drawable titleBackground;
    public int statusBarHeight;
    /**
     * Last non-null page response, or null until the first load succeeds; click handlers, the
     * table builder and hasSelectedItem all read it.
     */
    public VipHomeResp homeResp;
    /**
     * Goods item whose stay time is currently being measured; its title tags each stay report, and
     * it stays null until updateSelectedGoods finds a selection.
     */
    public VipGoodsItemInfo selectedGoods;
    /**
     * Non-null only while the menu is showing; the dismiss listener clears it, and showMenuPopup
     * uses it to decide between opening and closing.
     */
    public PopupWindow popupWindow = null;
    /**
     * Root of menuBinding, assigned in initView and reused as the content of every popup instance.
     */
    public View menuView;
    public AppViewVipHomeMenuListBinding menuBinding;

    public VipPayHelper helper;
    /**
     * Copied from each loaded response; the menu entry opens it only when it is non-empty.
     */
    public String equityDesc;

    public AlphaImageView titleRightButton;

    /**
     * Wraps the scroll view to switch between loading, content and error states.
     */
    public LoadingHelper statusLayout;

    /**
     * Guards the floating table header so it is attached to rclTableTitle only on the first
     * showEquityTable call, even though the table is rebuilt on every reload.
     */
    public boolean tableAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and listeners must exist before the request, because the response callback writes
        // into them.
        initView();
        requestVipHome();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the stay timer only when a goods item is already chosen; onPause closes the
        // same timer with a report.
        if (selectedGoods != null) {
            RewardReporter.startGoodsStay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (selectedGoods != null) {
            RewardReporter.reportGoodsStay(selectedGoods.getTitle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pay results come back through activity results; helper is created in initView, so it is
        // normally present here.
        if (helper != null) {
            helper.handlePayResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityVipHomeBinding.inflate(getLayoutInflater());
        // Inflated without a parent; its root is only ever shown inside the menu PopupWindow.
        menuBinding = AppViewVipHomeMenuListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public VipHomeBus createPresenter() {
        return new VipHomeBus(this);
    }

    @Override
    public void onVipHomeRefresh() {
        requestVipHome();
    }

    @Override
    public void onPayStateReset() {
        // The loading state set here is cleared by showContent on the next config load or by
        // showError.
        if (statusLayout != null) {
            statusLayout.showLoading();
        }
    }

    @Override
    public void onVipItemChanged() {
        updateSelectedGoods();
    }

    @Override
    public void onLoginSuccess() {
        requestVipHome();
    }

    @Override
    public void onRestartPayCheck() {
        finish();
    }

    @Override
    public void onVipPaid() {
        requestVipHome();
    }

    @Override
    public void onVipConfigLoaded(VipHomeResp data) {
        // Switches to content before the null check, so a null response still clears the loading
        // state.
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        if (data == null) {
            return;
        }
        homeResp = data;
        equityDesc = data.getEquityDesc();
        bindVipInfo(data);

        List<VipGoodsItemInfo> goodsList = data.getVipGoodsItemInfoList();
        // With an empty or null goods list, both the goods view and the equity entry are hidden,
        // but the table below is still rebuilt.
        if (goodsList != null && goodsList.size() > 0) {
            binding.llEquity.setVisibility(View.VISIBLE);
            binding.vipGoodsView.setVisibility(View.VISIBLE);
            binding.vipGoodsView.setDatas(goodsList);
            // homeResp was just set to data, so this checks the same list; if no item is flagged,
            // item 0 of these same objects is flagged selected. For example, three goods with none
            // selected leaves item 0 selected before updateSelectedGoods runs.
            if (!hasSelectedItem() && goodsList.size() > 0) {
                goodsList.get(0).setSelected(true);
            }
            // Auto-scroll starts 300 ms later through the view's message queue, after setDatas has
            // been handled.
            binding.vipGoodsView.postDelayed(() -> startAutoScroll(), 300);
            updateSelectedGoods();
        } else {
            binding.vipGoodsView.setVisibility(View.GONE);
            binding.llEquity.setVisibility(View.GONE);
        }
        showEquityTable();
    }

    @Override
    public void onConfigError(String errorMsg) {
        if (statusLayout != null) {
            // The error view's retry simply repeats the page request.
            statusLayout.showError(this::onRetryClick);
        }
    }

    @Override
    public void onCoinBonusSuccess(String msg, int index, int value) {
        if (TextUtils.isEmpty(msg)) {
            // Falls back to a fixed "claimed, come back tomorrow" toast when the server sends no
            // message.
            ToastUtil.show("领取成功，明天也记得要来哦");
        } else {
            ToastUtil.show(msg);
        }
        // Disables the button at once, so the reload that follows redraws it before another claim
        // can be sent.
        binding.btnReceive.setEnabled(false);
        requestVipHome();
        VipDialogUtils.refreshUserInfoDelayed();
    }

    @Override
    public void onCoinBonusFailure(String error, int index, int value) {
        // An empty error gives no toast at all.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        ToastUtil.show(error);
    }

    private void onTitleRightClick(View view) {
        showMenuPopup();
    }


    private void onSupportGamesClick(View view) {
        JumpNavigator.openVipAppSearch();
    }

    private void onRetryClick(View view) {
        requestVipHome();
    }

    /**
     * The clicked item itself is not used; it opens the same VIP detail page with the whole
     * response as the open button does.
     */
    private void onEquityItemClick(VipEquityItem vipEquityItem) {
        RewardReporter.reportOpenVipClick(getPageSource(), getSourceInfo());
        JumpNavigator.openVipDetail(homeResp);
    }

    private void onOpenVipClick(View view) {
        RewardReporter.reportOpenVipClick(getPageSource(), getSourceInfo());
        JumpNavigator.openVipDetail(homeResp);
    }

    private void onMyEquityClick(View view) {
        // Logged-out users go to login; logged-in users go on only when the status is
        // STATE_VIP_OPEN, and any other status does nothing.
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
            return;
        }
        if (homeResp == null
                || homeResp.getUserVipInfo() == null
                || homeResp.getUserVipInfo().getStatus() != VipHomeResp.STATE_VIP_OPEN) {
            return;
        }
        RewardReporter.reportMyEquityClick(getPageSource(), getSourceInfo());
        JumpNavigator.openVipMyEquity();
    }

    private void onReceiveClick(View view) {
        if (presenter != null) {
            presenter.requestCoinBonus();
        }
    }

    private void onConfirmClick(View view) {
        if (helper != null) {
            // The goods to pay for are looked up in homeResp rather than taken from selectedGoods.
            helper.pay(VipDialogUtils.findSelectedGoods(homeResp), getPageSource());
        }
    }

    private void onOpenRecordClick(View view) {
        // The popup is open when a menu row is tapped, so this call closes it before navigating.
        showMenuPopup();
        JumpNavigator.openVipOpenRecord();
    }

    private void showEquityDesc(View view) {
        showMenuPopup();
        if (!TextUtils.isEmpty(equityDesc)) {
            JumpNavigator.openAppMessageSimple("会员权益说明", equityDesc, true);
        }
    }

    public final void requestVipHome() {
        if (presenter != null) {
            presenter.loadVipHome();
        }
    }

    public final void showMenuPopup() {
        // Acts as a toggle: an open popup is dismissed and its listener resets the field;
        // otherwise a new focusable, wrap-content popup is built.
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background drawable is set only on API 21 and 22.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                popupWindow.setTouchable(true);
                PaintDrawable drawable = new PaintDrawable(Color.TRANSPARENT);
                popupWindow.setBackgroundDrawable(drawable);
            }
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                }
            });
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // Drops below the title's right button, shifted 6 dp to the left.
            popupWindow.showAsDropDown(titleRightButton, -AppUtils.dpToPx(6f), 0);
        }
    }

    public final void bindVipInfo(VipHomeResp data) {
        // Returns early when either the response or its user info is null, which leaves the card
        // showing whatever it showed before.
        if (data == null) {
            return;
        }
        if (data.getUserVipInfo() == null) {
            return;
        }
        UserVipInfo userVipInfo = data.getUserVipInfo();

        // VIP 名称
        VipDialogUtils.setGradientColors(binding.tvVipName, userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());
        // VIP 过期时间
        VipDialogUtils.setGradientColors(binding.tvVipExpire, userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());
        // VIP 币
        VipDialogUtils.setGradientColors(binding.tvCoin, userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());
        // VIP 币提示文字
        VipDialogUtils.setGradientColors(binding.tvCoinTips, userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());
        // Every card text view gets the same start/end gradient from the user info.
        VipDialogUtils.setGradientColors(binding.tvEquityCheck, userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());
        // 未开通标题描述
        VipDialogUtils.setGradientColors(binding.tvVipUnopenDesc, userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());
        // 未开通标题
        VipDialogUtils.setGradientColors(binding.tvVipUnopenTitle, userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());

        binding.tvVipName.setText("" + userVipInfo.getVipTag());



        // 处理未开通 vs 已开通的 UI
        if (!UserManager.isLoggedIn()) {
            binding.layoutUnopen.setVisibility(View.VISIBLE);
            binding.layoutOpened.setVisibility(View.GONE);
            // INVISIBLE hides the equity link but keeps its space, so the card layout does not
            // shift.
            binding.layoutEquityCheck.setVisibility(View.INVISIBLE);
            binding.tvVipUnopenTitle.setText("未登录");
            binding.tvVipUnopenDesc.setText("请前往登录>>");
        } else if (userVipInfo.getStatus() == VipHomeResp.STATE_VIP_UNOPEN) {
            // 未开通 UI
            binding.layoutUnopen.setVisibility(View.VISIBLE);
            binding.layoutOpened.setVisibility(View.GONE);
            binding.layoutEquityCheck.setVisibility(View.INVISIBLE);

            binding.tvVipUnopenTitle.setText("" + userVipInfo.getUnopenTitle());
            binding.tvVipUnopenDesc.setText("" + userVipInfo.getUnopenDesc());

        } else if (userVipInfo.getStatus() == VipHomeResp.STATE_VIP_OPEN) {
            // 已开通 UI
            binding.layoutUnopen.setVisibility(View.GONE);
            binding.layoutOpened.setVisibility(View.VISIBLE);
            binding.layoutEquityCheck.setVisibility(View.VISIBLE);


            // 过期时间
            binding.tvVipExpire.setText("过期时间:" + userVipInfo.getExpiretimeStr());
            // VIP 币
            binding.tvCoin.setText(PackageUtils.formatNumber(userVipInfo.getCoin(), 3)
                    + data.getCoinName());

            // Any reward state other than these two leaves the button's text, state and style as
            // they were.
            if (userVipInfo.getRewardState() == VipHomeResp.STATE_REWARD_UNRECEIVER) {
                binding.btnReceive.setText("立即领取");
                binding.btnReceive.setEnabled(true);
                // VIP 按钮背景
                binding.btnReceive.setBackground(
                        VipDialogUtils.createGradientDrawable(userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor()));
                // 按钮文字颜色
                VipDialogUtils.setTextColorSafe(binding.btnReceive, userVipInfo.getBtnTextColor());
            } else  if (userVipInfo.getRewardState() == VipHomeResp.STATE_REWARD_RECEIVERED) {
                binding.btnReceive.setText("已领取");
                // In the received state the button is disabled and drawn as an outline, with
                // translucent text in the active colour.
                binding.btnReceive.setEnabled(false);
                // VIP 按钮背景
                binding.btnReceive.setBackground(
                        VipDialogUtils.createOutlineDrawable(userVipInfo.getBtnActiveTextColor()));
                // 按钮文字颜色
                VipDialogUtils.setTextColorSafe(binding.btnReceive, VipDialogUtils.toTranslucentColor(userVipInfo.getBtnActiveTextColor()));
            }

        } else if (userVipInfo.getStatus() == VipHomeResp.STATE_VIP_EXPIRE) {
            // 已过期 UI
            binding.layoutUnopen.setVisibility(View.VISIBLE);
            binding.layoutOpened.setVisibility(View.GONE);
            binding.layoutEquityCheck.setVisibility(View.INVISIBLE);

            binding.tvVipUnopenTitle.setText("已过期" + "");
            // Expired members reuse the unopened layout, with the expiry time as its description.
            binding.tvVipUnopenDesc.setText("过期时间:" + userVipInfo.getExpiretimeStr());
        }

        // VIP 背景设置
        setGradientBackground(userVipInfo.getTextStartColor(), userVipInfo.getTextEndColor());
        // 设置背景图
        ((RequestBuilder) (
                Glide.with(BaseApplication.getAppContext())
                        .load(userVipInfo.getVipBg())
                        .diskCacheStrategy(ImageOptions.DEFAULT)))
                .into(binding.ivBg);
        // VIP 图标
        ((RequestBuilder) (
                Glide.with(BaseApplication.getAppContext())
                        .load(userVipInfo.getVipIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)))
                .into(binding.ivVipIcon);
    }

    // 设置渐变色
    public final void setGradientBackground(String startColorStr, String endColorStr) {
        // Color.parseColor throws on null or unparseable strings; both colours are parsed before
        // any view changes, so one bad value leaves all three views as they were.
        try {
            int startColor = Color.parseColor(startColorStr);
            int endColor = Color.parseColor(endColorStr);
            int[] gradientColors = {startColor, endColor};
            binding.ivTagLeft.setGradientColors(gradientColors);
            binding.ivTagRight.setGradientColors(gradientColors);
            binding.ivRightIcon.setGradientColors(gradientColors);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showEquityTable() {
        // A null result hides the comparison title and container; otherwise a new LockTableView is
        // built into layoutTableContentView on every call.
        ArrayList<ArrayList<String>> tableDatas = VipTableHelper.buildTableRows(homeResp);
        if (tableDatas == null) {
            binding.llVipComparisonTitle.setVisibility(View.GONE);
            binding.layoutVipTableClipRound.setVisibility(View.GONE);
            return;
        } else {
            binding.llVipComparisonTitle.setVisibility(View.VISIBLE);
            binding.layoutVipTableClipRound.setVisibility(View.VISIBLE);
        }

        // 创建 TableView
        LockTableView tableView = new LockTableView(this,
                binding.layoutTableContentView, tableDatas);

        // 设置基础配置
        tableView.setLockFirstColumn(true)
                .setLockFirstRow(true)
                .setFirstColumnWidth(150)
                .setFirstRowHeight(94)
                .setRowHeight(43)
                .setColumnWidth(60)
                .setTextSize(12)
                .setHeaderTextSize(14)
                .setFirstRowBackgroundColor(R.color.ppx_view_bg_f9)
                .setFirstColumnBackgroundColor(R.color.ppx_view_bg_f9)
                .setContentBackgroundColor(R.color.ppx_view_white)
                .setHeaderTextColor(R.color.ppx_text_title)
                .setContentTextColor(R.color.ppx_text_content)
                .setCellPadding(0)
                .setNullableText("N/A")
                .setDividerColor(R.color.ppx_view_transparent)
                .show();

        // 禁用上拉刷新和下拉加载
        tableView.getRecyclerView().setPullRefreshEnabled(false);  // 禁用下拉刷新
        tableView.getRecyclerView().setLoadingMoreEnabled(false);  // 禁用上拉加载更多
        tableView.getRecyclerView().setRefreshProgressStyle(4);


        try {
            // Later calls build a new table but skip this add, so only the first header view is
            // ever attached.
            if (!tableAdded) {
                binding.rclTableTitle.addView(tableView.getHeaderView());
                tableAdded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAutoScroll() {
        binding.vipGoodsView.startAutoScroll();
    }

    public final void initView() {

        // Created first, so pay results and the pay button text have a helper from the moment the
        // screen exists.
        helper = new VipPayHelper();

        titleRightButton = findViewById(R.id.iv_title_right);

        // 状态栏透明
        StatusBarHelper.makeStatusBarTransparent(this);

        // The loading, content and error states are laid over the scroll view only, so the title
        // bar stays usable.
        statusLayout = new LoadingHelper(binding.viewScroll);

        // 状态栏
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = binding.viewStatus.getLayoutParams();
        // The placeholder view under the transparent status bar takes the bar's measured height.
        params.height = statusBarHeight;

        // 标题

        titleBar.setBackgroundResource(android.R.color.transparent);


        // mutate() gives this drawable its own state, so the alpha changes made during scrolling
        // do not reach other users of the same colour resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();  // 彻底解绑
        binding.layoutTitle.setBackground(titleBackground);


        binding.viewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 更新标题背景透明度
                updateTitleAlpha(scrollY);
                // 表格滚到标题栏下方时显示悬浮表头
                int[] location = new int[2];
                // When the table container's screen Y is above the bottom of the title layout, the
                // table has scrolled under the title bar and the floating header is shown. For
                // example, with a 200 px title and the table top at 150, the header appears.
                binding.layoutVipTableClipRound.getLocationOnScreen(location);
                if (location[1] < binding.layoutTitle.getHeight()) {
                    binding.llTableTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.llTableTitle.setVisibility(View.GONE);
                }

            }
        });

        setTitleText("会员");
        // Starts fully transparent, with the white title and status bar style that the top of the
        // page uses.
        updateTitleAlpha(0);

        int titleHeight = AppUtils.dpToPx(48f);
        // 列表距离顶部距离
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) binding.layoutTopContent.getLayoutParams();
        // Pushes the card below the status bar and the 48 dp title. For example, a 72 px status
        // bar at density 3 gives 72 + 144 = 216 px.
        topParams.topMargin = statusBarHeight + titleHeight;
        binding.layoutTopContent.setLayoutParams(topParams);



        binding.tvVipName.setDirection(View.LAYOUT_DIRECTION_RTL);
        binding.tvVipExpire.setDirection(View.LAYOUT_DIRECTION_RTL);
        binding.tvCoinTips.setDirection(View.LAYOUT_DIRECTION_RTL);
        binding.tvCoin.setDirection(View.LAYOUT_DIRECTION_RTL);
        binding.tvEquityCheck.setDirection(View.LAYOUT_DIRECTION_RTL);
        binding.tvVipUnopenTitle.setDirection(View.LAYOUT_DIRECTION_RTL);
        binding.tvVipUnopenDesc.setDirection(View.LAYOUT_DIRECTION_RTL);

        menuView = menuBinding.getRoot();
        titleRightButton.setImageResource(R.drawable.app_ic_vip_title_more);
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setAlpha(1f);
        titleRightButton.setOnClickListener(this::onTitleRightClick);
        menuBinding.tvVipDesc.setOnClickListener(this::showEquityDesc);
        menuBinding.tvVipRecord.setOnClickListener(this::onOpenRecordClick);

        binding.tvSupportGameRight.setOnClickListener(this::onSupportGamesClick);

        binding.llEquity.setOnClickListener(this::onOpenVipClick);
        binding.layoutTopContent.setOnClickListener(this::onMyEquityClick);
        binding.btnReceive.setOnClickListener(this::onReceiveClick);
        binding.btnSubmitBottom.setOnClickListener(this::onConfirmClick);
        binding.equityEntranceView.setOnClickCallback(this::onEquityItemClick);

        // Runs after one second; reportStayUsers counts the user only if the activity is still
        // alive by then.
        binding.getRoot().postDelayed(this::reportStayUsers, 1000);
    }


    public final void updateTitleAlpha(int scrollY) {
        // Fades the title over the first 48 dp of scroll. For example, at density 3 maxScroll is
        // 144, so scrollY 72 gives ratio 0.5 and alpha (int)(127.5) = 127; anything from 144 up
        // gives 255.
        float maxScroll = AppUtils.dpToPx(48f) * 1.0f;
        // 计算透明度：比例 0~1
        float ratio = Math.min(1f, scrollY / maxScroll);
        // 背景透明度
        int alpha = (int) (255 * ratio);
        alpha = Math.min(alpha, 255);
        Drawable background = binding.layoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }

        //文字颜色适配
        if (ratio > 0f) {
            titleView.setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
            backButton.setImageResource(R.drawable.app_ic_title_back);
            StatusBarHelper.setStatusBarStyle(this, false);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setTextColor(
                    AppContext.getContext().getResources().getColor(R.color.ppx_text_white));
            backButton.setImageResource(R.drawable.app_ic_title_back);
            StatusBarHelper.setStatusBarStyle(this, true);
            titleView.setVisibility(View.GONE);
        }
    }

    public final void updateSelectedGoods() {
        VipGoodsItemInfo itemInfo = binding.vipGoodsView.getSelectItemInfo();
        // With no selection in the view nothing changes, and the running stay timer is left alone.
        if (itemInfo == null) {
            return;
        }
        if (selectedGoods != null) {
            // Closes the previous item's stay before switching. This also runs on every reload, so
            // re-selecting the same item reports its stay and starts a fresh timer.
            RewardReporter.reportGoodsStay(selectedGoods.getTitle());
        }

        selectedGoods = itemInfo;
        RewardReporter.startGoodsStay();

        binding.tvEquityDesc.setText("" + itemInfo.getTips());

        List<VipOpenReturnImmediatelyInfo> returnImmediatelyInfoList = itemInfo.getVipOpenReturnImmediatelyInfos();
        // A null list hides the whole block; an empty list shows the block with both halves
        // hidden. Entry 0 fills the left half, entry 1 the right half, and any further entries are
        // not shown.
        if (returnImmediatelyInfoList != null) {
            binding.llReturnInfo.setVisibility(View.VISIBLE);
            if (returnImmediatelyInfoList.size() > 0) {
                VipOpenReturnImmediatelyInfo info = returnImmediatelyInfoList.get(0);
                // A null entry still shows its half, keeping the text and icon from the previous
                // binding.
                if (info != null) {
                    binding.tvReturnLeftTitle.setText(info.getTitle());
                    binding.tvReturnLeftDesc.setText(info.getDesc());
                    ((RequestBuilder) (
                            Glide.with(BaseApplication.getAppContext())
                                    .load(info.getIcon())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)))
                            .into(binding.ivReturnLeftIcon);
                }
                binding.llReturnLeft.setVisibility(View.VISIBLE);
            } else {
                binding.llReturnLeft.setVisibility(View.GONE);
            }

            if (returnImmediatelyInfoList.size() > 1) {
                VipOpenReturnImmediatelyInfo info = returnImmediatelyInfoList.get(1);
                if (info != null) {
                    binding.tvReturnRightTitle.setText(info.getTitle());
                    binding.tvReturnRightDesc.setText(info.getDesc());
                    ((RequestBuilder) (
                            Glide.with(BaseApplication.getAppContext())
                                    .load(info.getIcon())
                                    .diskCacheStrategy(ImageOptions.DEFAULT)))
                            .into(binding.ivReturnRightIcon);
                }
                binding.llReturnRight.setVisibility(View.VISIBLE);
            } else {
                binding.llReturnRight.setVisibility(View.GONE);
            }
        } else {
            binding.llReturnInfo.setVisibility(View.GONE);
        }

        // The header counts the rights, so five entries read "其他5项可享权益".
        if (itemInfo.getVipRightInfoList() == null
                || itemInfo.getVipRightInfoList().size() <= 0) {
            binding.rlEquityTitle.setVisibility(View.GONE);
            binding.equityEntranceView.setVisibility(View.GONE);
        } else {
            binding.rlEquityTitle.setVisibility(View.VISIBLE);
            binding.tvEquityTitle.setText("其他" + itemInfo.getVipRightInfoList().size() +"项可享权益");
            binding.equityEntranceView.setVisibility(View.VISIBLE);
            binding.equityEntranceView.setDatas(itemInfo.getVipRightInfoList());
        }

        if (helper != null) {
            // The pay button's label is derived from the newly selected goods item.
            helper.setPayButtonText(binding.btnSubmitBottom, itemInfo);

        }

    }

    private void reportStayUsers() {
        // 上报停留用户数
        if (!isFinishing() && !isDestroyed()) {
            Logger.debug("VipHomeActivity", "上报停留用户数");
            RewardReporter.reportStayUser();
        } else {
            Logger.debug("VipHomeActivity", "显示不到一秒");
        }
    }

    public final boolean hasSelectedItem() {
        // A null homeResp or a null goods list throws inside the try and ends up as false; null
        // entries are skipped.
        try {
            List<VipGoodsItemInfo> goodsList = homeResp.getVipGoodsItemInfoList();
            for (int i = 0; i < goodsList.size(); i++) {
                VipGoodsItemInfo itemInfo = goodsList.get(i);
                if (itemInfo != null) {
                    if (itemInfo.isSelected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
