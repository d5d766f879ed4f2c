/*
 * Shows the detail page of a game that offers a transfer benefit, loads it through the presenter
 * and fades a title bar in as the user scrolls. The app id and name come from the intent. initView
 * makes the title bar transparent over a white top layout, wraps the scroll view in a
 * loading-state helper and then requests the detail. The presenter answers through showLoading,
 * showTransferGameDetail or onDetailLoadFailed. A successful answer stores appInfo, which
 * bindAppInfo copies into the header and which refreshTitleBar checks before it changes anything,
 * while the scroll listener keeps titleAlpha up to date for refreshTitleBar.
 */
package com.brivivia.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityTransferGameDetailBinding;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;

import app.core.JumpNavigator;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.helper.TextViewBinder;
import app.helper.VideoHelper;

import image.ImageOptions;

import app.sdk.LoadingHelper;

import model.TransferGameDetail;

import app.presenter2.TransferGameDetailPresenter;

/**
 * 转游福利App详情
 */
public class TransferGameDetailActivity extends BaseTitleActivity<TransferGameDetailPresenter>
        implements TransferGameDetailPresenter.TransferGameDetailView {
    /**
     * Assigned in createContentView; initView reads it straight away, so the inflation has to
     * happen before initView runs.
     */
    public AppActivityTransferGameDetailBinding binding;
    public String appId;
    public String appName;
    /**
     * Null until the presenter delivers a detail; bindAppInfo and refreshTitleBar both return
     * early while it is null.
     */
    public AppInfo appInfo;
    /**
     * Title bar opacity from 0 (fully transparent, over the video) to 1 (opaque); written by the
     * scroll listener and read by refreshTitleBar.
     */
    public float titleAlpha = 0f;
    public int statusBarHeight;
    public LoadingHelper stateLayout;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("KEY_APP_ID");
        appName = getIntent().getStringExtra("KEY_APP_NAME");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        setTitleText(appName);
        StatusBarHelper.setStatusBarStyle(this ,false);
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // mutate gives this drawable its own state, so the alpha set later in refreshTitleBar does
        // not change other views that use the same white colour resource.
        Drawable drawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.layoutTop.setBackgroundDrawable(drawable);
        findViewById(R.id.layout_titlebar).setBackgroundResource(android.R.color.transparent);

        ViewGroup.LayoutParams layoutParams = binding.layoutTop.getLayoutParams();
        // The top layout spans the status bar plus a 49dp bar, because the title bar is drawn
        // under a transparent status bar.
        layoutParams.height = PackageUtils.dpToPx(49f) + statusBarHeight;
        // The title is limited to half the screen width and centred, so a long game name cannot
        // push into the icons at the sides.
        titleView.setWidth(PackageUtils.getScreenSize()[0] / 2);
        titleView.setGravity(Gravity.CENTER);

        // stateLayout must exist before the request below, because showLoading and onDetailLoadFailed
        // both use it.
        stateLayout = new LoadingHelper(binding.viewScroll);
        binding.viewScroll.setOnScrollChangeListener(new CanListenScrollNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Opacity grows linearly over the first 50dp of scrolling: halfway through that
                // distance titleAlpha is 0.5, and any scroll past 50dp is clamped to 1.
                int maxDistance = AppUtils.dpToPx(50f);
                titleAlpha = scrollY * 1.0f / maxDistance;
                if (titleAlpha > 1) {
                    titleAlpha = 1;
                }

                refreshTitleBar();
            }
        });
        // The detail request comes last, after the state layout and the scroll listener exist, so
        // a fast reply or failure finds them ready.
        presenter.requestGameDetail(appId);
    }

    /**
     * The header shows a video only when a landscape thumbnail is present; otherwise the video
     * view is hidden, and refreshTitleBar then leaves the title bar unchanged. Playback starts
     * automatically only when a media source exists and VideoHelper allows it.
     */
    public final void bindAppInfo() {
        if (appInfo == null) {
            return;
        }
        setTitleText(appInfo.getAppName());
        if (!TextUtils.isEmpty(appInfo.getMediaThumbLandscape())) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(appInfo.getMediaSource());
            imageInfo.setMediaHeight(appInfo.getMediaHeight());
            imageInfo.setMediaWidth(appInfo.getMediaWidth());
            imageInfo.setMediaThumbH(appInfo.getMediaThumbLandscape());
            imageInfo.setMediaThumbL(appInfo.getMediaThumbPortrait());
            binding.viewVideo.setImageInfo(imageInfo);
            binding.viewVideo.setOnPlayerListener(VideoHelper::onPlayerEvent);
            if (!TextUtils.isEmpty(appInfo.getMediaSource()) && VideoHelper.canPlayVideo()) {
                binding.viewVideo.startPlay();
            }

        } else {
            binding.viewVideo.setVisibility(View.GONE);
        }

        Glide.with(this).load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(binding.ivGameIcon);
        binding.tvGameName.setText(appInfo.getGameTitle());
        binding.taginfosLayout.setTagInfos(appInfo.getTagList());
        TextViewBinder.setSuffixTag(binding.tvSuffixTag, appInfo.getGameSuffixLabel());
        // At most three rebate tags are shown: a list of five is cut to subList(0, 3), and a null
        // or empty list hides the tag row.
        if (appInfo.getRebateTag() != null && appInfo.getRebateTag().size() > 0) {
            binding.tagsLayout.setVisibility(View.VISIBLE);
            int size = appInfo.getRebateTag().size();
            size = size > 3 ? 3 : size;
            binding.tagsLayout.setTags(appInfo.getRebateTag().subList(0, size));
        } else {
            binding.tagsLayout.setVisibility(View.GONE);
        }
        // A null name turns into the text "null", but the next line hides the view in that case,
        // because TextUtils.isEmpty treats null as empty.
        binding.tvGameType.setText(appInfo.getMargeName() + "");
        binding.tvGameType.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);

        // The size label is shown only when the size is at least 1; smaller values, including 0,
        // hide it.
        binding.tvFileSize.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
        binding.tvFileSize.setText(AppUtils.formatSizeMb(appInfo.getSize()) + "");
        TextViewBinder.bindScore(binding.tvScore, binding.tvScore, appInfo);

        // The apply button becomes visible only once the game data has been bound.
        binding.btnApply.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only for pages with a video header. titleAlpha is scaled to a drawable alpha, so 0.5
     * gives (int)127.5 = 127. The title text appears only at full opacity, while the video-style
     * back icon and the light status bar are used only at exactly 0.
     */
    public final void refreshTitleBar() {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getMediaThumbLandscape())) {
            return;
        }

        Drawable layoutTopDrawable = binding.layoutTop.getBackground();
        if (layoutTopDrawable != null) {
            layoutTopDrawable.setAlpha((int) (titleAlpha * 255));
        }

        titleView.setAlpha(titleAlpha == 1f ? 1 : 0);
        backButton.setImageResource(titleAlpha == 0 ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);
        StatusBarHelper.setLightStatusBar(this, titleAlpha == 0);
    }

    /**
     * Apply opens the submit page with the id and name from the intent, not with the values loaded
     * into appInfo.
     */
    @OnClick({R.id.btn_apply,
            R.id.btn_service})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.btn_apply:
                JumpNavigator.openSubmitTransferGame(appId, appName);
                break;
            case R.id.btn_service:
                JumpNavigator.openServiceCenter(getPageSource());
                break;
        }
    }

    @Override
    public void showTransferGameDetail(TransferGameDetail transferGameDetail) {
        stateLayout.showContent();
        this.appInfo = transferGameDetail.getAppInfo();
        bindAppInfo();
        refreshTitleBar();
        if (!TextUtils.isEmpty(transferGameDetail.getRule())) {
            binding.tvRule.setText(Html.fromHtml(transferGameDetail.getRule()));
        }
        if (!TextUtils.isEmpty(transferGameDetail.getNotice())) {
            binding.tvNotice.setText(Html.fromHtml(transferGameDetail.getNotice()));
        }
        if (!TextUtils.isEmpty(transferGameDetail.getCopyright())) {
            binding.tvCopyrightNotice.setText(Html.fromHtml(transferGameDetail.getCopyright()));
        }
    }

    @Override
    public View createContentView() {
        binding = AppActivityTransferGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showLoading() {
        stateLayout.showLoading();
    }

    @Override
    public void onDetailLoadFailed() {
        // Retrying shows the loading state again and repeats the request with the same appId.
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.showLoading();
                presenter.requestGameDetail(appId);
            }
        });
    }

    @Override
    public TransferGameDetailPresenter createPresenter() {
        return new TransferGameDetailPresenter(this);
    }
}
