/*
 * Drives the app's home tab. A HomePresenter loads the home response and calls showHomeData, or
 * calls loadFromCache to fall back on cached data. showHomeData fills the top banner, the
 * horizontal entrance strip, the small banner or rolling-message flipper, and either one
 * recommended game card or a welfare games row. Below the sticky header, two child fragments
 * tagged "hot" and "new" share one container: initViews adds them or finds them again, and tab
 * clicks hide one, show the other, and point the StickyNavLayout at that child's scrolling view.
 * Scroll offsets fade the title bar in and decide whether pull-to-refresh is allowed; a refresh
 * reloads the presenter and both children.
 */
package com.brivivia.android.ui.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appconfig.AppConfig;

import butterknife.BindView;
import butterknife.OnClick;

import imagecache.CacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.data.bean.HomeMainResp;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.widget.FitGridRelativeLayout;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.bgbanner.BgBanner;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.container.HomeHeadRecGameHView;
import com.brivivia.android.ui.widget.container.HomeTopEntranceView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.RequestBuilder;

import apphelper.AppSwitches;
import apphelper.EventBus;
import apphelper.JumpUtils;

import downloads.DownloadTaskStore;

import stats.StatsUtils;
import stats.TrackUtils;

import util.BreatheAnimUtils;
import util.DownloadManager;
import util.FormatUtils;
import util.TagUtils;
import util.ViewUtils;

import java.util.HashMap;
import java.util.List;

import cache.CacheManager;

import logging.LogUtils;

import bus.BusManager;

import presenter.HomePresenter;

import pagestate.PageStateHelper;

/**
 * Serves as the presenter's view, as the click listener for bound views and inflated roll-message
 * items, and as a subscriber to red-dot and bus events. All four roles land in methods of this
 * class, and the subscriptions are opened in onViewCreated and initViews and closed in
 * onDestroyView.
 */
