/*
 * Shows one game's detail page: a header with name, type, size and score above a sticky-nav pager
 * whose single tab holds the gift list. onCreate measures the status bar, reads the app id and
 * name from the intent, builds views and the pager, then asks the presenter for the game data. The
 * presenter answers through showLoading, showGameData or onDataError; showGameData stores the
 * AppInfo, hands the gifts to the gift fragment and binds the header. Scrolling the sticky layout
 * turns the offset into alpha, which fades in the header background and switches the title, back
 * icon and status bar style.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;
import app.helper.TextViewBinder;
import app.presenter2.GameDataPresenter;
import app.sdk.LoadingHelper;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMockGameDetailBinding;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情页
 */
public class MockGameDetailActivity extends BaseTitleActivity<GameDataPresenter> implements GameDataPresenter.GameDataView, View.OnClickListener {

    public AppActivityMockGameDetailBinding binding;

    /**
     * app id
     */
    public String appId;

    /**
     * app name
     */
    public String appName;

    /**
     * 加载进度条
     */
    public ProgressDialog progressDialog;

    /**
     * 数据加载显示
     */
    public LoadingHelper loadingView;

    /**
     * app info
     */
    public AppInfo appInfo;

    /**
     * 顶部滑动距离状态 0~1
     */
    public float alpha = 0.0f;

    /**
     * 状态栏高度
     */
    public int statusBarHeight;

    /**
     * 标题栏高度
     */
    public int titleBarHeight;

    /**
     * 标题栏背景
     */
    public Drawable titleBackground;

    /**
     * One title, matching the single gift fragment added in initViews.
     */
    public String[] tabTitles = {"礼包"};

    /**
     * Filled once in initViews, which appends without clearing.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initViews; showGameData uses it directly, so data must arrive only after
     * initViews has run, as the order in onCreate ensures.
     */
    public GameGiftFragment giftFragment;

    public ViewPagerAdapter pagerAdapter;

    /**
     * 当前tab下标
     */
    public int currentTab = 0;

