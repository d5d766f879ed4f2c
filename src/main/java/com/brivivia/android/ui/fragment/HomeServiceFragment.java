/*
 * Shows a customer-service center screen built from the ServiceInfo cached in SdkGlobalConfig.
 * initViews binds the views and wires clicks, then either renders the cached data at once or asks
 * the LoginRequestPresenter to fetch it; the presenter's onRequestStart and onRefreshed callbacks
 * drive the LoadingHelper and re-render. bindServiceInfo turns each contact channel (WeChat, QQ,
 * phone, QQ group) into a shown or hidden row. onClick reads the cached ServiceInfo again at click
 * time to open chats, dial, copy text or open pages, and onViewClicked handles the issue-category
 * rows, most of which need a login. isSimpleMode always returns true, so only the simple-mode
 * branches of the layout logic ever run.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.bumptech.glide.Glide;

import app.core.AppEnvUtils;
import app.core.JumpNavigator;
import app.core.PendingActionHolder;
import app.core.PromptPreference;

import vip.VipServiceDialog;

import app.presenter.LoginRequestPresenter;

import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import image.ImageOptions;

import stats.JumpHandler;
import stat.StatReporter;

import app.user.UserManager;

import app.util2.PromotionManager;

/**
 * 客服中心页面
 *
 */
public class HomeServiceFragment extends BaseMvpFragment<LoginRequestPresenter> implements View.OnClickListener, LoginRequestPresenter.LoginRequestView {

    /**
     * Filled only when the other scattered config carries a service notice; see bindServiceInfo.
     */
    public TextView tipText;

    /**
     * These fields are looked up with findViewById in initViews rather than bound by ButterKnife,
     * so they stay null until initViews has run.
     */
    public TextView wechatText;
    public TextView wechatTitleText;
    public TextView rebateQqTips;
    public TextView rebateQq;
    public TextView gameQqTips;
    public TextView gameQq;
    public TextView servicePhoneTips;
    public TextView servicePhone;
    public TextView playerQqGroupTips;
    public TextView playerQqGroup;

    public View tipLayout;
    public LinearLayout qqLayout;
    public AlphaLinearLaoyut wechatLayout;
    public View rebateLayout;
    public View gameLayout;
    public View serviceLayout;
    public AlphaLinearLaoyut faqLayout;
    public AlphaLinearLaoyut feedbackLayout;
    public AlphaLinearLaoyut complaintLayout;
    public View rebateDivider;
    public View gameDivider;
    public View qqDivider;
    /**
     * initViews and bindServiceInfo dereference these bound views, so binding must be complete
     * before onViewCreated calls initViews.
     */
    @BindView(R.id.ll_qq_service_menu)
    public LinearLayout mLlQqServiceMenu;

    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    @BindView(R.id.ad_banner_layout)
    public SmallBannerLayout mAdBannerLayout;

    @BindView(R.id.layout1)
    public AlphaLinearLaoyut mLayout1;
    @BindView(R.id.layout2)
    public AlphaLinearLaoyut mLayout2;
    @BindView(R.id.layout3)
    public AlphaLinearLaoyut mLayout3;
    @BindView(R.id.layout4)
    public AlphaLinearLaoyut mLayout4;
    @BindView(R.id.layout5)
    public AlphaLinearLaoyut mLayout5;
    @BindView(R.id.layout6)
    public AlphaLinearLaoyut mLayout6;
    @BindView(R.id.layout7)
    public AlphaLinearLaoyut mLayout7;
    @BindView(R.id.layout8)
    public AlphaLinearLaoyut mLayout8;
    @BindView(R.id.btn_my_list)
    public AlphaButton mBtnMyList;
    @BindView(R.id.tv_vip_customer_name)
    public TextView mTvVipCustomerName;
    @BindView(R.id.iv_vip_customer_icon)
    public ImageView mIvVipCustomerIcon;
    @BindView(R.id.view_red_point)
    public View mVipCustomerRedPoint;

    @BindView(R.id.layout_vip_customer)
    public View mLayoutVipCustomer;

