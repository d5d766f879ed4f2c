/*
 * Shows a paged list of games through a NewGameListAdapter in new-game mode, with data loaded by a
 * UserAppListPresenter that calls back into this fragment. Loading, refresh and paging come from
 * the base list fragment; this class adds a scroll back to the top after a first-page load, passes
 * the server time from each page to the adapter, and opens the game detail screen on a tap. Each
 * time the fragment is shown again it reloads the first page. Its nested empty-view provider
 * reaches the fragment's recycler view, list model and list controller through the static
 * accessors.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.sdk.LoadingHelper;

import holder.BaseEmptyHolder;

import stat.ActionReporter;
import stat.ActionStatistics;

import app.helper.AppUtils;

import app.presenter2.UserAppListPresenter;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 游戏列表(新游Tab)
 */
public class HomeMainBtNewListFragment extends BaseListFragment<UserAppListPresenter, AppInfo>
        implements UserAppListPresenter.UserAppListView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new HomeEmptyViewProvider(this);
    }

    @Override
    public UserAppListPresenter createPresenter() {
        return new UserAppListPresenter(this);
    }

    @Override
    public void onLoadData(PageResult<AppInfo> data, boolean isRefresh) {
        super.onLoadData(data, isRefresh);
        // Only a first-page load scrolls back to the top. The scroll is posted to run 300 ms later
        // instead of inline, so later pages keep the user's scroll position.
        if (adapter.getCurrentPage() == 1 && recyclerView != null) {
            recyclerView.postDelayed(() -> recyclerView.scrollToPosition(0), 300);
        }
        // The server time is passed on only when it is positive and the adapter is a
        // NewGameListAdapter. A page with 0 or a negative time leaves the adapter's earlier value
        // in place.
        if (data != null && data.getServerTimeMillis() > 0 && adapter != null && adapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
        }
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isRefresh) {
        super.onRefreshData(data, isRefresh);
        // This is the same guard as in onLoadData, so refreshes also keep the adapter's server
        // time current.
        if (data != null && data.getServerTimeMillis() > 0 && adapter != null && adapter instanceof NewGameListAdapter) {
            ((NewGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
        }
    }

    // 创建适配器类
    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        NewGameListAdapter adapter = new NewGameListAdapter();
        // The display mode is set before the base class receives the adapter, so the first bind
        // already uses new-game mode.
        adapter.setDisplayMode(NewGameListAdapter.MODE_NEW_GAME);
        return adapter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment does nothing. Each time it becomes visible again, the first page is
        // reloaded and the open event is reported again.
        if (!hidden) {
            // 接口请求
            listController.loadFirstPage();
            ActionReporter.reportOpen("OPEN_NEW_GAME");
        }
    }

    @Override
    public void onItemClick(int recyclerViewId, AppInfo data) {
        // 跳转到游戏详情页面
        if (data != null) {
            // Navigation happens first, and then the click is logged with the game's id and name
            // as event parameters.
            JumpNavigator.toGameDetail(data.getAppId(), data.getAppName(), getPageSource());

            HashMap<String, String> map = new HashMap<>();
            map.put("appID", data.getAppId());
            map.put("appName", data.getAppName());
            ActionStatistics.logEventWithParams("NEW_ACTION_CLICK_HOMEMAIN_BTNEW_ITEM_GAMEDETAIL", map);
        }
    }

    /**
     * This returns the same recyclerView field as getScrollRecyclerView.
     */
    public static RecyclerView getRecyclerView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }

    public static RecyclerView getScrollRecyclerView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListModel getListModel(HomeMainBtNewListFragment fragment) {
        return fragment.listModel;
    }

    public static ListContract getListController(HomeMainBtNewListFragment fragment) {
        return fragment.listController;
    }

    /**
     * Built by createListConfig with the owning fragment. It gives BaseEmptyHolder the fragment's
     * recycler view and list model as they are at construction time.
     */
    public static class HomeEmptyViewProvider extends BaseEmptyHolder<AppInfo> {
        /**
         * The soft reference keeps the retry click from holding the fragment strongly. It can be
         * cleared, and the click handler checks for that.
         */
        public final SoftReference<HomeMainBtNewListFragment> fragmentRef;

        public HomeEmptyViewProvider(HomeMainBtNewListFragment fragment) {
            super(getScrollRecyclerView(fragment), getListModel(fragment));
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            // The empty view has a 20 dp top margin, converted to pixels. Tapping it retries by
            // loading the first page.
            return LoadingHelper.EmptyViewBuilder.create(2)
                    .setContext(getContext())
                    .setMarginTop(AppUtils.dpToPx(20.0F))
                    .setOnClickListener(v -> {
                        HomeMainBtNewListFragment fragment = fragmentRef.get();
                        // If the fragment has already been collected, the tap is ignored.
                        if (fragment == null) {
                            return;
                        }
                        getListController(fragment).loadFirstPage();
                    })
                    .build();
        }

        /**
         * This is a static accessor for the provider's fragment reference.
         */
        public static SoftReference<HomeMainBtNewListFragment> getFragmentRef(HomeEmptyViewProvider provider) {
            return provider.fragmentRef;
        }
    }

}
