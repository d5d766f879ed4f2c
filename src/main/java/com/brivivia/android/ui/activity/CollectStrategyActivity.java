/*
 * Shows the strategy-collection screen with games the user has played and recommended games, both
 * loaded by CollectStrategyPresenter. A title bar above them starts transparent and turns opaque
 * as the page scrolls. initView sets up the loading state, the status-bar spacer and the scroll
 * listener, then asks the presenter to load. The presenter answers through showLoading,
 * showCollectList or onCollectFailed, whose retry loads again. updateTitleAlpha maps a scroll
 * offset to the title background, title text and back-icon tint, and time on screen is reported as
 * a statistics event.
 */
package com.brivivia.android.ui.activity;

import app.config.AppConfig;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.core.JumpNavigator;

import statistics.ActionStatistics;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;

import app.sdk.LoadingHelper;

import app.presenter2.CollectStrategyPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 征稿
 */

public class CollectStrategyActivity extends BaseTitleActivity<CollectStrategyPresenter>
        implements CollectStrategyPresenter.CollectStrategyView {

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    @BindView(R.id.collection_my_game)
    public CollectStrategyMyGameHView mCollectionMyGame;
    @BindView(R.id.collection_rec_game)
    public CollectStrategyRecGameVView mCollectionRecGame;

    @BindView(R.id.layout_my_game_empty)
    public LinearLayout mLayoutMyGameEmpty;
    @BindView(R.id.layout_rec_game)
    public LinearLayout mLayoutRecGame;

    @BindView(R.id.tv_award_tips)
    public TextView mTvAwardTips;
    @BindView(R.id.layout_show_tips)
    public AlphaLinearLaoyut mLayoutShowTips;

    /**
     * Wraps the scroll view to switch between loading, error and content states.
     */
    public LoadingHelper stateLayout;

    /**
     * The title bar background whose alpha updateTitleAlpha changes with scroll.
     */
    public Drawable titleBackground;

    /**
     * Status bar height in px, measured in initView and reused for the spacer and the tips margin.
     */
    public int statusBarHeight;

    @Override
    public CollectStrategyPresenter createPresenter() {
        return new CollectStrategyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_collect_strategy;
    }

    @Override
    public void reportStayDuration() {
        super.reportStayDuration();
        // Adds this entrance's id, its name and the inherited stayDuration to a duration event.
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "76");
        params.put("entranceName", "攻略征集");
        params.put("stayDuration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound views and the presenter, so it runs after super.onCreate.
        initView();
    }

    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, true);

        // 状态布局
        stateLayout = new LoadingHelper(mViewScroll);

        // 设置状态栏高度
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // The spacer takes the status bar's height so the content starts below it.
        mViewStatus.getLayoutParams().height = statusBarHeight;

        // 设置温馨提示的Margin
        ((ViewGroup.MarginLayoutParams) mLayoutShowTips.getLayoutParams()).topMargin = AppUtils.dpToPx(10) + statusBarHeight;

        // 设置透明标题栏
        titleBar.setBackgroundResource(android.R.color.transparent);
        // mutate gives this activity its own drawable state, so setAlpha here leaves the shared
        // white color drawable unchanged elsewhere.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        // NestedScrollView滚动
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // Applies the top-of-page look before any scroll event arrives: transparent background,
        // invisible title text, white back icon.
        updateTitleAlpha(0);

        // 设置标题
        setTitleText("攻略征集");

        presenter.loadCollectStrategies();
    }

    /**
     * alpha is a scroll offset in px, and the bar fades in over the first 73dp. At density 3, 73dp
     * is 219px, so offset 110 gives ratio ≈ 0.5 and background alpha 127. At 219px and beyond the bar
     * is fully opaque. The title text follows the same ratio.
     */
    public final void updateTitleAlpha(float alpha) {
        // 头部透明度变化
        float ratio = Math.min(1, alpha / AppUtils.dpToPx(73));
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha((int) Math.min(255, 255 * ratio));
        }
        // 返回键图标的颜色
        if (alpha < 1) {
            // Below 1 px of scroll, the back icon is tinted white on the transparent bar. From 1
            // px on, the tint is removed and the icon's own colors return.
            ImageViewCompat.setImageTintList(
                    backButton,
                    ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(
                    backButton,
                    null);
        }

        // Title text fades with the same ratio, so at offset 0 it is invisible.
        titleView.setAlpha(ratio);
    }

    @OnClick(R.id.layout_show_tips)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_show_tips: {
                // Opens the contribution page at AppConfig.contributeUrl.
                JumpNavigator.openWebPageDefault(AppConfig.contributeUrl);
            }
            break;
        }
    }

    @Override
    public void showCollectList(List<AppInfo> myGameList, List<StrategyAppInfo> recGameList) {
        // Loaded content resets the bar to its transparent, top-of-page look.
        updateTitleAlpha(AppUtils.dpToPx(0));
        if (stateLayout != null) {
            stateLayout.showContent();
        }


        // The award text from AppConfig is rendered as HTML markup.
        mTvAwardTips.setText(Html.fromHtml(AppConfig.contributeDesc));

        // 我玩过的游戏list
        if (myGameList != null && myGameList.size() > 0) {
            mCollectionMyGame.setVisibility(View.VISIBLE);
            mCollectionMyGame.setDatas(myGameList);
            mCollectionMyGame.setPageSource(getPageSource());
            mLayoutMyGameEmpty.setVisibility(View.GONE);
        } else {
            mCollectionMyGame.setVisibility(View.GONE);
            mLayoutMyGameEmpty.setVisibility(View.VISIBLE);
        }

        // 推荐的游戏list
        if (recGameList != null && recGameList.size() > 0) {
            mLayoutRecGame.setVisibility(View.VISIBLE);
            mCollectionRecGame.setDatas(recGameList);
            mCollectionRecGame.setPageSource(getPageSource());
        } else {
            mLayoutRecGame.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }

    @Override
    public void onCollectFailed() {
        // On failure the bar is shown fully opaque, since an offset of 73dp gives ratio = 1.
        updateTitleAlpha(AppUtils.dpToPx(73));
        if (stateLayout != null) {
            // The error view's retry repeats the same load request that initView made.
            stateLayout.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadCollectStrategies();
                }
            });
        }
    }
}
