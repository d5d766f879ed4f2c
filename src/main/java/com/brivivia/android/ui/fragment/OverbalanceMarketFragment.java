/*
 * Shows a paged, pull-to-refresh list of goods for sale, with a banner, a search entry and a price
 * and class filter. The base list fragment drives loading through GoodsSearchPresenter2, which
 * calls back into this class as its view: onRefreshData and onNoData stop the swipe spinner,
 * onLoadData loads the banner, and showClasses stores the classes the filter dialog offers. Filter
 * values live in the presenter. The fragment reads minMoney, maxMoney and classId back from it to
 * fill the dialog and to highlight the filter toggle. createAdapter and createPresenter both read
 * type and typeFilterEnabled, so they rely on readArguments having set them first.
 */
package com.brivivia.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.databinding.AppFragmentOverbalanceMarketBinding;
import com.brivivia.android.ui.activity.OverbalanceMarketActivity;
import com.brivivia.android.ui.activity.SearchSaleAppActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.dialog.MarketFilterDialog;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.config.AppConfig;
import app.core.JumpNavigator;
import app.helper.AppUtils;
import app.net.model.PageResult;
import app.api2.GoodsTrade;
import app.presenter2.GoodsSearchPresenter2;
import app.sdk.LoadingHelper;
import holder.BaseEmptyHolder;
import image.ImageOptions;

import java.lang.ref.SoftReference;
import java.util.List;

