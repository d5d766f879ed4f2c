/*
 * Displays a paged list of game servers loaded by PeriodAppListPresenter, under a separately
 * inflated header that holds two groups of tabs and a banner. Each tab click updates the tab
 * selection and calls reloadList, which writes a category and list type into the presenter and
 * refreshes it. The presenter reports back through the list callbacks, which update the search
 * hint and newest-time label, and through two URL callbacks, which load the title background and
 * banner with Glide. EmptyListHelper hands the header's root view to the list base class, so both
 * bindings must be inflated by createContentView before the list is configured.
 */
package com.brivivia.android.ui.activity;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.Target;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import context.AppContext;

import app.config.AppConfig;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityNewChuanqiGameListBinding;
import com.brivivia.android.databinding.AppViewHeaderChuanqiListBinding;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;



import app.net.model.PageResult;

import app.presenter2.PeriodAppListPresenter;

import app.core.JumpNavigator;

import holder.BaseEmptyHolder;

import app.helper.AppUtils;
import app.helper.ImageViewUtils;
import app.helper.StatusBarHelper;

import java.lang.ref.SoftReference;

public class NewChuanQiGameListActivity extends BaseListActivity<PeriodAppListPresenter, AppInfo> implements PeriodAppListPresenter.PeriodAppListView {

    /**
     * Holds the same instance that createPresenter returns, so reloadList and the callbacks can
     * reach it. Every use checks it for null first.
     */
    public PeriodAppListPresenter presenter;

    /**
     * Passed to the presenter constructor only once. Later list-type changes go straight to the
     * presenter through reloadList.
     */
    public int listType = 2;

    /**
     * Passed to the presenter and also checked in onLoadData. Nothing shown here changes it from
     * 0, so the newest time is refreshed on every load.
     */
    public int sortType = 0;

    public AppActivityNewChuanqiGameListBinding binding;

    public AppViewHeaderChuanqiListBinding headerBinding;

    /**
     * The last keyword reported by the presenter, forwarded to the search screen. It stays empty
     * until the first load or refresh.
     */
    public String searchKeyword = "";