    @Override
    public View createContentView() {
        binding = AppActivityMockGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GameDataPresenter createPresenter() {
        return new GameDataPresenter(this);
    }

    @Override
    public void onAffairsChanged() {

    }

    @Override
    public void onAppStateChanged() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataError() {
        // The presenter may answer after the activity is gone; this check skips view updates then.
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (loadingView != null) {
            // The error view's retry calls loadAppDetail again, which goes back through the
            // presenter.
            loadingView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重新加载
                    loadAppDetail();
                }
            });
        }
    }

    @Override
    public void showGameData(final AppInfo appInfo, final List<AppInfo> similarAppInfo,
                             final List<GiftInfo> freeGifts, final List<GiftInfo> rechargeGifts, ShareInfo shareInfo, Long serverTime) {
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (loadingView != null) {
            loadingView.showContent();
        }
        // Stored before bindAppInfo and updateTitleAlpha, because both read this field rather than
        // the parameter.
        this.appInfo = appInfo;

        // 礼包信息
        giftFragment.setGiftData(appInfo, freeGifts, rechargeGifts);

        // 应用信息
        bindAppInfo();

        // 更新标题背景
        updateTitleAlpha();
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.showLoading();
        }

        // While loading, the header is forced fully opaque with a visible title, whatever the
        // scroll alpha is.
        Drawable background = binding.layoutTop.getBackground();
        if (background != null) {
            background.setAlpha(255);
        }
        titleView.setAlpha(1.0f);
    }

    /**
     * 加载app详情数据
     */
    public final void loadAppDetail() {
        // appId comes from the intent in initParams and is passed as is.
        presenter.loadGameData(appId);
    }

    /**
     * tab点击
     */
    private void onIndicatorTabClicked(int position) {
        setCurrentTab(position);
    }

    /**
     * viewpager切换
     *
     * @param tabIndex 当前tab下标
     */
    public final void setCurrentTab(final int tabIndex) {
        // The indicator is not moved here; it follows through the pager's onPageSelected listener.
        binding.idStickynavlayoutViewgroup.setCurrentItem(tabIndex);
        currentTab = tabIndex;
    }

    public final void initListeners() {

        // ViewPager
        binding.idStickynavlayoutViewgroup.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the indicator tracking the drag fraction between pages.
                binding.idStickynavlayoutIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                binding.idStickynavlayoutIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 顶部indicator
        binding.idStickynavlayoutIndicator.setOnIndicatorItemClickListener((position) -> {
            onIndicatorTabClicked(position);
        });


        // sticky
        binding.stickynavlayout.setOnStickyNavLayoutListener(
                new StickyNavLayout.OnStickyNavLayoutListener() {
                    @Override
                    public void onScrollChanged(int scrollY) {
                        // Example: if 110 dp is 330 px, scrollY 0 gives alpha 0, scrollY 165 gives
                        // 0.5, and scrollY 400 gives about 1.21, which is clamped to 1.
                        int scrollTopMax = AppUtils.dpToPx(110.0f);
                        // 更新标题栏颜色透明度
                        alpha = scrollY * 1.0f / scrollTopMax;
                        if (alpha > 1.0f) {
                            alpha = 1.0f;
                        }
                        updateTitleAlpha();

                    }

                    @Override
                    public void onStickyChanged(boolean isSticky) {
                    }
                });

    }

    /**
     * 更新标题栏颜色透明度
     */
    public final void updateTitleAlpha() {
        // Without AppInfo or a landscape thumbnail nothing changes here, so the header keeps the
        // opaque look set by showLoading.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getMediaThumbLandscape())) {
            return;
        }
        // 标题栏背景
        Drawable background = binding.layoutTop.getBackground();
        if (background != null) {
            // Alpha 0.5 gives 127 after truncation. The title text shows only at exactly 1. The
            // video-style back icon and light status bar apply only at exactly 0, so any partial
            // scroll uses the normal back icon.
            background.setAlpha((int) (alpha * 255));
        }
        // 标题文字
        titleView.setAlpha(alpha == 1.0f ? 1.0f : 0.0f);

        // 返回按钮
        backButton.setImageResource(alpha == 0.0f ? R.drawable.app_ic_video_back : R.drawable.ppx_ic_title_back);

        // 状态栏
        StatusBarHelper.setLightStatusBar(this, alpha == 0.0f);


    }

    /**
     * 填充app数据
     */
    public final void bindAppInfo() {
        // Prepending "" turns each value into text for setText.
        setTitleText("" + appInfo.getAppName());

        binding.viewVideo.setVisibility(View.GONE);
        binding.ivGameIcon.setVisibility(View.GONE);
        binding.tvGameName.setText("" + appInfo.getAppName());
        binding.tvGameType.setText("" + appInfo.getMargeName());
        // The type label is hidden when the merged name is empty or null.
        binding.tvGameType.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
        // The size is shown only for a size of 1 or more, but its text is set either way.
        binding.tvFileSize.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
        binding.tvFileSize.setText("" + AppUtils.formatSizeMb(appInfo.getSize()));
        TextView scoreView = binding.tvScore;
        TextViewBinder.bindScore(scoreView, scoreView, appInfo);
        // The score icon copies whatever visibility bindScore gave the score text.
        binding.ivScore.setVisibility(binding.tvScore.getVisibility());
    }

    public final void initParams() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        // mutate gives this drawable its own state, so the alpha changes in updateTitleAlpha do
        // not reach other users of the same colour resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    public final void initViews() {
        // 标题文字
        titleView.setWidth(PackageUtils.getScreenSize()[0] / 2);
        titleView.setGravity(Gravity.CENTER);

        // 顶部状态栏
        binding.layoutTop.getLayoutParams().height = PackageUtils.dpToPx(49.0f) + statusBarHeight;

        // 进度条初始化
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        // With both flags off, neither an outside touch nor back dismisses the dialog.
        progressDialog.setCancelable(false);

        // 标题栏
        titleBarHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        // sticky
        binding.stickynavlayout.setDonotToScrollDistance(titleBarHeight + statusBarHeight);
        // The sticky distance and the video parent's minimum height use the same sum: title bar
        // height plus statusBarHeight. statusBarHeight is set in onCreate before initViews runs.
        binding.stickynavlayout.setDisableScoll(false);
        ((RelativeLayout) binding.viewVideo.getParent()).setMinimumHeight(titleBarHeight + statusBarHeight);

        giftFragment = GameGiftFragment.newInstance();
        fragments.add(giftFragment);

        // viewpager
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // indicator
        binding.idStickynavlayoutIndicator.setTabs(tabTitles, null);

        // viewpager
        pagerAdapter.setFragments(fragments);
        // Fragments and indicator tabs are set before the adapter is attached.
        binding.idStickynavlayoutViewgroup.setAdapter(pagerAdapter);
        binding.idStickynavlayoutViewgroup.setOffscreenPageLimit(2);

        // Loading, content and error states are all shown through this helper around the sticky
        // layout.
        loadingView = new LoadingHelper(binding.stickynavlayout);

        setTitleText("" + appName);

        // The top layout carries the mutated white drawable, and the title bar is made
        // transparent, so that drawable's alpha alone decides the header colour.
        binding.layoutTop.setBackgroundDrawable(titleBackground);
        binding.layoutTitlebar.titleBarLayout.setBackgroundResource(android.R.color.transparent);

        // 监听事件初始化
        initListeners();

        // Runs after the adapter is set; currentTab starts at 0.
        setCurrentTab(currentTab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setStatusBarStyle(this, false);

        // 状态栏高度
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // 参数初始化
        initParams();

        // initViews needs statusBarHeight and the intent values, so it follows both; loading comes
        // last because showGameData needs giftFragment.
        initViews();

        loadAppDetail();

    }

}
