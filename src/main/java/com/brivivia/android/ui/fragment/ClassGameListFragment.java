/*
 * Lists the games of one category tab. tabCmd and tabType come from the arguments and go to the
 * presenter, whose results return through the ClassGameListView callbacks. Loaded categories fill
 * the sort-type strip. Each pick runs onClassSelected, which records the class, switches the
 * presenter, refreshes the adapter and reports the pick with its index. selectedClass drives the
 * page names used for stats, borrowing the strip's first item until a pick is made. Loading page 1
 * or refreshing scrolls the list back to the top.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.android.ui2.weldadex.adapter.WeldaDexListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import model.PageData;

import router.IntentRouter;

import analytics.GameHubStats;

import mvp.ClassGameListPresenter;

/**
 * 游戏列表fragment
 **/
public class ClassGameListFragment extends BaseListFragment<ClassGameListPresenter, AppInfo>
        implements ClassGameListPresenter.ClassGameListView {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mLayoutRefresh;

    public int tabCmd = 0; //Tab命令
    public int tabType = 0; //Tab类型

    public WeldaDexListAdapter adapter;
    /**
     * Null until a category is picked or a page-name lookup borrows the strip's first item; both
     * name methods read it and may set it.
     */
    public ClassInfo selectedClass = null;

    private void onClassSelected(ClassInfo classInfo) {
        selectedClass = classInfo;
        // The presenter is switched to the new category id before the adapter refresh is
        // requested.
        mPresenter.switchClass(classInfo.getId());
        adapter.refresh();

        //埋点
        int pos = mViewSortType.indexOf(classInfo);
        // indexOf gives the category's place in the strip, and that index is reported together
        // with its name.
        String gameTypeName = classInfo.getName();
        GameHubStats.reportClassSelect(getPageName(), pos, gameTypeName);
    }

    public static ClassGameListFragment newInstance(int tabCmd, int tabType, String pageName, String umengEventId) {
        ClassGameListFragment fragment = new ClassGameListFragment();
        // buildArguments supplies the base bundle, and the two tab values are added under the keys
        // parseArguments reads back.
        Bundle bundle = fragment.buildArguments(pageName, umengEventId);
        bundle.putInt("key_tab_cmd", tabCmd);
        bundle.putInt("key_tab_type", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public void parseArguments() {
        Bundle arguments = getArguments();
        // Missing keys read as 0, the same as the field defaults.
        tabCmd = arguments.getInt("key_tab_cmd");
        tabType = arguments.getInt("key_tab_type");
    }

    @Override
    public ClassGameListPresenter createListPresenter() {
        return new ClassGameListPresenter(this, tabCmd, tabType);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // Kept in a field so refreshAdapter, resetAdapter and category switches can reach it.
        adapter = new WeldaDexListAdapter(mRecyclerView);
        return adapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mLayoutRefresh.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void showRefreshing(String errMsg) {
        // The null check keeps this from failing when the refresh layout is not bound.
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onListLoaded(PageData<AppInfo> curData, boolean isRefresh) {
        super.onListLoaded(curData, isRefresh);
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setRefreshing(false);
        }
        // Only the first page scrolls up; appending page 2 or later keeps the user's position.
        if (curData != null && curData.getCurrentPage() == 1) {
            scrollToTop();
        }
    }

    @Override
    public void onClassListEmpty() {
        // Hiding the strip and clearing its data means no categories from an earlier load stay
        // selectable.
        mLayoutRefresh.setRefreshing(false);
        mViewSortType.setVisibility(View.GONE);
        mViewSortType.setDatas(new ArrayList<ClassInfo>());
    }

    @Override
    public void onListRefreshed(PageData<AppInfo> curData, boolean isRefresh) {
        super.onListRefreshed(curData, isRefresh);
        // Unlike onListLoaded, a refresh always scrolls up, whatever page it returned.
        scrollToTop();
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo != null) {
            IntentRouter.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), getSourceInfo());

            //点击游戏item的埋点
            tracking.EventReporter.report("ACTION_CLICK_GAME_HUB_CLASSIFY_ITEM", appInfo.getAppId());
        }
    }

    // RecycleView滚动到顶部
    public void scrollToTop() {
        // Any exception from the scroll is printed and swallowed, so a failed scroll never
        // interrupts the caller.
        try {
            if (mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectClass(String name) {
        // A null or empty name leaves the current selection unchanged.
        if (!TextUtils.isEmpty(name)) {
            mViewSortType.selectByName(name);
        }
    }

    @Override
    public void onClassListLoaded(List<ClassInfo> datas) {
        if (datas != null && datas.size() > 0) {
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(datas);
            // The listener is set again on every non-empty load, and each pick goes through
            // onClassSelected.
            mViewSortType.setSortTypeAction(classInfo -> onClassSelected(classInfo));
        } else {
            onClassListEmpty();
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void resetAdapter() {
        if (adapter != null) {
            adapter.reset();
        }
    }

    //当前加载的分类的页名称
    @Override
    public String getPageName() {
        if (selectedClass == null) {
            //使用第一个分类数据
            if (mViewSortType != null) {
                // Adopting the first category lets stats sent before any pick still name a
                // category. This writes selectedClass, so later calls keep using that category.
                selectedClass = mViewSortType.getItem(0);
            }
        }
        ClassInfo curClass = selectedClass;
        // Falls back to the base page name when there is no category or its name is empty.
        if (curClass != null && !TextUtils.isEmpty(curClass.getName())) {
            return curClass.getName();
        }
        return super.getPageName();
    }

    //当前加载的分类的完整页面名称
    @Override
    public String getFullPageName() {
        if (selectedClass == null) {
            //使用第一个分类数据
            if (mViewSortType != null) {
                selectedClass = mViewSortType.getItem(0);
            }
        }
        ClassInfo curClass = selectedClass;
        if (curClass != null && !TextUtils.isEmpty(curClass.getName())) {
            // Joins the base full page name and base page name with 》; for example, "A" and "B"
            // give "A》B". When either is empty the other is returned alone. The category's own
            // name only decides whether this path runs.
            String page = super.getFullPageName();
            String subPage = super.getPageName();
            if (TextUtils.isEmpty(subPage))
                return page;
            if (TextUtils.isEmpty(page))
                return subPage;
            return page + "》" + subPage;
        }
        return super.getFullPageName();
    }
}
