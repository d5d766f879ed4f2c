/*
 * Shows one game's detail page. The app id, tab and auto-download options are read from the
 * intent, the presenter is asked to load the detail data, and showGameData then builds the tabbed
 * pager, binds the download button and lays out the floating promotion, welfare and activity
 * buttons. Two numbering schemes are in play: tabIndex is a logical tab id (0 to 3), while the
 * pager works in positions. mapPositionToTab and mapTabToPosition convert between them based on
 * which optional fragments exist. The top bar's colours and alpha depend on the selected page and
 * a scroll alpha, and toggleState decides which floats come back on the first page. Sending danmu
 * goes from a popup menu to a bottom input box and then through the video player, with a blocking
 * progress dialog in between. Lifecycle callbacks report stay and leave tracking and unregister
 * the countdown listener.
 */
package com.brivivia.android.ui2.gamedetail;

import app.config.AppConfig;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGameDetailBinding;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.android.ui.widget.FitSysRelativeLayout;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.player.DanmuManager;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.gamedetail.bean.ToolBoxInfo;
import com.brivivia.android.ui2.gamedetail.dialog.GameDetailPromotionHdDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.user.UserManager;

import stack.ActivityStack;

import report.ActionReporter;
import statistics.ActionStatistics;

import app.channel.ChannelAdCache;

import app.core.CountdownTimerManager;
import app.core.JumpNavigator;
import app.core.PromptPreference;

import app.download.DownloadHelper;

import app.lifecycle.DownloadTracker;
import app.lifecycle.GeneralTracker;
import app.lifecycle.GameDetailTracker;
import app.lifecycle.NoviceGuideTracker;

import detail.DetailResponse;
import detail.ToggleState;

import app.weldadex.GameDataPresenter;

import app.dialog3.PointConfirmDialog;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;

import image.ImageOptions;

import log.Logger;

import app.util2.PromotionManager;

import stats.JumpHandler;
import stat.StatReporter;

import app.sdk.AppModeHelper;
import app.sdk.InstallManager;
import app.sdk.LoadingHelper;

import app.agreement.ShareDialog;

import util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity is the presenter's view: GameDataPresenter drives it through showLoading,
 * showGameData, onDataError, onInstallChanged and onAffairsChanged. CommentMenuDialog calls back
 * into it through the three onPublish methods.
 */
