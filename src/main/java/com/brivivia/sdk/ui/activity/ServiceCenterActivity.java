/*
 * Shows the customer-service contact page: WeChat, QQ rebate, QQ, phone, QQ group, FAQ, an
 * optional notice and a customer-service button, all filled from the ServiceInfo cached in
 * SdkGlobalConfig. onCreate runs initView, which binds the cached info or, if none is cached, asks
 * the presenter to fetch it. The presenter then calls back into onRequestStart and onRefreshed,
 * which show loading, content or a retry error. A package broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, keeps the service button's label in step with app
 * installs. Click handling re-reads ServiceInfo from the global config on every tap.
 */
package com.brivivia.sdk.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.BroadcastHelper;
import app.util.JsonCodec;
import util.ToastUtil;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.ResourceIds.IdRes2;
import com.brivivia.sdk.common.utils.ResourceIds.LayoutIds;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.google.gson.Gson;

import app.presenter.LoginRequestPresenter;

import app.sdk.AgreementState;
import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

import stats.JumpHandler;

/**
 * 客服中心
 */
public class ServiceCenterActivity extends BaseTitleActivity<LoginRequestPresenter> implements View.OnClickListener, LoginRequestPresenter.LoginRequestView {

    /**
     * Host view for stateView; it must be found before the LoadingHelper is built.
     */
    public View rootView;
    public AlphaLinearLaoyut wechatButton;
    public TextView wechatNumberText;
    public TextView qqFanLiTipText;
    public TextView qqFanLiText;
    public TextView qqTipText;
    public TextView qqText;
    public TextView phoneTipText;
    public TextView phoneText;
    public TextView qqGroupTipText;
    public TextView qqGroupNumberText;
    public LinearLayout qqGroupLayout;
    public AlphaLinearLaoyut faqButton;
    public View noticeLayout;
    public TextView noticeText;
    public AlphaLinearLaoyut customerServiceButton;
    public TextView serviceButtonText;
    public TextView workTimeText;
    /**
     * Switches the page between loading, error and content; created in initView around rootView.
     */
    public LoadingHelper stateView;
    /**
     * Looked up with the same id as wechatButton, so both fields refer to one view.
     */
    public View wechatRow;
    public View qqFanLiRow;
    public View qqRow;
    public View phoneRow;
    public View qqFanLiDivider;
    public View qqDivider;
    public View qqGroupDivider;

