/*
 * Builds the customer-service contact page. onCreate finds and wires every view, then either binds
 * the ServiceInfo already held in SdkGlobalConfig or asks LoginRequestPresenter to fetch it. The
 * LoginRequestView callbacks onRequestStart and onRefreshed switch LoadingHelper between loading,
 * error-with-retry and content, and on success bindServiceInfo fills in the texts and shows only
 * the rows whose fields are non-empty. A package broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, keeps the live-chat label in step with whether the box app is
 * installed. onClick reads the global ServiceInfo again on every tap and routes it to QQ, phone,
 * clipboard, feedback or jump handlers.
 */
package com.brivivia.sdk.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.BroadcastHelper;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.SdkSmallBannerLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.sdk.AgreementState;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.sdk.BoxJumper;
import app.sdk.LoadingHelper;

import java.util.List;

import app.presenter.LoginRequestPresenter;

import stats.JumpHandler;
import stat.StatReporter;

import app.util2.PromotionManager;

import app.user.UserManager;

/**
 * 联系客服
 */
public class SdkServiceCenterActivity extends BaseSideTitleActivity<LoginRequestPresenter> implements View.OnClickListener, LoginRequestPresenter.LoginRequestView {
    /**
     * Every view field is assigned in initView, which must run before bindServiceInfo,
     * updateServiceLabel or onClick touch them. To see which id each field holds, check initView
     * rather than the field name.
     */
    public View rootView;
    public AlphaLinearLaoyut serviceEntryLayout;
    public TextView wechatView;
    public TextView wechatTitleView;
    public TextView phoneView;
    public TextView qqFanLiView;
    public TextView qqTipView;
    public TextView qqView;
    public TextView phoneTipView;
    public TextView websiteView;
    public LinearLayout qqGroupLayout;
    public View qqFanLiRow;
    public View qqRow;
    public View phoneRow;
    public TextView qqGroupTipView;
    public TextView qqGroupNumberView;
    public AlphaLinearLaoyut onlineServiceLayout;
    public LoadingHelper loadingView;
    public AlphaLinearLaoyut liveChatLayout;
    public TextView liveChatLabel;
    public TextView workTimeView;
    public View noticeDivider;
    public TextView noticeHtmlView;
    public LinearLayout infoContainer;
    public SdkSmallBannerLayout bannerLayout;
    public AlphaLinearLaoyut gameAdviceLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("联系客服");
        setTitleBarShadow(false);
        initView();
        // The receiver is registered only after initView, because its callback writes to
        // liveChatLabel, which is null until initView has run.
        registerPackageReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister pairs with the register in onCreate, so the receiver does not outlive the
        // page.
        BroadcastHelper.unregister(packageReceiver);
    }

    /**
     * The receiver fires when any package is added, replaced or removed, not only the box app, and
     * each time it runs the install check again.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateServiceLabel();
        }
    };

    public final void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter with these actions but no
        // data scheme would not match them.
        filter.addDataScheme("package");
        BroadcastHelper.register(packageReceiver, filter);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutIds.serviceCenterLayout;
    }

    public final void loadBannerInfos() {
        // When PromotionManager has no config for key 3 the banner is hidden. Otherwise its items
        // go to showBanners, which also hides the banner when the list is null or empty.
        PromotionConfigItem item = PromotionManager.getConfig(3);
        if (item != null) {
            showBanners(item.getItems());
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    public final void showBanners(final List<BannerMsgInfo> banners) {
        // Guard for a layout that has no banner view, or for a call made before initView.
        if (bannerLayout == null) {
            return;
        }

        if (banners == null || banners.size() == 0) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerLayout.setViewBannerInfos(banners);
            // The listener keeps the same banners list it handed to the layout, so position
            // indexes that list. Position 2 of a three-item list, for example, opens that third
            // banner's jump data.
            bannerLayout.setOnBannerItemClickListener(new SdkSmallBannerLayout.OnBannerItemClickListener() {
                @Override
                public void onBannerItemClick(int position) {
                    BannerMsgInfo banner = banners.get(position);
                    if (banner != null) {
                        if (banner.getJumpData() != null) {
                            JumpNavigator.dispatchJump(banner.getJumpData());
                        }
                    }
                    // The event is logged on every tap, even when the banner or its jump data is
                    // null and nothing is dispatched.
                    JumpHandler.onEvent("sdk客服中心推广");
                }
            });

        }
    }

    public final void bindServiceInfo(ServiceInfo info) {
        OtherConfigInfo scatteredConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // The notice shows only when the scattered config exists and its service notice is
        // non-empty. The text is then rendered as HTML.
        boolean noticeVisible = scatteredConfigInfo != null && !TextUtils.isEmpty(scatteredConfigInfo.getServiceNotice());
        noticeDivider.setVisibility(noticeVisible ? View.VISIBLE : View.GONE);
        if (noticeVisible) {
            noticeHtmlView.setText(Html.fromHtml("" + scatteredConfigInfo.getServiceNotice()));
        }
        // Every bind refreshes the live-chat label as well, so the label matches the install state
        // at the moment of binding, not only after a broadcast.
        updateServiceLabel();
        if (info != null) {
            // The entry shows when either getWechat or getWechatUrl is non-empty, and is hidden
            // otherwise.
            if (!TextUtils.isEmpty(info.getWechat())) {
                serviceEntryLayout.setVisibility(View.VISIBLE);
                wechatView.setText(info.getWechat());
                wechatTitleView.setText(info.getWechatTitle());
            } else if (!TextUtils.isEmpty(info.getWechatUrl())) {
                serviceEntryLayout.setVisibility(View.VISIBLE);
                wechatView.setText(null);
                wechatTitleView.setText(info.getWechatTitle());
            } else {
                serviceEntryLayout.setVisibility(View.GONE);
            }
            wechatView.setText(info.getWechat());
            phoneView.setText(info.getQqFanLi());
            qqFanLiView.setText(info.getQqFanLi());
            qqTipView.setText(info.getQqTip());
            qqView.setText(info.getQq());
            workTimeView.setText(info.getServiceWorkTime());
            phoneTipView.setText(info.getPhoneTip());
            websiteView.setText(info.getPhone());
            qqGroupTipView.setText(info.getQqGroupTip() + "");
            qqGroupNumberView.setText(info.getQqGroup() + "");
            // Each row's visibility follows the same field its click handler uses: qqFanLiRow uses
            // getQqFanLi, qqRow uses getQq, phoneRow uses getPhone and qqGroupLayout uses
            // getQqGroup. Keep these pairs in step.
            qqFanLiRow.setVisibility(TextUtils.isEmpty(info.getQqFanLi()) ? View.GONE : View.VISIBLE);
            qqRow.setVisibility(TextUtils.isEmpty(info.getQq()) ? View.GONE : View.VISIBLE);
            phoneRow.setVisibility(TextUtils.isEmpty(info.getPhone()) ? View.GONE : View.VISIBLE);
            qqGroupLayout.setVisibility(TextUtils.isEmpty(info.getQqGroup()) ? View.GONE : View.VISIBLE);
            workTimeView.setVisibility(TextUtils.isEmpty(info.getServiceWorkTime()) ? View.GONE : View.VISIBLE);
            // Live chat needs getQiyuService to equal 1. When the customer-service key is
            // required, it also needs a non-empty getQiyuAppKey. For example, service 1 with the
            // key required and an empty key hides the button.
            boolean onlineVisible = info.getQiyuService() == 1;
            if (AgreementState.isCustomerServiceKeyRequired() && onlineVisible && TextUtils.isEmpty(info.getQiyuAppKey())) {
                onlineVisible = false;
            }
            liveChatLayout.setVisibility(onlineVisible ? View.VISIBLE : View.GONE);
            // The contact block is hidden only when all four of QQ FanLi, QQ, QQ group and phone
            // are empty. A single non-empty phone keeps it visible.
            if (TextUtils.isEmpty(info.getQqFanLi())
                    && TextUtils.isEmpty(info.getQq())
                    && TextUtils.isEmpty(info.getQqGroup())
                    && TextUtils.isEmpty(info.getPhone())) {
                infoContainer.setVisibility(View.GONE);
            } else {
                infoContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // With no ServiceInfo at all, every contact row, the service entry, the work-time text
            // and live chat are hidden.
            qqGroupLayout.setVisibility(View.GONE);
            serviceEntryLayout.setVisibility(View.GONE);
            qqFanLiRow.setVisibility(View.GONE);
            qqRow.setVisibility(View.GONE);
            phoneRow.setVisibility(View.GONE);
            workTimeView.setVisibility(View.GONE);
            liveChatLayout.setVisibility(View.GONE);
        }
    }

    public final void updateServiceLabel() {
        // Either check passing counts as installed: one looks up getBoxDownloadUrl, the other
        // getBoxPackageName. The label then reads "人工客服", and otherwise "下载盒子联系客服".
        boolean boxInstalled = SdkUtil.isPackageInstalled(SdkUtil.getBoxDownloadUrl())
                || SdkUtil.isPackageInstalled(SdkUtil.getBoxPackageName());
        liveChatLabel.setText(boxInstalled ? "人工客服" : "下载盒子联系客服");
    }

    @Override
    public void onRefreshed() {
        // This reads SdkGlobalConfig rather than taking a result argument, so the page shows
        // whatever the request left there. If that is null, the error view appears, and its retry
        // starts the request again.
        ServiceInfo appServiceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (appServiceInfo == null) {
            loadingView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.startRequest();
                }
            });
        } else {
            loadingView.showContent();
            bindServiceInfo(appServiceInfo);
        }
    }

    /**
     * rootView must be found before LoadingHelper wraps it, and all views and listeners are set
     * before the first bind. The special-shield check comes after that bind, and banners load
     * last.
     */
    public final void initView() {
        rootView = findViewById(ResourceIds.IdRes2.rootViewId);
        loadingView = new LoadingHelper(rootView);
        serviceEntryLayout = findViewById(ResourceIds.IdRes2.serviceEntryLayoutId);
        wechatView = findViewById(ResourceIds.IdRes2.titleViewId);
        wechatTitleView = findViewById(ResourceIds.IdRes2.subtitleViewId);
        phoneView = findViewById(ResourceIds.IdRes2.phoneViewId);
        qqFanLiView = findViewById(ResourceIds.IdRes2.qqViewId);
        qqTipView = findViewById(ResourceIds.IdRes2.hoursViewId);
        qqView = findViewById(ResourceIds.IdRes2.emailViewId);
        phoneTipView = findViewById(ResourceIds.IdRes2.wechatViewId);
        websiteView = findViewById(ResourceIds.IdRes2.websiteViewId);
        qqGroupLayout = findViewById(ResourceIds.IdRes2.qqGroupLayoutId);
        qqFanLiRow = findViewById(ResourceIds.IdRes2.phoneRowId);
        qqRow = findViewById(ResourceIds.IdRes2.qqRowId);
        phoneRow = findViewById(ResourceIds.IdRes2.emailRowId);
        qqGroupTipView = findViewById(ResourceIds.IdRes2.workTimeViewId);
        qqGroupNumberView = findViewById(ResourceIds.IdRes2.qqGroupNumberViewId);
        onlineServiceLayout = findViewById(ResourceIds.IdRes2.onlineServiceLayoutId);
        noticeDivider = findViewById(ResourceIds.IdRes2.noticeDividerId);
        noticeHtmlView = findViewById(ResourceIds.IdRes2.noticeHtmlViewId);
        liveChatLayout = findViewById(ResourceIds.IdRes2.liveChatLayoutId);
        liveChatLabel = findViewById(ResourceIds.IdRes2.liveChatLabelId);
        workTimeView = findViewById(ResourceIds.IdRes2.noticeViewId);
        infoContainer = findViewById(ResourceIds.IdRes2.infoContainerId);
        bannerLayout = findViewById(ResourceIds.IdRes2.bannerLayoutId);
        gameAdviceLayout = findViewById(ResourceIds.IdRes2.gameAdviceLayoutId);
        // In review mode the game-advice entry is always hidden. Otherwise it shows only when a
        // user is logged in. This is decided once here and not updated later.
        if (AgreementState.isReviewMode()) {
            gameAdviceLayout.setVisibility(View.GONE);
        } else {
            gameAdviceLayout.setVisibility(UserManager.isLoggedIn() ? View.VISIBLE : View.GONE);
        }
        serviceEntryLayout.setOnClickListener(this);
        qqFanLiRow.setOnClickListener(this);
        qqRow.setOnClickListener(this);
        onlineServiceLayout.setOnClickListener(this);
        phoneRow.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        gameAdviceLayout.setOnClickListener(this);
        liveChatLayout.setOnClickListener(this);
        if (AgreementState.isNightMode()) {
            // Night mode gives live chat a two-colour gradient built from the theme colour
            // resources, and day mode a solid background. Both are built with the same 20.0F first
            // argument.
            int startColor = getResources().getColor(ResourceIds.ColorIds.gradientStartColor);
            int endColor = getResources().getColor(ResourceIds.ColorIds.gradientEndColor);
            liveChatLayout.setBackground(createGradientBackground(20.0F, new int[]{startColor, endColor}));
        } else {
            liveChatLayout.setBackground(createSolidBackground(20.0F));
        }
        infoContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        infoContainer.setDividerPadding(PackageUtils.dpToPx(12.0F));
        // A plain ColorDrawable has no intrinsic height (it returns -1), and LinearLayout sizes
        // dividers from that value, so the override supplies a 0.5dp line.
        infoContainer.setDividerDrawable(new ColorDrawable(getResources().getColor(ResourceIds.ColorIds.dividerColor)) {
            @Override
            public int getIntrinsicHeight() {
                return PackageUtils.dpToPx(0.5f);
            }
        });
        // Data already cached in SdkGlobalConfig is bound at once with no request. Only when the
        // cache is empty is a fetch started, and its result arrives through onRefreshed.
        ServiceInfo appServiceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (appServiceInfo != null) {
            bindServiceInfo(appServiceInfo);
        } else {
            presenter.startRequest();
        }
        // This runs after the initial bind so that it overrides the live-chat visibility that
        // bindServiceInfo has just set.
        if (SdkGlobalConfig.getInstance().getSpecialShieldService() == 1) {
            liveChatLayout.setVisibility(View.GONE);
        }
        loadBannerInfos();
    }

    @Override
    public void onClick(View view) {
        // ServiceInfo is read again on each tap rather than kept in a field, so clicks use the
        // latest global config. Most branches do nothing while it is null.
        ServiceInfo appServiceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (view == serviceEntryLayout) {
            if (appServiceInfo != null) {
                JumpNavigator.openCustomerServiceChecked();
            }
        } else if (view == qqFanLiRow) {
            if (appServiceInfo != null) {
                SdkUtil.openQqChat(appServiceInfo.getQqFanLi(), appServiceInfo.getQqChatUrl());
            }
        } else if (view == qqRow) {
            if (appServiceInfo != null) {
                SdkUtil.openQqChat(appServiceInfo.getQq(), appServiceInfo.getQqChatUrl());
            }
        } else if (view == phoneRow) {
            if (appServiceInfo != null) {
                SdkUtil.dialPhone(appServiceInfo.getPhone());
            }
        } else if (view == qqGroupLayout) {
            if (appServiceInfo != null) {
                // Without a group key, the group number is copied and a "已复制QQ群号" toast is shown.
                // With a key, the QQ group is opened using both the key and the number.
                if (TextUtils.isEmpty(appServiceInfo.getQqGroupKey())) {
                    SdkUtil.copyToClipboard(appServiceInfo.getQqGroup());
                    showToast("已复制QQ群号");
                } else {
                    SdkUtil.openQqGroup(appServiceInfo.getQqGroupKey(), appServiceInfo.getQqGroup());
                }
            }
        } else if (view == onlineServiceLayout) {
            // Opens customer service without checking ServiceInfo, unlike the contact rows above.
            JumpNavigator.openCustomerService();
        } else if (view == liveChatLayout) {
            JumpInfo jumpInfo = new JumpInfo();
            jumpInfo.setType(69);
            // The app key is attached as local ext only when the key is required and ServiceInfo
            // is present. Otherwise the type-69 jump goes out without it.
            if (AgreementState.isCustomerServiceKeyRequired() && appServiceInfo != null) {
                jumpInfo.setLocalExt(appServiceInfo.getQiyuAppKey());
            }
            jumpInfo.setLocalToAppSource(getPageSource());
            BoxJumper.jump(jumpInfo);
            JumpHandler.onEvent("人工客服");
        } else if (view == gameAdviceLayout) {
            // The stat is reported before the feedback screen starts, tagged with this page's id.
            StatReporter.report(this, getPageId(), "游戏建议-入口按钮");
            AppContextHolder.startFeedback();
        }
    }

    @Override
    public LoginRequestPresenter createPresenter() {
        return new LoginRequestPresenter(this);
    }

    /**
     * Called when a fetch begins, such as the one started from initView or from the error view's
     * retry, and it switches the page to its loading state.
     */
    @Override
    public void onRequestStart() {
        loadingView.showLoading();
    }
}