    /**
     * Uses both bindings, so it may run only after createContentView has inflated them.
     */
    public final void initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.etKeyword.setOnClickListener(this::onServiceClick);
        binding.layoutSearch.setOnClickListener(this::onDownloadClick);
        binding.tvSearch.setOnClickListener(this::onShareClick);
        headerBinding.btnToday.setOnClickListener(this::onAllTabClick);
        headerBinding.btnFuture.setOnClickListener(this::onHotTabClick);
        headerBinding.btnHistory.setOnClickListener(this::onNewTabClick);
        headerBinding.btnFeaturedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.layoutHistory.setVisibility(View.GONE);
                headerBinding.btnFeaturedTab.setSelected(true);
                headerBinding.btnNewopenTab.setSelected(false);
                // -1 makes reloadList keep the presenter's current category and switch only the
                // list type, to 2.
                reloadList(-1, 2);
            }
        });
        headerBinding.btnNewopenTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.layoutHistory.setVisibility(View.VISIBLE);
                headerBinding.btnFeaturedTab.setSelected(false);
                headerBinding.btnNewopenTab.setSelected(true);
                // Re-applying the presenter's own category means only the list type changes, back
                // to 1.
                int topCategory = presenter.getCategory();
                reloadList(topCategory, 1);
            }
        });
    }

    /**
     * The row is shown only when the label already holds text from an earlier setNewestTime. The
     * click then reloads with category 0 and list type 1.
     */
    private void onAllTabClick(View v) {
        if (headerBinding.tvNewestTime.getText().length() <= 0) {
            headerBinding.layoutNewestTime.setVisibility(View.GONE);
        } else {
            headerBinding.layoutNewestTime.setVisibility(View.VISIBLE);
        }
        headerBinding.btnToday.setSelected(true);
        headerBinding.btnFuture.setSelected(false);
        headerBinding.btnHistory.setSelected(false);
        reloadList(0, 1);
    }

    private void onHotTabClick(View v) {
        // Only the first tab of this group may show the newest-time row, so the other two always
        // hide it.
        headerBinding.layoutNewestTime.setVisibility(View.GONE);
        headerBinding.btnToday.setSelected(false);
        headerBinding.btnFuture.setSelected(true);
        headerBinding.btnHistory.setSelected(false);
        reloadList(5, 1);
    }

    private void onNewTabClick(View v) {
        headerBinding.layoutNewestTime.setVisibility(View.GONE);
        headerBinding.btnToday.setSelected(false);
        headerBinding.btnFuture.setSelected(false);
        headerBinding.btnHistory.setSelected(true);
        reloadList(4, 1);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onServiceClick(View v) {
        // The search-box and search-area clicks pass an empty second argument. Only the search
        // button below passes the keyword in both positions.
        JumpNavigator.openChuanqiSearch(searchKeyword, "", getPageSource());
    }

    private void onDownloadClick(View v) {
        JumpNavigator.openChuanqiSearch(searchKeyword, "", getPageSource());
    }

    private void onShareClick(View v) {
        JumpNavigator.openChuanqiSearch(searchKeyword, searchKeyword, getPageSource());
    }

    /**
     * Empty input hides the row without touching the label. Non-empty input updates the label, but
     * the row stays visible only while the first tab is selected.
     */
    public void setNewestTime(String newestTime) {
        if (TextUtils.isEmpty(newestTime)) {
            headerBinding.layoutNewestTime.setVisibility(View.GONE);
        } else {
            if (headerBinding.btnToday.isSelected()) {
                headerBinding.layoutNewestTime.setVisibility(View.VISIBLE);
            } else {
                headerBinding.layoutNewestTime.setVisibility(View.GONE);
            }
            headerBinding.tvNewestTime.setText(newestTime);
        }
    }

    /**
     * Does nothing if the presenter is not yet created. Example: reloadList(5, 1) sets category 5,
     * then list type 1, then refreshes, while reloadList(-1, 2) skips setCategory.
     */
    public final void reloadList(int topCategory, int category) {
        if (presenter != null) {
            if (topCategory >= 0) {
                presenter.setCategory(topCategory);
            }
            presenter.setListType(category);
            presenter.refresh();
        }
    }

    public final void setupHeader() {
        // AppConfig.hotSearchApp is only the initial hint. setHintText later replaces it with the
        // presenter's keyword.
        binding.etKeyword.setHint(AppConfig.hotSearchApp);
        headerBinding.btnToday.setSelected(true);
        headerBinding.btnFeaturedTab.setSelected(true);
        binding.layoutRefresh.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.app_chuanqi_bg));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.rlTitleBar.getLayoutParams();
        // The status bar is made transparent in onCreate, so the title bar grows by its height to
        // keep 45 dp of usable space below it.
        layoutParams.height = AppUtils.dpToPx(45) + SdkUtil.getStatusBarHeight(AppContext.getContext());
        binding.rlTitleBar.setLayoutParams(layoutParams);
    }

    @Override
    public View createContentView() {
        binding = AppActivityNewChuanqiGameListBinding.inflate(getLayoutInflater());
        // The header is inflated on its own and not attached here. EmptyListHelper later returns
        // its root as the list header.
        headerBinding = AppViewHeaderChuanqiListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public @Nullable BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Opens the detail screen for the tapped item, passing this page's source along.
        JumpNavigator.openGameDetailWithSource(data.getAppId(), data.getAppName(), getPageSource());
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyListHelper(this);
    }

    /**
     * Reaches the activity through a SoftReference. If the activity is gone or its header is not
     * inflated, the base class's default header is used instead.
     */
    public static class EmptyListHelper extends BaseEmptyHolder<AppInfo> {
        public final SoftReference<NewChuanQiGameListActivity> activityRef;

        public EmptyListHelper(NewChuanQiGameListActivity activity) {
            // Reads recyclerView and listCallback from the activity, so these must already exist
            // when createListConfig runs.
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无游戏");
            activityRef = new SoftReference<>(activity);
            setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_transparent));
        }

        @Override
        public View createHeaderView() {
            NewChuanQiGameListActivity activity = activityRef.get();
            if (activity != null && activity.headerBinding != null) {
                return activity.headerBinding.getRoot();
            }
            return super.createHeaderView();
        }
    }

    @Override
    public PeriodAppListPresenter createPresenter() {
        presenter = new PeriodAppListPresenter(this, sortType, listType);
        return presenter;
    }

    @Override
    public void onBgUrlChanged(String bgUrl) {
        // The background URL goes to the title-bar image, while onTopUrlChanged feeds the header
        // banner.
        loadTopImage(bgUrl);
    }

    @Override
    public void onTopUrlChanged(String topUrl) {
        loadBannerImage(topUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // This is why setupHeader adds the status bar height to the title bar.
        StatusBarHelper.makeStatusBarTransparent(this);
        setTitleText("开服表");
        setupHeader();
        initListener();
    }

    @Override
    public void onLoadData(PageResult<AppInfo> result, boolean isLastPage) {
        // Every page load refreshes the hint, and also the newest time while sortType is 0.
        super.onLoadData(result, isLastPage);
        if (presenter != null) {
            setHintText(presenter.getSearchKeyword());
            if (sortType == 0) {
                setNewestTime(presenter.getStartTime());
            }
        }
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> result, boolean isLastPage) {
        // Unlike onLoadData, a refresh updates only the hint.
        super.onRefreshData(result, isLastPage);
        if (presenter != null) {
            setHintText(presenter.getSearchKeyword());
        }
    }

    public void setHintText(String content) {
        // The field and the visible hint stay in step, so searches open with the text the user
        // sees.
        searchKeyword = content;
        binding.etKeyword.setHint(content);
    }

    public final void loadBannerImage(String url) {
        // An empty URL hides the banner and starts no request.
        if (TextUtils.isEmpty(url)) {
            headerBinding.ivImage.setVisibility(View.GONE);
            return;
        }
        headerBinding.ivImage.setVisibility(View.VISIBLE);
        // Loading through the application context ties the request to the app's lifecycle rather
        // than this activity's.
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.color.app_chuanqi_bg)
                .error(R.color.app_chuanqi_bg)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            // Sets the view's height from the bitmap's width-to-height ratio.
                            // Returning false still lets Glide place the bitmap into the view.
                            ImageViewUtils.setAspectRatioHeight(headerBinding.ivImage, resource.getWidth(), resource.getHeight());
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves Glide to show the error color.
                        return false;
                    }
                })
                .into(headerBinding.ivImage);
    }

    public final void loadTopImage(String url) {
        // Unlike loadBannerImage, there is no empty-URL check here. The same drawable serves as
        // both placeholder and error image.
        Glide.with(BaseApplication.getAppContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_chuanqi_bg_top)
                .error(R.drawable.app_chuanqi_bg_top)
                .into(binding.ivTitleBg);
    }
}