public class OverbalanceMarketFragment extends BaseListFragment<GoodsSearchPresenter2, GoodsInfo>
        implements GoodsSearchPresenter2.GoodsSearchView {

    /**
     * Goods type read from the arguments. The adapter and presenter get it only when
     * typeFilterEnabled is true; otherwise they get 0.
     */
    public int type;
    /**
     * True only when AppConfig.isOriginalRecycle equals 1, checked once in readArguments.
     */
    public boolean typeFilterEnabled;
    /**
     * Filled by the presenter through showClasses and handed as-is to the filter dialog, so it is
     * null until the classes arrive.
     */
    public List<ClassInfo> classInfoList;
    public List<PriceRangeInfo> priceRanges;
    public AppFragmentOverbalanceMarketBinding binding;

    /**
     * The type goes into the same bundle as the page name and source from initArguments, under
     * "type". readArguments reads it back and falls back to 0 when it is absent.
     */
    public static OverbalanceMarketFragment newInstance(int type, String pageName, String pageSource) {
        OverbalanceMarketFragment fragment = new OverbalanceMarketFragment();
        Bundle bundle = fragment.initArguments(pageName, pageSource);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentOverbalanceMarketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 0);
        }
        this.typeFilterEnabled = AppConfig.isOriginalRecycle == 1;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        // With filtering off the adapter always gets 0; for example, type 3 with isOriginalRecycle
        // 0 becomes 0.
        FleaMarketListAdapter adapter = new FleaMarketListAdapter(typeFilterEnabled ? type : 0);
        adapter.setOptionEnabled(true);
        return adapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new GoodsListEmptyHelper(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public final void initView() {
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        binding.swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);

        // false means no scaling: the spinner comes to rest 250 px below the top edge.
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!SdkUtil.isAlive(this)) return;
                getPresenter().refresh();
            }
        });

        binding.stickyNavLayout.setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
            @Override
            public void onStickyChanged(boolean isSticky) {
            }

            @Override
            public void onScrollChanged(int scrollY) {
                // Pull-to-refresh only when the sticky header is scrolled back to the top
                binding.swipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
            }
        });
        // Names the recycler view as the nested-scrolling child that the sticky layout works with.
        binding.stickyNavLayout.setDisableScoll(false);
        binding.stickyNavLayout.setHasSpecifyNestedScrollingChildView(true);
        binding.stickyNavLayout.setSpecifyNestedScrollingChildView(recyclerView);
        // The toggle starts unhighlighted; onRefreshData sets it again after each refresh.
        setFilterSelected(false);
    }

    @Override
    public void onLoadData(PageResult<GoodsInfo> model, boolean isLastPage) {
        super.onLoadData(model, isLastPage);
        // bannerNormal is the default and bannerSpecial is used for the all-goods case; an empty
        // URL skips loading and leaves ivBanner unchanged.
        String bannerUrl = GoodsTrade.bannerNormal;
        if (isAllType(this.type)) {
            bannerUrl = GoodsTrade.bannerSpecial;
        }
        if (!TextUtils.isEmpty(bannerUrl)) {
            // Loading with the application context ties the request to the app's lifetime, not to
            // the fragment's.
            com.bumptech.glide.Glide.with(BaseApplication.getAppContext()).load(bannerUrl)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivBanner);
        }
        // Only a host of type OverbalanceMarketActivity is asked to show its rule.
        if (SdkUtil.isAlive(this) && (getActivity() instanceof OverbalanceMarketActivity)) {
            ((OverbalanceMarketActivity) getActivity()).showRuleIfNeeded();
        }
    }

    @Override
    public void onRefreshData(PageResult<GoodsInfo> model, boolean isLastPage) {
        super.onRefreshData(model, isLastPage);
        binding.swipeRefreshLayout.setRefreshing(false);
        // Re-highlights the filter toggle from the presenter's current values after each refresh.
        updateFilterState(getPresenter().getMinMoney(), getPresenter().getMaxMoney(), getPresenter().getClassId());
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // A refresh is triggered only when the fragment stops being visible.
        if (!visible) {
            getPresenter().refresh();
        }
    }

    /**
     * Wired to these three views by the generated OverbalanceMarketFragment_ViewBinding.
     */
    @OnClick({R.id.layout_search, R.id.iv_delete, R.id.layout_class_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_class_type:
                showFilterDialog();
                break;
            case R.id.layout_search:
                final Activity activity = getActivity();
                // The search screen is not opened once the host activity is gone or going away.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Intent intent = new Intent(activity, SearchSaleAppActivity.class);
                // Passes search mode 2 and the current type; overridePendingTransition(0, 0) turns
                // off the transition animation.
                intent.putExtra("search_for_key", 2);
                intent.putExtra("overbalance_type_key", type);
                startActivity(intent);
                activity.overridePendingTransition(0, 0);
                break;
            case R.id.iv_delete:
                binding.etKeyword.setText("");
                binding.ivDelete.setVisibility(View.GONE);
                // Clearing the text alone does not change the query; the presenter's app id must
                // also be reset to null.
                getPresenter().setSearchAppId(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNoData() {
        super.onNoData();
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position, GoodsInfo itemData) {
        // Opens the detail page by the item's app id and name, tagged with this page's source
        // info.
        JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), getSourceInfo());
    }

    @Override
    public GoodsSearchPresenter2 createPresenter() {
        // Uses the same rule as createAdapter: 0 unless type filtering is on.
        return new GoodsSearchPresenter2(this, this.typeFilterEnabled ? this.type : 0);
    }

    // Type 0 means all goods when type filtering is enabled
    public final boolean isAllType(int goodsType) {
        // With filtering on, type 0 gives true and type 2 gives false; with filtering off it is
        // false for every type, so onLoadData keeps bannerNormal.
        return this.typeFilterEnabled && goodsType == 0;
    }

    @Override
    public void showClasses(List<ClassInfo> list) {
        setClassInfoList(list);
    }

    @Override
    public void onSearchAppSelected(int appId, String appName) {
        // Shows the chosen name and the delete icon; the appId is not used here.
        binding.etKeyword.setText(appName);
        binding.ivDelete.setVisibility(View.VISIBLE);
    }

    public void setClassInfoList(List<ClassInfo> classInfoList) {
        this.classInfoList = classInfoList;
    }

    public final void updateFilterState(int minMoney, int maxMoney, String classId) {
        // Any positive price bound or non-empty class id highlights the toggle: min 0, max 0,
        // class "" clears it, while min 100 sets it.
        if (minMoney > 0 || maxMoney > 0 || !TextUtils.isEmpty(classId)) {
            setFilterSelected(true);
        } else {
            setFilterSelected(false);
        }
    }

    public final void showFilterDialog() {
        final Activity activity = this.getActivity();
        // Same guard as the search click: no dialog is shown once the activity is gone or
        // finishing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        MarketFilterDialog dialog = new MarketFilterDialog(activity, this.classInfoList, this.priceRanges);
        // Fills the dialog with the presenter's current filter so reopening it shows the last
        // choice.
        dialog.setFilterValues(getPresenter().getMinMoney(), getPresenter().getMaxMoney(), getPresenter().getClassId(), getPresenter().getPriceRange());
        dialog.setOnFilterListener((minMoney, maxMoney, classId, priceRange) -> {
            onFilterChanged(minMoney, maxMoney, classId, priceRange);
        });
        dialog.show();
    }

    public void setFilterSelected(boolean selected) {
        // Text and icon always get the same selected state so they stay in step.
        binding.tvClassType.setSelected(selected);
        binding.ivClassType.setSelected(selected);
    }

    private void onFilterChanged(int minMoney, int maxMoney, String classId, String priceRange) {
        filterGoods(minMoney, maxMoney, classId);
    }

    public void filterGoods(int minMoney, int maxMoney, String classId) {
        getPresenter().filterByPriceAndClass(minMoney, maxMoney, classId);
    }

    /**
     * Supplies the list's empty view. It holds the fragment only through a SoftReference, so the
     * helper does not keep it strongly reachable.
     */
    public static class GoodsListEmptyHelper extends BaseEmptyHolder<GoodsInfo> {
        public final SoftReference<OverbalanceMarketFragment> fragmentRef;

        public GoodsListEmptyHelper(OverbalanceMarketFragment fragment) {
            // Takes the recycler view and list callback from the fragment at construction time.
            super(fragment.recyclerView, fragment.listCallback);
            setEmptyText("暂无角色出售");
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            OverbalanceMarketFragment fragment = fragmentRef.get();
            if (fragment == null) {
                // Once the reference has been cleared, the base class's default empty view is
                // used.
                return super.createEmptyView();
            }
            // Builds a 400 dp tall empty view inside the fragment's recycler view, showing the
            // text set in the constructor.
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setHeight(AppUtils.dpToPx(400.0F))
                    .setTip(getEmptyText()).build();
        }
    }

    /**
     * Returns the base class's presenter field with its concrete type, so callers can reach the
     * filter getters.
     */
    public GoodsSearchPresenter2 getPresenter() {
        return presenter;
    }
}
