/*
 * Shows a recommendation page for the app named by the TAG_APP_ID extra. onCreate sets up the
 * views and asks the GiftPresenter to load the data, and the presenter answers through the
 * GiftView callbacks. onRecommendLoaded passes the result to bindAppInfo, bindVideo and
 * bindRecommendInfo, which fill the header, the media area and the two horizontal lists. The click
 * handlers share appId and appName: appId comes from the intent and appName from bindAppInfo. They
 * use these to open game detail, fetch gift codes or claim gifts, while updateTitleAlpha fades the
 * title bar in as the page scrolls.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GameRecommendAppInfo;
import com.brivivia.android.common.entity.GameRecommendGiftInfo;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.ui.adapter.GameRecommendAppAdapter;
import com.brivivia.android.ui.adapter.GameRecommendGiftAdapter;
import com.brivivia.android.ui.dialog.GameRecommendGiftCodeDialog;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.PercentMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;
import app.helper.VideoHelper;
import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.presenter2.GiftPresenter;
import app.sdk.LoadingHelper;

import statistics.ActionStatistics;

import image.ImageOptions;

import java.util.List;

/**
 * 专属推荐页
 */
public class GameRecommendActivity extends BaseTitleActivity<GiftPresenter>
        implements GiftPresenter.GiftView, View.OnClickListener {

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;

    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;

    @BindView(R.id.tv_desc)
    public TextView mTvDesc;

    // 文件大小
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;

    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;

    @BindView(R.id.view_video)
    public VideoPlayerView mViewVideo;

    @BindView(R.id.iv_video_img)
    public ImageView mIvVideoImg;

    @BindView(R.id.rv_gift_bag)
    public RecyclerView mRvGift;

    @BindView(R.id.btn_receive)
    public PercentMagicButton mBtnReceive;

    @BindView(R.id.tv_look_exchange_code)
    public TextView mTvLookExchangeCode;

    // 推荐区域整个视图控件
    @BindView(R.id.layout_recommend_game)
    public View mLayoutRecommendGame;
    @BindView(R.id.rv_recommend_game)
    public RecyclerView mRvApp;

    // 本地成员变量
    public String appId, appName;
    /**
     * Switches mViewScroll between loading, error and content states. It is created in initView,
     * so callbacks guard against it being null.
     */
    public LoadingHelper stateLayout;
    public int statusBarHeight;

    /**
     * A mutated copy of the white colour drawable, so the alpha changes in updateTitleAlpha affect
     * only this title bar and not other users of the same resource.
     */
    public Drawable titleBackground;

    // 礼包列表数据适配器
    public GameRecommendGiftAdapter giftAdapter;
    // 推荐游戏列表数据适配器
    public GameRecommendAppAdapter appAdapter;

    /**
     * The last recommendation result, set in onRecommendLoaded.
     */
    public GameRecommendInfo gameInfo = null;
    /**
     * Gift codes from the last onGiftsLoaded. While this is null or empty, tapping the
     * exchange-code link asks the presenter to fetch them instead of opening the dialog.
     */
    public List<GiftInfo> giftList = null;
    /**
     * A non-cancellable dialog that showGiftLoading shows and onGiftsLoaded dismisses.
     */
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_recommend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // Without the TAG_APP_ID extra nothing is requested, and the page keeps the state initView
        // left it in.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("TAG_APP_ID")) {
            appId = intent.getStringExtra("TAG_APP_ID");
            presenter.loadRecommendGames(appId);
        }
    }

    /**
     * 初始化 View
     */
    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, false);
        stateLayout = new LoadingHelper(mViewScroll);
        // 设置状态栏高度
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = mViewStatus.getLayoutParams();
        layoutParams.height = statusBarHeight;

        // 初始标题栏
        titleBar.setBackgroundResource(android.R.color.transparent);

        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        // The cast selects NestedScrollView's own scroll listener type for the lambda, which
        // passes only scrollY on to the title fade.
        mViewScroll.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, mOldScrollX,
                                                           mOldScrollY) -> updateTitleAlpha(scrollY));
        // Applies the state for an unscrolled page: a fully transparent background, a white back
        // button and a hidden title.
        updateTitleAlpha(0);

        setTitleText("专属推荐");

        {
            mRvGift.setHasFixedSize(false);
            mRvGift.setFocusable(false);
            // Each RecyclerView gets its own manager from createLinearLayoutManager, because a
            // layout manager can be attached to only one RecyclerView.
            mRvGift.setLayoutManager(createLinearLayoutManager());
            giftAdapter = new GameRecommendGiftAdapter(true, PackageUtils.dpToPx(13f));
            mRvGift.setAdapter(giftAdapter);
        }

        {
            mRvApp.setHasFixedSize(false);
            mRvApp.setFocusable(false);
            mRvApp.setLayoutManager(createLinearLayoutManager());
            appAdapter = new GameRecommendAppAdapter();
            mRvApp.setAdapter(appAdapter);
            appAdapter.setItemClickListener(this::onAppItemClick);
        }

        // This hook on the download button adds gift claiming and click statistics.
        mBtnReceive.setOnOtherClickListener(this::onDownloadClick);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCancelable(false);
    }

    /**
     * 更新标题的透明度
     */
    public final void updateTitleAlpha(float offset) {
        // Alpha rises linearly over the first 73dp of scroll and then holds at 255. If 73dp is
        // 219px, scrollY 110 gives ratio ≈ 0.502 and alpha 128.
        float ratio = Math.min(1f, offset / AppUtils.dpToPx(73));
        int alpha = (int) Math.min(255, 255f * ratio);


        // The alpha goes on mLayoutTitle's background, which is the mutated titleBackground set in
        // initView.
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        // Below 1px of scroll the back button is tinted white against the see-through header. Once
        // the page scrolls, the tint is cleared so the icon's own colours show on the fading-in
        // white.
        if (offset < 1f) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }
        titleView.setAlpha(alpha);
    }

    /**
     * 绑定App信息
     */
    public final void bindAppInfo(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        appName = appInfo.getAppName();
        // Loading through the application context ties this image request to the application's
        // lifecycle in Glide, not to the activity's.
        Glide.with(BaseApplication.getAppContext())
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvAppIcon);

        ScoreInfo scoreInfo = appInfo.getScoreInfo();
        if (scoreInfo != null) {
            String score = scoreInfo.getScore();
            mTvScore.setText(score);
            // The score badge is shown when the score text is empty or at least 8.5. For example,
            // "9.0" shows it and "7.2" hides it.
            if (TextUtils.isEmpty(score) || Float.parseFloat(score) >= 8.5) {
                mTvScore.setVisibility(View.VISIBLE);
            } else {
                mTvScore.setVisibility(View.GONE);
            }
        } else {
            mTvScore.setVisibility(View.GONE);
        }

        mTvGameName.setText(appInfo.getAppName());
        mTvDesc.setText(appInfo.getMargeName());
        // A size below 1 hides the file-size label, but the text is still set.
        mTvFileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
        mTvFileSize.setText(AppUtils.formatSizeMb(appInfo.getSize()));
        mTagsLayout.setTags(appInfo.getRebateTag());

        // The AppInfo is handed to the button as its view tag before refreshState runs.
        mBtnReceive.setTag(appInfo);
        mBtnReceive.refreshState();
    }

    /**
     * 绑定推荐数据
     */
    public final void bindRecommendInfo(GameRecommendInfo recommendInfo) {
        if (recommendInfo == null) {
            return;
        }

        List<GameRecommendGiftInfo> giftList = recommendInfo.getGiftList();
        // With no gifts, the button reads as a plain download and the gift list and code link are
        // hidden. Otherwise the button offers to claim and download, and the list is refilled.
        if (giftList == null || giftList.size() == 0) {
            mBtnReceive.setText("下载");
            mRvGift.setVisibility(View.GONE);
            mTvLookExchangeCode.setVisibility(View.GONE);
        } else {
            mBtnReceive.setText("领取并立即下载");
            mTvLookExchangeCode.setVisibility(View.VISIBLE);
            mRvGift.setVisibility(View.VISIBLE);
            // The old items are cleared before adding, so a reload replaces the list rather than
            // appending to it.
            giftAdapter.getDataList().clear();
            giftAdapter.addData(giftList);
        }
        // Refreshes the button after its text has changed in either branch.
        mBtnReceive.refreshState();

        List<GameRecommendAppInfo> appList = recommendInfo.getAppList();
        // With no recommended apps, the whole recommendation section is hidden, not just the list.
        if (appList == null || appList.size() == 0) {
            mLayoutRecommendGame.setVisibility(View.GONE);
            mRvApp.setVisibility(View.GONE);
        } else {
            mLayoutRecommendGame.setVisibility(View.VISIBLE);
            mRvApp.setVisibility(View.VISIBLE);
            appAdapter.getDataList().clear();
            appAdapter.addData(appList);
        }
    }

    /**
     * 绑定视频
     */
    public final void bindVideo(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        // A media source selects the video player. Without one, the landscape thumbnail is shown
        // as a still image, or the media area is hidden when that thumbnail is empty too.
        if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
            // 如果有视频
            mIvVideoImg.setVisibility(View.GONE);
            mViewVideo.setVisibility(View.VISIBLE);

            // 设置内容
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaHeight(appInfo.getMediaHeight());
            imageInfo.setMediaWidth(appInfo.getMediaWidth());
            imageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
            imageInfo.setMediaThumbL(appInfo.getMediaThumbPortrait());
            mViewVideo.setImageInfo(imageInfo);
            mViewVideo.setOnPlayerListener(VideoHelper::onPlayerEvent);
        } else {
            mViewVideo.setVisibility(View.GONE);

            String thumbUrl = appInfo.getMediaThumbLandscape();
            if (TextUtils.isEmpty(thumbUrl)) {
                mIvVideoImg.setVisibility(View.GONE);
            } else {
                mIvVideoImg.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(thumbUrl)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(mIvVideoImg);
            }
        }
    }

    @OnClick({R.id.tv_look_exchange_code, R.id.layout_game_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_game_detail:
                JumpNavigator.openGameDetailWithSource(appId, appName, getPageSource());
                break;
            case R.id.tv_look_exchange_code:
                // Codes are fetched only while none are stored. After onGiftsLoaded stores a
                // non-empty list, later taps open the dialog directly.
                if (giftList == null || giftList.size() == 0) {
                    presenter.loadGiftCodes(appId);
                } else {
                    new GameRecommendGiftCodeDialog(this, giftList).show();
                }
                break;
        }
    }

    /**
     * 下载按钮点击事件
     */
    private void onDownloadClick(View view) {
        // The gift list is visible only when bindRecommendInfo found gifts, so a gift is claimed
        // only then. The statistics event is reported on every click.
        if (mRvGift.getVisibility() == View.VISIBLE) {
            presenter.receiveGift(appId);
        }
        ActionStatistics.report("NEW_ACTION_CLICK_GAME_RECOMMEND_DOWNLOAD");
    }

    /**
     * 游戏列表 Item 点击事件
     */
    private void onAppItemClick(int position, GameRecommendAppInfo data) {
        if (data != null) {
            // The numeric id is turned into a String by concatenating it with an empty string.
            JumpNavigator.openGameDetailWithSource("" + data.getId(), data.getName(), getPageSource());
        }
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }

    /**
     * 布局管理器
     */
    public final LinearLayoutManager createLinearLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }

    @Override
    public void showLoading() {
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }

    @Override
    public void onRecommendLoadFailed() {
        // The error view's retry action repeats the same load for the same appId.
        stateLayout.showError(v -> presenter.loadRecommendGames(appId));
    }

    @Override
    public void showGiftLoading() {
        progressDialog.show();
    }

    @Override
    public void onRecommendLoaded(GameRecommendInfo recommendInfo) {
        // The result is stored before binding. The next line assumes recommendInfo is not null.
        gameInfo = recommendInfo;
        if (stateLayout != null) {
            stateLayout.showContent();
        }
        // The same AppInfo feeds both the header and the media area.
        bindAppInfo(recommendInfo.getAppInfo());
        bindVideo(recommendInfo.getAppInfo());
        bindRecommendInfo(recommendInfo);
    }

    @Override
    public void onGiftsLoaded(List<GiftInfo> giftList, String msg) {
        // The list is stored even when it is empty, so the next tap on the code link fetches the
        // codes again.
        this.giftList = giftList;
        progressDialog.dismiss();
        if (giftList != null && giftList.size() > 0) {
            new GameRecommendGiftCodeDialog(this, giftList).show();
        } else {
            showToast(msg);
        }
    }
}