public class HomeMainFragment extends BaseMvpFragment<HomePresenter> implements HomePresenter.HomeView, View.OnClickListener, EventBus.OnRedDotChangedListener, BusManager.Callback {
    @BindView(R.id.bannerlayout)
    public BgBanner mBgBanner;
    @BindView(R.id.btn_hot_rec)
    public RelativeLayout mBtnHotRec;
    @BindView(R.id.btn_new)
    public RelativeLayout mBtnNew;
    @BindView(R.id.btn_rec_magic)
    public BigMagicButton mBtnRecMagic;
    @BindView(R.id.btn_rec_try)
    public AlphaButton mBtnRecTry;
    @BindView(R.id.collection_entrance)
    public HomeTopEntranceView mHomeTopEntranceView;
    @BindView(R.id.id_stickynavlayout_indicator)
    public LinearLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_topview)
    public LinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.id_stickynavlayout_viewgroup)
    public FrameLayout mIdStickynavlayoutViewgroup;
    @BindView(R.id.iv_arrow)
    public ImageView mIvArrow;
    @BindView(R.id.iv_hot_rec)
    public ImageView mIvHotRec;
    @BindView(R.id.iv_hot_rec_now)
    public ImageView mIvHotRecNow;
    @BindView(R.id.iv_new)
    public ImageView mIvNew;
    @BindView(R.id.iv_new_now)
    public ImageView mIvNewNow;
    @BindView(R.id.iv_rec_app_icon)
    public ImageView mIvRecAppIcon;
    @BindView(R.id.layout_banner)
    public FitGridRelativeLayout mLayoutBanner;
    @BindView(R.id.layout_message)
    public RelativeLayout mLayoutMessage;
    @BindView(R.id.layout_rec_game)
    public CardView mLayoutRecGame;
    @BindView(R.id.layout_search)
    public LinearLayout mLayoutSearch;
    @BindView(R.id.layout_title_bar)
    public LinearLayout mLayoutTitleBar;
    @BindView(R.id.layout_title_download)
    public FrameLayout mLayoutTitleDownload;
    @BindView(R.id.layout_title_hot_rec)
    public LinearLayout mLayoutTitleHotRec;
    @BindView(R.id.layout_welfare_games_title)
    public LinearLayout mLayoutWelfareGamesTitle;
    @BindView(R.id.line_hot_rec)
    public View mLineHotRec;
    @BindView(R.id.rl_home_main_tab)
    public RelativeLayout mRlHomeMainTab;
    @BindView(R.id.rl_root_container)
    public RelativeLayout mRlRootContainer;
    @BindView(R.id.scrollview_entrance)
    public HorizontalScrollView mScrollviewEntrance;
    @BindView(R.id.view_small_bannerlayout)
    public SmallBannerLayout mSmallBannerLayout;
    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;
    @BindView(R.id.swipe_refresh_layout)
    public CanControlScrollSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_hot_rec)
    public TextView mTvHotRec;
    @BindView(R.id.tv_new)
    public TextView mTvNew;
    @BindView(R.id.tv_rec_app_info)
    public TextView mTvRecAppInfo;
    @BindView(R.id.tv_rec_app_name)
    public TextView mTvRecAppName;
    @BindView(R.id.tv_rec_intro)
    public TextView mTvRecIntro;
    @BindView(R.id.tv_btn_flag)
    public TextView mTvRecOneBtnFlag;
    @BindView(R.id.tv_rec_one_title)
    public TextView mTvRecOneTitle;
    @BindView(R.id.tv_search_hot_key)
    public TextView mTvSearchHotKey;
    @BindView(R.id.tv_suffix_tag)
    public TextView mTvSuffixTag;
    @BindView(R.id.tv_title_download_num)
    public TextView mTvTitleDownloadNum;
    @BindView(R.id.tv_title_video)
    public TextView mTvTitleVideo;
    @BindView(R.id.tv_welfare_games_title)
    public TextView mTvWelfareGamesTitle;
    @BindView(R.id.vf_flipper)
    public ViewFlipper mVfFlipper;
    @BindView(R.id.view_bgbanner_bar)
    public View mViewBgBannerBar;
    @BindView(R.id.view_collection_rec)
    public HomeHeadRecGameHView mViewCollectionRec;
    @BindView(R.id.layout_cover)
    public View mViewCover;
    @BindView(R.id.view_red_dot_new)
    public View mViewRedDotNew;
    @BindView(R.id.view_scroll_indicator)
    public ScrollIndicator mViewScrollIndicator;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.iv_title_auto_download)
    public RoundedImageView mViewTitleAutoDownload;
    @BindView(R.id.iv_title_download)
    public AlphaImageView mViewTitleDownload;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mViewTitleService;
    /**
     * Child fragment for the hot tab. initViews assigns it either a new instance or the existing
     * fragment tagged "hot", and only a fragment of the expected type is reused.
     */
    public HomeMainBtHotFragment hotFragment;
    /**
     * These tag values equal the string literals that switchTab, initViews and onClick pass to the
     * fragment manager, so a change here has to be matched in those literals.
     */
    public final String hotTag = "hot";
    /**
     * Set true at the end of showHomeData, after a response has been rendered.
     */
    public boolean initTab;
    /**
     * Last response passed to showHomeData, whether it came from the presenter or from
     * loadFromCache.
     */
    public HomeMainResp mData;
    public HomeMainBtNewListFragment newFragment;
    public final String newTag = "new";
    /**
     * Created in initViews around mViewCover. Loading, error and content states all go through it,
     * so it must exist before the presenter's first callback arrives.
     */
    public PageStateHelper pageStateHelper;

    /**
     * Writes the same title to the tab label and to the single-list header label, because
     * initViews shows only one of the two depending on the mode.
     */
    public void setHotRecTitle(String msg) {
        if (this.mBtnHotRec != null) {
            this.mTvHotRec.setText(msg);
            this.mTvTitleVideo.setText(msg);
        }
    }

    /**
     * Resets both child lists, not only the visible one, so a later tab switch also starts at the
     * top. It reads hotFragment and newFragment directly, so callers must make sure both are set,
     * as setUserVisibleHint checks before posting it.
     */
    public void scrollToTop() {
        NestedScrollView hotScroll = this.hotFragment.getScrollView();
        RecyclerView recyclerView = this.newFragment.getRecyclerView();
        if (recyclerView != null) {
            // scrollToPosition only brings item 0 into view; scrollToPositionWithOffset(0, 0) also
            // pins its top edge to the list top, so a partly scrolled first item is reset as well.
            recyclerView.scrollToPosition(0);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        if (hotScroll != null) {
            // Jumps to the top at once, then issues a smooth scroll to the same point.
            hotScroll.scrollTo(0, 0);
            hotScroll.smoothScrollTo(0, 0);
        }
    }

    /**
     * Maps the scroll offset to a title-bar alpha from 0 to 255, over the distance the banner
     * slides before it is under the status and title bars. Example: banner 600, status 60, title
     * bar 120 and banner bar 20 give a 400 px range; scrollY 200 gives 127.5, cast to 127; scrollY
     * 500 gives 318.75, capped at 255.
     */
    public final void updateTitleAlpha(int scrollY) {
        int alpha = (int) Math.min(255.0f, (((float) scrollY) * 255.0f) / ((float) ((this.mBgBanner.getHeight() - this.mViewStatus.getHeight()) - this.mLayoutTitleBar.getHeight()) - ((float) this.mViewBgBannerBar.getHeight())));
        // Only at full opacity are the icon tints removed; any lower alpha keeps both icons tinted
        // with ppx_view_white while the banner shows through.
        if (alpha == 255) {
            ImageViewCompat.setImageTintList(this.mViewTitleDownload, (ColorStateList) null);
            ImageViewCompat.setImageTintList(this.mViewTitleService, (ColorStateList) null);
        } else {
            ImageViewCompat.setImageTintList(this.mViewTitleDownload, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
            ImageViewCompat.setImageTintList(this.mViewTitleService, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        }
        // The background is the mutated drawable set in initViews, so changing its alpha affects
        // only this title bar.
        this.mLayoutTitleBar.getBackground().setAlpha(alpha);
    }

    /**
     * Logs the click once by banner title and once by jump param before navigating; a null banner
     * or a null jump does nothing.
     */
    private void onBannerClick(int index, BannerInfo bannerInfo) {
        if (bannerInfo != null) {
            TrackUtils.onEventWithLabel("ACTION_CLICK_HOME_BANNER", bannerInfo.getTitle());
            JumpInfo jumpInfo = bannerInfo.getJumpInfo();
            if (jumpInfo != null) {
                HashMap<String, String> keyValues = new HashMap<>();
                keyValues.put("bannerID", String.valueOf(jumpInfo.getParam()));
                StatsUtils.onEventWithParams("NEW_ACTION_CLICK_HOME_TOP_BANNER", keyValues);
                // Jump type 11 opens an app detail page, using the param as the app id and the
                // extra (or an empty string) as the second argument. An empty param stops after
                // the stats. Every other type goes to the generic jump handler.
                if (jumpInfo.getType() == 11) {
                    if (!TextUtils.isEmpty(jumpInfo.getParam())) {
                        JumpUtils.toAppDetail(jumpInfo.getParam(), TextUtils.isEmpty(jumpInfo.getExtra()) ? "" : jumpInfo.getExtra(), getPageSource(), 0, false, "NEW_ACTION_CLICK_HOME_TOP_BANNER");
                    }
                } else {
                    JumpUtils.handleJump(jumpInfo);
                }
            }
        }
    }

    /**
     * Lines up the right edge of the entrance strip with the viewport. For example, content 1200
     * px wide in a 720 px viewport scrolls to x 480. Both views are null-checked because this runs
     * from a delayed handler post.
     */
    private void scrollEntranceToEnd() {
        if (this.mScrollviewEntrance != null && this.mHomeTopEntranceView != null) {
            this.mScrollviewEntrance.smoothScrollTo(this.mHomeTopEntranceView.getWidth() - this.mScrollviewEntrance.getWidth(), 0);
        }
    }

    private void scrollEntranceToStart() {
        if (this.mScrollviewEntrance != null) {
            this.mScrollviewEntrance.smoothScrollTo(0, 0);
        }
    }

    /**
     * Called from the magic button's state callback set in showHomeData; reports the recommended
     * game's id and name.
     */
    public static void reportWelfareDownloadClick(AppInfo appInfo) {
        HashMap<String, String> keyValues = new HashMap<>();
        keyValues.put("appID", appInfo.getAppId());
        keyValues.put("appName", appInfo.getAppName());
        StatsUtils.onEventWithParams("NEW_ACTION_CLICK_DOWNLOAD_HOME_WELFARE_GAMES", keyValues);
    }

    /**
     * Reads the item by index, so the index must fall within the list given to setViewBannerInfos.
     * Items without a jump target are ignored, and no stats are sent for them.
     */
    public static void onSmallBannerClick(List<RollMsgInfo> data, int index) {
        RollMsgInfo item = data.get(index);
        if (item != null && item.getJumpInfo() != null) {
            HashMap<String, String> keyMap = new HashMap<>();
            keyMap.put("topicID", String.valueOf(item.getJumpInfo().getParam()));
            StatsUtils.onEventWithParams("NEW_ACTION_CLICK_HOME_SMALL_BANNER", keyMap);
            JumpUtils.handleJump(item.getJumpInfo());
        }
    }

    /**
     * Shows at most one of the two message areas. A non-empty small banner list wins; otherwise a
     * non-empty roll-message list fills the flipper; otherwise both are hidden.
     */
    public final void showRollMessages(List<RollMsgInfo> data, List<RollMsgInfo> smallBannerList) {
        if (smallBannerList != null && smallBannerList.size() > 0) {
            this.mSmallBannerLayout.setVisibility(0);
            this.mLayoutMessage.setVisibility(8);
            this.mSmallBannerLayout.setViewBannerInfos(smallBannerList);
            // The lambda captures this list, so each click indexes into the same items that were
            // set on the layout.
            this.mSmallBannerLayout.setOnBannerItemClickListener(i -> onSmallBannerClick(smallBannerList, i));
        } else if (data == null || data.size() <= 0) {
            this.mLayoutMessage.setVisibility(8);
            this.mSmallBannerLayout.setVisibility(8);
        } else {
            this.mLayoutMessage.setVisibility(0);
            this.mSmallBannerLayout.setVisibility(8);
            // Cleared first so that each refresh replaces the previous messages instead of
            // appending to them.
            this.mVfFlipper.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                RollMsgInfo item = data.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_item_roll_msg, null);
                ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                // Each item sends its click to this fragment's onClick. Its JumpInfo is stored
                // under a key equal to the view's own id, and onClick reads it back with that key.
                view.setOnClickListener(this);
                view.setTag(view.getId(), item.getJumpInfo());
                com.bumptech.glide.Glide.with(getActivity()).load(item.getIconUrl()).g(CacheStrategy.DEFAULT).into(ivIcon);
                if (!TextUtils.isEmpty(item.getTitle())) {
                    // Titles are parsed as HTML, so markup in them renders as styled text; an
                    // empty title leaves the layout's default text.
                    tvTitle.setText(Html.fromHtml(item.getTitle()));
                }
                this.mVfFlipper.addView(view);
            }
            // Flipping starts only with two or more messages, so a single message stays still.
            if (data.size() > 1) {
                this.mVfFlipper.startFlipping();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_main;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Hides both tagged children and shows the requested one in a single transaction, which
     * assumes initViews has already added both. commitAllowingStateLoss does not throw when state
     * was already saved, but then the change can be lost on restore.
     */
    public final void switchTab(String currentTabTag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(fm.findFragmentByTag("hot"));
        ft.hide(fm.findFragmentByTag("new"));
        ft.show(fm.findFragmentByTag(currentTabTag));
        ft.commitAllowingStateLoss();
    }

    /**
     * Binds the red-dot view to EventBus id 22. onRedDotChanged calls this again so the view
     * follows the latest state.
     */
    public final void showRedDot() {
        if (this.mViewRedDotNew != null) {
            EventBus.getInstance().bindRedDot(22, this.mViewRedDotNew);
        }
    }

    // Falls back to the cached home data; shows the error page if there is none
    @Override
    public void loadFromCache() {
        if (getActivity() != null && !getActivity().isFinishing() && isDetached()) {
            return;
        }
        // Stops the pull-to-refresh spinner before choosing between cached content and the error
        // page.
        this.mSwipeRefreshLayout.setRefreshing(false);
        LogUtils.debug("=== HomeMainFragment第一屏使用缓存");
        // The cache stores a Parcel under this key, and CREATOR rebuilds the response from it;
        // only a non-null result is rendered.
        Parcel homeMainData = CacheManager.getInstance(getContext()).getParcel("KEY_HOME_MAIN_FRAGMENT_CONFIG");
        if (homeMainData != null) {
            HomeMainResp homeMainResp = HomeMainResp.CREATOR.createFromParcel(homeMainData);
            if (homeMainResp != null) {
                LogUtils.debug("=== HomeMainFragment第一屏使用缓存成功。===");
                showHomeData(homeMainResp);
                return;
            }
        }
        // With no usable cache, the error page's retry runs the same full refresh as a pull-down.
        this.pageStateHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeMainFragment.triggerRefresh(HomeMainFragment.this);
            }
        });
    }

    @Override
    public void showLoading() {
        // A pull-down already shows the swipe spinner, so the full-page loading state is used only
        // for loads that a swipe did not start.
        if (!this.mSwipeRefreshLayout.isRefreshing()) {
            this.pageStateHelper.showLoading();
        }
    }

    @Override
    public void showHomeData(HomeMainResp data) {
        // Results that arrive after the fragment is no longer alive are ignored, so none of the
        // bound views below are touched.
        if (ActivityUtils.isFragmentAlive(this)) {
            this.mData = data;
            List<BannerInfo> bannerList = data.getBannerList();
            if (ActivityUtils.isFragmentAlive(this)) {
                // Visibility 8 and 0 are View.GONE and View.VISIBLE; a null or empty banner list
                // hides the whole banner block.
                if (bannerList == null || bannerList.size() <= 0) {
                    this.mLayoutBanner.setVisibility(8);
                } else {
                    this.mLayoutBanner.setVisibility(0);
                    this.mBgBanner.setBannerInfos(bannerList);
                    this.mBgBanner.setOnItemClickListener((index, bannerInfo) -> onBannerClick(index, bannerInfo));
                }
            }
            List<TopEntranceInfo> entranceList = data.getTopEntranceList();
            StringBuilder logMsg = new StringBuilder();
            logMsg.append("首页导航栏入口：");
            // Builds one debug line listing each entrance's extra and type as extra=type; entries
            // without a JumpInfo are skipped.
            for (TopEntranceInfo item : entranceList) {
                if (item.getJumpInfo() != null) {
                    logMsg.append(item.getJumpInfo().getExtra());
                    logMsg.append("=");
                    logMsg.append(item.getJumpInfo().getType());
                    logMsg.append(".");
                }
            }
            LogUtils.debug(logMsg.toString());
            if (entranceList.size() > 0) {
                this.mScrollviewEntrance.setVisibility(0);
                this.mViewScrollIndicator.setVisibility(0);
                this.mHomeTopEntranceView.setDatas(entranceList);
                this.mViewScrollIndicator.setScrollView(this.mScrollviewEntrance);
                // hasAutoScrolled is a static flag, so this peek runs once for the class rather
                // than once per data load. The strip scrolls to its end after 3.5 s and back to
                // the start half a second later.
                if (!HomeTopEntranceView.hasAutoScrolled) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            HomeMainFragment.this.scrollEntranceToEnd();
                        }
                    }, 3500);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            HomeMainFragment.this.scrollEntranceToStart();
                        }
                    }, 4000);
                    HomeTopEntranceView.hasAutoScrolled = true;
                }
            } else {
                this.mScrollviewEntrance.setVisibility(8);
                this.mViewScrollIndicator.setVisibility(8);
            }
            showRollMessages(data.getRollMsgList(), data.getSmallBannerList());
            // A recommended game with an AppInfo takes the slot; otherwise the welfare games row
            // is used. The two blocks are never visible together.
            if (data.getRecGame() == null || data.getRecGame().getAppInfo() == null) {
                this.mLayoutRecGame.setVisibility(8);
                String welfareGamesTitle = "";
                List<AppInfo> welfareGames = null;
                if (data.getWelfareGames() != null) {
                    welfareGames = data.getWelfareGames().getAppList();
                    welfareGamesTitle = data.getWelfareGames().getTitle();
                }
                if (welfareGames == null || welfareGames.size() <= 0) {
                    this.mLayoutWelfareGamesTitle.setVisibility(8);
                    this.mViewCollectionRec.setVisibility(8);
                } else {
                    this.mLayoutWelfareGamesTitle.setVisibility(0);
                    this.mViewCollectionRec.setVisibility(0);
                    // An empty welfare title leaves whatever text the title view already holds.
                    if (!TextUtils.isEmpty(welfareGamesTitle)) {
                        this.mTvWelfareGamesTitle.setText(welfareGamesTitle);
                    }
                    this.mViewCollectionRec.setDatas(welfareGames);
                }
            } else {
                this.mViewCollectionRec.setVisibility(8);
                this.mLayoutWelfareGamesTitle.setVisibility(8);
                this.mLayoutRecGame.setVisibility(0);
                AppInfo appInfo = data.getRecGame().getAppInfo();
                // onClick reads this AppInfo tag for layout_rec_game.
                this.mLayoutRecGame.setTag(appInfo);
                // The icon request uses the application context rather than this fragment.
                RequestBuilder<Drawable> iconRequest = com.bumptech.glide.Glide.with(BaseApplication.getAppContext()).load(appInfo.getIconUrl()).g(CacheStrategy.DEFAULT).V(R.drawable.app_img_default_icon);
                ImageView imageView = this.mIvRecAppIcon;
                iconRequest.into(imageView);
                // Play type 1 shows the try button, tagged with the app id for onClick. Any other
                // value shows the magic download button, tagged with the full AppInfo, and its
                // state callback reports the download click.
                if (appInfo.getPlayType() == 1) {
                    this.mBtnRecMagic.setVisibility(8);
                    this.mBtnRecTry.setVisibility(0);
                    this.mBtnRecTry.setTag(appInfo.getAppId());
                } else {
                    this.mBtnRecMagic.setVisibility(0);
                    this.mBtnRecTry.setVisibility(8);
                    this.mBtnRecMagic.setShowSize(false);
                    this.mBtnRecMagic.setTag(appInfo);
                    this.mBtnRecMagic.refreshState();
                    this.mBtnRecMagic.setDownLoadButtonStateCallBack(() -> reportWelfareDownloadClick(appInfo));
                }
                this.mTvRecOneTitle.setText(data.getRecGame().getTitle());
                // The flag label is shown only when btnFlag equals 1.
                this.mTvRecOneBtnFlag.setVisibility(data.getRecGame().getBtnFlag() == 1 ? 0 : 8);
                this.mTvRecAppName.setText(appInfo.getShowName());
                TagUtils.setSuffixTag(this.mTvSuffixTag, appInfo.getSuffixTag());
                // The type name and the formatted file size are joined with two spaces.
                this.mTvRecAppInfo.setText(appInfo.getTypeName() + "  " + FormatUtils.formatFileSize(appInfo.getFileSize()));
                this.mTagsLayout.setTags(appInfo.getTags());
                this.mTvRecIntro.setText(appInfo.getIntro());
            }
            // Final steps of every successful render: hide the cover, stop the swipe spinner,
            // switch the page helper to content and set initTab.
            this.mViewCover.setVisibility(8);
            this.mSwipeRefreshLayout.setRefreshing(false);
            this.pageStateHelper.showContent();
            this.initTab = true;
        }
    }

    /**
     * A page-state reload retries only the presenter's home request, unlike refreshAll, which also
     * reloads both child lists.
     */
    @Override
    public void onReload() {
        presenter.loadData();
    }

    @Override
    public void updateDownloadBadge() {
        if (ActivityUtils.isFragmentAlive(this) && this.mTvTitleDownloadNum != null) {
            int downloadingCount = DownloadTaskStore.getDownloadingList().size();
            // The badge is hidden when nothing is downloading or when an auto-download is active;
            // for example, 3 downloads with no auto-download shows "3". The text is set even while
            // hidden, so it is current when the badge appears again.
            this.mTvTitleDownloadNum.setVisibility((downloadingCount <= 0 || DownloadManager.isAutoDownloading()) ? 8 : 0);
            this.mTvTitleDownloadNum.setText(String.valueOf(downloadingCount));
        }
    }

    /**
     * Static bridges that let the anonymous listeners in loadFromCache and initViews reach
     * refreshAll and updateTitleAlpha.
     */
    public static void triggerRefresh(HomeMainFragment fragment) {
        fragment.refreshAll();
    }

    public static void applyScrollOffset(HomeMainFragment fragment, int offset) {
        fragment.updateTitleAlpha(offset);
    }

    /**
     * Must run after view binding and before the first load, because it creates pageStateHelper
     * and the child fragments that later callbacks use.
     */
    public final void initViews() {
        // Single-list and lite modes hide the hot/new tab row and its line, and show a plain
        // header instead.
        if (AppSwitches.isSingleListMode() || AppSwitches.isLiteMode()) {
            this.mRlHomeMainTab.setVisibility(8);
            this.mLineHotRec.setVisibility(8);
            this.mLayoutTitleHotRec.setVisibility(0);
        } else {
            this.mRlHomeMainTab.setVisibility(0);
            this.mLineHotRec.setVisibility(0);
            this.mLayoutTitleHotRec.setVisibility(8);
        }
        this.pageStateHelper = new PageStateHelper(this.mViewCover);
        int statusHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // Sizes the status spacer to the real status bar height, which also enters the alpha range
        // in updateTitleAlpha.
        this.mViewStatus.getLayoutParams().height = statusHeight;
        // mutate() gives this title bar its own drawable state, so the alpha changes in
        // updateTitleAlpha do not reach other views that use the same color resource.
        Drawable titleBarBg = getResources().getDrawable(R.color.ppx_view_white).mutate();
        this.mLayoutTitleBar.setBackground(titleBarBg);
        // Starts at offset 0: a transparent bar with tinted icons, and a download badge matching
        // the current downloads.
        updateTitleAlpha(0);
        updateDownloadBadge();
        TextView tvSearchHotKey = (TextView) this.mLayoutSearch.findViewById(R.id.tv_search_hot_key);
        // The hot-search keyword line is shown only when AppConfig holds a non-empty keyword.
        if (!TextUtils.isEmpty(AppConfig.searchHotKey)) {
            tvSearchHotKey.setVisibility(0);
            tvSearchHotKey.setText("大家都在搜 " + AppConfig.searchHotKey);
        } else {
            tvSearchHotKey.setVisibility(8);
        }
        this.mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        // The spinner travels between 0 and 250 px from the top, and a 100 px pull triggers the
        // refresh.
        this.mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        this.mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulls are ignored while the activity is missing or finishing, or while the
                // fragment is detached.
                if (HomeMainFragment.this.getActivity() != null && !HomeMainFragment.this.getActivity().isFinishing() && !HomeMainFragment.this.isDetached()) {
                    HomeMainFragment.triggerRefresh(HomeMainFragment.this);
                }
            }
        });
        this.mStickynavlayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyChanged(boolean isSticky) {
            }

            @Override
            public void onScroll(int offset) {
                // Pull-to-refresh works only at offset 0. Any positive offset tells the swipe
                // layout that a child can still scroll up, which blocks the gesture.
                HomeMainFragment.this.mSwipeRefreshLayout.setCanChildScrollUp(offset > 0);
                HomeMainFragment.applyScrollOffset(HomeMainFragment.this, offset);
                // Expects MainActivity as the host; its title bar state follows whether the page
                // has scrolled at all.
                MainActivity activity = (MainActivity) HomeMainFragment.this.getActivity();
                if (activity != null) {
                    activity.setTitleBarScrolled(offset > 0);
                }
                // Near the top (offset under 50), all video players are released 300 ms later.
                // Every scroll event in that range posts another release.
                if (offset < 50) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            VideoPlayerView.releaseAll();
                        }
                    }, 300);
                }
            }
        });
        this.mStickynavlayout.setDisableScoll(false);
        // Nested scrolling goes to a child view that onClick sets explicitly for each tab.
        this.mStickynavlayout.setHasSpecifyNestedScrollingChildView(true);
        Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_in);
        Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.app_marquee_out);
        this.mVfFlipper.setInAnimation(animIn);
        this.mVfFlipper.setOutAnimation(animOut);
        // This registration pairs with the unregister in onDestroyView.
        EventBus.getInstance().register(this);
        showRedDot();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After recreation the fragment manager still holds the tagged children, so they are found
        // again instead of being added twice.
        if (fm.findFragmentByTag("new") == null) {
            HomeMainBtNewListFragment newListFragment = HomeMainBtNewListFragment.newInstance();
            this.newFragment = newListFragment;
            ft.add(R.id.id_stickynavlayout_viewgroup, newListFragment, "new");
        } else if (this.newFragment == null && (fm.findFragmentByTag("new") instanceof HomeMainBtNewListFragment)) {
            this.newFragment = (HomeMainBtNewListFragment) fm.findFragmentByTag("new");
        }
        if (fm.findFragmentByTag("hot") == null) {
            HomeMainBtHotFragment newInstance = HomeMainBtHotFragment.newInstance();
            this.hotFragment = newInstance;
            ft.add(R.id.id_stickynavlayout_viewgroup, newInstance, "hot");
        } else if (this.hotFragment == null && (fm.findFragmentByTag("hot") instanceof HomeMainBtHotFragment)) {
            this.hotFragment = (HomeMainBtHotFragment) fm.findFragmentByTag("hot");
        }
        // The new tab starts hidden, so the hot child is what shows first.
        ft.hide(this.newFragment);
        ft.commitAllowingStateLoss();
        // Two seconds later the hot tab button is clicked in code. That runs the full hot-tab path
        // in onClick: selection state, bold text and the StickyNavLayout scrolling child.
        this.mBtnHotRec.postDelayed(new Runnable() {
            public void run() {
                if (!ActivityUtils.isFragmentAlive(HomeMainFragment.this)) {
                    return;
                }
                HomeMainFragment.this.mBtnHotRec.performClick();
            }
        }, 2000);
        trackTopViewExposure();
    }

    /**
     * Reloads the home data and each child list that exists; used by pull-down and by the error
     * page's retry.
     */
    public final void refreshAll() {
        presenter.loadData();
        HomeMainBtHotFragment homeMainBtHotFragment = this.hotFragment;
        if (homeMainBtHotFragment != null) {
            homeMainBtHotFragment.refreshData();
        }
        HomeMainBtNewListFragment homeMainBtNewListFragment = this.newFragment;
        if (homeMainBtNewListFragment != null) {
            homeMainBtNewListFragment.refreshData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: register for auto-download events, then set up views and child fragments,
        // then start loading, so presenter callbacks find pageStateHelper and the views ready.
        BusManager.register(this, "BUS_AUTO_DOWNLOAD_INSERT");
        initViews();
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Downloads can change while the page is away, so the badge is recomputed on every resume.
        updateDownloadBadge();
    }

    @Override
    public void onDestroyView() {
        // These pair with the register calls in initViews and onViewCreated, so red dot and
        // auto-download callbacks stop once the views are gone.
        EventBus.getInstance().unregister(this);
        BusManager.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible it logs both page-open events. If the sticky header is
        // not hidden and both children exist, it posts scrollToTop so the scroll runs after
        // pending layout.
        if (isVisibleToUser) {
            TrackUtils.onPageOpen("OPEN_TAB_HOME");
            TrackUtils.onPageOpen("OPEN_TAB_GAME");
            StickyNavLayout stickyNavLayout = this.mStickynavlayout;
            if (stickyNavLayout != null && !stickyNavLayout.isTopHidden() && this.hotFragment != null && this.newFragment != null) {
                this.mStickynavlayout.post(new Runnable() {
                    public void run() {
                        HomeMainFragment.this.scrollToTop();
                    }
                });
            }
        }
    }

    public final void trackTopViewExposure() {
        // Registers the sticky top view with the shared exposure observer, passing true.
        ViewUtils.getInstance().observeExposure(this.mIdStickynavlayoutTopview, true);
    }

    @Override
    @OnClick({R.id.iv_title_auto_download, R.id.iv_title_service, R.id.layout_search, R.id.layout_title_download, R.id.btn_rec_try, R.id.layout_rec_game, R.id.btn_hot_rec, R.id.btn_new})
    public void onClick(View view) {
        // One handler serves the ButterKnife-bound views, the inflated roll-message items and the
        // programmatic hot-tab click from initViews.
        switch (view.getId()) {
            case R.id.btn_hot_rec:
                // The hot tab is selected only while the views are bound and the fragment is
                // alive. It then points StickyNavLayout at the hot fragment's scroll view, or at
                // null if that fragment is missing.
                if (this.mBtnHotRec != null) {
                    if (ActivityUtils.isFragmentAlive(this)) {
                        StatsUtils.onEvent("NEW_ACTION_CLICK_HOMEMAIN_BTHOT_TAB");
                        switchTab("hot");
                        this.mBtnHotRec.setSelected(true);
                        this.mBtnNew.setSelected(false);
                        this.mIvHotRecNow.setVisibility(0);
                        this.mIvNewNow.setVisibility(8);
                        this.mTvHotRec.getPaint().setFakeBoldText(true);
                        this.mTvNew.getPaint().setFakeBoldText(false);
                        HomeMainBtHotFragment homeMainBtHotFragment = this.hotFragment;
                        if (homeMainBtHotFragment != null) {
                            this.mStickynavlayout.setSpecifyNestedScrollingChildView(homeMainBtHotFragment.getScrollView());
                            break;
                        } else {
                            this.mStickynavlayout.setSpecifyNestedScrollingChildView((View) null);
                            break;
                        }
                    }
                } else {
                    return;
                }
                break;
            case R.id.btn_new:
                if (this.mBtnHotRec != null) {
                    if (ActivityUtils.isFragmentAlive(this)) {
                        StatsUtils.onEvent("NEW_ACTION_CLICK_HOMEMAIN_BTNEW_TAB");
                        switchTab("new");
                        this.mBtnHotRec.setSelected(false);
                        this.mBtnNew.setSelected(true);
                        this.mIvHotRecNow.setVisibility(8);
                        this.mIvNewNow.setVisibility(0);
                        this.mTvHotRec.getPaint().setFakeBoldText(false);
                        this.mTvNew.getPaint().setFakeBoldText(true);
                        HomeMainBtNewListFragment homeMainBtNewListFragment = this.newFragment;
                        if (homeMainBtNewListFragment != null) {
                            this.mStickynavlayout.setSpecifyNestedScrollingChildView(homeMainBtNewListFragment.getRecyclerView());
                        } else {
                            this.mStickynavlayout.setSpecifyNestedScrollingChildView((View) null);
                        }
                        // Opening the new tab also clears red dot 22, the same id bound in
                        // showRedDot.
                        EventBus.getInstance().clearRedDot(22);
                        break;
                    }
                } else {
                    return;
                }
                break;
            case R.id.btn_rec_try:
                // The tag holds the app id set in showHomeData for play type 1; an empty id does
                // nothing.
                String appId = (String) view.getTag();
                if (!TextUtils.isEmpty(appId)) {
                    JumpUtils.toAppTrial(appId, getPageSource());
                    break;
                }
                break;
            case R.id.iv_title_auto_download:
                // Clears the auto-download and posts the same bus event this fragment handles in
                // onBusCall, with false, before opening the download manager.
                DownloadManager.clearAutoDownload();
                BusManager.post("BUS_AUTO_DOWNLOAD_INSERT", false, null);
                JumpUtils.toDownloadManager();
                break;
            case R.id.iv_title_service:
                JumpUtils.toServiceCenter(getPageSource());
                TrackUtils.onEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
                StatsUtils.onEvent("NEW_ACTION_CLICK_SERVICE_MAIN_PAGE");
                break;
            case R.id.layout_rec_game:
                // The tag holds the AppInfo set on the card in showHomeData; a null tag does
                // nothing.
                AppInfo selectedGame = (AppInfo) view.getTag();
                if (selectedGame != null) {
                    HashMap<String, String> keyValues = new HashMap<>();
                    keyValues.put("appID", selectedGame.getAppId());
                    keyValues.put("appName", selectedGame.getAppName());
                    StatsUtils.onEventWithParams("NEW_ACTION_CLICK_HOME_WELFARE_GAMES", keyValues);
                    JumpUtils.toAppDetail(selectedGame.getAppId(), selectedGame.getAppName(), getPageSource(), 0, false, "NEW_ACTION_CLICK_HOME_WELFARE_GAMES");
                    break;
                }
                break;
            case R.id.layout_search:
                JumpUtils.toSearch(getPageSource());
                break;
            case R.id.layout_title_download:
                JumpUtils.toDownloadManager();
                break;
            case R.id.view_flipper_item:
                // Roll-message items store their JumpInfo under their own view id, so the same id
                // is the key here.
                JumpUtils.handleJump((JumpInfo) view.getTag(view.getId()));
                TrackUtils.onEvent("ACTION_CLICK_ROLL_MSG");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRedDotChanged() {
        // Binds the red dot again whenever EventBus reports a change.
        showRedDot();
    }

    @Override
    public void onBusCall(String busAction, Object... params) {
        // Only the auto-download event is handled. While an auto-download runs, the plain download
        // icon gives way to the app's icon with a breathing animation; otherwise the plain icon
        // returns and the animation stops.
        if ("BUS_AUTO_DOWNLOAD_INSERT".equals(busAction)) {
            if (DownloadManager.isAutoDownloading()) {
                this.mViewTitleAutoDownload.setVisibility(0);
                this.mViewTitleDownload.setVisibility(8);
                AppInfo appInfo = DownloadManager.getAutoDownloadApp();
                com.bumptech.glide.Glide.with(BaseApplication.getAppContext()).load(appInfo.getIconUrl()).V(R.drawable.app_ic_title_download).i(R.drawable.app_ic_title_download).into(this.mViewTitleAutoDownload);
                BreatheAnimUtils.start(this.mViewTitleAutoDownload, R.anim.app_wifidownload_breathe);
                return;
            }
            this.mViewTitleAutoDownload.setVisibility(8);
            this.mViewTitleDownload.setVisibility(0);
            BreatheAnimUtils.stop(this.mViewTitleAutoDownload);
        }
    }
}
