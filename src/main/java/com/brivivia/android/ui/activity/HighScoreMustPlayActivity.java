/*
 * Shows a high-score list screen: a banner, an editor text and a RecyclerView of apps inside a
 * scroll view, under a title bar that fades in as the page scrolls. Loading waits for the first
 * global layout. At that point the list is sized to the scroll view's height, the scroll view
 * learns the banner's screen top and height, and the presenter's loadMustPlay is posted.
 * MustPlayPresenter, built with the intent's key_type extra, reports back through
 * onMustPlayLoaded, onLoadFailed and showLoading, which move the LoadingHelper between loading,
 * empty, error and content. Tapping an item opens that game's detail page.
 */
package com.brivivia.android.ui.activity;

import app.sdk.LoadingHelper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.HighScoreMustPlayListAdapter;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import app.core.JumpNavigator;

import app.helper.StatusBarHelper;

import analytics.Analytics;

import app.helper.AppUtils;
import app.helper.ListVideoScrollHelper;

import app.resp.HighScoreModel;

import app.presenter2.MustPlayPresenter;

public class HighScoreMustPlayActivity extends BaseTitleActivity<MustPlayPresenter> implements MustPlayPresenter.MustPlayView {

    @BindView(R.id.view_scroll)
    public StateListenerNestedScrollView mViewScroll;
    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;
    @BindView(R.id.tv_editor_desc)
    public TextView mTvEditorDesc;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_status)
    public View mViewStatus;

    public LoadingHelper stateHelper;

    /**
     * Status bar height in pixels, used as the status spacer view's height.
     */
    public int statusBarHeight;
    /**
     * Mutated copy of the white color drawable behind the title layout; updateTitleAlpha changes
     * its alpha.
     */
    public Drawable titleBackground;

    public HighScoreMustPlayListAdapter adapter;
    public ListVideoScrollHelper scrollHelper;

    /**
     * Plays the list's videos as it scrolls.
     */
    public ListVideoScrollHelper getScrollHelper() {
        // Created on first use and then reused; initView calls this so the helper is bound to the
        // RecyclerView before any data arrives.
        if (scrollHelper == null) {
            scrollHelper = new ListVideoScrollHelper();
        }
        return scrollHelper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_high_scrore_must_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mViewScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the sizing and the load below run once, not on every later
                // layout pass.
                mViewScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                int screenHeight = mViewScroll.getHeight();
                // The list gets the scroll view's full height, which is only known after layout;
                // that is why this waits for onGlobalLayout.
                layoutParams.height = screenHeight;
                mRecyclerView.setLayoutParams(layoutParams);

                int[] location = new int[2];
                mIvBanner.getLocationOnScreen(location);
                // location[1] is the banner's top y on screen; together with the banner's height
                // it tells the scroll view where its head view sits.
                mViewScroll.setViewVisibleRawTop(location[1]);
                mViewScroll.setHeadViewHeight(mIvBanner.getHeight());

                // Posted so the load starts after the current layout pass has finished.
                mViewScroll.post(() -> loadData());
            }

            private void loadData() {
                presenter.loadMustPlay();
            }
        });
    }

    public final void initView() {
        StatusBarHelper.setStatusBarStyle(this, true);

        stateHelper = new LoadingHelper(mViewScroll);
        getScrollHelper().setRecyclerView(mRecyclerView);
        statusBarHeight = com.brivivia.sdk.common.utils.SdkUtil.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;

        titleBar.setBackgroundResource(android.R.color.transparent);
        // mutate() gives this drawable its own state, so changing its alpha does not affect other
        // uses of the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });

        // Starts with the title background fully transparent and the back icon tinted white,
        // matching an unscrolled page.
        updateTitleAlpha(0);
        setTitleText("高分必玩");

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        adapter = new HighScoreMustPlayListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Clicks go to onItemClick, which ignores a null item.
        adapter.setOnItemClickListener((position, info) -> onItemClick(position,info));
    }

    private void onItemClick(int position, AppInfo info) {
        if(info != null) {
            JumpNavigator.openGameDetailWithSource(info.getAppId(), info.getAppName(), getPageSource());
        }
    }

    @Override
    public void onMustPlayLoaded(HighScoreModel highScoreModel) {
        // A missing data object, a missing list or an empty list all lead to the empty state.
        if(highScoreModel.getData() == null || highScoreModel.getData().getAppList() ==  null || highScoreModel.getData().getAppList().size() == 0) {
            if (stateHelper != null) {
                stateHelper.showEmpty();
            }
            // Forces the title fully opaque: 1000 px reaches ratio 1 on any screen where 73dp is
            // at most 1000 px.
            updateTitleAlpha(1000);
            return;
        }

        if(stateHelper != null) {
            stateHelper.showContent();
        }

        List<AppInfo> list = highScoreModel.getData().getAppList();

        // Replaces the list instead of appending, so a retry or a second load shows only the new
        // items.
        adapter.getDataList().clear();
        adapter.addData(list);
        adapter.notifyDataSetChanged();

        // A non-empty color string must be in a form Color.parseColor accepts, such as #RRGGBB, or
        // it throws IllegalArgumentException.
        if(!TextUtils.isEmpty(highScoreModel.getData().getBackgroundColor())) {
            mViewScroll.setBackgroundColor(Color.parseColor(highScoreModel.getData().getBackgroundColor()));
        }

        Glide.with(BaseApplication.getAppContext())
                .load(highScoreModel.getData().getBannerUrl())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvBanner);
        mTvEditorDesc.setText(highScoreModel.getData().getEditorDesc());
        mTvEditorDesc.setVisibility(View.GONE);
    }

    /**
     Fades the title bar in while the banner scrolls away.
     */
    public final void updateTitleAlpha(float scrollY) {
        // The fade covers the first 73dp of scroll. Example on a screen where 73dp is 219 px:
        // scrollY 110 gives ratio 110/219 ≈ 0.502 and alpha (int)(255 × 0.502) = 128; any scrollY
        // from 219 up gives ratio 1 and alpha 255.
        float ratio = Math.min(1,scrollY / AppUtils.dpToPx(73f));
        int alphaVal = (int)(255.0f * ratio);
        alphaVal = Math.min(255,alphaVal);

        Drawable background = mLayoutTitle.getBackground();
        if(background != null) {
            background.setAlpha(alphaVal);
        }

        // The back icon is tinted white only while the page sits at the very top; any scroll
        // removes the tint.
        if (scrollY < 1) {
            ImageViewCompat.setImageTintList(backButton,ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton,null);
        }
        titleView.setAlpha(alphaVal);
    }

    @Override
    public MustPlayPresenter createPresenter() {
        // The presenter is built with the intent's key_type string, which is null if the extra is
        // absent.
        return new MustPlayPresenter(this, getIntent().getStringExtra("key_type"));
    }

    @Override
    public void showLoading() {
        if(stateHelper != null) {
            stateHelper.showLoading();
        }
    }

    @Override
    public void onLoadFailed() {
        // The error view's click retries the same presenter load.
        stateHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadMustPlay();
            }
        });
    }

    @Override
    public void reportStayDuration() {
        // Adds a duration event on top of the base report, with a fixed entrance ID and name and
        // the stayDuration value as a string.
        super.reportStayDuration();
        HashMap<String, String> params = new HashMap<>();
        params.put("entranceID", "73");
        params.put("entranceName", "特别好评");
        params.put("duration", String.valueOf(stayDuration));
        Analytics.trackEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }
}
