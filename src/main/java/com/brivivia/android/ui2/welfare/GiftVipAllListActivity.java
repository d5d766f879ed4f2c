/*
 * Lists the apps of the deluxe gift campaign through GiftVipCodeController and lets a logged-in
 * user claim a gift code from each item's button, whose view tag carries a GiftInfo. A claim
 * stores the clicked gift, shows a loading dialog that cannot be cancelled, and calls
 * presenter.loadGiftCode. onGiftInfoLoaded applies a reply whose id matches. onGiftCodeResult
 * handles errors and, for two error codes, offers a follow-up screen chosen by the pending gift's
 * type. Header images, rule text and the stored campaign id are updated from each Gift648VipResp
 * page result, and each resume reloads the list and scrolls to the top.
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
import com.brivivia.android.databinding.AppActivityGiftVipAllListBinding;
import com.brivivia.android.ui2.welfare.adapter.GiftVipAllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.bumptech.glide.Glide;

import app.core.PromptPreference;
import app.core.JumpNavigator;

import app.net.model.PageResult;


import stat.StatReporter;

import app.welfare.GiftVipCodeController;

import app.user.UserManager;

import gift.AppFilter;

import holder.BaseEmptyHolder;

/**
 * 豪华礼包列表
 */


public class GiftVipAllListActivity extends BaseListActivity<GiftVipCodeController, GiftVipAppEntity>implements GiftVipCodeController.GiftVipView {
    /**
     * Assigned in createContentView; every view access below depends on it.
     */
    public AppActivityGiftVipAllListBinding binding;
    public LoadingDialog loadingDialog;

    /**
     * Gift waiting for a reply. onGiftInfoLoaded reads it to match ids, and onGiftCodeResult reads
     * it to choose a dialog by type. It is never cleared.
     */
    public GiftInfo pendingGift;

    // 规则
    public String activityRule = null;

    /**
     * Assigned in createAdapter and used in initView to register the gift-button listener.
     */
    public GiftVipAllListAdapter listAdapter;

