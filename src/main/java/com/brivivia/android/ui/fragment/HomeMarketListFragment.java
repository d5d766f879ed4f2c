/*
 * Shows the trading-market goods list, loaded by a GoodsSearchPresenter that reports back through
 * the GoodsListView callbacks. After an empty result, a class list, a page load or a refresh, each
 * callback first checks that the fragment is still alive. If the fragment sits inside
 * HomeMarketFragment, it then passes the event up to that parent. Tapping an item opens the goods
 * detail and reports a click action. The empty state comes from a nested factory that picks its
 * tip from the presenter's ids.
 */
package com.brivivia.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.sdk.LoadingHelper;

import app.helper.AppUtils;

import app.presenter2.GoodsSearchPresenter;

import holder.BaseEmptyHolder;

import report.ActionReporter;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 首页交易市场的商品列表
 */
public class HomeMarketListFragment extends BaseListFragment<GoodsSearchPresenter, GoodsInfo>
        implements GoodsSearchPresenter.GoodsListView {

    public static HomeMarketListFragment newInstance() {
        HomeMarketListFragment fragment = new HomeMarketListFragment();
        fragment.setPageInfo("交易市场", null);
        return fragment;
    }

    @Override
    public void onNoData() {
        // The base class handles the empty result before the liveness check, so the list's own
        // empty state is kept even if the parent is no longer notified.
        super.onNoData();
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        // When this fragment is hosted by any other parent, no callback reaches a parent at all.
        if (getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).stopRefreshing();
        }
    }

    @Override
    public void onClassListLoaded(List<ClassInfo> classList) {
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).setClassList(classList);
        }
    }

    @Override
    public void onLoadData(PageResult<GoodsInfo> result, boolean isLastPage) {
        // Load and refresh both let the base class apply the page first, then ask the parent to
        // redraw its sort controls.
        super.onLoadData(result, isLastPage);

        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).updateSortUi();
        }
    }

    @Override
    public void onRefreshData(PageResult<GoodsInfo> result, boolean isLastPage) {
        super.onRefreshData(result, isLastPage);
        if (!SdkUtil.isAlive(this)) {
            return;
        }
        if (getParentFragment() instanceof HomeMarketFragment) {
            ((HomeMarketFragment) getParentFragment()).updateSortUi();
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        // An item missing either id is ignored: nothing is opened and nothing is reported, even
        // though only the goods id is used to navigate.
        if (item == null
                || TextUtils.isEmpty(item.getGoodsId())
                || TextUtils.isEmpty(item.getAppId())) {
            return;
        }
        JumpNavigator.openGoodsDetail(item.getGoodsId(), getSourceInfo());
        // The app id is turned into a String by concatenation; it is known to be non-empty here.
        ActionReporter.report(
                "ACTION_CLICK_MARKET_TRADE_ITEM", item.getAltId(), "" + item.getAppId());
    }

    public void scrollToTop() {
        // Does nothing before the list view exists.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new EmptyViewFactory(this);
    }

    /**
     * Hands back the field as is, so the result is null until the list view has been created.
     */
    public RecyclerView getRecyclerViewOrNull() {
        if (recyclerView != null) {
            return recyclerView;
        }
        return null;
    }

    public GoodsSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenter(this);
    }

    public static class EmptyViewFactory extends BaseEmptyHolder<GoodsInfo> {

        /**
         * A soft reference lets the fragment be released; once it is cleared, the empty view falls
         * back to the base holder's version.
         */
        public final SoftReference<HomeMarketListFragment> fragmentRef;

        public EmptyViewFactory(HomeMarketListFragment fragment) {
            // The presenter must already exist here, because its app id and class id are read
            // right away.
            super(fragment.recyclerView, fragment.listCallback);

            String appId = fragment.presenter.getSearchAppId();
            String classId = fragment.presenter.getClassId();
            // The tip is picked once, when the factory is built, from the presenter's current
            // app id and class id. An app id of "0" counts the same as none.
            if ((TextUtils.isEmpty(appId) || "0".equals(appId))
                    && TextUtils.isEmpty(classId)) {
                setEmptyText("暂无角色出售");
            } else {
                if (TextUtils.isEmpty(classId)) {
                    setEmptyText("该游戏暂无角色出售，请浏览其他游戏");
                } else {
                    setEmptyText("该类型游戏暂无角色出售，请选择其他类型");
                }
            }

            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            // The fragment is fetched once into a local, so it cannot be cleared between the null
            // check and its use below.
            final HomeMarketListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            // The view is tied to the fragment's list and given a height of 400 dp, converted to
            // pixels, with the tip chosen in the constructor.
            return LoadingHelper.EmptyViewBuilder.create(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setHeight(AppUtils.dpToPx(400.0F))
                    .setTip(getEmptyText())
                    .build();
        }
    }
}
