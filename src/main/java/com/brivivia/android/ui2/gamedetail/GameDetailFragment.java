/*
 * Runs the game detail page: a header, cover, pre-sale block, welfare counters, a DuJiaFuLi list,
 * a boss bill entry, a score panel, comment and question previews, and paged recommendations.
 * onViewCreated sizes the status bar view, wires every section through initViews, then asks the
 * presenter for questions and recommendations. The presenter answers through the GameDetailView
 * callbacks. onDetailLoaded stores the app and gift data and runs bindAllData, which fills every
 * data-driven section once per response. Several bind paths cast the host to GameDetailActivity
 * without checking, so the fragment expects that activity as its host.
 */
package com.brivivia.android.ui2.gamedetail;

import app.config.AppConfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.databinding.AppFragmentGameDetailBinding;
import com.brivivia.android.databinding.AppModuleGameGiftWelfareBinding;
import com.brivivia.android.databinding.AppModuleGameInfoDetailBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.android.ui.adapter.GameDetailQuestionAdapter;
import com.brivivia.android.ui.dialog.BossBillDialog;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailDisountDialog;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailDyServerDialog;
import com.brivivia.android.ui2.gamedetail.widget.GameDetailDuJiaFuLiHView;
import com.brivivia.android.ui2.gamedetail.widget.OutSideAvoidScrollRecycleView;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.DuJiaFuLiInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.GameChatGroupInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.GiftVipInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.entity.TagInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import com.bumptech.glide.Glide;

import app.core.PromptPreference;
import app.core.JumpNavigator;

import report.ActionReporter;
import statistics.ActionStatistics;

import gameinfo.GameInfoDialog;

import tracker.ImpressionTracker;
import app.lifecycle.ExposureTracker;

import app.net.model.ChatMessage;
import app.net.model.PageResult;

import helper.AppDateFormatter;
import app.helper.AppUtils;
import app.helper.TextViewBinder;

import welfare.WelfareHelper;

import app.share.model.ChatMessageItem;

import app.weldadex.GameDetailPresenter;

import app.user.UserManager;

import detail.DetailResponse;

import image.ImageOptions;

import stat.StatReporter;

import stack.ActivityStack;

