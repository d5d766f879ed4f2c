/*
 * Shows a scrolling home page of game modules whose content arrives from the presenter in two
 * stages. onViewCreated wires the module indicators, the H5 tab switch and the scroll and touch
 * listeners, then calls refreshData. refreshData asks for part one; onHotPartOneLoaded fills the
 * hot list, banner1 and new games, then requests part two, whose callback fills the remaining
 * modules and sets the bottom tip to its end text. In new-user mode, part one only fills the
 * best-quality RecyclerView and returns without requesting part two, and scroll changes start a
 * Handler poll that tells the adapter when scrolling has stopped.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageConfig;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.data.bean.HomeHotPartTwoResp;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.HomeModuleTab;
import com.brivivia.android.ui.widget.container.HomeAmwayHView;
import com.brivivia.android.ui.widget.container.HomeClassAppListView;
import com.brivivia.android.ui.widget.container.HomeClassView;
import com.brivivia.android.ui.widget.container.HomeCommonGameHView;
import com.brivivia.android.ui.widget.container.HomeNewGameHView;
import com.brivivia.android.ui.widget.container.HomeNewServerHView;
import com.brivivia.android.ui.widget.container.HomePageGameHView;
import com.brivivia.android.ui.widget.container.HomeRankGameHView;
import com.brivivia.android.ui.widget.container.HomeSaleRoleHView;
import com.brivivia.android.ui.widget.container.HomeTopicBannerHView;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;
import com.brivivia.android.ui.widget.container.HomeVideoGameHView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import helper.ModeUtils;
import helper.JumpUtils;
import helper.SwitchUtils;

import util.FormatUtils;

import account.UserManager;

import track.TrackUtils;

import java.util.ArrayList;
import java.util.List;

import presenter.HomeMainBtHotPresenter;

import pagestate.PageStateHelper;

// 首页热门
public class HomeMainBtHotFragment extends
        BaseMvpFragment<HomeMainBtHotPresenter>
        implements HomeMainBtHotPresenter.View {

    /**
     * 推荐
     */
    @BindView(R.id.layout_title_rec)
    public LinearLayout mLayoutTitleRec;
    @BindView(R.id.tv_title_rec)
    public TextView mTvTitleRec;
    @BindView(R.id.view_indicator_rec)
    public HomeModuleIndicator mViewIndicatorRec;
    @BindView(R.id.view_collection_rec)
    public HomePageGameHView mViewCollectionRec;
    /**
     * 视频
     */
    @BindView(R.id.layout_title_video)
    public LinearLayout mLayoutTitleVideo;
    @BindView(R.id.tv_title_video)
    public TextView mTvTitleVideo;
    @BindView(R.id.view_collection_video)
    public HomeVideoGameHView mViewCollectionVideo;
    @BindView(R.id.layout_title_classic)
    public LinearLayout mLayoutTitleClassic;
    @BindView(R.id.tv_title_classic)
    public TextView mTvTitleClassic;
    @BindView(R.id.view_indicator_classic)
    public HomeModuleIndicator mViewIndicatorClassic;
    @BindView(R.id.view_collection_classic)
    public HomePageGameHView mViewCollectionClassic;
    @BindView(R.id.layout_title_new)
    public LinearLayout mLayoutTitleNew;
    @BindView(R.id.tv_title_new)
    public TextView mTvTitleNew;
    @BindView(R.id.view_collection_new)
    public HomeNewGameHView mViewCollectionNew;
    /**
     * H5游戏
     */
    @BindView(R.id.layout_title_h5)
    public LinearLayout mLayoutTitleH5;
    /**
     * Tab bar for the H5 module; onViewCreated gives it the featured tab at index 0 and the
     * recently played tab at index 1.
     */
    @BindView(R.id.view_indicator_h5)
    public HomeModuleTab mModuleTabH5;
    /**
     * Shown in place of the H5 list when the recently played tab is picked and that list is empty.
     */
    @BindView(R.id.tv_h5_emtpy_tips)
    public TextView mTvH5EmptyTips;
    @BindView(R.id.view_collection_h5)
    public HomeCommonGameHView mViewCollectionH5;
    @BindView(R.id.layout_all_h5)
    public LinearLayout mLayoutAllH5;
    @BindView(R.id.layout_title_sale_role)
    public LinearLayout mLayoutTitleSaleRole;
    @BindView(R.id.tv_title_sale_role)
    public TextView mTvTitleSaleRole;
    @BindView(R.id.view_collection_sale_role)
    public HomeSaleRoleHView mViewCollectionSaleRole;
    @BindView(R.id.layout_all_sale_role)
    public LinearLayout mLayoutAllSaleRole;

    @BindView(R.id.view_collection_class_app_list)
    public HomeClassAppListView mViewCollectionClassAppList;
    @BindView(R.id.layout_title_class)
    public LinearLayout mLayoutTitleClass;
    @BindView(R.id.collection_special_class)
    public HomeClassView mCollectionSpecialClass;
    /**
     * 新服
     */
    @BindView(R.id.layout_title_new_server)
    public LinearLayout mLayoutTitleNewServer;
    @BindView(R.id.view_collection_new_server)
    public HomeNewServerHView mViewCollectionNewServer;
    @BindView(R.id.layout_all_new_server)
    public LinearLayout mLayoutAllNewServer;
    @BindView(R.id.layout_title_amway)
    public LinearLayout mLayoutTitleAmway;
    @BindView(R.id.tv_title_amway)
    public TextView mTvTitleAmway;
    @BindView(R.id.view_collection_amway)
    public HomeAmwayHView mViewCollectionAmway;
    /**
     * 游戏排行
     */
    @BindView(R.id.layout_title_rank)
    public LinearLayout mLayoutTitleRank;
    @BindView(R.id.view_indicator_rank)
    public HomeModuleTab mModuleTabRank;
    @BindView(R.id.view_collection_rank)
    public HomeRankGameHView mViewCollectionRank;
    @BindView(R.id.layout_title_topic_game)
    public LinearLayout mLayoutTitleTopicGame;
    @BindView(R.id.tv_title_topic_game)
    public TextView mTvTitleTopicGame;
    @BindView(R.id.view_collection_topic_game)
    public HomeTopicGameHView mViewCollectionTopicGame;
    /**
     * 热门
     */
    @BindView(R.id.view_indicator_hot)
    public HomeModuleIndicator mViewIndicatorHot;
    @BindView(R.id.view_collection_hot)
    public HomePageGameHView mViewCollectionHot;
    /**
     * banner
     */
    @BindView(R.id.layout_banner1)
    public AutoFitLayout mLayoutBanner1;
    @BindView(R.id.iv_banner1)
    public RoundedImageView mIvBanner1;
    @BindView(R.id.layout_banner2)
    public AutoFitLayout mLayoutBanner2;
    @BindView(R.id.iv_banner2)
    public RoundedImageView mIvBanner2;
    @BindView(R.id.view_collection_topic_banner)
    public HomeTopicBannerHView mViewCollectionTopicBanner;
    @BindView(R.id.tv_bottom_tips)
    public TextView mTvBottomTips;
    @BindView(R.id.rv_new_user_best_quality)
    public RecyclerView mRvNewUserBestQuality;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    /**
     * 排行列表数据
     */
    public AllRankAppInfo rankAppInfo;
    /**
     * H5列表数据
     */
    public List<AppInfo> h5Apps;
    /**
     * 最近玩过的H5列表数据
     */
    public List<AppInfo> recentH5Apps;
    /**
     * 精品游戏列表适配器
     */
    public BestGameListAdapter mBestGameAdapter;
    /**
     * 布局加载状态
     */
    public PageStateHelper mPageState;
    /**
     * 排行列表的排行类型
     */
    public int mRankType = 0;

    /**
     * Set true when part one first arrives; from then on showLoading and onLoadFailed leave the
     * page as it is, so a later reload that fails keeps the content already shown.
     */
    public boolean isDataLoaded = false;
    /**
     * True while a stop-detection poll is pending; triggerScrollLoop checks it so a burst of
     * scroll events starts only one chain of timer messages.
     */
    public boolean isLooped = false;
    /**
     * Latest vertical scroll offset in pixels, written by the scroll listener in new-user mode and
     * stored as a float.
     */
    public float mScrollY = 0.0f;
    /**
     * Offset seen at the previous poll; if it still equals mScrollY 300 ms later, nothing moved
     * and scrolling counts as stopped. It is reset to 0 after each stop.
     */
    public float mFakeScrollY = 0.0f;

    /**
     * 定时检测滚动是否已停止
     */
    public Handler mTimerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Each poll compares offsets. Example: the user scrolls to 800, so the first poll sees
            // 0 vs 800, stores 800 and posts another poll. If the next poll still sees 800, the
            // stop is detected. Between about 300 and 600 ms pass from the last movement to
            // detection.
            if (msg.what == 10001) {
                if (mFakeScrollY == mScrollY) {
                    // Drops any other queued poll, then clears isLooped so the next scroll event
                    // can start a new chain.
                    mTimerHandler.removeMessages(10001);
                    mFakeScrollY = 0.0f;
                    isLooped = false;
                    // 延迟触发
                    new Handler().postDelayed(() -> {
                        if (mBestGameAdapter != null) {
                            mBestGameAdapter.onScrollStopped(mScrollY);
                        }
                    }, 500);
                } else {
                    mFakeScrollY = mScrollY;
                    sendTimerMsg();
                }
            }
            // Returning false lets the Handler's own handleMessage also run; the plain Handler
            // used here adds nothing there.
            return false;
        }
    });


    /**
     * Builds the fragment with no arguments; all setup happens in onViewCreated.
     */
    public static HomeMainBtHotFragment newInstance() {
        return new HomeMainBtHotFragment();
    }

    // 重新刷新数据
    public void refreshData() {
        // Starts the two-stage load. Part two is requested only from onHotPartOneLoaded, so it
        // never starts on its own. The error view's retry also comes back here.
        mPresenter.loadHotPartOne();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_hot;
    }

    public NestedScrollView getScrollView() {
        return mViewScroll;
    }

    @Override
    public HomeMainBtHotPresenter createPresenter() {
        // The presenter gets this fragment as its View, so its results come back through
        // onHotPartOneLoaded, onHotPartTwoLoaded, showLoading and onLoadFailed.
        return new HomeMainBtHotPresenter(this);
    }

    // 首页数据，第一页
    @Override
    public void onHotPartOneLoaded(HomeHotPartOneResp data) {
        // 一部份数据返回即显示主界面
        mPageState.showContent();
        // From here on, loading and failure callbacks no longer replace the content with the
        // loading or error state.
        isDataLoaded = true;

        // Each successful load, including a retry or refresh, shows the page from the top.
        scrollToTop();

        // New-user mode shows only the best-quality list and returns before loadHotPartTwo, so the
        // other modules and the bottom tip stay untouched. The adapter is cleared before the new
        // list is set, so a reload shows only the latest items.
        if (ModeUtils.isNewUserMode()) {
            if (data.getBestQuality() != null && isListNotEmpty(data.getBestQuality().getList())) {
                // 设置父界面的标题
                setParentTitle(data.getBestQuality().getTitle());
                mRvNewUserBestQuality.setVisibility(View.VISIBLE);
                mBestGameAdapter.clearData();
                mBestGameAdapter.setData(data.getBestQuality().getList());
            } else {
                mRvNewUserBestQuality.setVisibility(View.GONE);
            }
            return;
        }

        // 设置父界面的标题
        setParentTitle(data.getHot() != null ? data.getHot().getTitle() : null);
        // Stays null when the host is not a HomeMainFragment; the hot-rank title toggling below is
        // then skipped.
        HomeMainFragment parentFg = null;
        Fragment parent = getParentFragment();
        if (parent instanceof HomeMainFragment) {
            parentFg = (HomeMainFragment) parent;
        }

        /**
         * 热门
         */
        if (data.getHot() != null && isListNotEmpty(data.getHot().getList())) {
            mViewCollectionHot.setVisibility(View.VISIBLE);
            mViewCollectionHot.setDatas(data.getHot().getList());

            // In hot-rank mode, the parent's title row follows the visibility of the hot list:
            // shown with it and hidden when the list is missing or empty.
            if (SwitchUtils.isHotRankMode() && parentFg != null) {
                parentFg.mLayoutTitleHotRec.setVisibility(View.VISIBLE);
            }
        } else {
            mViewCollectionHot.setVisibility(View.GONE);
            // 隐藏标题
            if (SwitchUtils.isHotRankMode() && parentFg != null) {
                parentFg.mLayoutTitleHotRec.setVisibility(View.GONE);
            }
        }
        /**
         * banner1
         */
        if (data.getBanner1() != null && data.getBanner1().getItem() != null) {
            // Banner1 appears only when both the banner and its item exist. The image loads
            // through Glide with the app context and a default drawable.
            mLayoutBanner1.setVisibility(View.VISIBLE);
            String imageUrl = data.getBanner1().getItem().getImageUrl();
            Glide.with(BaseApplication.getAppContext())
                    .load(imageUrl)
                    .g(ImageConfig.DEFAULT)
                    .V(R.drawable.ppx_img_default_image)
                    .into(mIvBanner1);
            mIvBanner1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the link from the captured response at click time. Each load
                    // replaces the previous listener, so only the latest response's link is used.
                    JumpUtils.openLink(data.getBanner1().getItem().getLinkUrl());
                }
            });
        } else {
            mLayoutBanner1.setVisibility(View.GONE);
        }
        // New-game module: the title row and list are shown together, or hidden together when the
        // group is missing or its list is empty.
        if (data.getNew() != null && isListNotEmpty(data.getNew().getList())) {
            mLayoutTitleNew.setVisibility(View.VISIBLE);
            mViewCollectionNew.setVisibility(View.VISIBLE);
            mTvTitleNew.setText(data.getNew().getTitle());
            mViewCollectionNew.setDatas(data.getNew().getList());
        } else {
            mLayoutTitleNew.setVisibility(View.GONE);
            mViewCollectionNew.setVisibility(View.GONE);
        }

        // The bottom tip shows the loading text until part two arrives and replaces it with the
        // end text.
        mTvBottomTips.setVisibility(View.VISIBLE);
        mTvBottomTips.setText("正在加载中…");
        mPresenter.loadHotPartTwo();
    }

    /**
     * Every module block below either shows its title and list with the new data or hides both, so
     * a module absent from a later response is hidden rather than left showing old items.
     */
    @Override
    public void onHotPartTwoLoaded(HomeHotPartTwoResp data) {
        /**
         * 视频
         */
        if (data.getVideo() != null && isListNotEmpty(data.getVideo().getList())) {
            mLayoutTitleVideo.setVisibility(View.VISIBLE);
            mViewCollectionVideo.setVisibility(View.VISIBLE);
            // The video view is handed this fragment before it receives its data.
            mViewCollectionVideo.setCurrBaseLifeCycleFragment(this);
            mTvTitleVideo.setText(data.getVideo().getTitle());
            mViewCollectionVideo.setDatas(data.getVideo().getList());
        } else {
            mLayoutTitleVideo.setVisibility(View.GONE);
            mViewCollectionVideo.setVisibility(View.GONE);
        }
        /**
         * 游戏排行
         */
        if (data.getRank() != null) {
            // Unlike the other modules, ranking is shown whenever the rank object exists, even if
            // its list is empty. The object is kept in rankAppInfo, and the tab bar is reset to
            // the first tab to match the list being shown.
            rankAppInfo = data.getRank();
            mLayoutTitleRank.setVisibility(View.VISIBLE);
            mViewCollectionRank.setVisibility(View.VISIBLE);
            mModuleTabRank.setCurrentTab(0);
            mViewCollectionRank.setDatas(data.getRank().getList());
        } else {
            mLayoutTitleRank.setVisibility(View.GONE);
            mViewCollectionRank.setVisibility(View.GONE);
        }

        /**
         * 推荐
         */
        if (data.getRec() != null && isListNotEmpty(data.getRec().getList())) {
            mLayoutTitleRec.setVisibility(View.VISIBLE);
            mViewCollectionRec.setVisibility(View.VISIBLE);
            mTvTitleRec.setText(data.getRec().getTitle());
            mViewCollectionRec.setDatas(data.getRec().getList());
        } else {
            mLayoutTitleRec.setVisibility(View.GONE);
            mViewCollectionRec.setVisibility(View.GONE);
        }
        /**
         * 新服
         */
        if (data.getNewServer() != null && isListNotEmpty(data.getNewServer().getList())) {
            mLayoutTitleNewServer.setVisibility(View.VISIBLE);
            mViewCollectionNewServer.setVisibility(View.VISIBLE);
            // The new-server view receives the group's title through setServerTime rather than
            // through a title TextView.
            mViewCollectionNewServer.setServerTime(data.getNewServer().getTitle());
            mViewCollectionNewServer.setDatas(data.getNewServer().getList());
        } else {
            mLayoutTitleNewServer.setVisibility(View.GONE);
            mViewCollectionNewServer.setVisibility(View.GONE);
        }
        // Amway data is a bare list with no group wrapper, so only its emptiness is checked.
        if (isListNotEmpty(data.getAmway())) {
            mLayoutTitleAmway.setVisibility(View.VISIBLE);
            mViewCollectionAmway.setVisibility(View.VISIBLE);
            mViewCollectionAmway.setDatas(data.getAmway());
        } else {
            mLayoutTitleAmway.setVisibility(View.GONE);
            mViewCollectionAmway.setVisibility(View.GONE);
        }
        if (data.getSaleRole() != null && isListNotEmpty(data.getSaleRole().getList())) {
            mLayoutTitleSaleRole.setVisibility(View.VISIBLE);
            mViewCollectionSaleRole.setVisibility(View.VISIBLE);
            mViewCollectionSaleRole.setDatas(data.getSaleRole().getList());
            // The sale-role view gets this fragment's page source after its data.
            mViewCollectionSaleRole.setPageSource(getPageSource());
        } else {
            mLayoutTitleSaleRole.setVisibility(View.GONE);
            mViewCollectionSaleRole.setVisibility(View.GONE);
        }
        if (data.getClassic() != null && isListNotEmpty(data.getClassic().getList())) {
            mLayoutTitleClassic.setVisibility(View.VISIBLE);
            mViewCollectionClassic.setVisibility(View.VISIBLE);
            mTvTitleClassic.setText(data.getClassic().getTitle());
            mViewCollectionClassic.setDatas(data.getClassic().getList());
        } else {
            mLayoutTitleClassic.setVisibility(View.GONE);
            mViewCollectionClassic.setVisibility(View.GONE);
        }
        /**
         * 轮播图
         */
        if (isListNotEmpty(data.getTopicBanner()) && !FormatUtils.isTopicBannerHidden()) {
            // The topic banner also stays hidden when FormatUtils.isTopicBannerHidden() returns
            // true, even if data exists.
            mViewCollectionTopicBanner.setVisibility(View.VISIBLE);
            mViewCollectionTopicBanner.setDatas(data.getTopicBanner());
        } else {
            mViewCollectionTopicBanner.setVisibility(View.GONE);
        }
        /**
         * H5游戏
         */
        if (data.getH5() != null && isListNotEmpty(data.getH5().getList())) {
            // Both lists are kept for the tab listener, which needs them to switch tabs. Each load
            // resets the module to the featured tab with the empty tip hidden.
            h5Apps = data.getH5().getList();
            recentH5Apps = data.getRecentH5();

            mLayoutTitleH5.setVisibility(View.VISIBLE);
            mViewCollectionH5.setVisibility(View.VISIBLE);
            mTvH5EmptyTips.setVisibility(View.GONE);
            mModuleTabH5.setCurrentTab(0);
            // Marks the shared game view as the H5 module before giving it the featured list.
            mViewCollectionH5.setH5Module(true);
            mViewCollectionH5.setDatas(data.getH5().getList());
        } else {
            mLayoutTitleH5.setVisibility(View.GONE);
            mViewCollectionH5.setVisibility(View.GONE);
        }
        /**
         * banner2
         */
        if (data.getBanner2() != null && data.getBanner2().getItem() != null) {
            // Same handling as banner1: shown only when the banner and its item exist, with the
            // link read from this response at click time.
            mLayoutBanner2.setVisibility(View.VISIBLE);
            String imageUrl = data.getBanner2().getItem().getImageUrl();
            Glide.with(BaseApplication.getAppContext())
                    .load(imageUrl)
                    .g(ImageConfig.DEFAULT)
                    .V(R.drawable.ppx_img_default_image)
                    .into(mIvBanner2);
            mIvBanner2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.openLink(data.getBanner2().getItem().getLinkUrl());
                }
            });
        } else {
            mLayoutBanner2.setVisibility(View.GONE);
        }
        if (data.getTopicGame() != null && isListNotEmpty(data.getTopicGame().getList())) {
            mLayoutTitleTopicGame.setVisibility(View.VISIBLE);
            mViewCollectionTopicGame.setVisibility(View.VISIBLE);
            mTvTitleTopicGame.setText(data.getTopicGame().getTitle());
            mViewCollectionTopicGame.setDatas(data.getTopicGame().getList());
        } else {
            mLayoutTitleTopicGame.setVisibility(View.GONE);
            mViewCollectionTopicGame.setVisibility(View.GONE);
        }
        // The class app list has no title row of its own, so only the list view is toggled.
        if (isListNotEmpty(data.getClassAppList())) {
            mViewCollectionClassAppList.setVisibility(View.VISIBLE);
            mViewCollectionClassAppList.setDatas(data.getClassAppList());
        } else {
            mViewCollectionClassAppList.setVisibility(View.GONE);
        }
        // The special class module toggles its title row together with its list.
        if (data.getSpecialClass() != null && isListNotEmpty(data.getSpecialClass().getList())) {
            mLayoutTitleClass.setVisibility(View.VISIBLE);
            mCollectionSpecialClass.setVisibility(View.VISIBLE);
            mCollectionSpecialClass.setDatas(data.getSpecialClass().getList());
        } else {
            mLayoutTitleClass.setVisibility(View.GONE);
            mCollectionSpecialClass.setVisibility(View.GONE);
        }
        // Part two is the last stage, so the bottom tip switches to the end text.
        mTvBottomTips.setVisibility(View.VISIBLE);
        mTvBottomTips.setText("已经到底啦");
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full-page loading state; later reloads keep the current
        // content on screen.
        if (!isDataLoaded) {
            mPageState.showLoading();
        }
    }

    @Override
    public void onLoadFailed() {
        // Before any content, a failure shows the error state, whose retry restarts from part one.
        // After content has loaded, failures leave the page as it is.
        if (!isDataLoaded) {
            mPageState.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshData();
                }
            });
        }
    }

    /**
     * Handles the "all" links of five modules. Ranking opens with the current mRankType, and the
     * other targets receive fixed arguments passed unchanged to JumpUtils.
     */
    @OnClick({R.id.layout_all_rank, R.id.layout_all_h5, R.id.layout_all_new, R.id.layout_all_sale_role, R.id.layout_all_new_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_rank:
                JumpUtils.openRankList(mRankType);
                break;
            case R.id.layout_all_h5:
                JumpUtils.openAppList(2, 4, null);
                break;
            case R.id.layout_all_new:
                JumpUtils.openNewGameList(2, getPageSource());
                break;
            case R.id.layout_all_sale_role:
                JumpUtils.openSaleRoleList(3, null);
                break;
            case R.id.layout_all_new_server:
                JumpUtils.openNewServerList();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page-state helper wraps the scroll view. It must exist before refreshData runs at
        // the end of this method, because showLoading and onLoadFailed use it.
        mPageState = new PageStateHelper(mViewScroll);

        // Runs before refreshData, so in new-user mode the adapter exists when part one arrives.
        initBestQualityList();

        /**
         * 热门
         */
        mViewCollectionHot.setHomeModuleIndicator(mViewIndicatorHot);
        // Each module view is paired with its own indicator view. The hot list is also given
        // TYPE_HOT.
        mViewCollectionHot.setType(HomePageGameHView.TYPE_HOT);
        /**
         * 推荐
         */
        mViewCollectionRec.setHomeModuleIndicator(mViewIndicatorRec);
        mViewCollectionClassic.setHomeModuleIndicator(mViewIndicatorClassic);
        /**
         * 游戏排行
         */
        List<String> rankTitles = new ArrayList<>();
        if (SwitchUtils.isHotRankMode()) {
            rankTitles.add("主播热播榜");
        } else {
            rankTitles.add("畅销榜");
        }
        rankTitles.add("新游榜");
        rankTitles.add("下载榜");

        /**
         * H5游戏
         */
        List<String> h5Tips = new ArrayList<>();
        h5Tips.add("精选H5");
        h5Tips.add("最近在玩");
        // Tab 0 shows the featured H5 list and tab 1 shows the recently played list.
        mModuleTabH5.setTabs(h5Tips, new HomeModuleTab.TabSelectListener() {
            @Override
            public void onTabSelected(int pos) {
                // Switching does nothing until a part-two load has stored both lists non-null. A
                // null recent list therefore also blocks switching back to tab 0.
                if (mViewCollectionH5 == null || h5Apps == null || recentH5Apps == null) {
                    return;
                }
                if (pos == 0) {
                    mViewCollectionH5.setVisibility(View.VISIBLE);
                    mTvH5EmptyTips.setVisibility(View.GONE);
                    mViewCollectionH5.setDatas(h5Apps);
                } else if (pos == 1) {
                    // A logged-out user is sent back to tab 0 and to login. The list view was not
                    // changed, so it still shows the featured games.
                    if (!UserManager.isLogin()) {
                        mModuleTabH5.setCurrentTab(0);
                        JumpUtils.openLogin();
                        return;
                    }
                    // An empty recent list hides the collection and shows the empty tip instead.
                    if (isListNotEmpty(recentH5Apps)) {
                        mViewCollectionH5.setVisibility(View.VISIBLE);
                        mTvH5EmptyTips.setVisibility(View.GONE);
                        mViewCollectionH5.setDatas(recentH5Apps);
                    } else {
                        mViewCollectionH5.setVisibility(View.GONE);
                        mTvH5EmptyTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Only new-user mode tracks the scroll offset; every change stores it and starts the
        // stop-detection poll if one is not already running.
        if (ModeUtils.isNewUserMode()) {
            mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
                    mScrollY = nestedScrollView.getScrollY();
                    triggerScrollLoop();
                }
            });
        }

        // When the finger lifts, the video module plays its visible video if any part of it is on
        // screen; otherwise every player is stopped. The check uses the position at finger-up,
        // before any fling settles.
        mViewScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        Rect rect = new Rect();
                        mViewCollectionVideo.getHitRect(rect);
                        if (mViewCollectionVideo.getLocalVisibleRect(rect)) {
                            mViewCollectionVideo.playVisibleVideo();
                        } else {
                            VideoPlayerView.stopAll();
                        }
                        break;
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works.
                return false;
            }
        });

        // Called last, after the page state, adapter and listeners it relies on are ready.
        refreshData();
    }

    /**
     * Sends a non-empty title to the parent fragment's hot-rec title. A null or empty title, or a
     * missing parent, leaves the parent's title unchanged.
     */
    public void setParentTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent == null) {
            return;
        }
        ((HomeMainFragment) parent).setHotRecTitle(title);
    }

    /**
     * The scroll is posted so it runs after the layout pass for the data just set. When the task
     * runs, it checks again that the view exists and that ActivityUtils.isAlive still reports the
     * fragment alive.
     */
    public final void scrollToTop() {
        if (mViewScroll != null) {
            mViewScroll.post(new Runnable() {
                @Override
                public void run() {
                    if (mViewScroll == null || !ActivityUtils.isAlive(HomeMainBtHotFragment.this)) {
                        return;
                    }
                    mViewScroll.scrollTo(0, 0);
                }
            });
        }
    }

    /**
     * 精品游戏列表初始化
     */
    public final void initBestQualityList() {
        // Outside new-user mode no adapter is created and mBestGameAdapter stays null; the stop
        // callback null-checks it.
        if (!ModeUtils.isNewUserMode()) {
            return;
        }
        mBestGameAdapter = new BestGameListAdapter(mRvNewUserBestQuality, this, false);
        mBestGameAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(int pos, AppInfo item) {
                if (item != null) {
                    // A tap opens the app detail page with this fragment's page source; null items
                    // are ignored.
                    JumpUtils.openAppDetail(item.getAppId(), item.getAppName(), getPageSource());
                }
            }
        });
        mRvNewUserBestQuality.setAdapter(mBestGameAdapter);
        mRvNewUserBestQuality.setHasFixedSize(false);
        // Nested scrolling is turned off so the outer NestedScrollView handles the scrolling of
        // this list, which sits inside it.
        mRvNewUserBestQuality.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvNewUserBestQuality.setLayoutManager(manager);
    }

    /**
     * Posts a poll message 300 ms ahead; the handler posts the next one for as long as the offset
     * keeps changing.
     */
    public final void sendTimerMsg() {
        mTimerHandler.sendEmptyMessageDelayed(10001, 300);
    }

    /**
     * Starts a poll only when none is pending; later scroll events just update mScrollY for the
     * running chain to read.
     */
    public final void triggerScrollLoop() {
        if (!isLooped) {
            isLooped = true;
            sendTimerMsg();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 界面可见， 上报统计信息
            TrackUtils.onEvent("OPEN_HOT_REC");
            scrollToTop();
        }
    }

    /**
     * Treats null and empty lists alike, so a missing module and an empty one are both hidden.
     */
    public final boolean isListNotEmpty(List list) {
        return list != null && list.size() > 0;
    }
}
