/*
 * Builds and fills the side-panel personal page: user info, coin and ticket entries, a rotating
 * message bar, a VIP service strip, server and toolbox entries and floating banners. onCreate
 * stores the static instance, creates the image loader and runs initView, which binds the views,
 * fills them from UserManager and applies visibility rules. The presenter then calls back with
 * global config, messages and entrances. msgList, msgIndex and currentMsg are shared between
 * onMineMsg, a background Timer and the message click listener. Visibility rules from
 * SdkGlobalConfig run after the code that shows sections, so they can override it. dismiss clears
 * the instance and stops the timer.
 */
package app.dialog3;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.api.ActivityPopupRequest;
import app.api.ServerEntranceRequest;
import context.AppContext;
import app.dialog2.SideDialog;
import stats.JumpHandler;
import app.presenter.MineMsgPresenter;
import app.sdk.AgreementState;
import app.core.JumpNavigator;
import app.sdk.AppContextHolder;
import app.sdk.LoadingHelper;
import app.sdk.MessageStatus;
import app.user.UserManager;
import app.util2.PromotionManager;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.SdkEntryControlInfo;
import com.brivivia.sdk.common.entity.ServerEntranceInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import util.ToastUtil;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.GradualColor;
import com.brivivia.sdk.ui.widget.SdkMarqueeTextView;
import com.brivivia.sdk.ui.widget.SdkMultiEntranceListView;
import com.brivivia.sdk.ui.widget.SdkSmallBannerLayout;
import com.brivivia.sdk.ui.widget.container.AppEntranceListView;
import com.brivivia.sdk.ui.widget.container.GameBoxEntranceListView;
import com.brivivia.sdk.ui.widget.container.SdkEntranceListView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 功能：侧边栏个人页
 */
public class MinePageDialog extends SideDialog<MineMsgPresenter> implements MineMsgPresenter.MineMsgView, View.OnClickListener {

    // 当前实例
    public static MinePageDialog instance;

    /**
     * Used for the user avatar in refreshUserInfo and for the VIP service avatar in
     * updateVipService, each time with the default avatar drawable as both placeholder and error
     * image.
     */
    public ImageLoader imageLoader;

    /**
     * Assigned at the end of bindViews around floatContainer. showLoading and onGlobalConfigLoaded
     * dereference it, so neither may run before onCreate has finished.
     */
    public LoadingHelper loadingHelper;

    /**
     * Kept from the constructor and used to build ConfirmDialog and DebugInfoDialog and to resolve
     * the coin title strings in bindViews.
     */
    public Context context;
    public RoundedImageView avatarImage;
    public LinearLayout floatContainer;
    /**
     * Shown instead of serverEntranceList when the server returns more than eight service entries.
     * Only one of the two is made visible at a time.
     */
    public SdkMultiEntranceListView multiEntranceList;
    public RelativeLayout userInfoLayout, msgLayout, serviceLayout, goCoinEntry, goCoinBalanceEntry, welfareEntry, welfareCoinBalanceEntry,
            ticketEntry, vipServiceLayout, serverEntryLayout, bannerEntryLayout, appEntryLayout;
    public ScrollView scrollView;
    public ImageView vipBadge, copyIcon, vipServiceBadge, vipSparkle, hintIcon, avatarBadge, vipTag;
    public TextView nicknameText, uidText, vipHintText, unreadBadge, goCoinTitle, welfareCoinTitle, goCoinAmount, welfareCoinAmount,
            goCoinBalance, welfareCoinBalance, ticketCount, vipLabel, levelText, promotionText;
    public TextSwitcher msgSwitcher;
    public View ticketDivider, coinDivider;
    public LinearLayout contentLayout, avatarLayout, accountLayout, vipInfoLayout, msgSwitchLayout;
    public LinearLayout topEntryGroup, bottomEntryGroup;
    public SdkMarqueeTextView vipMarquee;
    public RoundedImageView vipAvatar;
    public TextView msgMarquee;
    public AutoFitLayout tagLayout;
    public SdkSmallBannerLayout bannerLayout;
    public AppEntranceListView appEntranceList;
    public GameBoxEntranceListView gameBoxEntranceList;