    /**
     * Fires on any package add, replace or remove without checking which package it was, and only
     * relabels the service button.
     */
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshServiceButton();
        }
    };

    /**
     * Called by the presenter when a fetch begins.
     */
    @Override
    public void onRequestStart() {
        stateView.showLoading();
    }

    /**
     * Receives no data: it re-reads the global config, so a null ServiceInfo here means the fetch
     * left nothing cached. The retry button restarts the request, and that can repeat without
     * limit.
     */
    @Override
    public void onRefreshed() {
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo == null) {
            stateView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.startRequest();
                }
            });
        } else {
            stateView.showContent();
            bindServiceInfo(serviceInfo);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_service_center;
    }

    /**
     * The presenter receives this activity as its LoginRequestView, so its callbacks land in
     * onRequestStart and onRefreshed.
     */
    @Override
    public LoginRequestPresenter createPresenter() {
        return new LoginRequestPresenter(this);
    }

    /**
     * 注册监听安装卸载广播
     */
    public final void registerPackageReceiver() {
        // The "package" data scheme is required because package broadcasts carry a package: URI,
        // and a filter without that scheme would match none of them.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);  //同时监听升级
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        // Goes through BroadcastHelper and must be paired with the unregister call in onDestroy.
        BroadcastHelper.register(packageReceiver, intentFilter);
    }

    /**
     * 绑定客服信息
     */
    public final void bindServiceInfo(final ServiceInfo serviceInfo) {
        // The notice comes from a separate config object; it is shown only when non-empty, and its
        // text is rendered as HTML.
        OtherConfigInfo otherScatteredConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        boolean hasNotice = otherScatteredConfigInfo != null && !TextUtils.isEmpty(otherScatteredConfigInfo.getServiceNotice());
        noticeLayout.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
        if (hasNotice) {
            noticeText.setText(Html.fromHtml("" + otherScatteredConfigInfo.getServiceNotice()));
        }
        // Runs even when serviceInfo is null, because the button label depends only on installed
        // packages.
        refreshServiceButton();

        if (serviceInfo != null) {
            wechatNumberText.setText(serviceInfo.getWechat());
            qqFanLiTipText.setText(serviceInfo.getQqFanLiTip());
            qqFanLiText.setText(serviceInfo.getQqFanLi());
            qqTipText.setText(serviceInfo.getQqTip());
            qqText.setText(serviceInfo.getQq());
            workTimeText.setText(serviceInfo.getServiceWorkTime());
            phoneTipText.setText(serviceInfo.getPhoneTip());
            phoneText.setText(serviceInfo.getPhone());
            // Concatenating with "" turns a null group value into the text "null", but the row is
            // then hidden by the empty check below.
            qqGroupTipText.setText(serviceInfo.getQqGroupTip() + "");
            qqGroupNumberText.setText(serviceInfo.getQqGroup() + "");

            // 每行是否显示
            wechatRow.setVisibility(TextUtils.isEmpty(serviceInfo.getWechat()) ? View.GONE : View.VISIBLE);
            // Each row's visibility depends only on its main value, never on its tip text; for
            // example, a phone tip with an empty phone still hides the phone row.
            qqFanLiRow.setVisibility(TextUtils.isEmpty(serviceInfo.getQqFanLi()) ? View.GONE : View.VISIBLE);
            qqRow.setVisibility(TextUtils.isEmpty(serviceInfo.getQq()) ? View.GONE : View.VISIBLE);
            phoneRow.setVisibility(TextUtils.isEmpty(serviceInfo.getPhone()) ? View.GONE : View.VISIBLE);
            qqGroupLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getQqGroup()) ? View.GONE : View.VISIBLE);
            workTimeText.setVisibility(TextUtils.isEmpty(serviceInfo.getServiceWorkTime()) ? View.GONE : View.VISIBLE);
            // 是否显示七鱼客服
            boolean isShowQiyuService = serviceInfo.getQiyuService() == 1;
            // 受限且未配置七鱼 appKey 时隐藏
            isShowQiyuService = !(AgreementState.isRestricted() && isShowQiyuService && TextUtils.isEmpty(serviceInfo.getQiyuAppKey())) && isShowQiyuService;
            // The button shows only when qiyuService is 1, and it is also hidden under restriction
            // when no app key is set. For example, flag 1, restricted and key "" gives hidden;
            // flag 1 and not restricted gives visible; flag 0 always gives hidden.
            customerServiceButton.setVisibility(isShowQiyuService ? View.VISIBLE : View.GONE);
            // Dividers copy their row's visibility, so these lines must run after the row
            // visibilities above are set.
            qqFanLiDivider.setVisibility(qqFanLiRow.getVisibility());
            qqDivider.setVisibility(qqRow.getVisibility());
            qqGroupDivider.setVisibility(qqGroupLayout.getVisibility());
        } else {
            // With no info, every contact row, divider, work time and the service button are
            // hidden.
            qqGroupLayout.setVisibility(View.GONE);
            wechatRow.setVisibility(View.GONE);
            qqFanLiRow.setVisibility(View.GONE);
            qqRow.setVisibility(View.GONE);
            phoneRow.setVisibility(View.GONE);
            qqDivider.setVisibility(View.GONE);
            qqGroupDivider.setVisibility(View.GONE);
            workTimeText.setVisibility(View.GONE);
            customerServiceButton.setVisibility(View.GONE);
        }
    }

    /**
     * 客服按钮上的提示语，如果安装了人工客服，该值为人工客服
     */
    public final void refreshServiceButton() {
        // The label is the "download the box" prompt only when both SdkUtil checks fail; otherwise
        // it reads as manual customer service.
        if (!SdkUtil.isPackageInstalled(SdkUtil.getBoxDownloadUrl()) &&
                !SdkUtil.isPackageInstalled(SdkUtil.getBoxPackageName())) {
            serviceButtonText.setText("下载盒子联系客服");
        } else {
            serviceButtonText.setText("人工客服");
        }
    }

    public final void initView() {
        rootView = findViewById(IdRes2.layout_root);
        stateView = new LoadingHelper(rootView);

        // wechatButton and wechatRow share this id; the clicked view matches the wechat branch
        // first in onClick.
        wechatButton = findViewById(IdRes2.layout_wechat);
        wechatNumberText = findViewById(IdRes2.tv_wechat);
        qqFanLiTipText = findViewById(IdRes2.tv_qq_fanli_tip);
        qqFanLiText = findViewById(IdRes2.tv_qq_fanli);
        qqTipText = findViewById(IdRes2.tv_qq_tip);
        qqText = findViewById(IdRes2.tv_qq);
        phoneTipText = findViewById(IdRes2.tv_phone_tip);
        phoneText = findViewById(IdRes2.tv_phone);
        qqGroupTipText = findViewById(IdRes2.tv_qq_group_tip);
        qqGroupNumberText = findViewById(IdRes2.tv_qq_group);
        qqGroupLayout = findViewById(IdRes2.layout_qq_group);
        wechatRow = findViewById(IdRes2.layout_wechat);
        qqFanLiRow = findViewById(IdRes2.layout_qq_fanli);
        qqRow = findViewById(IdRes2.layout_qq);
        phoneRow = findViewById(IdRes2.layout_phone);
        qqFanLiDivider = findViewById(IdRes2.view_qq_fanli_divider);
        qqDivider = findViewById(IdRes2.view_qq_divider);
        qqGroupDivider = findViewById(IdRes2.view_qq_group_divider);

        faqButton = findViewById(IdRes2.layout_faq);
        noticeLayout = findViewById(IdRes2.layout_notice);
        noticeText = findViewById(IdRes2.tv_notice);
        customerServiceButton = findViewById(IdRes2.layout_customer_service);

        serviceButtonText = findViewById(IdRes2.tv_customer_service);
        workTimeText = findViewById(IdRes2.tv_work_time);

        // One listener serves every button; onClick tells them apart by comparing view identity.
        wechatButton.setOnClickListener(this);
        qqFanLiRow.setOnClickListener(this);
        qqRow.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        phoneRow.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        customerServiceButton.setOnClickListener(this);
        // Uses the cached info when present; otherwise the fetch result arrives later through
        // onRefreshed.
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            bindServiceInfo(serviceInfo);
        } else {
            presenter.startRequest();
        }
    }

    @Override
    public void onClick(View v) {
        // With null info, the contact rows do nothing when tapped, while FAQ and the service
        // button still act.
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        // Copies the WeChat id to the clipboard before launching the WeChat package, so the user
        // can paste it there.
        if (v == wechatButton) {  // 打开微信
            if (serviceInfo != null) {
                SdkUtil.copyToClipboard(serviceInfo.getWechat());
                ToastUtil.show("已复制微信号，请进入微信联系客服");
                SdkUtil.launchPackage(this, "com.tencent.mm");
            }
        } else if (v == qqFanLiRow) {  // 打开 QQ 返利
            if (serviceInfo != null) {
                SdkUtil.openQqChat(serviceInfo.getQqFanLi(), serviceInfo.getQqChatUrl());
            }
        } else if (v == qqRow) {  // 打开 QQ
            if (serviceInfo != null) {
                SdkUtil.openQqChat(serviceInfo.getQq(), serviceInfo.getQqChatUrl());
            }
        } else if (v == phoneRow) {  // 拨打电话
            if (serviceInfo != null) {
                SdkUtil.dialPhone(serviceInfo.getPhone());
            }
        } else if (v == qqGroupLayout) {  // 打开 QQ 群
            // Without a group key the number is only copied; with a key the group is opened
            // directly.
            if (serviceInfo != null) {
                if (TextUtils.isEmpty(serviceInfo.getQqGroupKey())) {
                    SdkUtil.copyToClipboard(serviceInfo.getQqGroup());
                    ToastUtil.show("已复制QQ群号");
                } else {
                    SdkUtil.openQqGroup(serviceInfo.getQqGroupKey(), serviceInfo.getQqGroup());
                }
            }
        } else if (v == faqButton) {  // 打开常见问题
            AppContextHolder.openFaq();
        } else if (v == customerServiceButton) {
            // Prefers the first installed package found, in the same order as
            // refreshServiceButton. It launches that package with a JumpInfo serialized by Gson
            // and then encoded by JsonCodec. Otherwise it opens the BtgoAppInfo short URL, or
            // shows a toast if that info is missing. Exceptions are only printed, so a failed
            // launch leaves the page as it is.
            try {
                String serviceBoxPackageName = null;
                if (SdkUtil.isPackageInstalled(SdkUtil.getBoxDownloadUrl())) {
                    serviceBoxPackageName = SdkUtil.getBoxDownloadUrl();
                } else if (SdkUtil.isPackageInstalled(SdkUtil.getBoxPackageName())) {
                    serviceBoxPackageName = SdkUtil.getBoxPackageName();
                }

                if (!TextUtils.isEmpty(serviceBoxPackageName)) {
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setType(69);
                    SdkUtil.launchApp(this, serviceBoxPackageName, JsonCodec.encode(new Gson().toJson(jumpInfo)));
                } else {
                    BtgoAppInfo btgoAppInfo = SdkGlobalConfig.getInstance().getBtgoAppInfo();
                    if (btgoAppInfo != null) {
                        SdkUtil.openWechatUrl(btgoAppInfo.getShortUrl());
                        // The event is logged only on the short-URL fallback path, tagged with
                        // this page's source.
                        JumpHandler.onEvent(getPageSource());
                    } else {
                        ToastUtil.show("暂无法跳转哦");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The receiver is registered after initView because its callback writes to serviceButtonText.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("客服中心");
        initView();
        registerPackageReceiver();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in registerPackageReceiver.
        super.onDestroy();
        BroadcastHelper.unregister(packageReceiver);
    }
}