import log.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GameDetailFragment extends BaseMvpFragment<GameDetailPresenter> implements GameDetailPresenter.GameDetailView, View.OnClickListener {

    /**
     * Inflated in createContentView, so it is null until the base class builds the content view;
     * every bind and init method dereferences it.
     */
    public AppFragmentGameDetailBinding binding;

    /**
     * Read from the "appId" argument in readArguments and used for presenter requests, comment
     * submission and the activity list.
     */
    public String appId;

    /**
     * Set only by onDetailLoaded. Every bind method returns early or hides its section while it is
     * null.
     */
    public AppInfo appInfo;

    /**
     * Primary gift from the detail response. It adds one to the gift counter and goes into the
     * list opened by openGiftList; showGiftBag can replace it.
     */
    public GiftInfo giftInfo;

    /**
     * Gift list appended after giftInfo when the gift page opens. showGiftBag updates its entries
     * in place by gift id.
     */
    public List<GiftInfo> extraGifts;

    /**
     * Second gift list passed to the gift page as its own argument. It is updated in place by
     * showGiftBag like extraGifts.
     */
    public List<GiftInfo> gifts;

    public CommentListAdapter commentAdapter;

    /**
     * Holds the last group whose id was non-empty (see bindChatGroup). It gates joining the chat
     * and showing group history.
     */
    public GameChatGroupInfo chatGroupInfo;

    /**
     * The type 1 DuJiaFuLi entry found during bindDuJiaFuLi; if there are several, the last one
     * wins. showGroupHistory writes chat messages into it.
     */
    public DuJiaFuLiInfo duJiaInfo;
    /**
     * Status bar height in pixels, captured once in onViewCreated. It is used for the top view
     * height and for the scroll fade ratio.
     */
    public int statusBarHeight;

    /**
     * The full DuJiaFuLi list from appInfo. It is kept so showAllDuJiaFuLi can show every item
     * after the first three.
     */
    public List<DuJiaFuLiInfo> duJiaFuLiList;

    public GameDetailQuestionAdapter questionAdapter;

    /**
     * Current page of six recommended games. bindRecommendList sets it to 0, showNextRecommendPage
     * advances it, and pageSublist wraps it back to 0.
     */
    public int pageIndex = 0;

    /**
     * One-shot guard for bindAllData. It is set before binding starts and cleared by
     * onDetailLoaded, so each detail response is bound once.
     */
    public boolean dataLoaded = false;

    /**
     * Builds the fragment with source arguments from the base class plus "appId". readArguments
     * reads that same key back, so the two keys must stay equal.
     */
    public static GameDetailFragment newInstance(String appId, String sourcePage, String sourceId) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = fragment.initArguments(sourcePage, sourceId);
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The top view covers the status bar plus a 44dp toolbar. initScrollListener uses the same
        // sum as the distance over which the toolbar fades.
        statusBarHeight = SdkUtil.getStatusBarHeight(getContext());
        binding.viewStatus.getLayoutParams().height = statusBarHeight + PackageUtils.dpToPx(44F);

        // Listeners, adapters and the welfare helper must exist before any presenter callback or
        // bindAllData touches them.
        initViews();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);

        // The game id is handed over before requestRecGames so the recommendation request is for
        // this game.
        presenter.setRecGameId(appId);
        // 请求游戏问答数据
        presenter.loadQaList();

        //请求推荐游戏数据
        presenter.requestRecGames();
        //绑定全部数据
        bindAllData();

        // 监听当前Fragment是否被显示
        addVisibilityListener(new BaseLifeCycleFragment.VisibilityListener() {

            // Returning to the static end-ellipsized name when hidden stops the marquee from
            // running off screen.
            @Override
            public void onInvisible() {
                toggleLoadingAnimation(false);
            }

            @Override
            public void onVisibilityChanged(boolean visible, boolean firstVisible) {
                if (!visible) {
                    toggleLoadingAnimation(true);
                }
            }
        });
        //@曝光
        ExposureTracker.attach(this, binding.rvBottomMoreGameRecommend, "游戏详情推荐列表");
    }


    //绑定所有数据
    public final void bindAllData() {
        // The three guards skip binding when it was already done for this response, when there is
        // no data yet, or when the fragment is no longer alive.
        if (dataLoaded) {
            return;
        }
        if (appInfo == null) {
            return;
        }
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        // The flag is set before binding, so a bind method that calls back into bindAllData cannot
        // start a second pass.
        dataLoaded = true;
        // Must run first: it calls bindChatGroup, which sets chatGroupInfo before the group chat
        // entry gets its group info.
        bindDuJiaFuLi();

        // Gives the welfare helper the new appInfo and refreshes it before the other sections are
        // drawn.
        refreshWelfareHelper();

        bindAppHeader();

        bindCoverImage();

        bindPreSaleInfo();

        bindWelfare();

        bindBossBill();

        bindBannerOrNotice();

        // getScoreInfo may return null; bindScore then leaves the score panel untouched.
        bindScore(appInfo.getScoreInfo());

        hideQuestionIfMock();
    }

    @SuppressLint("SetTextI18n")
    public final void bindPreSaleInfo() {
        // Hidden first so that every early return below leaves the block hidden. It shows only for
        // pre-sale games with VIP gift info and a positive open time.
        binding.layoutWarmup.setVisibility(View.GONE);
        if (appInfo == null) {
            return;
        }
        if (appInfo.getGiftVipInfo() == null) {
            return;
        }
        if (!isPreSale(appInfo)) {
            return;
        }
        if (appInfo.getOpenTime() <= 0) {
            return;
        }
        binding.layoutWarmup.setVisibility(View.VISIBLE);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // The launch time text is built from appInfo with the formatter's pattern and a fixed
        // suffix.
        binding.tvOpentimeDesc.setText(AppDateFormatter.formatLaunchTime(appInfo, " 首发", formatter));
        binding.tvReservedDesc.setText(appInfo.getWarmUpCount() + " 人已预约");
    }

    public final void bindBannerOrNotice() {
        if (appInfo == null) {
            binding.layoutIntro.setVisibility(View.GONE);
            return;
        }
        // Both blocks are hidden first, then at most one is shown. Screenshots win over the text
        // description, and with neither the intro area stays empty.
        binding.layoutIntro.setVisibility(View.VISIBLE);

        binding.recyclerViewVideoPhotos.setVisibility(View.GONE);
        binding.llGameInformation.setVisibility(View.GONE);

        if (appInfo.getScreenshotInfos() != null && !appInfo.getScreenshotInfos().isEmpty()) {
            binding.recyclerViewVideoPhotos.setVisibility(View.VISIBLE);
            // The screenshot strip is registered with the activity's touch intercept layout so its
            // horizontal drags are routed to it.
            binding.recyclerViewVideoPhotos.setDatas(appInfo.getScreenshotInfos());
            ((GameDetailActivity) getActivity()).getTouchInterceptLayout().addTouchView(binding.recyclerViewVideoPhotos);
        } else if (!TextUtils.isEmpty(appInfo.getDescription())) {
            binding.llGameInformation.setVisibility(View.VISIBLE);
            binding.tvDescription.initExpand(8,
                    binding.viewExpand, null);
            // The empty-string prefix only turns the value into a String for Html.fromHtml. The
            // isEmpty check above already rules out null.
            binding.tvDescription.setText(Html.fromHtml("" + appInfo.getDescription()));
        }


    }

    /**
     * True when the state is "can order" or the open time is still ahead. getOpenTime is in
     * seconds and is scaled to milliseconds before the compare; for example, 5 becomes 5000 ms. An
     * open time of 0 counts as unset.
     */
    public final boolean isPreSale(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        // The 1000L literal makes the multiplication long, so large second values do not overflow
        // int.
        return appInfo.getState() == AppInfo.STATE_CAN_ORDER || (appInfo.getOpenTime() != 0 && System.currentTimeMillis() < (appInfo.getOpenTime() * 1000L));
    }

    public final void bindCoverImage() {
        if (appInfo == null) {
            return;
        }

        String imageUrl = "";
        if (appInfo.getCoverInfo() != null) {
            imageUrl = appInfo.getCoverInfo().getBigImageUrl();
        }
        String jumpUrl = appInfo.getJumpUrl();

        // A jump URL takes priority. With a jump URL the jump layout shows and the image stays
        // hidden even when an image URL exists. With only an image URL the image is loaded. With
        // neither, both are hidden.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(jumpUrl)) {
            binding.ivCover.setVisibility(View.GONE);
            binding.layoutCoverJump.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(jumpUrl)) {
                binding.layoutCoverJump.setVisibility(View.VISIBLE);
                binding.ivCover.setVisibility(View.GONE);
            } else {
                binding.layoutCoverJump.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(imageUrl)) {
                    binding.ivCover.setVisibility(View.VISIBLE);
                    // Loading with the application context keeps the request from being tied to
                    // this fragment's lifecycle.
                    Glide.with(BaseApplication.getAppContext()).load(imageUrl).diskCacheStrategy(ImageOptions.DEFAULT).into(binding.ivCover);
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    public final void bindAppHeader() {
        if (appInfo == null) {
            return;
        }

        AppModuleGameInfoDetailBinding infoDetailBinding = binding.infoDetailModule;
        Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(infoDetailBinding.ivIcon);
        infoDetailBinding.tvName.setText(appInfo.getAppName());
        infoDetailBinding.tvName.setEndEllipsize();
        // Schedules the name marquee to restart one second later, once the new name is set.
        toggleLoadingAnimation(true);

        if (!TextUtils.isEmpty(appInfo.getSubTitle())) {
            infoDetailBinding.tvSubTitle.setVisibility(View.VISIBLE);
            infoDetailBinding.tvSubTitle.setText(appInfo.getSubTitle());
        } else {
            infoDetailBinding.tvSubTitle.setVisibility(View.GONE);
        }

        // The discount view's visibility is left to TextViewBinder, with View.GONE passed as its
        // fallback.
        TextViewBinder.setDiscount(infoDetailBinding.tvDiscount, appInfo.getDiscount(), "", View.GONE);
        if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
            // The tap dialog is attached only when there is a discount description. Otherwise the
            // listener is cleared, so a rebind cannot keep a stale dialog from an earlier
            // response.
            infoDetailBinding.tvDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailDisountDialog dialog = new GameDetailDisountDialog(getActivity(),
                            appInfo.getDiscountDesc());
                    dialog.show();
                }
            });
        } else {
            infoDetailBinding.tvDiscount.setOnClickListener(null);
        }
        infoDetailBinding.btnGameInfo.setOnClickListener(infoDialogClickListener);

        // An empty player total gives an empty label, which hides the count view. Otherwise the
        // total is joined with a fixed suffix.
        String numberText = TextUtils.isEmpty(appInfo.getPlayusertotal()) ? "" : appInfo.getPlayusertotal() + "人在玩";

        infoDetailBinding.tvPlayingCount.setVisibility(TextUtils.isEmpty(numberText) ? View.GONE : View.VISIBLE);
        infoDetailBinding.tvPlayingCount.setText(numberText);

        List<TagInfo> tags = appInfo.getTagList();
        if (tags == null || tags.isEmpty()) {
            binding.rvGameTags.setVisibility(View.GONE);
        } else {
            binding.rvGameTags.setVisibility(View.VISIBLE);
            binding.rvGameTags.setDatas(tags);
            ((GameDetailActivity) getActivity()).getTouchInterceptLayout().addTouchView(binding.rvGameTags);
        }
    }


    public final void bindWelfare() {
        if (appInfo == null) {
            return;
        }
        // The four helpers read appInfo without their own null check and rely on the guard above.
        bindServerSection();
        bindGiftCount();
        bindGiftButtons();
        bindVipGifts();
    }

    public final void initViews() {
        initScrollListener();

        initWelfareHelper();

        initCommentSection();

        initQuestionSection();

        initDuJiaFuLi();
    }

    /**
     * The scroll position is turned into a 0..1 ratio over the toolbar height and pushed to the
     * activity to fade the status bar. For example, with a 72 px status bar and 44dp = 132 px, the
     * height is 204 px: scrollY 102 gives 0.5, and anything from 204 px up is capped at 1.
     */
    public final void initScrollListener() {
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll events can arrive after detach, when the activity cast would fail.
                if (getActivity() == null) {
                    return;
                }
                int toolbarTotalHeight = AppUtils.dpToPx(44F) + statusBarHeight;
                float ratio = scrollY * 1F / toolbarTotalHeight;
                ratio = ratio > 1 ? 1 : ratio;
                ((GameDetailActivity) getActivity()).scrollOffset = ratio;
                ((GameDetailActivity) getActivity()).applyStatusBarStyle(true, ratio);
                if (welfareHelper != null) {
                    BaseRecyclerAdapter adapter = welfareHelper.getAdapter();
                    // Visible welfare items are collected on every scroll for the report sent in
                    // onInvisible.
                    ImpressionTracker.of(appInfo).collectVisible(binding.getRoot(),
                            binding.recyclerViewWelfare, adapter.getDataList());
                }
            }
        });
    }

    public final void bindServerSection() {
        if (appInfo == null) {
            return;
        }
        AppModuleGameGiftWelfareBinding welfareBinding = binding.giftWelfareModule;



        List<ServerInfo> serverList = appInfo.getServerList();
        // A dynamic-opening flag of 1, or no servers, shows a fixed label and opens the dynamic
        // server dialog. Otherwise the first server's name is shown and a tap opens the full
        // server list.
        if (appInfo.getDynamicOpening() == 1 || serverList == null || serverList.isEmpty()) {
            welfareBinding.tvServerName.setText("动态开服");
            welfareBinding.layoutServer.setOnClickListener(view -> showDyServerDialog(view));
        } else {
            ServerInfo firstServer = serverList.get(0);
            welfareBinding.tvServerName.setText(firstServer.getServerName());
            // Marking the name view selected lets a marquee-styled TextView scroll a long server
            // name.
            welfareBinding.tvServerName.setSelected(true);
            welfareBinding.layoutServer.setOnClickListener(view -> openServerMore(view));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindGiftCount() {
        AppModuleGameGiftWelfareBinding welfareBinding = binding.giftWelfareModule;

        int activityCount = appInfo.getAppActivityTotal();
        // A zero or negative count shows "0" and disables the entry. No listener is set in this
        // branch, so a disabled view does not fire the activity list.
        if (activityCount <= 0) {
            welfareBinding.tvActivityCount.setText("0");
            welfareBinding.layoutActivity.setEnabled(false);
            welfareBinding.tvActivityCount.setEnabled(false);
        } else {
            welfareBinding.layoutActivity.setEnabled(true);
            welfareBinding.tvActivityCount.setEnabled(true);
            welfareBinding.tvActivityCount.setText(activityCount + "");
            welfareBinding.layoutActivity.setOnClickListener(view -> openActivityList(view));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindGiftButtons() {
        AppModuleGameGiftWelfareBinding welfareBinding = binding.giftWelfareModule;

        // The enabled state follows the coupon count, but the number shown is the coupon money.
        // The tap listener is attached whether or not there are coupons.
        welfareBinding.layoutCoupon.setEnabled(appInfo.getCouponCount() > 0);
        welfareBinding.tvCouponLabel.setEnabled(appInfo.getCouponCount() > 0);
        welfareBinding.tvCouponCount.setEnabled(appInfo.getCouponCount() > 0);
        welfareBinding.tvCouponCount.setText("" + appInfo.getCouponMoney());
        welfareBinding.layoutCoupon.setOnClickListener(view -> openCouponList(view));
    }

    @SuppressLint("SetTextI18n")
    public final void bindVipGifts() {
        AppModuleGameGiftWelfareBinding welfareBinding = binding.giftWelfareModule;

        // The count starts from the server's gift number string, with empty treated as 0; a
        // non-numeric string makes parseInt throw. One is added for giftInfo and one for an active
        // VIP gift. For example, "3" with both present shows 5, matching the extra entries
        // openGiftList puts in front.
        int giftCount = TextUtils.isEmpty(appInfo.getGiftNumStr()) ? 0 : Integer.parseInt(appInfo.getGiftNumStr());
        if (giftInfo != null) {
            giftCount++;
        }
        GiftVipInfo vipInfo = appInfo.getGiftVipInfo();
        if (vipInfo != null && vipInfo.getState() != 0) {
            giftCount++;
        }

        welfareBinding.tvGiftCount.setText(giftCount + "");
        welfareBinding.layoutGift.setEnabled(giftCount > 0);
        welfareBinding.tvGiftCount.setEnabled(giftCount > 0);
        // vipInfo is captured now, so the gift page gets the VIP info from this bind even if
        // appInfo changes later.
        welfareBinding.layoutGift.setOnClickListener(view -> openGiftList(vipInfo, view));
    }

    public final void bindDuJiaFuLi() {
        if (appInfo == null) {
            return;
        }

        duJiaFuLiList = appInfo.getDuJiaFuliInfoList();
        // A null list hides the section. An empty list still shows it, with no items and no "more"
        // button.
        if (duJiaFuLiList == null) {
            binding.layoutDujiaFuli.setVisibility(View.GONE);
            return;
        }
        binding.layoutDujiaFuli.setVisibility(View.VISIBLE);

        // Runs before the loop so chatGroupInfo is current when type 1 entries get their group
        // info.
        bindChatGroup();

        for (DuJiaFuLiInfo info : duJiaFuLiList) {
            // Type 1 entries get the chat group and a group chat jump, and type 3 entries get a
            // trial play jump. Other types keep their server-provided jump info. The view reports
            // these jump types back through onDuJiaItemClick.
            if (info.getType() == 1) {
                info.setGroupInfo(chatGroupInfo);

                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setType(GameDetailDuJiaFuLiHView.JUMP_TYPE_GROUP_CHAT);
                info.setJumpInfo(jumpInfo);

                duJiaInfo = info;
            } else if (info.getType() == 3) {
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.setType(GameDetailDuJiaFuLiHView.JUMP_TYPE_TRIAL_PLAY);
                info.setJumpInfo(jumpInfo);
            }
        }
        // 独家福利大于三个只显示三个
        if (duJiaFuLiList.size() > 3) {
            // subList is a view backed by duJiaFuLiList. The "more" button later swaps in the
            // whole list.
            List<DuJiaFuLiInfo> sublist = duJiaFuLiList.subList(0, 3);
            binding.duJiaFuLiView.setDatas(sublist);

            binding.tvDujiafuliMore.setVisibility(View.VISIBLE);
            binding.tvDujiafuliMore.setOnClickListener(view -> showAllDuJiaFuLi(view));
        } else {
            binding.tvDujiafuliMore.setVisibility(View.GONE);
            binding.duJiaFuLiView.setDatas(duJiaFuLiList);
        }

    }

    public final void initDuJiaFuLi() {
        // Item taps come back as the jump type set in bindDuJiaFuLi and are dispatched by
        // onDuJiaItemClick.
        binding.duJiaFuLiView.setOnDuJiaItemClicked(type -> onDuJiaItemClick(type));
        binding.duJiaFuLiView.setPageSource("游戏详情页");
    }

    public final void initWelfareHelper() {
        // Created during initViews, before any data exists. refreshWelfareHelper later gives it
        // appInfo, and the null checks elsewhere cover calls made before this point.
        welfareHelper = new WelfareHelper(binding,getOutsideRecyclerView());
        welfareHelper.attach(this);
    }

    public final void refreshWelfareHelper(){
        if (welfareHelper != null) {
            welfareHelper.setAppInfo(appInfo);
            welfareHelper.refresh(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the exposure tracking attached in onViewCreated once the view hierarchy is
        // gone.
        ExposureTracker.detach(this);
    }

    public final void bindRecommendList(List<AppInfo> data) {
        binding.rvBottomMoreGameRecommend.setPageSource("游戏详情推荐列表");
        // A null or empty list hides the section. Otherwise paging restarts at 0, and the refresh
        // button captures this exact list for later pages.
        if (data != null && !data.isEmpty()) {
            binding.layoutMoreGameRecommend.setVisibility(View.VISIBLE);
            pageIndex = 0;
            List<AppInfo> pageInfos = pageSublist(data, pageIndex);
            binding.rvBottomMoreGameRecommend.setDatas(pageInfos);
            binding.tvMoreGameRecommendRefresh.setOnClickListener(view ->
                    showNextRecommendPage(data, view));
        } else {
            binding.layoutMoreGameRecommend.setVisibility(View.GONE);
        }
    }
    //数据分页
    public final <T> List<T> pageSublist(List<T> list, int pageIndex) {
        int start = 6 * pageIndex;
        int end = start + 6;
        int listSize = list.size();
        if (start >= listSize) {
            // Writes the field, not the parameter it shadows, so the next showNextRecommendPage
            // continues from page 1.
            this.pageIndex = 0;
            start = 0;
            end = start + 6;
        }
        return list.subList(start, Math.min(end, listSize));
    }

    public final void initCommentSection() {
        // The rule entry shows only when a rule URL is configured; openPlayerRules opens that URL.
        if (TextUtils.isEmpty(AppConfig.userRule)) {
            binding.layoutScore.layoutRule.setVisibility(View.GONE);
        } else {
            binding.layoutScore.layoutRule.setVisibility(View.VISIBLE);
            binding.layoutScore.layoutRule.setOnClickListener(view -> openPlayerRules(view));
        }
        binding.layoutScore.viewScoreHint.setVisibility(View.GONE);
        LinearLayoutManager commentLayoutManager =
                new LinearLayoutManager(getActivity());
        binding.recyclerViewComment.setLayoutManager(commentLayoutManager);
        // The adapter gets the game id captured from the arguments. A tapped comment switches the
        // activity to tab 1 instead of opening the single comment.
        commentAdapter = new CommentListAdapter(CommentListAdapter.TYPE_GAME_DETAIL, appId);
        commentAdapter.setItemClickListener((position, commentInfo) -> {
            openCommentPage(position, commentInfo);
        });
        binding.recyclerViewComment.setAdapter(commentAdapter);
        binding.recyclerViewComment.setHasFixedSize(false);
        // Nested scrolling is turned off so the outer NestedScrollView handles all scrolling of
        // this list.
        binding.recyclerViewComment.setNestedScrollingEnabled(false);

        // This prompt label and listener hold until showCommentList swaps in "view all" once
        // comments exist.
        binding.tvShowAllCommentDesc.setText("去点评");
        binding.tvShowAllCommentDesc.setOnClickListener(commentClickListener);
        binding.layoutAllComment.setOnClickListener(viewAllCommentsClickListener);
    }

    public final void initQuestionSection() {
        binding.tvShowAllQuestionDesc.setText("去提问");
        binding.layoutAllQuestion.setOnClickListener(askQuestionClickListener);
        // The empty state shows until showQaList gets a non-empty list.
        binding.tvQuestionEmptyTips.setVisibility(View.VISIBLE);
        binding.recyclerViewQuestion.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        binding.recyclerViewQuestion.setLayoutManager(linearLayoutManager);
        questionAdapter = new GameDetailQuestionAdapter();
        binding.recyclerViewQuestion.setAdapter(questionAdapter);
        questionAdapter.setItemClickListener((position, qaInfo) -> {
            onQuestionItemClick(position, qaInfo);
        });
        binding.recyclerViewQuestion.setHasFixedSize(false);
        binding.recyclerViewQuestion.setNestedScrollingEnabled(false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showCommentList(PageResult<CommentInfo> result) {
        // A null result leaves the section as it was. An empty list returns it to the "write a
        // comment" prompt.
        if (result == null) {
            return;
        }

        List<CommentInfo> comments = result.getList();
        if (comments == null || comments.isEmpty()) {
            binding.tvShowAllCommentDesc.setText("去点评");
            binding.tvShowAllCommentDesc.setOnClickListener(commentClickListener);
            binding.tvCommentEmptyTips.setVisibility(View.VISIBLE);
            binding.layoutAllComment.setVisibility(View.GONE);
            return;
        }

        // The count shows the server total, not the number of comments displayed.
        binding.tvCommentNum.setText("(" + result.getTotalNum() + ")");

        // At most the first three comments are shown; for example, 5 returned comments give
        // entries 0, 1 and 2.
        List<CommentInfo> commentList = new ArrayList<>();
        if (!comments.isEmpty()) {
            for (int i = 0; i < comments.size(); i++) {
                if (i < 3) {
                    commentList.add(comments.get(i));
                }
            }
        }

        // The adapter is cleared before adding, so a repeated callback replaces the preview
        // instead of appending to it.
        commentAdapter.clear();
        commentAdapter.addAll(commentList);
        binding.tvCommentEmptyTips.setVisibility(View.GONE);

        binding.tvShowAllCommentDesc.setText("查看全部");
        binding.tvShowAllCommentDesc.setOnClickListener(viewAllCommentsClickListener);
        binding.layoutAllComment.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showQaList(PageResult<QaInfo> result) {
        // Checked first because the answer can arrive after the fragment is gone. Unlike
        // showCommentList, every returned question is shown, not just three.
        if (!SdkUtil.isAlive(this)) {
            return;
        }

        if (result == null || result.getList() == null || result.getList().isEmpty()) {
            binding.tvShowAllQuestionDesc.setText("去提问");
            binding.tvQuestionEmptyTips.setVisibility(View.VISIBLE);
            binding.recyclerViewQuestion.setVisibility(View.GONE);
            binding.layoutAllQuestion.setOnClickListener(askQuestionClickListener);
            return;
        }

        binding.tvShowAllQuestionDesc.setText("查看全部");
        binding.layoutAllQuestion.setOnClickListener(viewAllQuestionsClickListener);
        binding.tvQuestionEmptyTips.setVisibility(View.GONE);
        binding.recyclerViewQuestion.setVisibility(View.VISIBLE);

        questionAdapter.clear();
        questionAdapter.addData(result.getList());
        // addData is followed by a full notify because the whole list was cleared and refilled.
        questionAdapter.notifyDataSetChanged();
    }

    public View.OnClickListener infoDialogClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // appInfo is read at tap time, so the dialog shows the latest detail data.
                    GameInfoDialog dialog =
                            new GameInfoDialog(getActivity(), appInfo);
                    dialog.show();
                }
            };

    public View.OnClickListener commentClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not logged in: the login page opens and a toast is shown.
                    if (!UserManager.isLoggedIn()) {
                        JumpNavigator.openLogin();
                        showToast("请先登录");
                        return;
                    }
                    // The comment page opens only when the activity's checkCanComment allows it.
                    // If it does not, this listener does nothing further.
                    boolean isDownload = false;
                    if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                        if (((GameDetailActivity) getActivity()).checkCanComment()) {
                            isDownload = true;
                        }
                    }

                    if (isDownload) {
                        JumpNavigator.openSubmitComment(1, appId, null,null);
                        ActionReporter.report("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                    }
                }
            };

    /**
     * Same login gate as commentClickListener. The question page opens with an empty question id,
     * meaning a new question.
     */
    public View.OnClickListener askQuestionClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.isLoggedIn()) {
                        JumpNavigator.openLogin();
                        showToast("请先登录");
                        return;
                    }
                    if (appInfo != null) {
                        JumpNavigator.openSubmitQa(appInfo.getAppId(), "");
                    }
                }
            };

    public View.OnClickListener viewAllCommentsClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the host activity to tab 1 instead of opening a separate page.
                    if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
                        ((GameDetailActivity) getActivity()).onTabSelected(1);
                    }
                }
            };

    public View.OnClickListener viewAllQuestionsClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full question list for this game.
                    if (appInfo != null) {
                        JumpNavigator.openQaList(appInfo.getAppId());
                    }
                }
            };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The DuJiaFuLi view is paused and resumed along with the fragment. Any exception is
        // printed and swallowed so the lifecycle call still completes.
        try {
            binding.duJiaFuLiView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            binding.duJiaFuLiView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Runs after onDestroyView, using the binding kept in the field, to free the view's
            // resources. Errors are swallowed like in onPause.
            binding.duJiaFuLiView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindBossBill() {
        if (appInfo == null) {
            return;
        }
        // Only state 1 shows the boss bill entry; any other value hides it.
        if (appInfo.getBossBillState() != 1) {
            binding.layoutEntranceBossBill.setVisibility(View.GONE);
            return;
        }
        binding.layoutEntranceBossBill.setVisibility(View.VISIBLE);

        // The intro dialog is shown once per app id. The flag is stored right after show, so later
        // binds of the same game skip it.
        if (!PromptPreference.getInstance().isBossBillShown(appInfo.getAppId())) {
            BossBillDialog dialog = new BossBillDialog(getContext(),
                    appInfo.getBossBillDialogInfo());
            dialog.show();

            PromptPreference.getInstance().setBossBillShown(appInfo.getAppId());
        }

        // The tip text is replaced only when the server sends some; otherwise the layout's current
        // text stays.
        if (!TextUtils.isEmpty(appInfo.getBossBillText())) {

            binding.tvBossBillTips.setText(Html.fromHtml(appInfo.getBossBillText()));
        }

        // The boss bill icon loads with the fragment's context, unlike the app-context loads
        // above, and falls back to the built-in icon.
        Glide.with(getContext()).load(appInfo.getBossBillIcon())
                .placeholder(R.drawable.app_ic_boss_bill)
                .into(binding.ivBossBill);
        binding.layoutEntranceBossBill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActionStatistics.report("NEW_ACTION_CLICK_BOSS_BILL_GAME_DETAIL");
                JumpNavigator.openBossBill();
            }
        });
    }

    /**
     * Given to WelfareHelper as the outer recycler view.
     */
    public OutSideAvoidScrollRecycleView getOutsideRecyclerView() {
        return binding.recyclerViewWelfare;
    }


    /**
     * A null ScoreInfo leaves the panel untouched.
     */
    public void bindScore(ScoreInfo scoreInfo) {
        if (scoreInfo != null) {
            // 评分
            try {
                // The score string is halved into a star count; for example, "8.6" gives 4.3
                // stars. A null or unparsable string throws, and the catch sets 0 stars.
                binding.layoutScore.starbarAverage.setStarMark(Float.valueOf(scoreInfo.getScore()) / 2);
            } catch (Exception e) {
                e.printStackTrace();
                binding.layoutScore.starbarAverage.setStarMark(0);
            }
            // Empty, "0" and "0.0" all show the placeholder text in the content color. Any other
            // string is shown as given in the theme color.
            if (TextUtils.isEmpty(scoreInfo.getScore()) || TextUtils.equals("0", scoreInfo.getScore()) ||
                    TextUtils.equals("0.0", scoreInfo.getScore())) {
                binding.layoutScore.tvScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
                binding.layoutScore.tvScore.setText("暂无评分");
                binding.layoutScore.tvScore.setTextColor(getResources().getColor(R.color.ppx_text_content));
            } else {
                binding.layoutScore.tvScore.setText(scoreInfo.getScore());
                binding.layoutScore.tvScore.setTextColor(getResources().getColor(R.color.app_new_theme));
            }

            // Each percentage is a fraction scaled to 0..100 and truncated; for example, 0.456
            // becomes 45.
            binding.layoutScore.progressbarFive.setProgress((int) (scoreInfo.getFiveStarPercent() * 100));
            binding.layoutScore.progressbarFour.setProgress((int) (scoreInfo.getFourStarPercent() * 100));
            binding.layoutScore.progressbarTwo.setProgress((int) (scoreInfo.getTwoStarPercent() * 100));
            binding.layoutScore.progressbarOne.setProgress((int) (scoreInfo.getOneStarPercent() * 100));
            binding.layoutScore.progressbarThree.setProgress((int) (scoreInfo.getThreeStarPercent() * 100));
        }
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    public void onJoinGroupChatSuccess(IMGroupChatDL.JoinGroupChatBusInfo joinGroupChatInfo) {
        // A missing response or group gives a toast and no navigation.
        if (joinGroupChatInfo == null || joinGroupChatInfo.getGroupInfo() == null) {
            ToastUtil.show("网络异常，稍后再试");
            return;
        }
        // The chat item carries the group id as its title and the group name as its subtitle.
        // dispatchAfterLogin uses it to open the conversation.
        ChatMessageItem chatMessageItem = new ChatMessageItem();
        chatMessageItem.setTitle(joinGroupChatInfo.getGroupInfo().getGroupId());
        chatMessageItem.setSubtitle(joinGroupChatInfo.getGroupInfo().getGroupName());
        JumpNavigator.dispatchAfterLogin(chatMessageItem);
    }

    @Override
    public void showGroupHistory(List<ChatMessage> chatMessages) {
        // History is shown only for a known group id and non-empty messages. It is stored on the
        // type 1 entry and pushed to the view, so rebuilt items keep it.
        if (chatGroupInfo != null && !TextUtils.isEmpty(chatGroupInfo.getGroupId()) &&
                chatMessages != null && !chatMessages.isEmpty()) {
            duJiaInfo.setChatList(chatMessages);
            binding.duJiaFuLiView.updateChatMessages(chatMessages);
        }

    }

    /**
     * Group chat needs a non-empty group id and login. The join result comes back through
     * onJoinGroupChatSuccess.
     */
    private void onDuJiaItemClick(int type) {
        if (type == GameDetailDuJiaFuLiHView.JUMP_TYPE_GROUP_CHAT) {
            if (chatGroupInfo == null || TextUtils.isEmpty(chatGroupInfo.getGroupId())) {
                return;
            }

            if (!UserManager.isLoggedIn()) {
                JumpNavigator.openLogin();
                ToastUtil.show("请先登录");
                return;
            }

            if (presenter != null) {
                presenter.joinGroupChat(chatGroupInfo.getGroupId(), appId);
            }

        } else if (type == GameDetailDuJiaFuLiHView.JUMP_TYPE_TRIAL_PLAY) {
            // The trial play branch opens the single-game trial with the current page source and
            // records the entry.
            JumpNavigator.openTelbeDexSingleGame(appInfo, getPageSource());
            StatReporter.report(getPageSource(), getPageName(), "无忧试玩入口");
        }
    }

    private void onQuestionItemClick(int position, QaInfo qaInfo) {
        // The local appId shadows the field and comes from appInfo. Questions with replies open
        // their detail; unanswered ones open the submit page for that question id.
        String appId = appInfo.getAppId();
        if (qaInfo.getReplyNum() > 0) {
            JumpNavigator.openQaDetail(appId, qaInfo.getQaId());
        } else {
            JumpNavigator.openSubmitQa(appId, qaInfo.getQaId());
        }
        ActionReporter.report("ACTION_CLICK_GAME_DETAIL_QUESTION_ITEM", qaInfo.getQaId());
    }

    /**
     * Position and comment are ignored; any comment tap switches to tab 1, like the "view all"
     * entry.
     */
    private void openCommentPage(int position, CommentInfo commentInfo) {
        if (getActivity() != null && getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).onTabSelected(1);
        }
    }

    private void showNextRecommendPage(List<AppInfo> data, View view) {
        // The index is advanced before paging; pageSublist wraps to page 0 once the index passes
        // the end.
        pageIndex++;
        List<AppInfo> sublist = pageSublist(data, pageIndex);
        binding.rvBottomMoreGameRecommend.setDatas(sublist);
        //@曝光
        ExposureTracker.check(this);
        // 滚动到底部
        binding.nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
    }

    private void openActivityList(View v) {
        JumpNavigator.openGameActivityList(appId, getPageSource());
        // The statistic uses the source info while the navigation uses the page source.
        StatReporter.report(getSourceInfo(), getPageName(), "活动列表入口");
    }

    private void openGiftList(GiftVipInfo vipGiftInfo, View v) {
        List<GameActivityInfo> activityList = appInfo.getGameActivityInfos();
        // hasAct tells the gift page whether the game has any activities.
        boolean hasAct = activityList != null && activityList.size() > 0;
        // The list is rebuilt on every click in a fixed order: a synthetic type 11 entry built
        // from the VIP gift, then giftInfo, then extraGifts. It therefore reflects replacements
        // made by updateGiftInfo.
        List<GiftInfo> fixGifts = new ArrayList<>();

        if (vipGiftInfo != null && vipGiftInfo.getState() != 0) {
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.setName(vipGiftInfo.getTitle());
            giftInfo.setContent(vipGiftInfo.getContent());
            giftInfo.setType(11);
            fixGifts.add(giftInfo);
        }
        if (this.giftInfo != null) {
            fixGifts.add(this.giftInfo);
        }
        if (extraGifts != null) {
            fixGifts.addAll(extraGifts);
        }

        JumpNavigator.openGameGiftList(appInfo, fixGifts, gifts, hasAct, getPageSource());
        StatReporter.report(getSourceInfo(), getPageName(), "礼包列表入口");
    }

    private void openCouponList(View v) {
        JumpNavigator.openGameDetailCouponList(appInfo, getPageSource());
        StatReporter.report(getSourceInfo(), getPageName() , "代金卷列表入口");
    }

    private void openServerMore(View v) {
        // Opens the full server list; the dynamic-opening case uses showDyServerDialog instead.
        JumpNavigator.openGameServerList(appInfo.getAppId());
        ActionReporter.report("ACTION_CLICK_GAME_DETAIL_OPEN_SERVER_MORE");
    }

    private void openPlayerRules(View v) {
        // The configured rule URL opens as a web page with a fixed title.
        JumpNavigator.openWebPage(AppConfig.userRule, "玩家守则", getPageSource());
    }

    /**
     * Static, so it takes its window from the top activity on ActivityStack, not from the tapped
     * view. Nothing happens when there is no top activity.
     */
    public static void showDyServerDialog(View view) {
        Activity currActivity = ActivityStack.getInstance().getTopActivity();
        if (currActivity != null) {
            GameDetailDyServerDialog dialog = new GameDetailDyServerDialog(currActivity);
            dialog.show();
        }
    }

    private void showAllDuJiaFuLi(View view) {
        // Replaces the three-item page with the whole list; the "more" button is then hidden since
        // nothing is left to expand.
        binding.duJiaFuLiView.setDatas(duJiaFuLiList);
        binding.duJiaFuLiView.notifyDataChanged();

        binding.tvDujiafuliMore.setVisibility(View.GONE);
    }

    /**
     * chatGroupInfo is replaced only when the response carries a non-empty group id. Otherwise the
     * value from an earlier response stays. The presenter gets the group id before loadGroupHistory
     * is called.
     */
    public final void bindChatGroup() {
        if (appInfo == null) {
            return;
        }
        if (appInfo.getGroupInfo() == null) {
            return;
        }
        if (TextUtils.isEmpty(appInfo.getGroupInfo().getGroupId())) {
            return;
        }

        chatGroupInfo = appInfo.getGroupInfo();

        if (presenter != null) {
            presenter.setGroupId(chatGroupInfo.getGroupId());
            presenter.loadGroupHistory();
        }
    }

    /**
     * Entry point for detail data. Clearing dataLoaded lets bindAllData bind the new response even
     * if an earlier one was already shown.
     */
    public void onDetailLoaded(DetailResponse response) {
        // 重置绑定标记，以便重新绑定数据
        dataLoaded = false;
        appInfo = response.getApp();
        giftInfo = response.getGiftInfo();
        extraGifts = response.getPrimaryGifts();
        gifts = response.getSecondaryGifts();
        bindAllData();
    }

    @Override
    public void showRecGames(List<AppInfo> recAppList) {
        // Delegates to bindRecommendList, which handles null and empty lists.
        bindRecommendList(recAppList);
    }

    @Override
    public void readArguments() {
        // Reads the key written by newInstance.
        appId = getArguments().getString("appId");
    }

    @Override
    public View createContentView() {
        // The binding is created here, before onViewCreated, which relies on it being set.
        binding = AppFragmentGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showGiftBag(GiftInfo giftInfo) {
        // A refreshed gift replaces its copies in both lists by id, then the primary gift. No view
        // is rebound; openGiftList reads these fields on the next tap.
        if (giftInfo != null) {
            replaceGiftInList(giftInfo, extraGifts);
            replaceGiftInList(giftInfo, gifts);
            updateGiftInfo(giftInfo);
        }
    }

    /**
     * Every entry whose gift id equals the new one is replaced in place. TextUtils.equals treats
     * two null ids as equal. Null or empty input is a no-op.
     */
    public final void replaceGiftInList(GiftInfo newInfo, List<GiftInfo> list) {
        if (newInfo == null || list == null || list.size() == 0) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(list.get(i).getGiftId(), newInfo.getGiftId())) {
                list.set(i, newInfo);
            }
        }
    }

    /**
     * Replaces giftInfo only when one already exists, without comparing ids; with no primary gift
     * the new one is not adopted.
     */
    public final void updateGiftInfo(GiftInfo newInfo) {
        if (newInfo != null && giftInfo != null) {
            giftInfo = newInfo;
        }
    }

    @Override
    public void showTalentPlayer(GamePlayUserInfo playUserInfo) {
    }

    /**
     * While MockActivity.isRunning is set, the question block is hidden. This method never shows
     * the block again.
     */
    public final void hideQuestionIfMock() {
        if (MockActivity.isRunning) {
            Logger.debug("====mock IsOpen 屏蔽问答  === ");
            binding.layoutQuestion.setVisibility(View.GONE);
        }

    }


    /**
     * Built in initWelfareHelper. It supplies the welfare adapter whose items are collected on
     * scroll and reported in onInvisible.
     */
    public WelfareHelper welfareHelper;

    public ProgressDialog progressDialog;

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (welfareHelper!=null){
            BaseRecyclerAdapter adapter = welfareHelper.getAdapter();
            if (adapter!=null && adapter.getDataList()!=null){
                // Collected impressions are reported when the fragment goes invisible.
                // onPageVisible resets them, so each report covers one visible period.
                ImpressionTracker.of(appInfo).report(adapter.getDataList());
            }

        }
    }

    @Override
    public void onPageVisible(boolean visible, boolean firstVisible) {
        super.onPageVisible(visible, firstVisible);
        ImpressionTracker.of(appInfo).reset();
        // The exposure check runs again each time the page becomes visible, so recommendations
        // already on screen are counted.
        ExposureTracker.check(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Reported each time the fragment becomes visible to the user. The id comes from the
            // arguments, so it works before appInfo arrives.
            ActionReporter.report("OPEN_GAME_DETAIL_WELFARE", getArguments().getString("appId"));
        }
    }

    /**
     * true schedules a marquee restart of the name after 1000 ms, skipped if the name is still
     * empty. false ellipsizes it at once.
     */
    public final void toggleLoadingAnimation(boolean start) {
        AppModuleGameInfoDetailBinding infoDetailBinding = binding.infoDetailModule;

        if (start) {
            infoDetailBinding.tvName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(infoDetailBinding.tvName.getText())) {
                        infoDetailBinding.tvName.restart();
                    }
                }
            }, 1000);
        } else {
            infoDetailBinding.tvName.setEndEllipsize();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