    @Override
    public void initView() {
        super.initView();
        setTitleText("豪华礼包");
        setRefreshEnabled(true);
        // The dialog cannot be cancelled, so no second claim can start while one is in flight;
        // onGiftInfoLoaded and onGiftCodeResult both dismiss it.
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.setMessage("正在请求服务器...");
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.setCancelable(false);
        // Posted so the heights are read after the first layout, when they are no longer 0.
        binding.getRoot().post(this::syncHeaderLayout);
        binding.btnGotoHistory.setOnClickListener(GiftVipAllListActivity::onGiftHistoryClick);
        binding.btnRuleItem.setOnClickListener(this::showRuleDialog);
        listAdapter.setOnGiftClickListener(this::onGiftClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the spinner right away; onRefreshData and onLoadData switch it off.
        binding.layoutRefresh.setRefreshing(true);
        this.listController.refresh();
        // Scrolls back to the top so the header is fully visible after returning.
        binding.layoutNestedScroller.scrollTo(0, 0);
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
        return (binding = AppActivityGiftVipAllListBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The footer holder turns its empty view off, so an empty list shows only the no-more
        // footer.
        return new GiftVipFooterAdapter(recyclerView, listCallback);
    }

    @Override
    public GiftVipCodeController createPresenter() {
        return new GiftVipCodeController(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GiftVipAppEntity, ?> createAdapter() {
        this.listAdapter = new GiftVipAllListAdapter();
        return listAdapter;
    }

    @Override
    public void onRefreshData(PageResult<GiftVipAppEntity> gift, boolean isLastPage) {
        super.onRefreshData(gift, isLastPage);
        binding.layoutRefresh.setRefreshing(false);
        // Runs on refresh and on each page load; the type check inside decides whether the header
        // changes.
        applyHeaderData(gift);
    }

    @Override
    public void onLoadData(PageResult<GiftVipAppEntity> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        binding.layoutRefresh.setRefreshing(false);
        applyHeaderData(data);
    }

    @Override
    public void onItemClick(int position, GiftVipAppEntity giftVipAppEntity) {
        // Requires a non-null AppInfo on the clicked entity, because it is read twice.
        JumpNavigator.openGameDetailWithSource(giftVipAppEntity.getAppInfo().getAppId(), giftVipAppEntity.getAppInfo().getAppName(), getPageSource());
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onGiftInfoLoaded(GiftInfo giftInfo) {
        this.loadingDialog.dismiss();
        // A null id, or an id that differs from the pending gift, is ignored once the dialog is
        // dismissed.
        if (giftInfo != null && this.pendingGift != null && giftInfo.getGiftId() != null && giftInfo.getGiftId().equals(this.pendingGift.getGiftId())) {
            AppInfo pendingApp = this.pendingGift.getAppInfo();
            this.pendingGift.setStatus(giftInfo.getStatus());
            this.pendingGift.setCode(giftInfo.getCode());
            // The pending object is the tagged GiftInfo and has been updated in place, so every
            // row is redrawn.
            this.listAdapter.notifyDataSetChanged();
            new AppFilter(this, pendingApp, giftInfo.getCode(), getPageSource()).show();
            StatReporter.report(getPageSource(), getPageName(), "豪华礼包领取", true, giftInfo, pendingApp);
        }
    }

    @Override
    public void onGiftCodeResult(int errCode, String errMsg) {
        // Runs for any error reply, and the dialog is dismissed before the code is checked.
        this.loadingDialog.dismiss();
        // 300041/300042：领取条件不满足，按礼包类型引导购买或开通
        if ((errCode == 300041 || errCode == 300042) && this.pendingGift != null) {
            // Types 12 and 17 both offer 立即购买 but open different screens: 12 opens
            // openSaveMoneyCard with this campaign's label, and 17 opens the VIP home with this
            // page's source. Type 13 offers 立即开通. For example, error 300042 with type 15 only
            // shows a toast.
            if (this.pendingGift.getType() == 12) {
                MessageDialog messageDialog = new MessageDialog(this, errMsg);
                messageDialog.setCloseVisible(true);
                messageDialog.setTitle("领取失败");
                messageDialog.setContentGravity(GravityCompat.START);
                // A static reference works here because no page state is needed; type 17 uses
                // this::onGetVipClick because it needs getPageSource.
                messageDialog.setConfirmButton("立即购买", GiftVipAllListActivity::onBuyClick);
                messageDialog.setCancelText("取消");
                messageDialog.show();
            } else if (this.pendingGift.getType() == 17) {
                MessageDialog messageDialog = new MessageDialog(this, errMsg);
                messageDialog.setCloseVisible(true);
                messageDialog.setTitle("领取失败");
                messageDialog.setContentGravity(GravityCompat.START);
                messageDialog.setConfirmButton("立即购买", this::onGetVipClick);
                messageDialog.setCancelText("取消");
                messageDialog.show();
            } else if (this.pendingGift.getType() == 13) {
                MessageDialog messageDialog = new MessageDialog(this, errMsg);
                messageDialog.setCloseVisible(true);
                messageDialog.setTitle("领取失败");
                messageDialog.setContentGravity(GravityCompat.START);
                messageDialog.setConfirmButton("立即开通", GiftVipAllListActivity::onOpenVipClick);
                messageDialog.setCancelText("取消");
                messageDialog.show();
            } else {
                showToast(errMsg);
            }
        } else {
            showToast(errMsg);
        }
    }

    private void onGiftClick(View view) {
        // Reported before the login check, so taps by logged-out users are counted too.
        reportGiftClick(view);
        if (!UserManager.isLoggedIn()) {
            JumpNavigator.openLogin();
            ToastUtil.show("请先登录");
            return;
        }
        // The tag is cast to GiftInfo with no type check, so this button's tag is expected to be a
        // GiftInfo.
        GiftInfo giftInfo = (GiftInfo) view.getTag();
        if (giftInfo == null) {
            return;
        }
        // 状态为2表示已领取，直接复制礼包码
        if (giftInfo.getStatus() == 2) {
            // A claimed gift without a code only shows an error toast and sends no request.
            if (TextUtils.isEmpty(giftInfo.getCode())) {
                ToastUtil.show("数据错误：没有礼包码信息");
                return;
            } else {
                SdkUtil.copyToClipboard(giftInfo.getCode());
                ToastUtil.show("已复制");
                return;
            }
        }
        this.loadingDialog.show();
        // Stored before the request so both reply callbacks can find the gift that was clicked.
        this.pendingGift = giftInfo;
        presenter.loadGiftCode(giftInfo.getGiftId());
    }

    public static class GiftVipFooterAdapter extends BaseEmptyHolder<GiftVipAppEntity> {
        public GiftVipFooterAdapter(RecyclerView recyclerView, ListContract.ListCallback<GiftVipAppEntity> listCallback) {
            super(recyclerView, listCallback);
            // Turning off the empty view leaves only the footer for an empty list.
            setEmptyViewEnabled(false);
        }

        @Override
        public View createFooterView() {
            return LayoutInflater.from(getContext()).inflate(R.layout.app_view_footer_base_no_more_white, getRecyclerView(), false);
        }
    }

    /**
     * Matches the placeholder to the refresh layout's height and gives the nested scroller the
     * refresh layout's screen y and the top content's height as its scroll limits.
     */
    private void syncHeaderLayout() {
        ViewGroup.LayoutParams params = binding.viewHeadHolder.getLayoutParams();
        params.height = binding.layoutRefresh.getHeight();
        binding.viewHeadHolder.setLayoutParams(params);
        int height = binding.layoutContentTop.getHeight();
        int[] location = new int[2];
        binding.layoutRefresh.getLocationOnScreen(location);
        binding.layoutNestedScroller.setViewVisibleRawTop(location[1]);
        binding.layoutNestedScroller.setHeadViewHeight(height);
    }

    private void applyHeaderData(PageResult<GiftVipAppEntity> data) {
        if (data instanceof Gift648VipDL.Gift648VipResp) {
            Gift648VipDL.Gift648VipResp resp = (Gift648VipDL.Gift648VipResp) data;
            // Only a non-empty id overwrites the stored preference, so a response without one
            // keeps the previous id.
            if (!TextUtils.isEmpty(resp.getGiftVipId())) {
                PromptPreference.getInstance().setWelfareCenterGiftVipId(resp.getGiftVipId());
            }
            Glide.with(BaseApplication.getAppContext()).load(resp.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(binding.ivHeadIcon);
            Glide.with(BaseApplication.getAppContext()).load(resp.getBgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.ivTopImg);
            // May be null or empty, in which case showRuleDialog shows nothing.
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

    public final void reportGiftClick(View view) {
        // Only GiftInfo tags are reported, the same tag type that onGiftClick handles.
        if (view.getTag() instanceof GiftInfo) {
            GiftInfo giftInfo = (GiftInfo) view.getTag();
            if (giftInfo == null) {
                return;
            }
            StatReporter.report(getPageSource(), getPageName(), "豪华礼包领取", "礼包领取按钮", giftInfo, giftInfo.getAppInfo());
        }
    }

    public static void onGiftHistoryClick(View view) {
        JumpNavigator.openMyGiftList();
    }

    public static void onBuyClick(View view) {
        JumpNavigator.openSaveMoneyCard("豪华礼包");
    }

    /**
     * An instance method because it passes this page's source to the VIP home.
     */
    private void onGetVipClick(View view) {
        JumpNavigator.openVipHome(getPageSource());
    }

    public static void onOpenVipClick(View view) {
        JumpNavigator.openAppVip();
    }
}
