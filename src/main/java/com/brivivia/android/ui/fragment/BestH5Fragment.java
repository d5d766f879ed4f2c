/*
 * Shows a paged list of H5 games, with a category strip above it and a header row of games the
 * user is playing. The base list fragment drives paging through a GameListPresenter built with
 * type 2. The presenter calls back into onCategoriesLoaded, which fills the strip and sends each
 * selection back through presenter.setCategory. It also calls onSecondaryListLoaded, which feeds
 * the header. The header holder is created in createListConfig and kept in headerHolder so that
 * later callback can reach it. Item clicks open game detail with this page's source info, and
 * becoming visible reports a tab-open action.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.adapter.H5GamePlayingListAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import holder.BaseEmptyHolder;
import app.presenter2.GameListPresenter;
import report.ActionReporter;

import java.util.List;

/**
 * 精选H5
 */

public class BestH5Fragment extends BaseListFragment<GameListPresenter, AppInfo> implements GameListPresenter.ExtendedGameListView {
    /**
     * onCategoriesLoaded uses this field directly, so the layout from getLayoutId must contain
     * view_sort_type or the optional binding leaves it null.
     */
    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    /**
     * Stays null until createListConfig runs; onSecondaryListLoaded skips the header update while
     * it is null.
     */
    public PlayingHeader headerHolder = null;

    /**
     * Page name and source are stored through initArguments, so create the fragment here rather
     * than with the bare constructor.
     */
    public static BestH5Fragment newInstance(String pageName, String pageSource) {
        BestH5Fragment fragment = new BestH5Fragment();
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    /**
     * Empty-view provider that also builds the list header: a nested RecyclerView of played games
     * whose content block is hidden when there are none.
     */
    public static class PlayingHeader extends BaseEmptyHolder<AppInfo> {

        public View headerView;

        public H5GamePlayingListAdapter playingAdapter;

        public PlayingHeader(RecyclerView recyclerView, ListContract.ListCallback<AppInfo> listCallback) {
            super(recyclerView, listCallback);
        }

        @Override
        public View createHeaderView() {
            View container = LayoutInflater.from(getContext()).inflate(R.layout.app_view_header_home_game_h5, getRecyclerView(), false);
            // Only this inner block is hidden or shown, so the inflated container stays in place
            // as the header while its content collapses.
            headerView = container.findViewById(R.id.layout_header_content);
            RecyclerView recyclerView = container.findViewById(R.id.recycler_view_playing);
            // playingAdapter is assigned only here, so updatePlayingList depends on createHeaderView
            // having run first.
            recyclerView.setAdapter(playingAdapter = new H5GamePlayingListAdapter());
            return container;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updatePlayingList(List<AppInfo> games) {
            // A null or empty list hides the header and leaves the adapter's old data as it was.
            // For example, an empty list arriving after three games keeps those three in the
            // adapter, just invisible.
            if (null == games || games.size() == 0) {
                headerView.setVisibility(View.GONE);
                return;
            }
            headerView.setVisibility(View.VISIBLE);
            playingAdapter.clear();
            playingAdapter.setData(games);
            // The whole list is replaced, so a full refresh is used; the annotation above silences
            // the lint warning for that call.
            playingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public GameListPresenter createPresenter() {
        // Type 2 tells this presenter apart from BestNormalFragment's, which passes 1.
        return new GameListPresenter(this, 2);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The third argument is true here and false in BestNormalFragment; otherwise the adapters
        // are built the same way.
        return new BestGameListAdapter(recyclerView, this, true);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Runs after super.onViewCreated so the base setup is complete before the list background
        // is painted white.
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        // The same holder is handed to the base list as its empty-view provider and kept for
        // onSecondaryListLoaded.
        headerHolder = new PlayingHeader(recyclerView, listCallback);
        return headerHolder;
    }

    @Override
    public void onCategoriesLoaded(List<ClassInfo> data) {
        // The incoming list is changed in place, so it must be mutable. [A, B] becomes [entry with
        // id "0", A, B]. Null data leaves the strip untouched.
        if (data != null) {
            ClassInfo classInfo = new ClassInfo();
            classInfo.setClassId("0");
            classInfo.setClassName("精选");
            data.add(0, classInfo);

            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(data);
            // Picking the leading entry sends class id "0" to the presenter.
            mViewSortType.setSortTypeAction(this::onSortTypeSelected);
        }
    }

    private void onSortTypeSelected(ClassInfo classInfo) {
        presenter.setCategory(classInfo.getClassId());
    }

    @Override
    public void onSecondaryListLoaded(List<AppInfo> data) {
        if (headerHolder != null) {
            // Null or empty data hides the playing header.
            headerHolder.updatePlayingList(data);
        }
    }

    @Override
    public void onItemClick(int position, AppInfo itemData) {
        if (itemData != null) {
            JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), getSourceInfo());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports on every switch to visible, so returning to the tab reports again.
        if (isVisibleToUser) {
            ActionReporter.report("OPEN_GAME_TAB_H5");
        }
    }

    public void search(String nickName) {
        presenter.setKeyword(nickName);
    }

}
