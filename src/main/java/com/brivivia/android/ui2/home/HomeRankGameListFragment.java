/*
 * Shows one rank category's games as a list built on BaseListFragment, with an AppListApi
 * presenter whose parameters carry the category id and type. newInstance stores the category in
 * the arguments, readArguments copies it into fields, and createPresenter reads those fields, so
 * readArguments has to run before the presenter is made. Item clicks open the game detail and
 * report the category title. Scrolling posts the same marquee pause and resume bus actions as
 * HomeGameRankSingleFragment.
 */
package com.brivivia.android.ui2.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import holder.BaseEmptyHolder;
import app.list.AppListApi;

import app.core.JumpNavigator;

import stat.StatReporter;

import app.bus.EventBus;

public class HomeRankGameListFragment extends BaseListFragment<AppListApi<AppInfo>, AppInfo> {

    public HomeSmallGameListAdapter gameListAdapter;
    public int classId;
    public int classType;
    public String classTitle;

    /**
     * The category goes into the bundle returned by initArguments, which is then set as the
     * arguments; classTitle is passed both as the base title and under its own key.
     */
    public static HomeRankGameListFragment newInstance(int classId, int classType, String classTitle, String channel) {
        HomeRankGameListFragment fragment = new HomeRankGameListFragment();
        Bundle bundle = fragment.initArguments(classTitle, channel);
        bundle.putInt("classId", classId);
        bundle.putInt("classType", classType);
        bundle.putString("classTitle", classTitle);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundColor(0xFFFFFFFF);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            classId = getArguments().getInt("classId");
            classType = getArguments().getInt("classType");
            classTitle = getArguments().getString("classTitle");
        }
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        // classId and classType are read here, so a presenter made before readArguments would send
        // zeros for id and type.
        AppListApi<AppInfo> listPresenter = new AppListApi<>(this, AppInfo.class, 10243, false);
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        listPresenter.setParams(arrayMap);
        arrayMap.put("id", classId);
        arrayMap.put("type", classType);
        return listPresenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // Uses recyclerView, so the base class must have created it before asking for the adapter.
        gameListAdapter = new HomeSmallGameListAdapter(false, recyclerView, true,
                false);
        return gameListAdapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new RankGameListModel(this);
    }

    @Override
    public void onItemClick(int position, AppInfo itemData) {
        if (itemData == null) {
            return;
        }
        String title = getSourceInfo();
        JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), title);
        StatReporter.report(getPageName(), classTitle, position);
    }

    public static class RankGameListModel extends BaseEmptyHolder<AppInfo> {
        /**
         * Takes the fragment's recyclerView and listCallback, so both must exist when
         * createListConfig is called.
         */
        public RankGameListModel(HomeRankGameListFragment homeRankGameListFragment) {
            super(homeRankGameListFragment.recyclerView, homeRankGameListFragment.listCallback);

            // Opaque white, matching the list background set in onViewCreated.
            setFooterBackgroundColor(Color.WHITE);
            setFooterText("本APP是有底线的");
        }
    }

    /**
     * The adapter is null until createAdapter has run, hence the checks in both methods.
     */
    public void startScrollText() {
        // 恢复列表中的跑马灯
        if (gameListAdapter != null) {
            gameListAdapter.startScroll();
        }
    }

    public void stopScrollText() {
        // 暂停列表中的跑马灯
        if (gameListAdapter != null) {
            gameListAdapter.stopScroll();
        }
    }

    /**
     * Posts the pause action on drag and the resume action at rest. This class registers for
     * neither action, so only listeners elsewhere, such as HomeGameRankSingleFragment, react to
     * them.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 静止
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_START");
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // 拖动
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_STOP");
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }
}
