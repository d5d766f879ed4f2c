/*
 * Lists the apps of a 648 campaign page through GiftCodeListController and lets a logged-in user
 * claim a gift code or a coupon from buttons whose view tag holds a GiftInfo or a CouponInfo. A
 * click stores the pending gift or coupon, shows a loading dialog that cannot be cancelled, and
 * then calls the presenter. The presenter callbacks dismiss the dialog and apply a reply only when
 * its id equals the pending one. Every refresh or page load also fills the header images and rule
 * text when the result is a Gift648VipResp, and every resume reloads the list and scrolls back to
 * the top.
 */
package com.brivivia.android.ui2.welfare;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.dialog.MessageDialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGift648AllListBinding;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui2.welfare.adapter.Gift648AllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.bumptech.glide.Glide;

import app.welfare.GiftCodeListController;

import app.helper.AppUtils;

import app.download.DownloadHelper;

import app.lifecycle.DownloadTracker;

import app.core.JumpNavigator;

import app.user.UserManager;

import gift.AppFilter;


import stat.StatReporter;

import app.net.model.PageResult;

import holder.BaseEmptyHolder;

/**
 * 648专题活动列表
 */


public class Gift648AllListActivity extends BaseListActivity<GiftCodeListController, AppInfo>implements GiftCodeListController.GiftCodeListView {
    /**
     * Assigned in createContentView; every view access below depends on it having been inflated.
     */
    public AppActivityGift648AllListBinding binding;
    /**
     * Neither back nor touch-outside closes it, so only the presenter callbacks or onDestroy
     * dismiss it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Gift waiting for a loadGiftCode reply; it is matched by gift id in onGiftInfoLoaded and is
     * never cleared, so it keeps the last claimed gift.
     */
    public GiftInfo pendingGift;
    /**
     * Coupon waiting for a receiveCoupon reply, matched by coupon id in onCouponReceived.
     */
    public CouponInfo pendingCoupon;

    // 规则
    public String activityRule = null;

    /**
     * Assigned in createAdapter; initView registers the gift-button listener on it, which needs
     * the field to be set by then.
     */
    public Gift648AllListAdapter listAdapter;