    // 上一次长按时间, 用于长按事件
    public long lastLongClickTime;
    // 点击次数
    public int clickCount;
    // 动画
    public ObjectAnimator sparkleAnimator;

    // vip客服信息
    public VipServiceConfigInfo vipServiceInfo;

    /**
     * Created in setupMessageAnimation and cancelled either in dismiss or by its own task once the
     * dialog context is no longer alive.
     */
    public Timer msgTimer;
    /**
     * Set by onMineMsg and read by the runnable the timer posts to the UI thread. It stays null
     * until the presenter delivers messages, and the timer skips rotation while it is null.
     */
    public List<MineMsgInfo> msgList;
    /**
     * Only onMineMsg resets it. Each timer tick increments it, and reads take it modulo the list
     * size, so the value keeps growing rather than wrapping.
     */
    public int msgIndex;
    /**
     * Set by onMineMsg to the first item and replaced on each tick that shows a non-null message,
     * so it tracks what the switcher last displayed.
     */
    public MineMsgInfo currentMsg;

    // 福利页网址
    public String welfareUrl;
    public GradualColor gradualBackground;
    public SdkEntranceListView serverEntranceList;
    public LinearLayout serverEntryContainer;

    /**
     * Returns the dialog stored in onCreate, or null before onCreate has run and after dismiss.
     */
    public static MinePageDialog getInstance() {
        return instance;
    }

    public MinePageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean isCloseable() {
        return true;
    }

    @Override
    public boolean usesCache() {
        return false;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds.LayoutIds.dialog_mine_page;
    }