public class GameDetailActivity extends BaseTitleActivity<GameDataPresenter>
        implements GameDataPresenter.GameDataView, View.OnClickListener, CommentMenuDialog.OnMenuClickListener {
    /**
     * Assigned in createContentView; every view on the page is reached through this binding.
     */
    public AppActivityGameDetailBinding binding;
    public GameDetailFragment detailFragment;
    public VideoPlayerView videoPlayer;
    /**
     * A logical tab id (0 detail, 1 community, 2 toolbox, 3 trade), not a pager position. It
     * starts from the key_tab_index extra and is always converted with mapTabToPosition before the
     * pager or indicator is touched.
     */
    public int tabIndex = 0;
    public ArrayList<String> tabTitles;
    public ArrayList<Fragment> fragments;
    public ViewPagerAdapter pagerAdapter;
    public PopupWindow popupMenu = null;
    /**
     * The alpha that applyStatusBarStyle receives when the first page is selected again. setupTabs
     * resets it to -1, which gives a transparent bar with white text and icons.
     */
    public float scrollOffset = -1.0f;
    /**
     * Together with clickCount, this counts long presses on the big download button. It holds the
     * time of the first press in the current window and is reset to 0 after a copy.
     */
    public long lastClickTime;
    public int clickCount;
    /**
     * Read in onCreate before initViews, which adds it to the 44dp top bar height.
     */
    public int statusBarHeight;
    public LoadingHelper loadingHelper;
    public String appId;
    public String appName;
    public AppInfo appInfo;
    public ShareInfo shareInfo;
    public ArrayList<ToolBoxInfo> toolBoxes;
    /**
     * Set by every click of the big button and cleared only when autoDownloadAfterLogin starts the
     * download.
     */
    public boolean pendingDownload = false;
    /**
     * True when this page was opened for the channel-ad game. It is cleared only after
     * handleChannelAd starts the download, so a login detour keeps it set.
     */
    public boolean isChannelAd = false;
    public String source;
    /**
     * From the KEY_AUTO_DOWNLOAD extra; read by autoDownloadFromExternal.
     */
    public boolean autoDownload;
    /**
     * Records which first-page floats have content: enabled for the promotion float, selected for
     * the welfare float, expanded for the activity float. updateFloatViews reads these flags when
     * page 0 is shown again.
     */
    public ToggleState toggleState = new ToggleState();
    public GameCommentListFragment commentFragment;
    public GameToolBoxFragment toolBoxFragment;
    public GameTradeListFragment tradeFragment;
    public ProgressDialog progressDialog;
    /**
     * Set only inside the delayed runnable of showAdBanner, so showAdBannerIfNeeded shows the
     * banner at most once per activity.
     */
    public boolean bannerShown;
    /**
     * Kept so onDestroy can unregister exactly this listener from the shared CountdownTimerManager
     * singleton.
     */
    public CountdownTimerManager.TimerListener countdownListener;

    /**
     * initViews wires this to the send-comment float. Because this activity is passed as the
     * listener, the dialog's choices come back through onPublishQuestion, onPublishStrategy and
     * onPublishComment.
     */
    private void openCommentMenu(View view) {
        CommentMenuDialog dialog = new CommentMenuDialog(this, this);
        dialog.show();
    }

    /**
     * Rebuilds the tab set from scratch on every call, including every showGameData. The four
     * fragment fields are nulled first so that the mapping methods only see fragments from this
     * build. Detail and community are always present, toolbox needs a non-empty toolBoxes list,
     * and trade needs isAnyOtherConfigOn to be false.
     */
    public final void setupTabs() {
        this.detailFragment = null;
        this.commentFragment = null;
        this.tradeFragment = null;
        this.toolBoxFragment = null;
        this.binding.tabIndicator.setTextDpSize(16);
        this.binding.tabIndicator.setTextSelectDpSize(18);
        // Starts the page with alpha -1. In applyStatusBarStyle that is below 0.3, so the bar is
        // transparent with white text, and the view alpha falls back to 1.0.
        this.scrollOffset = -1.0f;
        applyStatusBarStyle(true, -1.0f);
        this.tabTitles = new ArrayList<>();
        this.tabTitles.add("详情");
        this.tabTitles.add("社区");
        this.detailFragment = GameDetailFragment.newInstance(this.appId, this.tabTitles.get(0), getSourceInfo());
        this.commentFragment = GameCommentListFragment.newInstance(this.appId, this.tabTitles.get(1), getSourceInfo());
        this.fragments = new ArrayList<>();
        this.fragments.add(this.detailFragment);
        this.fragments.add(this.commentFragment);
        // A null or empty toolBoxes list leaves toolBoxFragment null, and trade then moves to
        // pager position 2.
        if (this.toolBoxes != null && !this.toolBoxes.isEmpty()) {
            this.tabTitles.add("工具箱");
            this.toolBoxFragment = GameToolBoxFragment.newInstance(this.appId, "工具箱", getSourceInfo(), this.toolBoxes);
            this.fragments.add(this.toolBoxFragment);
        }
        // Trade is the only tab gated by the global config switches; with either one on, the page
        // has at most three tabs.
        if (!isAnyOtherConfigOn()) {
            this.tabTitles.add("交易");
            this.tradeFragment = GameTradeListFragment.newInstance(this.appId, "交易", getSourceInfo());
            this.fragments.add(this.tradeFragment);
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.binding.tabContainerLayout.getLayoutParams();
        // With all four tabs the tab strip gets 50dp side margins. With two or three tabs it is
        // narrowed by 76dp on each side.
        if (this.tabTitles != null && this.tabTitles.size() == 4) {
            lp.leftMargin = PackageUtils.dpToPx(50.0f);
            lp.rightMargin = PackageUtils.dpToPx(50.0f);
        } else {
            lp.leftMargin = PackageUtils.dpToPx(76.0f);
            lp.rightMargin = PackageUtils.dpToPx(76.0f);
        }
        this.binding.tabContainerLayout.setLayoutParams(lp);
        String[] titleArray = new String[this.tabTitles.size()];
        this.binding.tabIndicator.setTabs(this.tabTitles.toArray(titleArray), null, true);
        // The indicator reports a pager position, which onTabSelected turns back into a tab id.
        this.binding.tabIndicator.setOnIndicatorItemClickListener(this::onTabSelected);
        this.pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        this.pagerAdapter.setFragments(this.fragments);
        // An offscreen limit equal to the page count keeps every fragment alive while the user
        // switches tabs, for example 4 pages with limit 4.
        this.binding.viewPager.setOffscreenPageLimit(this.fragments.size());
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                GameDetailActivity.this.tabIndex = GameDetailActivity.this.mapPositionToTab(position);
                GameDetailActivity.this.binding.tabIndicator.selectTab(position);
                if (position == 0) {
                    GameDetailActivity.this.applyStatusBarStyle(true, GameDetailActivity.this.scrollOffset);
                }
                if (position != 0) {
                    GameDetailActivity.this.applyStatusBarStyle(false, -1.0f);
                }
                GameDetailActivity.this.updateFloatViews(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                GameDetailActivity.this.binding.tabIndicator.scrollTab(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens the tab requested by the intent. For example, tabIndex 3 with no toolbox but a
        // trade tab maps to pager position 2. A tab that does not exist in this build falls back
        // to position 0.
        onTabSelected(mapTabToPosition(this.tabIndex));
    }

    /**
     * Takes a pager position, not a tab id; showGameData passes 2 because the toolbox always sits
     * at position 2 when present.
     */
    public void updateTabBadge(int tabPosition, int count) {
        this.binding.tabIndicator.setTabBadge(tabPosition, count);
    }

    public final void initViews() {
        // The bar is 44dp plus the status bar height, so it also covers the status bar area.
        this.binding.topLayout.getLayoutParams().height = PackageUtils.dpToPx(44.0f) + this.statusBarHeight;
        this.binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailActivity.this.finish();
            }
        });
        this.binding.floatViewSendCommentLayout.setOnClickListener(view -> openCommentMenu(view));
        // A single non-cancelable dialog is used for danmu sending. onClick swaps in a sending
        // message before showing it, and the listener installed by setVideoPlayer dismisses it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("正在请求服务器...");
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        // Switches fitSysLayout between the loading, content and error states used by showLoading,
        // showGameData and onDataError.
        this.loadingHelper = new LoadingHelper(this.binding.fitSysLayout);
    }

    /**
     * Builds and immediately shows the publish menu above the send-comment float, then returns the
     * window so the caller can keep it in popupMenu and dismiss it later. The danmu, comment and
     * strategy rows route their clicks into onClick; the Q&A row is always hidden.
     */
    public final PopupWindow createCommentPopupMenu() {
        View root = LayoutInflater.from(this).inflate(R.layout.app_game_detail_comment_pop_menu, null);
        // A focusable window, created with true as the last argument.
        PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        root.findViewById(R.id.layout_public_danmu).setOnClickListener(this);
        root.findViewById(R.id.layout_public_comment).setOnClickListener(this);
        root.findViewById(R.id.layout_public_strategy).setOnClickListener(this);
        root.findViewById(R.id.layout_public_qa).setVisibility(View.GONE);
        // Only on API 21 and 22 is the window made touchable and given a transparent PaintDrawable
        // background.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            window.setTouchable(true);
            PaintDrawable drawable = new PaintDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(drawable);
        }
        // The menu opens upwards from its anchor: by 160dp normally, or by 200dp when the danmu
        // row is visible and makes the menu taller. It is also shifted 2dp to the right.
        int offsetY = -AppUtils.dpToPx(160.0f);
        // The danmu row needs a video player that reports danmu as enabled; before setVideoPlayer
        // has run, it stays hidden.
        if (this.videoPlayer == null || !this.videoPlayer.isDanmuEnabled()) {
            root.findViewById(R.id.layout_public_danmu).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.layout_public_danmu).setVisibility(View.VISIBLE);
            offsetY = -AppUtils.dpToPx(200.0f);
        }
        window.showAsDropDown(this.binding.floatViewSendCommentLayout, AppUtils.dpToPx(2.0f), offsetY);
        return window;
    }

    /**
     * Takes a pager position. The pager moves first, then tabIndex is stored as the converted tab
     * id.
     */
    public void onTabSelected(int position) {
        this.binding.viewPager.setCurrentItem(position);
        this.tabIndex = mapPositionToTab(position);
    }

    /**
     * When the global allowComment switch equals 1, this returns true with no dialog, so the
     * per-state message is skipped. Any other value shows the tip dialog with the given message
     * and button, and returns false.
     */
    public final boolean guardCommentAction(String message, String btnText, View.OnClickListener listener) {
        if (SdkGlobalConfig.getInstance().getAllowComment() != 1) {
            showCommentTipDialog(message, btnText, listener);
            return false;
        }
        return true;
    }

    /**
     * Jumps to the welfare page only when the buoy has an image and a jump target exists. If
     * either is missing, the float is simply hidden.
     */
    private void onNewbieWelfareIconClick(View view) {
        Logger.debug("NewbieWelfareDialog",
                "游戏详情页。新人福利图标,点击,已登陆,判断福利对象：" + AppConfig.welfareBuoy);
        HomeFloatInfo homeFloatInfo = AppConfig.welfareBuoy;
        if (homeFloatInfo != null && !TextUtils.isEmpty(homeFloatInfo.getImgUrl()) && AppConfig.welfareJump != null) {
            ActionStatistics.report("NEW_ACTION_CLICK_GONOW_NEWBIE_WELFARE_DIALOG");
            JumpInfo jumpInfo = AppConfig.welfareJump;
            // This writes the source onto the shared AppConfig.welfareJump object before
            // dispatching it.
            jumpInfo.setLocalSource("游戏详情进入新人福利H5界面");
            JumpNavigator.dispatchJump(jumpInfo);
            StatReporter.report(getPageName(), getPageSource(), "悬浮按钮-新人福利", "点击跳转");
            return;
        }
        this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
    }

    public final void showCommentTipDialog(String msg, String btnText, View.OnClickListener listener) {
        // The dialog is built on whatever activity ActivityStack reports as the top one, not
        // necessarily on this activity.
        PointConfirmDialog dialog = new PointConfirmDialog(ActivityStack.getInstance().getTopActivity(), msg);
        dialog.setTitle("写评价提示");
        dialog.setCancelText("关闭");
        // With an empty or null button text, the dialog has only the close button and the listener
        // is ignored.
        if (!TextUtils.isEmpty(btnText)) {
            dialog.setConfirmButton(btnText, listener);
        }
        dialog.show();
    }

    /**
     * Called by handleChannelAd right after the channel-ad auto download; skipped when either
     * global config switch is on or no welfare image is configured.
     */
    public final void showNewbieWelfareDialog() {
        if (isAnyOtherConfigOn()) {
            return;
        }
        String imgUrl = AppConfig.welfareImg;
        Logger.debug("gamedetail", "=====新人福利提示弹窗===,imgUrl=" + imgUrl);
        if (!TextUtils.isEmpty(imgUrl)) {
            // The dialog appears only if, when the image finishes loading, the activity is still
            // alive and its decor view is visible. Otherwise the load result is logged and
            // dropped.
            Glide.with(this).load(imgUrl).diskCacheStrategy(ImageOptions.DEFAULT)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resourceBig, @Nullable Transition<? super Drawable> transition) {
                            if (SdkUtil.isAlive(GameDetailActivity.this) && SdkUtil.isDecorViewVisible(GameDetailActivity.this)) {
                                Logger.debug("gamedetail", "=====新人福利提示弹窗,显示，bg=" + resourceBig);
                                NewbieWelfareDialog dialog = new NewbieWelfareDialog(GameDetailActivity.this, resourceBig);
                                dialog.show();
                                return;
                            }
                            Logger.debug("gamedetail", "=====新人福利提示弹窗,界面不可见");
                        }
                    });
        }
    }

    /**
     * Posted 1s after data arrives by initFloatViews. It hides the welfare float first, and shows
     * it again only when the buoy has an image URL.
     */
    public final void showNewbieWelfareIcon() {
        if (AppUtils.isSecondaryOtherConfigOn()) {
            return;
        }
        if (!SdkUtil.isActivityAlive(this)) {
            return;
        }
        this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
        Logger.debug("NewbieWelfareDialog", "游戏详情页。新人福利图标,福利对象=" + AppConfig.welfareBuoy);
        HomeFloatInfo homeFloatInfo = AppConfig.welfareBuoy;
        if (homeFloatInfo != null && !TextUtils.isEmpty(homeFloatInfo.getImgUrl())) {
            Logger.debug("NewbieWelfareDialog", "游戏详情页。新人福利图标,图片=" + AppConfig.welfareBuoy.getImgUrl());
            this.binding.floatViewTrialTaskLayout.setVisibility(View.VISIBLE);
            // Records that the float has content, so updateFloatViews shows it again when page 0
            // is reselected.
            this.toggleState.setSelected(true);
            // Must come after the float is made visible, because startWelfareCountdown returns at
            // once if the float is not visible.
            startWelfareCountdown();
            Glide.with(this).load(AppConfig.welfareBuoy.getImgUrl()).diskCacheStrategy(ImageOptions.DEFAULT).into(this.binding.trialTaskViewIcon);
            this.binding.trialTaskViewIcon.setOnClickListener(this::onNewbieWelfareIconClick);
            this.binding.floatViewTrialTaskCloseIcon.setOnClickListener(this::onNewbieWelfareCloseClick);
        }
    }

    /**
     * Hides only the view and reports the close; toggleState.selected is left unchanged.
     */
    private void onNewbieWelfareCloseClick(View view) {
        this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
        StatReporter.report(getPageName(), getPageSource(), "悬浮按钮-新人福利", "点击关闭");
    }

    /**
     * Promotion config 16 drives both a floating button and a one-off dialog. The float is hidden
     * first, then shown from the first item's data. The dialog is added only when PromptPreference
     * allows it, and setGameDetailPromotionShown records each show once the dialog appears.
     */
    public final void showPromotionDialog() {
        showPromotionFloat(false, null);
        final PromotionConfigItem promotionConfigItem = PromotionManager.getConfig(16);
        // Any missing link in the chain (config, item list, first item, or its icon) means no
        // promotion at all, and the float stays hidden.
        if (promotionConfigItem == null || promotionConfigItem.getItems() == null || promotionConfigItem.getItems().isEmpty() || promotionConfigItem.getItems().get(0) == null || TextUtils.isEmpty(promotionConfigItem.getItems().get(0).getIcon())) {
            Logger.debug("GameDetailActivityTAG", "=====>游戏详情页建联弹窗，无数据");
            return;
        }
        // Set before showPromotionFloat so that switching back to page 0 restores the promotion
        // float.
        this.toggleState.setEnabled(true);
        final BannerMsgInfo promotionBannerHd = promotionConfigItem.getItems().get(0);
        final String imgUrl = promotionBannerHd.getIcon();
        // Uses the application context, so the image load is not tied to this activity's
        // lifecycle. That is why the load callback checks SdkUtil.isAlive before building the
        // dialog.
        Glide.with(BaseApplication.getAppContext()).load(imgUrl).diskCacheStrategy(ImageOptions.DEFAULT).preload();
        showPromotionFloat(true, promotionBannerHd);
        if (!PromptPreference.getInstance().canShowGameDetailPromotion()) {
            Logger.debug("GameDetailActivityTAG", "=====> 游戏详情页建联弹窗,今日是否显示过,不弹窗了");
            return;
        }
        Glide.with(BaseApplication.getAppContext()).load(imgUrl).diskCacheStrategy(ImageOptions.DEFAULT)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable err) {
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resourceBig, @Nullable Transition<? super Drawable> transition) {
                        // If the activity is gone when the image arrives, nothing is shown and the
                        // show is not recorded in PromptPreference.
                        if (SdkUtil.isAlive(GameDetailActivity.this)) {
                            Logger.debug("GameDetailActivityTAG", "=====>游戏详情页建联弹窗,开始展示，resourceBig=" + resourceBig);
                            GameDetailPromotionHdDialog promotionDialog = new GameDetailPromotionHdDialog(GameDetailActivity.this, promotionBannerHd, resourceBig);
                            promotionDialog.show();
                            PromptPreference.getInstance().setGameDetailPromotionShown();
                            return;
                        }
                        Logger.debug("GameDetailActivityTAG", "=====> 游戏详情页建联弹窗,界面不可见,不显示");
                    }
                });
    }

    /**
     * Passing false just hides the float. Passing true needs a banner with a float image URL. The
     * show event is sent again when the float is closed or when onDestroy finds it still
     * visible.
     */
    public final void showPromotionFloat(boolean show, final BannerMsgInfo promotionBanner) {
        // The show path also requires a button image URL, which is a different field from the icon
        // that showPromotionDialog checks.
        if (show) {
            if (promotionBanner == null || TextUtils.isEmpty(promotionBanner.getBtnImg())) {
                Logger.debug("GameDetailActivityTAG", "=====>游戏详情页建联悬浮球，无数据");
                return;
            }
            this.binding.floatViewJianLianLayout.setVisibility(View.VISIBLE);
            JumpHandler.onEvent("box_app_promotion_game_detail_floatwindow_show");
            // This image load is bound to the activity through Glide.with(this).
            Glide.with(this).load(promotionBanner.getBtnImg()).into(this.binding.floatViewJianLianIcon);
            // The click dispatches the banner's jump data and reports a jump event.
            this.binding.floatViewJianLianLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (promotionBanner == null) {
                        return;
                    }
                    JumpNavigator.dispatchJump(promotionBanner.getJumpData());
                    JumpHandler.onEvent("游戏详情页建联悬浮球-转跳");
                }
            });
            this.binding.floatViewJianLianCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameDetailActivity.this.binding.floatViewJianLianLayout.setVisibility(View.GONE);
                    JumpHandler.onEvent("box_app_promotion_game_detail_floatwindow_show");
                    JumpHandler.onEvent("游戏详情页建联悬浮球-关闭");
                }
            });
            return;
        }
        // Any call with show set to false ends here and only hides the float.
        this.binding.floatViewJianLianLayout.setVisibility(View.GONE);
    }

    /**
     * A logged-in user is never intercepted. A logged-out user is intercepted exactly when
     * AppModeHelper's force-link switch is on.
     */
    public boolean shouldInterceptForceLink() {
        if (UserManager.isLoggedIn()) {
            Logger.debug("GameDetailActivityTAG", "游戏的强建联大开关,已登录,不拦截");
            return false;
        }
        Logger.debug("GameDetailActivityTAG", "游戏的强建联大开关,未登录,是否拦截=" + AppModeHelper.isForceLinkOn());
        return AppModeHelper.isForceLinkOn();
    }

    /**
     * Returns false until appInfo is loaded. After that, it intercepts only when the app's
     * connStatus is 1.
     */
    public boolean shouldInterceptChannelAd() {
        Logger.debug("GameDetailActivityTAG", "游戏的强制建联拦截状态,null,不拦截");
        if (this.appInfo == null) {
            return false;
        }
        Logger.debug("GameDetailActivityTAG", "游戏的强制建联拦截状态:" + this.appInfo.getConnStatus() + ", 是否拦截=" + (this.appInfo.getConnStatus() == 1));
        return this.appInfo.getConnStatus() == 1;
    }

    /**
     * Does nothing until appInfo exists. The welfare icon waits 1 second, the activity buoy needs
     * showBuoy equal to 1, and the promotion check always runs.
     */
    public final void initFloatViews() {
        if (this.appInfo != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GameDetailActivity.this.showNewbieWelfareIcon();
                }
            }, 1000L);
            if (this.appInfo.getShowBuoy() == 1) {
                showFloatBuoy();
            }
            showPromotionDialog();
        }
    }

    /**
     * Runs only while the welfare float is visible. A logged-in user whose stored remaining time
     * is 0 or less has the float hidden, and no listener is added. Logged-out users always get the
     * listener.
     */
    public final void startWelfareCountdown() {
        if (this.binding.floatViewTrialTaskLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (UserManager.isLoggedIn() && CountdownTimerManager.getInstance().readRemainingSeconds() <= 0L) {
            Logger.debug(CountdownTimerManager.TAG, "游戏详情页。已登录。倒计时参数<=0,不显示新人福利");
            this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
            return;
        }
        this.countdownListener = new CountdownTimerManager.TimerListener() {
            @Override
            public void onTimerTick(long secondsLeft, String formattedTime) {
                // Ticks arriving after the activity has died are ignored. When the decor view is
                // hidden, the UI update is skipped but the listener stays registered.
                if (!SdkUtil.isActivityAlive(GameDetailActivity.this)) {
                    return;
                }
                if (SdkUtil.isDecorViewVisible(GameDetailActivity.this)) {
                    // A tick with 0 or fewer seconds left hides the whole float instead of showing
                    // an empty timer.
                    if (secondsLeft <= 0L) {
                        GameDetailActivity.this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
                        return;
                    }
                    GameDetailActivity.this.binding.welfareTimerText.setVisibility(View.VISIBLE);
                    GameDetailActivity.this.binding.welfareTimerText.setText(formattedTime);
                }
            }

            @Override
            public void onTimerFinish() {
                GameDetailActivity.this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
            }
        };
        // Registers with a process-wide singleton; onDestroy removes this same listener instance.
        CountdownTimerManager.getInstance().addListener(this.countdownListener);
    }

    /**
     * Shows the activity float from AppConfig.actBuoy when it has an image. It is skipped entirely
     * when the secondary config switch is on.
     */
    public final void showFloatBuoy() {
        if (AppUtils.isSecondaryOtherConfigOn()) {
            return;
        }
        // Despite its name, this variable holds the activity buoy's HomeFloatInfo, not a dialog.
        final HomeFloatInfo dialog = AppConfig.actBuoy;
        if (dialog != null && !TextUtils.isEmpty(dialog.getImgUrl())) {
            this.binding.floatViewActivityLayout.setVisibility(View.VISIBLE);
            // Lets updateFloatViews bring the activity float back on page 0.
            this.toggleState.setExpanded(true);
            Glide.with(this).load(dialog.getImgUrl()).into(this.binding.floatViewActivityIcon);
            this.binding.floatViewActivityIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpNavigator.dispatchJump(dialog.getJumpInfo());
                    GeneralTracker.reportFloatBallClick(GameDetailActivity.this.appInfo, dialog);
                    StatReporter.report(GameDetailActivity.this.getPageName(), GameDetailActivity.this.getPageSource(), "悬浮按钮-活动", "点击跳转");
                }
            });
            this.binding.floatViewActivityCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameDetailActivity.this.binding.floatViewActivityLayout.setVisibility(View.GONE);
                    StatReporter.report(GameDetailActivity.this.getPageName(), GameDetailActivity.this.getPageSource(), "悬浮按钮-活动", "点击关闭");
                }
            });
        }
    }

    /**
     * Shows the promotion banner only for button states 4, 6 and 8, and hides it for any other
     * state. bannerShown stops a second show. Exceptions from reading the button state are caught
     * and printed, so they do not abort showGameData or onInstallChanged.
     */
    public final void showAdBannerIfNeeded() {
        if (this.appInfo == null) {
            return;
        }
        try {
            int stateAppInfo = BaseMagicButton.getButtonState(this.appInfo, false);
            if (stateAppInfo != 4 && stateAppInfo != 6 && stateAppInfo != 8) {
                this.binding.bannerLayout.setVisibility(View.GONE);
            } else if (!this.bannerShown) {
                Logger.debug("adbanner", "显示adbanner，当前状态：" + stateAppInfo);
                showAdBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses promotion config 7 and shows its first item's big image. Unlike showAdBannerIfNeeded,
     * this checks neither the button state nor bannerShown, so reportDownloadClick can show the
     * banner again.
     */
    public final void showAdBanner() {
        final PromotionConfigItem promotion = PromotionManager.getConfig(7);
        if (promotion == null || promotion.getItems() == null || promotion.getItems().isEmpty() || promotion.getItems().get(0) == null || TextUtils.isEmpty(promotion.getItems().get(0).getBigImage())) {
            return;
        }
        final BannerMsgInfo info = promotion.getItems().get(0);
        String imgUrl = info.getBigImage();
        // The placeholder stays visible until the big image loads.
        Glide.with(BaseApplication.getAppContext()).load(imgUrl).placeholder(R.drawable.ppx_img_bg_default_icon).into(this.binding.bannerIcon);
        View bannerView = this.binding.bannerLayout;
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(bannerView, "translationY", 0.0f, bannerView.getY() - this.binding.bannerLayout.getY());
        translationAnimator.setDuration(400L);
        translationAnimator.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.binding.bannerLayout, "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(400L);
        alphaAnimator.setInterpolator(new AccelerateInterpolator());
        final AnimatorSet animatorSet = new AnimatorSet();
        // Translation and fade play together; the set and both animators all last 400ms.
        animatorSet.play(translationAnimator).with(alphaAnimator);
        animatorSet.setDuration(400L);
        // The banner becomes visible, is marked as shown and starts animating 100ms after being
        // posted, not at the time of this call.
        this.binding.bannerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameDetailActivity.this.binding.bannerLayout.setVisibility(View.VISIBLE);
                GameDetailActivity.this.bannerShown = true;
                animatorSet.start();
            }
        }, 100L);
        // Clicking the banner reports an event and dispatches the item's jump data, doing nothing
        // when the item has no jump data.
        this.binding.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info == null) {
                    return;
                }
                JumpInfo jumpInfo = info.getJumpData();
                if (jumpInfo == null) {
                    return;
                }
                JumpHandler.onEvent("盒子下载入口推广");
                JumpNavigator.dispatchJump(jumpInfo);
            }
        });
    }

    /**
     * Reads the intent extras. A missing key_tab_index gives tab 0, and a missing
     * KEY_AUTO_DOWNLOAD gives false.
     */
    public final void initParams() {
        this.appId = getIntent().getStringExtra("key_app_id");
        this.appName = getIntent().getStringExtra("key_app_name");
        this.tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        this.source = getIntent().getStringExtra("KEY_SOURCE");
        this.autoDownload = getIntent().getBooleanExtra("KEY_AUTO_DOWNLOAD", false);
    }

    @Override
    public GameDataPresenter createPresenter() {
        return new GameDataPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("游戏详情页");
        // This initial status bar style is later overridden by applyStatusBarStyle whenever the
        // tabs or the page change.
        StatusBarHelper.setStatusBarStyle(this, Boolean.TRUE);
        // Must be read before initViews, which sizes the top bar from it.
        this.statusBarHeight = SdkUtil.getStatusBarHeight(this);
        initParams();
        // Must run after initParams, because it compares the cached channel-ad app id with appId.
        checkChannelAdGame();
        initViews();
        // The result comes back asynchronously through showGameData, or through onDataError on
        // failure.
        reloadGameDetail();
        ActionReporter.report("OPEN_GAME_DETAIL", this.appId, this.appName);
        GameDetailTracker.begin();
    }

    /**
     * Passes the flag straight to StatusBarHelper; both the two-argument overload and onCreate use
     * the same helper.
     */
    public final void applyStatusBarStyle(boolean toolBarBlack) {
        StatusBarHelper.setStatusBarStyle(this, toolBarBlack);
    }

    /**
     * The page root, which leaves gestures on the views given to it to those views.
     */
    public FitSysRelativeLayout getTouchInterceptLayout() {
        return this.binding.getRoot();
    }

    /**
     * With black set to false, the bar is opaque white with title-colour text and dark icons,
     * whatever alpha is. With black set to true, alpha decides. Below 0.3 the bar is transparent
     * with white text and icons; otherwise it is white with dark icons. The bar and icons take
     * alpha as their own alpha only above 0.3.
     */
    public void applyStatusBarStyle(boolean black, float alpha) {
        if (!black) {
            this.binding.topLayout.setBackgroundColor(Color.WHITE);
            int indicatorColorNormal = getResources().getColor(R.color.ppx_text_title);
            int indicatorColorSelected = getResources().getColor(R.color.ppx_text_title);
            this.binding.tabIndicator.setColorTextNormal(indicatorColorNormal);
            this.binding.tabIndicator.setColorTextSelected(indicatorColorSelected);
            this.binding.tabIndicator.selectTab(mapTabToPosition(this.tabIndex));
            int blackColor = getResources().getColor(R.color.ppx_view_black);
            this.binding.backIcon.setColorFilter(blackColor);
            this.binding.shareIcon.setColorFilter(blackColor);
            this.binding.topLayout.setAlpha(1.0f);
            applyStatusBarStyle(false);
            return;
        }
        // Worked values: alpha 0.3 gives transparent false and view alpha 1.0, since 0.3 > 0.3 is
        // false. Alpha 0.6 gives a white bar at alpha 0.6.
        boolean transparent = alpha < 0.3f;
        // Up to 0.3 the bar stays fully opaque; above it the scroll alpha is used.
        float viewAlpha = alpha > 0.3 ? alpha : 1.0f;
        this.binding.topLayout.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        int indicatorColorNormal = getResources().getColor(transparent ? R.color.ppx_text_white : R.color.ppx_text_title);
        int indicatorColorSelected = getResources().getColor(transparent ? R.color.ppx_text_white : R.color.ppx_text_title);
        this.binding.tabIndicator.setColorTextNormal(indicatorColorNormal);
        this.binding.tabIndicator.setColorTextSelected(indicatorColorSelected);
        this.binding.tabIndicator.selectTab(mapTabToPosition(this.tabIndex));
        int trackColor = transparent ? getResources().getColor(R.color.ppx_view_white) : getResources().getColor(R.color.ppx_view_black);
        this.binding.backIcon.setColorFilter(trackColor);
        this.binding.shareIcon.setColorFilter(trackColor);
        this.binding.topLayout.setAlpha(viewAlpha);
        this.binding.backIcon.setAlpha(viewAlpha);
        this.binding.shareIcon.setAlpha(viewAlpha);
        // The status bar flag is true whenever alpha is below 0.5. For example, -1 and 0.4 give
        // true, and 0.8 gives false.
        applyStatusBarStyle(alpha < 0.5);
    }

    /**
     * Left empty; the Q&A row is hidden in the popup menu.
     */
    @Override
    public void onPublishQuestion() {
    }

    @Override
    public void onPublishStrategy() {
        onSubmitStrategyClick();
    }

    @Override
    public void onPublishComment() {
        onPublishCommentClick();
    }

    /**
     * A logged-out user is sent to login with a toast. A logged-in user reaches the comment editor
     * only if checkCanComment allows it, and only then is the click reported.
     */
    public final void onPublishCommentClick() {
        if (UserManager.isLoggedIn()) {
            if (checkCanComment()) {
                JumpNavigator.openSubmitComment(1, this.appId, null, null);
                ActionReporter.report("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", this.appId);
            }
            return;
        }
        JumpNavigator.openLogin();
        showToast("请先登录");
    }

    /**
     * Needs loaded appInfo for the app id; a logged-out user is sent to login instead.
     */
    public final void onSubmitStrategyClick() {
        if (this.appInfo == null) {
            return;
        }
        if (UserManager.isLoggedIn()) {
            JumpNavigator.openSubmitStrategy(this.appInfo.getAppId());
            return;
        }
        JumpNavigator.openLogin();
        showToast("请先登录");
    }

    /**
     * Decides from the big button state whether a comment may be written. Returns false when
     * appInfo is not loaded. For states 10 and 11 it always shows a tip and returns false. States
     * 3, 4, 6, 8 and 15 go through guardCommentAction, so the global allowComment switch can let
     * them through. Every other state returns true.
     */
    public boolean checkCanComment() {
        if (this.appInfo == null) {
            return false;
        }
        String pkgName = this.appInfo.getPackageName();
        int state = BaseMagicButton.getButtonState(this.appInfo, false);
        switch (state) {
            case 3:
            case 6:
                // The dialog's button clicks the big download button on the user's behalf.
                return guardCommentAction("你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。", "下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (GameDetailActivity.this.binding.bigMagicButton != null) {
                            GameDetailActivity.this.binding.bigMagicButton.performClick();
                        }
                    }
                });
            case 4:
                // No button is offered here, so the dialog can only be closed.
                return guardCommentAction("游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。", null, null);
            case 5:
            case 7:
            case 12:
            case 13:
            case 14:
            // State 5, 7, 12, 13, 14 and any unlisted value allow commenting straight away.
            default:
                return true;
            case 8:
                // State 8 splits on InstallManager: while the package is installing, only a notice
                // is shown. Otherwise the install button is offered, and it clicks the big button.
                if (InstallManager.getInstance().isInstalling(pkgName)) {
                    return guardCommentAction("游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。", null, null);
                }
                return guardCommentAction("你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。", "安装游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (GameDetailActivity.this.binding.bigMagicButton != null) {
                            GameDetailActivity.this.binding.bigMagicButton.performClick();
                        }
                    }
                });
            // Unlike the guarded cases, this tip is shown even when allowComment is 1. Its button
            // calls handleOrderClick on the big button rather than performClick.
            case 10:
                showCommentTipDialog("游戏开放下载前暂无法评论，你可先预约游戏，游戏开放下载后，我们将有消息通知你。", "预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (GameDetailActivity.this.binding.bigMagicButton != null) {
                            GameDetailActivity.this.binding.bigMagicButton.handleOrderClick();
                        }
                    }
                });
                return false;
            // This tip is informational only and has no action button.
            case 11:
                showCommentTipDialog("游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。", null, null);
                return false;
            // Shows the same message and button action as states 3 and 6.
            case 15:
                return guardCommentAction("你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。", "下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (GameDetailActivity.this.binding.bigMagicButton != null) {
                            GameDetailActivity.this.binding.bigMagicButton.performClick();
                        }
                    }
                });
        }
    }

    @Override
    @OnClick({R.id.layout_new_share, R.id.layout_float_view_send_comment, R.id.btn_start_to_play, R.id.layout_bottom_input, R.id.tv_bottom_send})
    public void onClick(View view) {
        switch (view.getId()) {
            // The new window is stored so the danmu branch can dismiss it.
            case R.id.layout_float_view_send_comment:
                this.popupMenu = createCommentPopupMenu();
                break;
            // Empty input does nothing. Otherwise the progress dialog appears before the send, and
            // the listener set in setVideoPlayer dismisses it and clears the box when the send
            // succeeds.
            case R.id.tv_bottom_send:
                String danmuContentResult = this.binding.bottomInput.getText().toString();
                if (!TextUtils.isEmpty(danmuContentResult)) {
                    this.progressDialog.setMessage("正在发送...");
                    this.progressDialog.show();
                    if (this.videoPlayer == null) {
                        Logger.print("========发送弹幕失败,mVideoPlayerView = null");
                        return;
                    } else {
                        Logger.print("========发送弹幕");
                        this.videoPlayer.sendDanmu(danmuContentResult);
                        break;
                    }
                }
                break;
            // Tapping the input bar's layout hides it together with the soft keyboard.
            case R.id.layout_bottom_input:
                this.binding.bottomInputLayout.setVisibility(View.GONE);
                hideSoftInput(this);
                break;
            // Sharing needs a login and loaded share info; a logged-in user with no share info
            // gets no response.
            case R.id.layout_new_share:
                if (UserManager.isLoggedIn()) {
                    if (this.shareInfo != null) {
                        ShareDialog.share(this, this.shareInfo);
                    }
                } else {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                break;
            // Closes the popup, then prepares the bottom input box using the player's danmu length
            // filter and a hint that states the limit. The keyboard is requested 500ms later,
            // after the input layout has become visible and taken focus.
            case R.id.layout_public_danmu:
                if (UserManager.isLoggedIn()) {
                    if (this.popupMenu != null) {
                        this.popupMenu.dismiss();
                        this.popupMenu = null;
                    }
                    if (this.videoPlayer == null) {
                        Logger.print("========发送弹幕，拉键盘失败,mVideoPlayerView = null");
                        return;
                    } else {
                        this.binding.bottomInput.setFilters(this.videoPlayer.getDanmuContentFilter());
                        this.binding.bottomInput.setHint("最多可输入" + this.videoPlayer.getDanmuContentLimit() + "个字");
                        this.binding.bottomInputLayout.setVisibility(View.VISIBLE);
                        this.binding.bottomInput.requestFocus();
                        this.binding.bottomInputLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GameDetailActivity.this.showSoftInput();
                            }
                        }, 500L);
                        break;
                    }
                } else {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
            // Q&A needs loaded appInfo and a login; it opens the Q&A editor with an empty second
            // argument.
            case R.id.layout_public_qa:
                if (this.appInfo == null) {
                    return;
                }
                if (UserManager.isLoggedIn()) {
                    JumpNavigator.openSubmitQa(this.appInfo.getAppId(), "");
                    break;
                } else {
                    JumpNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
            // Opens the app's H5 URL in the default web page; does nothing when that URL is empty.
            case R.id.btn_start_to_play:
                if (this.appInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(this.appInfo.getH5Url())) {
                    JumpNavigator.openWebPageDefault(this.appInfo.getH5Url());
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View createContentView() {
        // The base class uses the returned root as the page content.
        this.binding = AppActivityGameDetailBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    /**
     * Adds this page's app id, name and the base class's stayDuration to a game-detail duration
     * event.
     */
    @Override
    public void reportStayDuration() {
        super.reportStayDuration();
        HashMap<String, String> map = new HashMap<>();
        map.put("appID", this.appId);
        map.put("appName", this.appName);
        map.put("duration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_GAME_DETAIL", map);
    }

    @Override
    public void onDestroy() {
        // The tracker is ended before super.onDestroy, using whatever appInfo is loaded; it may
        // still be null if data never arrived.
        GameDetailTracker.end(this.appInfo);
        super.onDestroy();
        CountdownTimerManager.getInstance().removeListener(this.countdownListener);
        // A promotion float that is still visible when the page closes triggers the same event
        // name used when it was shown.
        if (this.binding.floatViewJianLianLayout.getVisibility() == View.VISIBLE) {
            JumpHandler.onEvent("box_app_promotion_game_detail_floatwindow_show");
        }
    }

    /**
     * Before the first data load appInfo is null, so the tracker is not started here; showGameData
     * starts it instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        GeneralTracker.reportDetailLeaveDuration();
        if (this.appInfo != null) {
            GameDetailTracker.start(this.appInfo);
        }
    }

    /**
     * Reports leaving the page each time it stops, with the current appInfo.
     */
    @Override
    public void onStop() {
        super.onStop();
        GeneralTracker.reportDetailLeave(this.appInfo);
    }

    // Maps a pager position to its tab index (0 detail, 1 community, 2 toolbox, 3 trade).
    public final int mapPositionToTab(int position) {
        // For example, with a trade tab but no toolbox, the pages are detail, community and trade,
        // so position 2 maps to tab 3. With neither optional fragment, position 2 maps to 0.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                if (this.toolBoxFragment != null) {
                    return 2;
                }
                return this.tradeFragment != null ? 3 : 0;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    // Maps a tab index back to the pager position it occupies.
    public final int mapTabToPosition(int tabIndex) {
        // The inverse for the trade tab. Tab 3 is position 3 when a toolbox exists, position 2
        // when only trade exists, and 0 when there is no trade tab. Tab 2 always maps to position
        // 2.
        switch (tabIndex) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                if (this.toolBoxFragment != null) {
                    return 3;
                }
                return this.tradeFragment != null ? 2 : 0;
            default:
                return 0;
        }
    }

    /**
     * Triggered by reportDownloadClick. It needs three things: the guide not closed earlier
     * through PromptPreference, loaded appInfo, and a non-empty install guide URL.
     */
    public final void showInstallGuide() {
        if (PromptPreference.getInstance().isInstallGuideClosed()) {
            return;
        }
        if (this.appInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(AppConfig.installGuideUrl)) {
            return;
        }
        final View card = this.binding.installGuideCard;
        card.setVisibility(View.VISIBLE);
        // The card slides up by 36dp while fading from 0.7 to 1.0 alpha, over 500ms with
        // deceleration.
        ObjectAnimator translateUp = ObjectAnimator.ofFloat(card, "translationY", 0.0f, -PackageUtils.dpToPx(36.0f));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(card, "alpha", 0.7f, 1.0f);
        final AnimatorSet set = new AnimatorSet();
        set.setDuration(500L);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(translateUp).with(alpha);
        set.start();
        this.binding.installGuideText.setOnClickListener(v -> openInstallGuide(v));
        this.binding.installGuideCloseLayout.setOnClickListener(this::hideInstallGuide);
    }

    /**
     * Static, so it reads AppConfig.installGuideUrl at click time, not when the guide was shown.
     */
    public static void openInstallGuide(View v) {
        JumpNavigator.openWebPageDefault(AppConfig.installGuideUrl);
    }

    /**
     * Stores the closed flag that the first check in showInstallGuide reads.
     */
    private void hideInstallGuide(View v) {
        this.binding.installGuideCard.setVisibility(View.GONE);
        PromptPreference.getInstance().setInstallGuideClosed(true);
    }

    /**
     * Resumes a download that was blocked earlier. All three must hold: the force-link switch is
     * on, the user is now logged in, and the big button was clicked. The flag is cleared after
     * starting, so it fires once.
     */
    public final void autoDownloadAfterLogin() {
        if (AppModeHelper.isForceLinkOn() && UserManager.isLoggedIn() && this.pendingDownload) {
            Logger.debug("GameDetailActivityTAG", "登录完成, 上次点击了下载按钮被拦截，执行自动下载");
            DownloadHelper.startDownloadAlways(this.appInfo, null, null);
            this.pendingDownload = false;
        }
    }

    /**
     * Honours the external auto-download flag. If force-link interception applies, the user is
     * sent to login instead; otherwise the download starts and is reported with an
     * automatic-download source.
     */
    public final void autoDownloadFromExternal() {
        if (!this.autoDownload) {
            return;
        }
        if (shouldInterceptForceLink()) {
            Logger.debug("GameDetailActivityTAG", "由外部传入的自动下载标记位  jumpToLogin");
            NoviceGuideTracker.reportAutoDownloadLogin();
            JumpNavigator.openLogin();
            return;
        }
        Logger.debug("GameDetailActivityTAG", "由外部传入的自动下载标记位  自动下载");
        DownloadHelper.startDownloadAlways(this.appInfo, null, null);
        DownloadTracker.reportDownloadStartWithSource(this.appInfo, "自动下载", getPageSource(), getPageName());
    }

    @Override
    public void showGameData(DetailResponse response) {
        // Ignores results that arrive after the activity has died.
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (this.loadingHelper != null) {
            this.loadingHelper.showContent();
        }
        // These fields must be set before setupTabs, which reads toolBoxes to decide whether the
        // toolbox tab exists.
        this.appInfo = response.getApp();
        this.shareInfo = response.getShareInfo();
        this.toolBoxes = response.getToolBoxes();
        setupTabs();
        GeneralTracker.reportDetailShow(this.appInfo, getPageName());
        GameDetailTracker.start(this.appInfo);
        // detailFragment was just created by setupTabs, so it is non-null at this point.
        this.detailFragment.onDetailLoaded(response);
        // The badge shows the tool box count on pager position 2, where the toolbox tab sits.
        if (this.toolBoxFragment != null && this.toolBoxes != null) {
            this.toolBoxFragment.updateToolBoxList(this.toolBoxes);
            updateTabBadge(2, this.toolBoxes.size());
        }
        this.binding.bottomLayout.setVisibility(View.VISIBLE);
        this.binding.bottomDividerView.setVisibility(View.VISIBLE);
        // Needs appInfo, which was assigned above.
        bindDownloadButton();
        if (this.commentFragment != null) {
            this.commentFragment.bindScoreInfo(this.appInfo.getScoreInfo());
        }
        // Order of the follow-ups: channel-ad download, external auto download, banner check,
        // floats, then the post-login pending download.
        handleChannelAd();
        autoDownloadFromExternal();
        showAdBannerIfNeeded();
        initFloatViews();
        autoDownloadAfterLogin();
    }

    /**
     * The bottom bar and its divider stay hidden until showGameData shows them again.
     */
    @Override
    public void showLoading() {
        if (this.loadingHelper != null) {
            this.loadingHelper.showLoading();
        }
        this.binding.bottomLayout.setVisibility(View.GONE);
        this.binding.bottomDividerView.setVisibility(View.GONE);
    }

    @Override
    public void onDataError() {
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (this.loadingHelper != null) {
            // The error view's retry reloads through the presenter, which repeats the whole load
            // flow.
            this.loadingHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.this.reloadGameDetail();
                }
            });
        }
    }

    @Override
    public void onInstallChanged() {
        // A change in install state can change the button state, so the banner rule is
        // re-evaluated.
        showAdBannerIfNeeded();
    }

    /**
     * A calendar reminder of the reservation was added or removed: the button redraws its state.
     */
    @Override
    public void onAffairsChanged() {
        if (this.appInfo != null) {
            this.binding.bigMagicButton.refreshState();
        }
    }

    public final void reloadGameDetail() {
        // presenter comes from createPresenter through the base class.
        presenter.loadGameData(this.appId);
    }

    /**
     * Auto-downloads the channel-ad game unless both interceptions apply. For example, a
     * logged-out user with force-link on and connStatus 1 is sent to login, while connStatus 0
     * downloads right away.
     */
    public final void handleChannelAd() {
        Logger.debug("GameDetailActivityTAG", "getGameInfo  onBusCall  mHadChannelAdGame=" + this.isChannelAd);
        if (this.isChannelAd) {
            if (!shouldInterceptForceLink() || !shouldInterceptChannelAd()) {
                Logger.debug("GameDetailActivityTAG", "渠道游戏广告，首次启动打开指定游戏并自动下载。开始下载");
                DownloadHelper.startDownloadAlways(this.appInfo, null, null);
                DownloadTracker.reportDownloadStartWithSource(this.appInfo, "渠道投放自动下载", getPageSource(), getPageName());
                showNewbieWelfareDialog();
                // Clearing the shared cache and the flag makes the channel-ad download happen only
                // once.
                ChannelAdCache.channelAppInfo = null;
                this.isChannelAd = false;
                return;
            }
            Logger.debug("GameDetailActivityTAG", "渠道游戏广告，首次启动打开指定游戏 。jumpToLogin");
            // The flag stays true here, so a later handleChannelAd call checks the login again.
            JumpNavigator.openLogin();
        }
    }

    /**
     * Fired by the big button's state callback. It reports the click with the app and source, then
     * may show the install guide and the ad banner.
     */
    private void reportDownloadClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appID", this.appInfo.getAppId());
        map.put("appName", this.appInfo.getAppName());
        map.put("lastPositionSub", this.source);
        ActionStatistics.report("NEW_ACTION_GAME_DETAIL_CLICK_DOWNLOAD", map);
        showInstallGuide();
        showAdBanner();
    }

    public final void bindDownloadButton() {
        // The start-to-play button is visible only for H5-type apps whose isWdApp equals 1.
        this.binding.startToPlayButton.setVisibility(this.appInfo.getTypeId() == AppInfo.TYPE_ID_H5 && this.appInfo.getIsWdApp() == 1 ? View.VISIBLE : View.GONE);
        this.binding.bigMagicButton.setShowSize(true);
        this.binding.bigMagicButton.setTag(this.appInfo);
        this.binding.bigMagicButton.refreshState();
        this.binding.bigMagicButton.setButtonOnClickCallBack(new BaseMagicButton.ButtonClickCallback() {
            @Override
            public void onClick(View view) {
                // Every click marks a pending download. A click in button state 10 is also
                // reported as a subscribe action.
                GameDetailActivity.this.pendingDownload = true;
                if (GameDetailActivity.this.binding.bigMagicButton.getState() == 10) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("appID", GameDetailActivity.this.appInfo.getAppId());
                    map.put("appName", GameDetailActivity.this.appInfo.getAppName());
                    map.put("lastPositionSub", GameDetailActivity.this.source);
                    ActionStatistics.report("NEW_ACTION_CLICK_GAME_DETAIL_SUBSCRIBE", map);
                }
            }
        });
        this.binding.bigMagicButton.setDownLoadButtonStateCallBack(() -> reportDownloadClick());
        // Three long presses within four seconds copy the download url.
        this.binding.bigMagicButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Worked trace: the first press at t is more than 4s after lastClickTime, so it
                // starts a window with count 1. Presses at t+1s and t+3s raise the count to 3 and
                // copy the URL. Because lastClickTime is not moved by later presses, the 4s window
                // is measured from the first press.
                long currentTime = System.currentTimeMillis();
                if (currentTime - GameDetailActivity.this.lastClickTime > 4000L) {
                    GameDetailActivity.this.lastClickTime = currentTime;
                    GameDetailActivity.this.clickCount = 1;
                } else {
                    GameDetailActivity.this.clickCount
                            = GameDetailActivity.this.clickCount + 1;
                    if (GameDetailActivity.this.clickCount >= 3) {
                        // Resetting to 0 makes the next long press start a fresh window.
                        GameDetailActivity.this.lastClickTime = 0L;
                        if (GameDetailActivity.this.appInfo == null
                                || TextUtils.isEmpty(GameDetailActivity.this.appInfo.getPreferredDownloadUrl())) {
                            ToastUtil.show("复制失败");
                        } else {
                            SdkUtil.copyToClipboard(GameDetailActivity.this.appInfo.getPreferredDownloadUrl());
                            ToastUtil.show("复制成功");
                        }
                    }
                }
                return true;
            }
        });
    }

    public void checkChannelAdGame() {
        // True only when a cached channel-ad app exists and its app id equals this page's appId
        // from the intent.
        this.isChannelAd = ChannelAdCache.channelAppInfo != null && ChannelAdCache.channelAppInfo.getAppId().equals(this.appId);
        Logger.debug("GameDetailActivityTAG", "当前游戏是否为渠道广告游戏=" + this.isChannelAd + ",mAppId=" + this.appId);
    }

    /**
     * Takes a pager position. Page 0 restores the three promotional floats from toggleState and
     * hides the send-comment float. Page 1 shows only the send-comment float. Every other page
     * hides all four.
     */
    public final void updateFloatViews(int currentIndex) {
        if (currentIndex == 0) {
            this.binding.floatViewJianLianLayout.setVisibility(this.toggleState.getEnabled() ? View.VISIBLE : View.GONE);
            this.binding.floatViewTrialTaskLayout.setVisibility(this.toggleState.getSelected() ? View.VISIBLE : View.GONE);
            this.binding.floatViewActivityLayout.setVisibility(this.toggleState.getExpanded() ? View.VISIBLE : View.GONE);
            this.binding.floatViewSendCommentLayout.setVisibility(View.GONE);
        } else if (currentIndex == 1) {
            this.binding.floatViewSendCommentLayout.setVisibility(View.VISIBLE);
            this.binding.floatViewJianLianLayout.setVisibility(View.GONE);
            this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
            this.binding.floatViewActivityLayout.setVisibility(View.GONE);
        } else {
            this.binding.floatViewSendCommentLayout.setVisibility(View.GONE);
            this.binding.floatViewJianLianLayout.setVisibility(View.GONE);
            this.binding.floatViewTrialTaskLayout.setVisibility(View.GONE);
            this.binding.floatViewActivityLayout.setVisibility(View.GONE);
        }
    }

    public NoScrollViewPager getViewPager() {
        return this.binding.viewPager;
    }

    /**
     * A null player or the same instance is ignored, so the danmu listener is installed once per
     * player. Danmu is initialised here only if appInfo has already loaded.
     */
    public void setVideoPlayer(VideoPlayerView playerView) {
        if (playerView == null) {
            return;
        }
        if (this.videoPlayer != playerView) {
            this.videoPlayer = playerView;
            if (this.appInfo != null) {
                playerView.initDanmu(this.appInfo.getDanmuConfig(), this.appId);
            }
            this.videoPlayer.setOnDanmuSendListener(new DanmuManager.OnDanmuSendListener() {
                @Override
                public void onSendResult(boolean isSend) {
                    GameDetailActivity.this.progressDialog.dismiss();
                    if (isSend) {
                        GameDetailActivity.this.binding.bottomInput.setText("");
                        GameDetailActivity.this.binding.bottomInputLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * True when either config switch is on; this hides the trade tab and suppresses the welfare
     * dialog.
     */
    public static boolean isAnyOtherConfigOn() {
        return AppUtils.isPrimaryOtherConfigOn() || AppUtils.isSecondaryOtherConfigOn();
    }
}