    @Override
    public void initView() {
        super.initView();
        setTitleText("648专题活动");
        setRefreshEnabled(true);
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setMessage("正在请求服务器...");
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.setCancelable(false);
        // Posted so the heights are read after layout, because views report 0 before their first
        // layout pass.
        binding.getRoot().post(this::syncHeaderLayout);
        binding.historyGiftButton.setOnClickListener(Gift648AllListActivity::onGiftHistoryClick);
        binding.historyCouponButton.setOnClickListener(this::onCouponHistoryClick);
        binding.ruleButton.setOnClickListener(this::showRuleDialog);
        listAdapter.setOnGiftClickListener(this::onGiftClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner at once; onRefreshData and onLoadData switch it off.
        binding.refreshLayout.setRefreshing(true);
        this.listController.refresh();
        // Resets the nested scroller so the header is fully shown again when the user returns to
        // the page.
        binding.nestedScroller.scrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public View createContentView() {
        return (binding = AppActivityGift648AllListBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // Gift648FooterAdapter turns its empty view off and supplies only the no-more footer.
        return new Gift648FooterAdapter(this.recyclerView, this.listCallback);
    }

    @Override
    public GiftCodeListController createPresenter() {
        return new GiftCodeListController(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        this.listAdapter = new Gift648AllListAdapter();
        return listAdapter;
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        this.binding.refreshLayout.setRefreshing(false);
        // Header data is applied on both refresh and paged loads; the type check inside decides
        // whether anything changes.
        applyHeaderData(data);
    }

    @Override
    public void onLoadData(PageResult<AppInfo> result, boolean isLastPage) {
        super.onLoadData(result, isLastPage);
        this.binding.refreshLayout.setRefreshing(false);
        applyHeaderData(result);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    @Override
    public void onGiftCodeLoadFinished() {
        // Only the dialog is closed here, and pendingGift and pendingCoupon keep their values.
        this.loadingDialog.dismiss();
    }

    @Override
    public void onCouponFailed() {
        this.loadingDialog.dismiss();
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onGiftInfoLoaded(GiftInfo giftInfo) {
        this.loadingDialog.dismiss();
        // A reply with a null id or an id different from the pending gift is dropped after the
        // dialog closes. For example, pending id "A" with reply id "B" leaves the list unchanged.
        if (giftInfo != null && this.pendingGift != null && giftInfo.getGiftId() != null && giftInfo.getGiftId().equals(this.pendingGift.getGiftId())) {
            AppInfo pendingApp = this.pendingGift.getAppInfo();
            // Status and code are copied onto the pending object itself, which is the GiftInfo
            // that was tagged on the clicked view.
            this.pendingGift.setStatus(giftInfo.getStatus());
            this.pendingGift.setCode(giftInfo.getCode());
            // Every row is redrawn because the position of the pending gift is not tracked.
            this.listAdapter.notifyDataSetChanged();
            new AppFilter(this, pendingApp, giftInfo.getCode(), getPageSource()).show();
            StatReporter.report(getPageSource(), getPageName(), "648礼包领取", true, giftInfo, pendingApp);
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onCouponReceived(CouponInfo couponInfo) {
        this.loadingDialog.dismiss();
        // The same id match as for gifts applies, this time against pendingCoupon's coupon id.
        if (couponInfo != null && this.pendingCoupon != null && couponInfo.getCouponId() != null && couponInfo.getCouponId().equals(this.pendingCoupon.getCouponId())) {
            // Marking it received locally makes a later tap skip the request through the
            // isReceived check in onGiftClick.
            this.pendingCoupon.setIsReceived(1);
            this.listAdapter.notifyDataSetChanged();
            ToastUtil.showLong("领取成功，已为您下载游戏");
            // The app comes from the reply, not from pendingCoupon.
            AppInfo pendingApp = couponInfo.getAppInfo();
            StatReporter.report(getPageSource(), getPageName(), "648代金券领取", true, couponInfo, pendingApp);
            if (pendingApp != null) {
                // 未安装时自动下载，已下载则直接安装
                if (!AppUtils.isPackageInstalled(pendingApp.getPackageName())) {
                    // Only an app that is not installed is handled: a finished download is
                    // installed directly, otherwise a download starts and is reported with this
                    // page as source.
                    if (!DownloadHelper.isDownloadComplete(pendingApp.getFileHash())) {
                        DownloadHelper.startDownload(pendingApp, "", false, null);
                        DownloadTracker.reportDownloadStartWithSource(pendingApp, "领648券自动下载", getPageName(), getPageSource());
                    } else {
                        BaseMagicButton.tryInstall(pendingApp.getFileHash(), pendingApp.getPackageName(), false);
                    }
                }
            }
        }
    }

    private void onGiftClick(View view) {
        // Reported before any check, so taps by logged-out users are counted too.
        reportGiftClick(view);
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
            ToastUtil.show("请先登录");
        } else if (view.getTag() instanceof GiftInfo) {
            GiftInfo giftInfo = (GiftInfo) view.getTag();
            if (giftInfo == null) {
                return;
            }
            AppInfo appInfo = giftInfo.getAppInfo();
            if (appInfo == null) {
                return;
            }
            // 状态为2表示已领取，直接展示礼包码
            if (giftInfo.getStatus() == 2) {
                // No request is made for an already-claimed gift; the stored code is shown again.
                new AppFilter(this, appInfo, giftInfo.getCode(), getPageSource()).show();
                return;
            }
            // pendingGift is set before the request so onGiftInfoLoaded can match the reply to this
            // gift.
            this.loadingDialog.show();
            this.pendingGift = giftInfo;
            presenter.loadGiftCode(giftInfo.getGiftId());
        } else if (view.getTag() instanceof CouponInfo) {
            UserInfo user = UserManager.getCurrentUser();
            if (user == null) {
                return;
            }
            // Coupons need a bound phone number first and then real-name state 1. Each failed
            // check opens the matching screen instead of sending a request.
            if (TextUtils.isEmpty(UserManager.getUserPhoneNumber())) {
                JumpNavigator.openBindPhone();
                showToast("请先绑定手机号");
            } else if (user.getRealNameState() != 1) {
                JumpNavigator.openIdentityCollect();
                showToast("请先完成实名认证");
            } else {
                CouponInfo couponInfo = (CouponInfo) view.getTag();
                if (couponInfo == null) {
                    return;
                }
                if (couponInfo.getAppInfo() == null) {
                    return;
                }
                // A coupon whose isReceived is 1 does nothing, so no duplicate request is sent.
                if (couponInfo.getIsReceived() != 1) {
                    this.loadingDialog.show();
                    this.pendingCoupon = couponInfo;
                    presenter.receiveCoupon(couponInfo);
                }
            }
        }
    }

    private void onCouponHistoryClick(View view) {
        JumpNavigator.openAppCoupon(getPageSource());
    }

    public static class Gift648FooterAdapter extends BaseEmptyHolder<AppInfo> {
        public Gift648FooterAdapter(RecyclerView recyclerView, ListContract.ListCallback<AppInfo> listCallback) {
            super(recyclerView, listCallback);
            // With the empty view off, an empty list shows no placeholder, only the footer.
            setEmptyViewEnabled(false);
        }

        @Override
        public View createFooterView() {
            return LayoutInflater.from(getContext()).inflate(R.layout.app_view_footer_base_no_more_white, getRecyclerView(), false);
        }
    }

    /**
     * Sizes the placeholder above the list to the refresh layout's height, then gives the nested
     * scroller the refresh layout's screen y and the top content's height. For example, a refresh
     * layout at screen y 300 with 480 px of top content gives setViewVisibleRawTop(300) and
     * setHeadViewHeight(480).
     */
    private void syncHeaderLayout() {
        ViewGroup.LayoutParams params = binding.viewHeadHolder.getLayoutParams();
        params.height = binding.refreshLayout.getHeight();
        binding.viewHeadHolder.setLayoutParams(params);
        int height = binding.contentTopLayout.getHeight();
        int[] location = new int[2];
        binding.refreshLayout.getLocationOnScreen(location);
        binding.nestedScroller.setViewVisibleRawTop(location[1]);
        binding.nestedScroller.setHeadViewHeight(height);
    }

    private void applyHeaderData(PageResult<AppInfo> data) {
        // Other PageResult types leave the header images and the rule unchanged.
        if (data instanceof Gift648VipDL.Gift648VipResp) {
            Gift648VipDL.Gift648VipResp resp = (Gift648VipDL.Gift648VipResp) data;
            Glide.with(BaseApplication.getAppContext()).load(resp.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(binding.ivHeadIcon);
            Glide.with(BaseApplication.getAppContext()).load(resp.getBgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.topImage);
            // May be null or empty, in which case showRuleDialog does nothing.
            this.activityRule = resp.getRule();
        }
    }

    private void showRuleDialog(View view) {
        if (!TextUtils.isEmpty(this.activityRule)) {
            MessageDialog messageDialog = new MessageDialog(this, this.activityRule);
            messageDialog.setTitle("活动规则");
            messageDialog.setContentGravity(GravityCompat.START);
            messageDialog.setCloseVisible(true);
            messageDialog.setConfirmText("确认");
            messageDialog.show();
        }
    }

    /**
     * The event label depends on the tag type; tags of other types are not reported.
     */
    public final void reportGiftClick(View view) {
        if (view.getTag() instanceof GiftInfo) {
            GiftInfo giftInfo = (GiftInfo) view.getTag();
            if (giftInfo == null) {
                return;
            }
            StatReporter.report(getPageSource(), getPageName(), "648礼包领取", "礼包领取按钮", giftInfo, giftInfo.getAppInfo());
        } else if (view.getTag() instanceof CouponInfo) {
            CouponInfo couponInfo = (CouponInfo) view.getTag();
            if (couponInfo == null) {
                return;
            }
            StatReporter.report(getPageSource(), getPageName(), "648代金券领取", "礼包领取按钮", couponInfo, couponInfo.getAppInfo());
        }
    }

    /**
     * Static because it uses no instance state; it is passed as a method reference in initView.
     */
    public static void onGiftHistoryClick(View view) {
        JumpNavigator.openMyGiftList();
    }
}