    /**
     * imageLoader is created before initView because refreshUserInfo loads the avatar through it.
     * initView also creates loadingHelper, which showLoading and onGlobalConfigLoaded use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置当前实例
        instance = this;
        setButtonsEnabled(true);
        // 初始化图片加载器
        imageLoader = new ImageLoader();

        // 初始化视图
        initView();
    }

    @Override
    public void onUserInfoUpdated() {
        // refreshUserInfo also forces vipBadge to GONE, so after a user update the badge stays
        // hidden until updateVipBadge runs again.
        refreshUserInfo();
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void onGlobalConfigLoaded(ActivityPopupRequest configRequest) {
        // Content is shown before the login check, so a null or logged-out result still ends the
        // loading state but leaves the banners, VIP service and badge untouched.
        loadingHelper.showContent();
        if (configRequest == null || !configRequest.loggedIn) {
            return;
        }
        // Stored for the welfare entries in onClick. If no logged-in config ever arrives,
        // welfareUrl stays null and the not-agreed path shows the unavailable toast.
        welfareUrl = SdkGlobalConfig.getInstance().getWelfareTips();

        // 拉取并展示banner
        collectBanners();

        // VIP客服
        updateVipService();

        // VIP等级 受管控
        updateVipBadge();
    }

    // 状态（受管控影响）
    public final void updateVipBadge() {
        // The badge appears only when all three checks pass: shield property is not 1, user type
        // is 1, and the identity registration state is above 0. For example, type 1 with state 2
        // shows the image SdkUtil returns for state 2, while state 0 hides it.
        if (SdkGlobalConfig.getInstance().getSpecialShieldProperty() == 1) {
            vipBadge.setVisibility(View.GONE);
        } else {
            if (UserManager.getUserType() == 1) { // VIP标签
                if (UserManager.getIdentityRegState() > 0) {
                    vipBadge.setVisibility(View.VISIBLE);
                    vipBadge.setImageResource(SdkUtil.getStateTextRes(UserManager.getIdentityRegState()));
                } else {
                    vipBadge.setVisibility(View.GONE);
                }
            } else {
                vipBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMineMsg(List<MineMsgInfo> msgList) {
        // The list and index are stored before the view check, so the timer can rotate a new list
        // even when this method returns early.
        this.msgList = msgList;
        this.msgIndex = 0;
        if (msgSwitcher == null || msgSwitchLayout == null) {
            return;
        }
        // The listener is removed first, so an empty list or a null first item leaves the bar with
        // no click target.
        msgSwitchLayout.setOnClickListener(null);
        if (this.msgList != null && this.msgList.size() > 0) {
            msgSwitchLayout.setVisibility(View.VISIBLE);
            // When the first item is null, currentMsg keeps its previous value and msgIndex stays
            // 0, so the next tick starts from index 0.
            if (this.msgList.get(0) != null) {
                this.currentMsg = this.msgList.get(0);
                this.msgSwitcher.setCurrentText(currentMsg.getContent());
                msgSwitchLayout.setOnClickListener(msgClickListener);
                // 递增
                msgIndex++;
            }
            msgSwitcher.startNestedScroll(2000);
        } else {
            msgSwitchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEntrances(ServerEntranceRequest serverEntranceRequest) {
        // The request is dereferenced without a null check, so callers must pass a non-null
        // request. A null or empty sub-list leaves its section as it was.
        List<ServerEntranceInfo> serviceEntrances = serverEntranceRequest.getServices();

        if (serviceEntrances != null && serviceEntrances.size() > 0) {
            serverEntryContainer.setVisibility(View.VISIBLE);
            // Nine or more entries go to multiEntranceList; eight or fewer go to
            // serverEntranceList. For example, 9 selects the multi list and 8 the single one.
            if (serviceEntrances.size() > 8) {
                multiEntranceList.setVisibility(View.VISIBLE);
                serverEntranceList.setVisibility(View.GONE);
                multiEntranceList.setDatas(serviceEntrances);
            } else {
                multiEntranceList.setVisibility(View.GONE);
                serverEntranceList.setVisibility(View.VISIBLE);
                serverEntranceList.setDatas(serviceEntrances);
            }
        }


        List<ServerEntranceInfo> welfareEntrances = serverEntranceRequest.getWelfare();
        if (welfareEntrances != null && welfareEntrances.size() > 0) {
            serverEntryLayout.setVisibility(View.VISIBLE);
            appEntranceList.setVisibility(View.VISIBLE);
            appEntranceList.setDatas(welfareEntrances);
        }

        // 游戏盒子列表
        showBannerEntries(serverEntranceRequest);
        // 受管控时隐藏入口
        hideServerEntries();
    }

    /**
     * 根据状态动态更新可见状态
     */
    public final void updateEntryVisibility() {
        // 完全控制隐藏顶部和中间的入口
        if (SdkGlobalConfig.getInstance().getSpecialShieldProperty() == 1) {
            // The loop below still runs after shielding. Because the later checks only ever
            // collapse the groups and never show them, a shielded group stays hidden.
            topEntryGroup.setVisibility(View.GONE);
            bottomEntryGroup.setVisibility(View.GONE);
        }

        List<SdkEntryControlInfo> entryControlInfos = SdkGlobalConfig.getInstance().getEntryControlInfos();
        if (entryControlInfos == null || entryControlInfos.isEmpty()) {
            return;
        }

        // Status 1 hides an entry and any other status shows it. Entry types not in the list keep
        // their current visibility, and if a type appears twice, the last item wins.
        for (SdkEntryControlInfo sdkEntryControlInfo : entryControlInfos) {
            if (sdkEntryControlInfo.getType() == SdkEntryControlInfo.TYPE_TICKET) {
                ticketEntry.setVisibility(sdkEntryControlInfo.getStatus() == 1 ? View.GONE : View.VISIBLE);
            } else if (sdkEntryControlInfo.getType() == SdkEntryControlInfo.TYPE_GO_COIN) {
                goCoinEntry.setVisibility(sdkEntryControlInfo.getStatus() == 1 ? View.GONE : View.VISIBLE);
                goCoinBalanceEntry.setVisibility(sdkEntryControlInfo.getStatus() == 1 ? View.GONE : View.VISIBLE);
            } else if (sdkEntryControlInfo.getType() == SdkEntryControlInfo.TYPE_WELFARE_COIN) {
                welfareEntry.setVisibility(sdkEntryControlInfo.getStatus() == 1 ? View.GONE : View.VISIBLE);
                welfareCoinBalanceEntry.setVisibility(sdkEntryControlInfo.getStatus() == 1 ? View.GONE : View.VISIBLE);
            }
        }

        // 对控制隐藏之后的可见状态进行判断
        if (ticketEntry.getVisibility() == View.VISIBLE && (goCoinBalanceEntry.getVisibility() == View.VISIBLE || welfareCoinBalanceEntry.getVisibility() == View.VISIBLE)) {
            ticketDivider.setVisibility(View.VISIBLE);
        } else {
            ticketDivider.setVisibility(View.GONE);
        }

        // The coin divider separates the two balance entries, so it needs both of them visible.
        if (goCoinBalanceEntry.getVisibility() == View.VISIBLE && welfareCoinBalanceEntry.getVisibility() == View.VISIBLE) {
            coinDivider.setVisibility(View.VISIBLE);
        } else {
            coinDivider.setVisibility(View.GONE);
        }

        // These checks collapse a group once every entry in it is GONE. For example, go-coin and
        // welfare both at status 1 hide the top group even outside limited mode.
        if (topEntryGroup.getVisibility() == View.VISIBLE && goCoinEntry.getVisibility() == View.GONE && welfareEntry.getVisibility() == View.GONE) {
            topEntryGroup.setVisibility(View.GONE);
        }
        if (bottomEntryGroup.getVisibility() == View.VISIBLE && goCoinBalanceEntry.getVisibility() == View.GONE && welfareCoinBalanceEntry.getVisibility() == View.GONE && ticketEntry.getVisibility() == View.GONE) {
            bottomEntryGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public MineMsgPresenter createPresenter() {
        return new MineMsgPresenter(this);
    }

    public final void initView() {
        // bindViews must come first because every later step dereferences bound views.
        // updateTopEntry runs before updateEntryVisibility so the control rules can hide a group
        // it has just shown; in the reverse order, it would show that group again.
        bindViews();
        refreshUserInfo();
        setupMessageAnimation();
        updateUnreadBadge();
        hideServerEntries();
        updateTopEntry();
        updateEntryVisibility();
    }

    // 受限模式
    public final void updateTopEntry() {
        // 受限模式
        if (AgreementState.isLimitedMode()) {
            // In limited mode only the bottom group, with balances and tickets, is shown;
            // otherwise only the top group is. updateEntryVisibility may then hide either one.
            topEntryGroup.setVisibility(View.GONE);
            bottomEntryGroup.setVisibility(View.VISIBLE);
        } else {
            topEntryGroup.setVisibility(View.VISIBLE);
            bottomEntryGroup.setVisibility(View.GONE);
        }
    }

    public final void bindViews() {
        // 内容容器
        floatContainer = findViewById(ResourceIds.IdRes2.layout_float_container);
        userInfoLayout = findViewById(ResourceIds.IdRes2.layout_user_info);
        avatarImage = findViewById(ResourceIds.IdRes2.iv_avatar);
        avatarLayout = findViewById(ResourceIds.IdRes2.layout_avatar);
        nicknameText = findViewById(ResourceIds.IdRes2.tv_nickname);
        vipBadge = findViewById(ResourceIds.IdRes2.iv_vip_badge);
        accountLayout = findViewById(ResourceIds.IdRes2.layout_account);
        uidText = findViewById(ResourceIds.IdRes2.tv_uid);
        copyIcon = findViewById(ResourceIds.IdRes2.iv_copy);

        vipInfoLayout = findViewById(ResourceIds.IdRes2.layout_vip_info);
        vipHintText = findViewById(ResourceIds.IdRes2.tv_vip_hint);
        hintIcon = findViewById(ResourceIds.IdRes2.iv_hint);

        msgLayout = findViewById(ResourceIds.IdRes2.layout_msg);
        avatarBadge = findViewById(ResourceIds.IdRes2.iv_avatar_badge);
        levelText = findViewById(ResourceIds.IdRes2.tv_level);

        serviceLayout = findViewById(ResourceIds.IdRes2.layout_service);
        vipTag = findViewById(ResourceIds.IdRes2.iv_vip_tag);
        vipLabel = findViewById(ResourceIds.IdRes2.tv_vip_label);

        scrollView = findViewById(ResourceIds.IdRes2.scroll_view);
        contentLayout = findViewById(ResourceIds.IdRes2.layout_content);

        // 入口
        topEntryGroup = findViewById(ResourceIds.IdRes2.layout_top_entry_group);
        bottomEntryGroup = findViewById(ResourceIds.IdRes2.layout_bottom_entry_group);

        goCoinEntry = findViewById(ResourceIds.IdRes2.layout_go_coin_entry);
        goCoinBalanceEntry = findViewById(ResourceIds.IdRes2.layout_go_coin_balance_entry);
        goCoinTitle = findViewById(ResourceIds.IdRes2.tv_go_coin_title);
        welfareCoinTitle = findViewById(ResourceIds.IdRes2.tv_welfare_coin_title);
        goCoinAmount = findViewById(ResourceIds.IdRes2.tv_go_coin_amount);
        welfareCoinAmount = findViewById(ResourceIds.IdRes2.tv_welfare_coin_amount);

        welfareEntry = findViewById(ResourceIds.IdRes2.layout_welfare_entry);
        welfareCoinBalanceEntry = findViewById(ResourceIds.IdRes2.layout_welfare_coin_balance_entry);

        ticketDivider = findViewById(ResourceIds.IdRes2.view_ticket_divider);
        coinDivider = findViewById(ResourceIds.IdRes2.view_coin_divider);

        goCoinBalance = findViewById(ResourceIds.IdRes2.tv_go_coin_balance);
        welfareCoinBalance = findViewById(ResourceIds.IdRes2.tv_welfare_coin_balance);

        ticketEntry = findViewById(ResourceIds.IdRes2.layout_ticket_entry);
        ticketCount = findViewById(ResourceIds.IdRes2.tv_ticket_count);

        // VIP客服
        vipServiceLayout = findViewById(ResourceIds.IdRes2.layout_vip_service);
        gradualBackground = findViewById(ResourceIds.IdRes2.gradual_background);
        vipServiceBadge = findViewById(ResourceIds.IdRes2.iv_vip_service_badge);
        vipAvatar = findViewById(ResourceIds.IdRes2.iv_vip_avatar);
        vipMarquee = findViewById(ResourceIds.IdRes2.tv_vip_marquee);
        msgMarquee = findViewById(ResourceIds.IdRes2.tv_msg_marquee);
        vipSparkle = findViewById(ResourceIds.IdRes2.iv_vip_sparkle);
        tagLayout = findViewById(ResourceIds.IdRes2.layout_tag);

        serverEntryContainer = findViewById(ResourceIds.IdRes2.layout_server_entry_container);
        serverEntranceList = findViewById(ResourceIds.IdRes2.view_server_entrance_list);
        multiEntranceList = findViewById(ResourceIds.IdRes2.view_multi_entrance_list);
        serverEntryLayout = findViewById(ResourceIds.IdRes2.layout_server_entry);
        bannerEntryLayout = findViewById(ResourceIds.IdRes2.layout_banner_entry);
        promotionText = findViewById(ResourceIds.IdRes2.tv_promotion);
        appEntranceList = findViewById(ResourceIds.IdRes2.view_app_entrance_list);
        gameBoxEntranceList = findViewById(ResourceIds.IdRes2.view_game_box_entrance_list);
        appEntryLayout = findViewById(ResourceIds.IdRes2.layout_app_entry);

        // 消息
        unreadBadge = findViewById(ResourceIds.IdRes2.tv_unread_badge);
        msgSwitchLayout = findViewById(ResourceIds.IdRes2.layout_msg_switch);
        msgSwitcher = findViewById(ResourceIds.IdRes2.msg_switcher);

        goCoinTitle.setText(PackageUtils.formatText(context.getString(ResourceIds.StringIds.go_coin_title)));
        welfareCoinTitle.setText(PackageUtils.formatText(context.getString(ResourceIds.StringIds.welfare_coin_title)));

        // 浮窗轮播图
        bannerLayout = findViewById(ResourceIds.IdRes2.layout_banner);

        // 绑定点击事件
        serviceLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);

        goCoinEntry.setOnClickListener(this);
        goCoinBalanceEntry.setOnClickListener(this);
        welfareEntry.setOnClickListener(this);
        welfareCoinBalanceEntry.setOnClickListener(this);
        ticketEntry.setOnClickListener(this);

        uidText.setOnClickListener(this);
        copyIcon.setOnClickListener(this);
        // loadingHelper wraps the content container and is built only after the views are bound.
        loadingHelper = new LoadingHelper(floatContainer);
    }

    public final void hideServerEntries() {
        // With state 1, serverEntryLayout becomes INVISIBLE and so keeps its space, while the app
        // entry list and layout become GONE. This runs both from initView and after each
        // onEntrances call.
        if (SdkGlobalConfig.getInstance().getPhoneregstate() == 1) {
            serverEntryLayout.setVisibility(View.INVISIBLE);
            appEntranceList.setVisibility(View.GONE);
            appEntryLayout.setVisibility(View.GONE);
            vipBadge.setVisibility(View.GONE);
        }
    }

    public final void showBannerEntries(ServerEntranceRequest serverEntranceRequest) {
        // Toolbox entries are filtered through isEntranceVisible. If none survive, the banner
        // entry section is left as it was.
        List<ServerEntranceInfo> boxList = serverEntranceRequest.getToolBox();
        if (boxList != null && boxList.size() > 0) {
            List<ServerEntranceInfo> list = new ArrayList<>();
            for (int i = 0; i < boxList.size(); i++) {
                ServerEntranceInfo info = boxList.get(i);
                if (isEntranceVisible(info)) {
                    list.add(info);
                }
            }

            if (list.size() > 0) {
                bannerEntryLayout.setVisibility(View.VISIBLE);
                gameBoxEntranceList.setVisibility(View.VISIBLE);
                gameBoxEntranceList.setDatas(list);
            }
        }
    }

    public final boolean isEntranceVisible(ServerEntranceInfo info) {
        if (info == null) {
            return false;
        }
        // Only entries whose jump type is 103 depend on SdkUtil.isGearProviderPresent. A null
        // entry is always dropped.
        if (info.getJumpInfo() != null && info.getJumpInfo().getType() == 103
                && !SdkUtil.isGearProviderPresent(AppContext.getContext())) {
            return false;
        }
        return true;
    }

    // VIP客服入口
    public final void updateVipService() {
        // The strip is hidden first, so a missing config leaves it hidden even if an earlier call
        // showed it.
        vipServiceLayout.setVisibility(View.GONE);

        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfigInfo == null || otherConfigInfo.getVipServiceConfigInfo() == null) {
            return;
        }

        vipServiceInfo = otherConfigInfo.getVipServiceConfigInfo();

        vipServiceLayout.setVisibility(View.VISIBLE);
        // The click clears the sparkle flag in MessageStatus, so later calls to this method skip
        // the animation as well as pausing the current one.
        vipServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 停止微光动画
                MessageStatus.setSparkleEnabled(false);
                if (sparkleAnimator != null) {
                    sparkleAnimator.pause();
                    vipSparkle.setVisibility(View.GONE);
                }

                AppContextHolder.openUserCenter();
            }
        });
        String showTips = vipServiceInfo.getShowTips();
        // When the configured tip is empty, a greeting is built from the service nickname.
        if (TextUtils.isEmpty(showTips)) {
            showTips = String.format("Hi，我是%s，您的专属VIP客服", vipServiceInfo.getServiceNickname());
        }

        vipMarquee.setText(showTips);

        vipMarquee.startMarquee();
        // The marquee is started at once and restarted again after 1000 ms.
        vipMarquee.postDelayed(new Runnable() {
            @Override
            public void run() {
                vipMarquee.restartMarquee();
            }
        }, 1000);

        imageLoader.loadImage(vipAvatar, ResourceIds.DrawableIds.ic_default_avatar, ResourceIds.DrawableIds.ic_default_avatar, vipServiceInfo.getServiceAvatar());

        // 是否开启流光 根据配置显示和动画播放
        if (MessageStatus.isSparkleEnabled()) {
            vipSparkle.setVisibility(View.VISIBLE);
            // 266 dp is converted to pixels. The sparkle slides from offset 0 to that width every
            // 2000 ms and repeats endlessly until the strip's click handler pauses it.
            int width = PackageUtils.dpToPx(266.0f);
            // 微光动画
            sparkleAnimator = ObjectAnimator.ofFloat(vipSparkle, "translationX", 0f, width).setDuration(2000);
            sparkleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            sparkleAnimator.start();
        } else {
            vipSparkle.setVisibility(View.GONE);
        }
    }

    @Override  // 点击事件
    public void onClick(View v) {
        // Views are matched by identity against the bound fields, so a view that was never
        // assigned here falls through with no action.
        if (v == serviceLayout) {        // 联系客服
            AppContextHolder.openCustomerService();
        } else if (v == msgLayout) {
            AppContextHolder.openMessages();
            // The badge is hidden right away, and the presenter, if present, is asked to reload
            // its data.
            unreadBadge.setVisibility(View.GONE);
            if (presenter != null) {
                presenter.refreshAll();
            }
        } else if (v == goCoinEntry || v == goCoinBalanceEntry) {
            JumpNavigator.openCharge();
        } else if (v == welfareEntry || v == welfareCoinBalanceEntry) {
            // After agreement the stored URL is opened directly. Without agreement, an empty URL
            // gives a toast; otherwise a single-button ConfirmDialog built with the URL is shown.
            if (AgreementState.isAgreed()) {
                AppContextHolder.openUrl(welfareUrl);
            } else {
                // 没有福利页地址时提示
                if (TextUtils.isEmpty(welfareUrl)) {
                    ToastUtil.show(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_unavailable_tip));
                    return;
                }

                ConfirmDialog dialog = new ConfirmDialog(context, welfareUrl);
                dialog.setSingleButton(true);
                dialog.setMessage(AppContext.getContext().getResources().getString(ResourceIds.StringIds.welfare_dialog_tip));
                dialog.setConfirmText("知道了");
                dialog.show();
            }
        } else if (v == ticketEntry) {
            AppContextHolder.openMyCoupons();
        } else if (v == uidText || v == copyIcon) {
            // Copies the bare user id from UserManager, not the "uid：" text shown in uidText.
            SdkUtil.copyToClipboard(UserManager.getUserId());
            ToastUtil.show("账号复制成功");
        }
    }

    public final void refreshUserInfo() {
        // 刷新头像
        String avatarUrl = UserManager.getAvatarUrl();
        imageLoader.loadImage(avatarImage, ResourceIds.DrawableIds.ic_default_avatar, ResourceIds.DrawableIds.ic_default_avatar, avatarUrl);

        // 刷新昵称
        nicknameText.setText(UserManager.getNickName());

        // 刷新ID
        uidText.setText("uid：" + UserManager.getUserId());

        // updateVipBadge decides later whether the badge appears, after global config has loaded.
        vipBadge.setVisibility(View.GONE);

        // 购币
        goCoinAmount.setText(UserManager.getFormattedCoin());
        welfareCoinAmount.setText(UserManager.getFormattedWelfareCoin());
        goCoinBalance.setText(UserManager.getFormattedCoin());
        welfareCoinBalance.setText(UserManager.getFormattedWelfareCoin());
        ticketCount.setText(UserManager.getFormattedVoucher());

        // 隐藏区域长按事件
        avatarImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                long currentTime = System.currentTimeMillis();
                // 如果当前时间与上次长按事件的时间差大于某个阈值 4s, 则重置点击次数
                if (currentTime - lastLongClickTime > 4000) {
                    lastLongClickTime = currentTime;
                    clickCount = 1;
                } else {
                    clickCount++;
                    if (clickCount >= 2) { // 在阈值内再次点击 2次 才弹出
                        new DebugInfoDialog(context).show();
                        // Zeroing the time makes the next press, at any real clock time, exceed
                        // 4000 ms and start a new series at count 1.
                        lastLongClickTime = 0;
                    }
                }
                // Returning true consumes the long press, so no normal click fires after it.
                return true;
            }
        });
    }

    public final void setupMessageAnimation() {
        // 设置文字切换视图工厂
        msgSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                if (!SdkUtil.isAlive(getContext())) return null;
                // Each view the switcher creates is a single-line, end-ellipsized, vertically
                // centred TextView in the bar's colour.
                TextView textView = new TextView(getContext());
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setTextColor(Color.parseColor("#FF7634"));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                textView.setLayoutParams(layoutParams);
                return textView;
            }
        });

        // 文字切换
        msgTimer = new Timer();
        // The task runs on the Timer's background thread, first at once and then every 2000 ms. It
        // only checks the context there and posts the list and view work to msgSwitcher, so those
        // updates happen on the UI thread.
        msgTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!SdkUtil.isAlive(getContext())) {
                    if (msgTimer != null) {
                        msgTimer.cancel();
                    }
                    return;
                }
                if (msgSwitcher != null) {
                    msgSwitcher.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only lists with two or more messages rotate; a single message stays
                            // as onMineMsg set it. msgIndex still increments on every tick.
                            if (msgList != null && msgList.size() > 1) {
                                MineMsgInfo msg = msgList.get(msgIndex % msgList.size());
                                if (msg != null) {
                                    currentMsg = msg;
                                    msgSwitcher.setText(msg.getContent());
                                }
                            }
                            msgIndex++;
                        }
                    });
                }
            }
        }, 0, 2000);
    }

    // 消息条点击监听: opens the messages at the one the bar shows
    public View.OnClickListener msgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // onMineMsg attaches this listener only after it has set currentMsg to a non-null
            // first item, and later ticks replace it only with non-null items.
            AppContextHolder.openMessages(currentMsg);
        }
    };

    public final void updateUnreadBadge() {
        int messageCount = MessageStatus.getUnreadCount();
        // The badge needs a positive count and the visible flag. For example, 150 shows "99+", 42
        // shows "42", and 0 hides the badge.
        if (messageCount > 0 && MessageStatus.isUnreadVisible()) {
            String countText = String.valueOf(messageCount);
            if (messageCount > 99) {
                countText = "99+";
            }
            unreadBadge.setText(countText);
            unreadBadge.setVisibility(View.VISIBLE);
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    public final void showFloatingBanners(final List<BannerMsgInfo> banners) {
        // An empty or null list hides the whole banner area.
        if (banners == null || banners.size() == 0) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }

        bannerLayout.setVisibility(View.VISIBLE);
        bannerLayout.setViewBannerInfos(banners);
        bannerLayout.setOnBannerItemClickListener(new SdkSmallBannerLayout.OnBannerItemClickListener() {
            @Override
            public void onBannerItemClick(int position) {
                // The position indexes the list passed in here, which the listener keeps, so
                // clicks map to the banners as they were when shown.
                BannerMsgInfo bannerMsgInfo = banners.get(position);
                if (bannerMsgInfo != null && bannerMsgInfo.getJumpData() != null) {
                    JumpInfo jumpInfo = bannerMsgInfo.getJumpData();
                    JumpNavigator.dispatchJump(jumpInfo);
                    JumpHandler.onEvent("浮窗首页", jumpInfo);
                }
            }
        });
    }

    // 浮窗轮播图
    public final void collectBanners() {
        List<BannerMsgInfo> floatMsgInfos = new ArrayList<>();
        // Promotion config 3 items come first, then the banners from other config. For example, 2
        // promotion items and 1 config banner give 3 banners, with positions 0 and 1 coming from
        // promotion.
        PromotionConfigItem bannerItem = PromotionManager.getConfig(3);
        if (bannerItem != null && bannerItem.getItems() != null && bannerItem.getItems().size() > 0) {
            floatMsgInfos.addAll(bannerItem.getItems());
        }
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        if (otherConfigInfo != null && otherConfigInfo.getBanners() != null && otherConfigInfo.getBanners().size() > 0) {
            floatMsgInfos.addAll(otherConfigInfo.getBanners());
        }
        showFloatingBanners(floatMsgInfos);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 清除静态实例
        this.instance = null;
        if (msgTimer != null) {
            // Cancelling here stops the 2000 ms rotation, so it does not keep running after the
            // dialog closes.
            msgTimer.cancel();
        }
    }

}
