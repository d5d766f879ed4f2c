/*
 * Shows a list of discounted games with a category bar above it. When categories arrive, a "精选"
 * entry with class id "0" is put first, the bar is shown, and picking an entry passes its class id
 * to the presenter's setCategory. search passes a keyword to the presenter, and tapping a game
 * opens its detail page with this page's source.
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

import java.util.List;

/**
 * 精选折扣
 */
public class BestDiscountFragment
        extends BaseListFragment<GameListPresenter, AppInfo>
        implements GameListPresenter.GameListView {

    /**
     * Assigned by BestDiscountFragment_ViewBinding from the view_sort_type id in
     * app_fragment_sort_ranking.
     */
    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public static BestDiscountFragment newInstance(String pageName, String pageSource) {
        BestDiscountFragment fragment = new BestDiscountFragment();
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    @Override
    public void onCategoriesLoaded(List<ClassInfo> datas) {
        // A null list leaves the bar untouched. Otherwise the passed list itself is changed, so it
        // must be mutable, and each call inserts one more "精选" entry at index 0.
        if (datas != null) {
            ClassInfo noLimitClass = new ClassInfo();
            noLimitClass.setClassId("0");
            noLimitClass.setClassName("精选");
            datas.add(0, noLimitClass);
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(datas);
            mViewSortType.setSortTypeAction(clsInfo -> filterByClass(clsInfo));
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
    }

    @Override
    public void onItemClick(int position, AppInfo itemData) {
        if (itemData != null) {
            JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), getPageSource());
        }
    }

    public void search(String content) {
        // Before the presenter exists, the keyword is ignored.
        if (presenter != null) {
            presenter.setKeyword(content);
        }
    }

    /**
     * Unlike search, this does not check the presenter for null; it is reached only from the bar's
     * callback, which is set once categories have loaded.
     */
    private void filterByClass(ClassInfo clsInfo) {
        presenter.setCategory(clsInfo.getClassId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new BestGameListAdapter(recyclerView, this, false, true);
    }

    @Override
    public GameListPresenter createPresenter() {
        return new GameListPresenter(this, 0);
    }
}