    @BindView(R.id.rl_service_banner)
    public RelativeLayout mRlServiceBanner;
    @BindView(R.id.tv_service_banner_time)
    public TextView mTvServiceBannerTime;

    @BindView(R.id.tv_online_time)
    public TextView mTvOnlineTime;
    @BindView(R.id.layout_human_service)
    public AlphaLinearLaoyut mLayoutHumanService;

    @BindView(R.id.iv_service_banner)
    public ImageView mIvServiceBanner;

    @BindView(R.id.ll_menu)
    public LinearLayout mLlMenu;

    @BindView(R.id.bt_back)
    public ImageView mBtBack;

    public View container;
    /**
     * Created in initViews. onRequestStart and onRefreshed use it, so presenter callbacks must not
     * arrive before initViews.
     */
    public LoadingHelper statusView;
    /**
     * Read only once, by initBackButton during initViews, so it must be set before the view is
     * created to have any effect.
     */
    public boolean showBackButton = false;

    /**
     * Both parameters are passed straight to initArguments.
     */
    public static HomeServiceFragment newInstance(String pageName, String pageSource) {
        HomeServiceFragment fragment = new HomeServiceFragment();
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    /**
     * Static, so the pending action stored in onViewClicked's logged-out branch does not reference
     * this fragment.
     */
    public static void callOnlineService() {
        // 进入客服窗口
        JumpNavigator.openCustomerService();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_service_center;
    }

    @Override
    public LoginRequestPresenter createPresenter() {
        return new LoginRequestPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews runs after the superclass call because it relies on the bound views and on the
        // presenter.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onRequestStart() {
        // Switches the content container to its loading state while the presenter fetches the
        // service info.
        statusView.showLoading();
    }

    @Override
    public void onRefreshed() {
        // 显示数据
        ServiceInfo data = SdkGlobalConfig.getInstance().getServiceInfo();
        if (data == null) {
            // If the fetch left no data, the error view's retry restarts the same request, so
            // loading, error and retry can repeat as often as the user taps.
            statusView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.startRequest();
                }
            });
        } else {
            statusView.showContent();
            bindServiceInfo(data);
        }
    }

    /**
     * Replaces each full-width comma with a newline, so "9:00-12:00，14:00-18:00" becomes two
     * lines. A null work date makes replaceAll throw; the catch swallows the exception and null is
     * returned, which setText shows as empty text.
     */
    public final String formatTimeText(ServiceInfo info) {
        String result = info.getServiceWorkDate();
        try {
            result = result.replaceAll("，", "\n");//各种不规范输入
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Hides the small banner when promotion config 9 is missing or has no items. Otherwise it
     * converts each BannerMsgInfo into a RollMsgInfo that keeps only the icon and jump data, and
     * it uses the first non-empty big image as the background of mIvServiceBanner.
     */
    public final void loadAdBanner() {
        PromotionConfigItem promotionConfigItem = PromotionManager.getConfig(9);
        if (promotionConfigItem == null || promotionConfigItem.getItems() == null || promotionConfigItem.getItems().isEmpty()) {
            mAdBannerLayout.setVisibility(View.GONE);
        } else {
            mAdBannerLayout.setVisibility(View.VISIBLE);
            List<BannerMsgInfo> dataList = promotionConfigItem.getItems();
            List<RollMsgInfo> viewBannerInfos = new ArrayList<>();
            String imageUrl = "";
            for (BannerMsgInfo bannerMsg : dataList) {
                RollMsgInfo bannerInfo = new RollMsgInfo();
                bannerInfo.setIcon(bannerMsg.getIcon());
                bannerInfo.setJumpData(bannerMsg.getJumpData());
                viewBannerInfos.add(bannerInfo);

                // Once an image URL is found, later items are skipped. For big images "", "a", "b"
                // the result is "a".
                if (TextUtils.isEmpty(imageUrl)) {
                    if (!TextUtils.isEmpty(bannerMsg.getBigImage())) {
                        imageUrl = bannerMsg.getBigImage();
                    }
                }
            }

            //更换背景图
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(BaseApplication.getAppContext()).load(imageUrl)
                        .diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.ppx_img_bg_default_icon).into(mIvServiceBanner);

            }

            mAdBannerLayout.setViewBannerInfos(viewBannerInfos);
            // The listener captures the same list handed to the banner, so the clicked index
            // refers to an item in the same order.
            mAdBannerLayout.setOnBannerItemClickListener((index) -> openBannerItem(viewBannerInfos, index));
        }
    }

    public final void initViews(View view) {
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("客服中心");

        // Must run here, after showBackButton has been set, because this is the only place the
        // back button is configured.
        initBackButton();
        // 加载中视图
        container = view.findViewById(R.id.layout_container);
        // The loading helper has to exist before presenter.startRequest below can trigger
        // onRequestStart.
        statusView = new LoadingHelper(container);
        qqLayout = view.findViewById(R.id.ll_qq);
        wechatText = view.findViewById(R.id.tv_wechat);
        wechatTitleText = view.findViewById(R.id.tv_wechat_title);
        wechatLayout = view.findViewById(R.id.layout_wechat);
        rebateQqTips = view.findViewById(R.id.tv_rebate_qq_tips);
        rebateQq = view.findViewById(R.id.tv_rebate_qq);
        rebateLayout = (LinearLayout) view.findViewById(R.id.layout_rebate);
        gameQqTips = view.findViewById(R.id.tv_game_qq_tips);
        gameQq = view.findViewById(R.id.tv_game_qq);
        gameLayout = (LinearLayout) view.findViewById(R.id.layout_game);
        servicePhoneTips = view.findViewById(R.id.tv_service_phone_tips);
        servicePhone = view.findViewById(R.id.tv_service_phone);
        serviceLayout = (LinearLayout) view.findViewById(R.id.layout_service);
        playerQqGroupTips = view.findViewById(R.id.tv_player_qqgroup_tips);
        playerQqGroup = view.findViewById(R.id.tv_player_qqgroup);
        faqLayout = view.findViewById(R.id.layout_faq);
        feedbackLayout = view.findViewById(R.id.layout_feedback);
        complaintLayout = view.findViewById(R.id.layout_complaint);
        rebateDivider = view.findViewById(R.id.view_divider_rebate);
        gameDivider = view.findViewById(R.id.view_divider_game);
        qqDivider = view.findViewById(R.id.view_divider_qq);

        tipLayout = view.findViewById(R.id.layout_tip);
        tipText = view.findViewById(R.id.tv_tip);

        // All of these rows share this.onClick, which tells them apart by comparing view identity.
        wechatLayout.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        complaintLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);

        // 绑定数据
        mIvServiceBanner.post(new Runnable() {
            @Override
            public void run() {
                // Guards against the bound view having been cleared before the posted runnable
                // runs.
                if (mIvServiceBanner == null) {
                    return;
                }
                int height = mIvServiceBanner.getHeight();
                ViewGroup.LayoutParams layoutParams = mRlServiceBanner.getLayoutParams();
                layoutParams.height = height;
                mRlServiceBanner.setLayoutParams(layoutParams);

            }
        });
        // Cached data renders at once with no request. Otherwise the fetch starts, and onRefreshed
        // renders the result later.
        ServiceInfo data = SdkGlobalConfig.getInstance().getServiceInfo();
        if (data != null) {
            bindServiceInfo(data);
        } else {
            presenter.startRequest();
        }
        // isSimpleMode is constant true, so the category menu is hidden and the service banner,
        // feedback and complaint rows are shown.
        if (isSimpleMode()) {
            mLlMenu.setVisibility(View.GONE);
            mRlServiceBanner.setVisibility(View.VISIBLE);
            feedbackLayout.setVisibility(View.VISIBLE);
            complaintLayout.setVisibility(View.VISIBLE);
        } else {
            mLlMenu.setVisibility(View.VISIBLE);
            mRlServiceBanner.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
            complaintLayout.setVisibility(View.GONE);
        }
        loadAdBanner();
    }

    /**
     * Hides the VIP row when there is no VIP config or the fragment has no context, which Glide
     * needs to load the avatar. The click listener is attached only when the row is shown.
     */
    public final void updateVipCustomer() {
        VipServiceConfigInfo data = null;
        if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
            data = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getVipServiceConfigInfo();
        }
        if (data == null || getContext() == null) {
            mLayoutVipCustomer.setVisibility(View.GONE);
        } else {
            mLayoutVipCustomer.setVisibility(View.VISIBLE);
            mTvVipCustomerName.setText(data.getServiceNickname());
            Glide.with(getContext()).load(data.getServiceAvatar())
                    .diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(mIvVipCustomerIcon);

            // The red point follows the flag stored in PromptPreference each time this runs.
            if (PromptPreference.getInstance().isVipRedPointShown()) {
                mVipCustomerRedPoint.setVisibility(View.VISIBLE);
            } else {
                mVipCustomerRedPoint.setVisibility(View.GONE);
            }
            mLayoutVipCustomer.setOnClickListener(this);
        }
    }

    @Override
    public void onPageVisible(boolean visible, boolean firstVisible) {
        super.onPageVisible(visible, firstVisible);
        updateVipCustomer();
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a null here turns every contact row into a no-op. FAQ, feedback,
        // complaint and VIP do not need the data.
        ServiceInfo data = SdkGlobalConfig.getInstance().getServiceInfo();
        if (v == wechatLayout) {//公众号
            StatReporter.report(getPageName(), getPageSource(), "添加微信");
            if (data != null) {
                if (!TextUtils.isEmpty(data.getWechatUrl())) {
                    String url = data.getWechatUrl();
                    if (!data.getWechatUrl().contains("http")) {
                        url = "https://" + data.getWechatUrl();
                    }

                    // Only jump type 2 checks the URL with SdkUtil.isWechatUrl, which decides
                    // between launching it in the app and opening it as a web page. Every other
                    // type goes to SdkUtil.openWechatUrl.
                    if (data.getJumpType() == 2) {
                        boolean isInner = SdkUtil.isWechatUrl(url);
                        if (isInner) {
                            AppContextHolder.launchWechatUrl(url, "正在为您拉起微信，请稍后");
                        } else {
                            JumpNavigator.openWebPageDefault(url);
                        }
                    } else {
                        SdkUtil.openWechatUrl(url);
                    }
                } else if (!TextUtils.isEmpty(data.getWechat())) {//兼容复制未能转成二维码链接
                    SdkUtil.copyToClipboard(data.getWechat());
                    ToastUtil.show("已复制微信号，请进入微信联系客服");
                    SdkUtil.launchPackage(getActivity(), "com.tencent.mm");
                }

                //未获取到就不要上报关注事件
                reportFollowAccount();
            }

        } else if (v == rebateLayout) {// 返利qq
            if (data != null) {
                SdkUtil.openQqChat(data.getQqFanLi(), data.getQqChatUrl());
            }

        } else if (v == gameLayout) {// 游戏qq
            if (data != null) {
                SdkUtil.openQqChat(data.getQq(), data.getQqChatUrl());
            }

        } else if (v == serviceLayout) {// 客服电话
            if (data != null) {
                SdkUtil.dialPhone(data.getPhone());
            }

        } else if (v == qqLayout) {// 游戏开黑QQ群
            if (data != null) {
                // 没有群key时复制群号
                if (TextUtils.isEmpty(data.getQqGroupKey())) {
                    SdkUtil.copyToClipboard(data.getQqGroup());
                    ToastUtil.show("已复制QQ群号");
                } else {
                    // 唤端逻辑
                    SdkUtil.openQqGroup(data.getQqGroupKey(), data.getQqGroup());
                }
            }

        } else if (v == faqLayout) {// 常见问题
            JumpNavigator.openFaq();
        } else if (v == feedbackLayout) {// 意见反馈
            // Feedback and complaint both require a login. They open issue lists 7 and 8, the same
            // ones as layout7 and layout8 in onViewClicked.
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
            } else {
                JumpNavigator.openServiceIssueList(7, "盒子问题");
            }
        } else if (v == complaintLayout) {// 举报投诉
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(8, "举报投诉");
        } else if (v == mLayoutVipCustomer) {// VIP客服
            // The red point is hidden locally right after the dialog is requested.
            // updateVipCustomer sets it again from PromptPreference on the next visibility change.
            VipServiceDialog.showIfConfigured();

            // 客服红点红点消失
            mVipCustomerRedPoint.setVisibility(View.GONE);
            StatReporter.report(getPageName(), getPageSource(), "盒子VIP客服");
        }
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3,
            R.id.layout4, R.id.layout5, R.id.layout6,
            R.id.layout7, R.id.layout8, R.id.btn_my_list,
            R.id.layout_human_service})
    public void onViewClicked(View view) {
        // Each numbered row opens the issue list with the matching number, 1 to 8, and its title.
        // Only layout1 skips the login check.
        int id = view.getId();
        if (id == R.id.layout1) {//账号申诉
            JumpNavigator.openServiceIssueList(1, "账号申诉");
        } else if (id == R.id.layout2) {//返利问题
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(2, "返利问题");
        } else if (id == R.id.layout3) {//支付问题
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(3, "支付问题");
        } else if (id == R.id.layout4) {//物品遗失
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(4, "物品遗失");
        } else if (id == R.id.layout5) {//游戏异常
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(5, "游戏异常");
        } else if (id == R.id.layout6) {//登录问题
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(6, "登录问题");
        } else if (id == R.id.layout7) {//盒子问题
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(7, "盒子问题");
        } else if (id == R.id.layout8) {//举报投诉
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                return;
            }
            JumpNavigator.openServiceIssueList(8, "举报投诉");
        } else if (id == R.id.btn_my_list) {//我的工单
            // Unlike the category rows, the work-order button redirects to login without showing a
            // toast.
            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                return;
            }
            JumpNavigator.openMyIssueList();
        } else if (id == R.id.layout_human_service) {//在线人工客服
            // The statistic is reported before the login check, so taps by logged-out users are
            // counted too.
            StatReporter.report(getPageName(), getPageSource(), "在线人工客服");

            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                showToast("请先登录");
                // Stores callOnlineService in PendingActionHolder so the customer-service window
                // can be opened once the login flow runs the action.
                PendingActionHolder.getInstance().setPendingAction(() -> callOnlineService());
                return;
            }
            JumpNavigator.openCustomerService();
        }
    }

    /**
     * Has an effect only if called before the view is created, since initBackButton reads the flag
     * once.
     */
    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }


    public final void initBackButton() {
        // The click listener is attached only when the button is visible.
        mBtBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        if (showBackButton) {
            mBtBack.setOnClickListener(v -> onBackClick(v));
        }
    }

    private void onBackClick(View v) {
        // Finishes the whole hosting activity rather than popping this fragment, and does nothing
        // while the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * Can be reached from onRefreshed after an asynchronous request, so it returns early when
     * SdkUtil.isFragmentAlive reports the fragment is no longer alive.
     */
    public final void bindServiceInfo(ServiceInfo data) {
        if (!SdkUtil.isFragmentAlive(this)) {
            return;
        }

        // 是否显示提示信息
        OtherConfigInfo otherScatteredConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // In simple mode the tip layout stays hidden, but the notice text is still set whenever a
        // notice exists.
        boolean showTip = otherScatteredConfigInfo != null && !TextUtils.isEmpty(otherScatteredConfigInfo.getServiceNotice());
        if (isSimpleMode()) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }
        if (showTip) {
            // The notice is parsed as HTML, so markup in the config is rendered rather than shown
            // literally.
            tipText.setText(Html.fromHtml(otherScatteredConfigInfo.getServiceNotice()));
        }

        if (data != null) {
            // 微信公众号
            if (!TextUtils.isEmpty(data.getWechat())) {
                wechatLayout.setVisibility(View.VISIBLE);
                wechatText.setText(data.getWechat());
                wechatTitleText.setText(data.getWechatTitle());
            } else if (!TextUtils.isEmpty(data.getWechatUrl())) {
                wechatLayout.setVisibility(View.VISIBLE);
                wechatText.setText(null);
                wechatTitleText.setText(data.getWechatTitle());
            } else {
                wechatLayout.setVisibility(View.GONE);
            }

            // QQ群信息
            rebateQqTips.setText(data.getQqFanLiTip());
            rebateQq.setText(data.getQqFanLi());
            gameQqTips.setText(data.getQqTip());
            gameQq.setText(data.getQq());
            servicePhoneTips.setText(data.getPhoneTip());
            servicePhone.setText(data.getPhone());
            playerQqGroupTips.setText(data.getQqGroupTip());
            playerQqGroup.setText(data.getQqGroup());
            // 在线时间
            mTvOnlineTime.setText(data.getServiceWorkTime());
            mTvServiceBannerTime.setText(formatTimeText(data));

            // Each row is visible exactly when its value is non-empty. For example, an empty phone
            // hides serviceLayout.
            rebateLayout.setVisibility(TextUtils.isEmpty(data.getQqFanLi()) ? View.GONE : View.VISIBLE);
            gameLayout.setVisibility(TextUtils.isEmpty(data.getQq()) ? View.GONE : View.VISIBLE);
            serviceLayout.setVisibility(TextUtils.isEmpty(data.getPhone()) ? View.GONE : View.VISIBLE);
            qqLayout.setVisibility(TextUtils.isEmpty(data.getQqGroup()) ? View.GONE : View.VISIBLE);

            if (isSimpleMode()) {
                // INVISIBLE rather than GONE, so the online-time view keeps its space in the
                // layout.
                mTvOnlineTime.setVisibility(View.INVISIBLE);
            } else {
                mTvOnlineTime.setVisibility(TextUtils.isEmpty(data.getServiceWorkTime()) ? View.INVISIBLE : View.VISIBLE);
            }

            // 是否显示官方人工客服入口
            boolean showHumanService = data.getQiyuService() == 1;
            if (AppEnvUtils.isSdkEnv() && showHumanService && TextUtils.isEmpty(data.getQiyuAppKey())) {
                showHumanService = false;
            }
            mLayoutHumanService.setVisibility(showHumanService ? View.VISIBLE : View.INVISIBLE);

            // Dividers copy their row's visibility, so they must be set after the rows above.
            rebateDivider.setVisibility(rebateLayout.getVisibility());
            gameDivider.setVisibility(gameLayout.getVisibility());
            qqDivider.setVisibility(qqLayout.getVisibility());
        } else {
            // With no data, every contact row and the online-time and human-service views are
            // hidden.
            qqLayout.setVisibility(View.GONE);
            wechatLayout.setVisibility(View.GONE);
            rebateLayout.setVisibility(View.GONE);
            gameLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.GONE);
            gameDivider.setVisibility(View.GONE);
            qqDivider.setVisibility(View.GONE);

            mTvOnlineTime.setVisibility(View.INVISIBLE);
            mLayoutHumanService.setVisibility(View.INVISIBLE);
        }

        // The wrapper is hidden only when all four QQ and phone rows are GONE. The WeChat row is
        // not part of this check.
        if (rebateLayout.getVisibility() == View.GONE && gameLayout.getVisibility() == View.GONE && qqLayout.getVisibility() == View.GONE && serviceLayout.getVisibility() == View.GONE) {

            //如果隐藏QQ,客服电话等选项，那么包裹隐藏
            mLlQqServiceMenu.setVisibility(View.GONE);
        } else {
            mLlQqServiceMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * pos comes from the banner's click callback and indexes the list built in loadAdBanner. Items
     * without jump data are ignored, and the event is reported before the jump is dispatched.
     */
    public static void openBannerItem(List<RollMsgInfo> dataList, int pos) {
        RollMsgInfo itemInfo = dataList.get(pos);
        if (itemInfo != null && itemInfo.getJumpData() != null) {
            JumpHandler.onEvent("盒子客服中心推广");
            JumpNavigator.dispatchJump(itemInfo.getJumpData());
        }
    }

    /**
     * Called from the WeChat click whenever service data exists. It passes a fixed task key to the
     * presenter.
     */
    public final void reportFollowAccount() {
        //更新任务进度
        presenter.updateTaskProgress("follow_official_account");
    }

    /**
     * Constant true, so every branch that checks it takes the simple-mode path.
     */
    public final boolean isSimpleMode() {
        return true;
    }

}
