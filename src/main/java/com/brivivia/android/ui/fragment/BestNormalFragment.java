/*
 * Shows a paged list of regular games with a category strip on top, driven by a GameListPresenter
 * built with type 1. Category data arrives in onCategoriesLoaded, which fills the strip and routes
 * each selection back to presenter.setCategory. Item clicks open game detail with this page's
 * source info. Becoming visible reports a tab-open action, and search forwards a keyword when a
 * presenter exists.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;
import app.presenter2.GameListPresenter;
import report.ActionReporter;

import java.util.List;

/**
 * 精选普通游戏
 */

public class BestNormalFragment extends BaseListFragment<GameListPresenter, AppInfo> implements GameListPresenter.GameListView {
    /**
     * Bound optionally, yet used without a null check in onCategoriesLoaded, so the layout must
     * contain view_sort_type.
     */
    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public static BestNormalFragment newInstance(String pageName, String pageSource) {
        BestNormalFragment fragment = new BestNormalFragment();
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public GameListPresenter createPresenter() {
        // Type 1 tells this presenter apart from BestH5Fragment's, which passes 2.
        return new GameListPresenter(this, 1);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // false here, where BestH5Fragment passes true to the same adapter.
        return new BestGameListAdapter(recyclerView, this, false);
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
    }

    @Override
    public void onCategoriesLoaded(List<ClassInfo> data) {
        // A mutable list gains a leading entry with id "0", e.g. [A] becomes [entry "0", A]. Null
        // leaves the strip as it was.
        if (data != null) {
            ClassInfo classInfo = new ClassInfo();
            classInfo.setClassId("0");
            classInfo.setClassName("精选");
            data.add(0, classInfo);

            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(data);
            mViewSortType.setSortTypeAction(this::onSortTypeSelected);
        }
    }

    private void onSortTypeSelected(ClassInfo classInfo) {
        presenter.setCategory(classInfo.getClassId());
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
        if (isVisibleToUser) {
            // Sent each time the tab turns visible.
            ActionReporter.report("OPEN_GAME_TAB_GOOD");
        }
    }

    public void search(String nickName) {
        // Before the presenter exists, the keyword is dropped rather than queued.
        if (presenter != null) {
            presenter.setKeyword(nickName);
        }
    }
}
