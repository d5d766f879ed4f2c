/*
 * Shows a paged list of AppInfo games loaded through AppListApi with request code 10217, and keeps
 * a TextVideoScrollHelper's scrolling in step with the list. A load, a refresh or a visibility
 * change restarts the helper's scroll, while becoming invisible or the user dragging the list
 * pauses it. The helper calls back into onVideoScrollStart and onVideoScrollPause, which forward
 * to the adapter's startScroll and stopScroll. The helper and the scroll listener are set up in
 * onViewCreated and torn down in onDestroyView, so resume and pause calls outside that window
 * return early on the null helper.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewUiGameOnewWeekListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;

import app.home.TextVideoScrollHelper;

import app.net.model.PageResult;

import app.list.AppListApi;

import report.ActionReporter;

public class NewGameOneWeekListFragment extends BaseListFragment<AppListApi<AppInfo>, AppInfo> implements
        TextVideoScrollHelper.VideoScrollCallback {

    public static NewGameOneWeekListFragment newInstance(String pageName, String pageSource) {
        NewGameOneWeekListFragment fragment = new NewGameOneWeekListFragment();
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    /**
     * Null until onViewCreated and again after onDestroyView; resumeScrollText and pauseScrollText
     * check for that before using it.
     */
    public TextVideoScrollHelper scrollHelper;

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // Kept in the adapter field as well as returned, so the video-scroll callbacks can start
        // and stop the adapter's scrolling.
        adapter = new NewUiGameOnewWeekListAdapter(recyclerView);
        return adapter;
    }

    @Override
    public AppListApi<AppInfo> createPresenter() {
        // Requests AppInfo pages under request code 10217.
        return new AppListApi<>(this, AppInfo.class, 10217, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // Runs on every visibility change, whether visible is true or false; pausing while hidden
        // comes from onInvisible.
        resumeScrollText();
    }

    @Override
    public void onLoadData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        // New rows may have been bound by the base handling, so the helper's scroll is restarted
        // afterwards.
        resumeScrollText();
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        resumeScrollText();
    }

    @Override
    public void onItemClick(int position, AppInfo itemData) {
        // A null item is ignored, so neither navigation nor the click report happens.
        if (itemData == null) {
            return;
        }
        // Opens the game's detail page tagged with this fragment's page source, then reports the
        // click with the app id.
        JumpNavigator.openGameDetailWithSource(itemData.getAppId(), itemData.getAppName(), getPageSource());
        ActionReporter.report("ACTION_CLICK_NEW_GAME_WEEK_ITEM", itemData.getAppId());
    }

    public NewUiGameOnewWeekListAdapter adapter;

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Pauses the helper after the base class has handled the fragment becoming invisible.
        pauseScrollText();
    }

    /**
     * The text-scroll callbacks do nothing here; only the video-scroll pair drives the adapter.
     */
    @Override
    public void onTextScrollStart() {
    }

    @Override
    public void onTextScrollPause() {
    }

    @Override
    public void onVideoScrollStart() {
        // An exception from the adapter is caught and printed so it does not propagate back into
        // the helper's callback.
        try {
            if (null != adapter) {
                adapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollPause() {
        try {
            if (null != adapter) {
                adapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumeScrollText() {
        if (null == scrollHelper) {
            return;
        }
        scrollHelper.startVideoScroll();
    }

    public void pauseScrollText() {
        if (null == scrollHelper) {
            return;
        }
        scrollHelper.pauseVideoScroll();
    }

    /**
     * Final so the same instance added in onViewCreated can be removed in onDestroyView.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                // Resting resumes the helper's scroll, a drag pauses it, and a settling fling
                // leaves whichever state was last set.
                case RecyclerView.SCROLL_STATE_IDLE: {//静止
                    resumeScrollText();
                    break;
                }
                case RecyclerView.SCROLL_STATE_DRAGGING: {//被拖拽的
                    pauseScrollText();
                    break;
                }
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };

    @Override
    public void onViewCreated(View aView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(aView, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);

        // Created after super.onViewCreated; the helper reports back through this fragment's
        // VideoScrollCallback methods.
        scrollHelper = new TextVideoScrollHelper(this, SubscribeListFragment.class.getSimpleName());

        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener, then releases and clears the helper, after which resumeScrollText
        // and pauseScrollText become no-ops.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        if (null != scrollHelper) {
            scrollHelper.release();
            scrollHelper = null;
        }
    }
}
