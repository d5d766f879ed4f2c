/*
 * Shows the new-games list under a title bar and drives the auto-scrolling content in its rows.
 * onViewCreated creates a TextVideoScrollHelper and registers a scroll listener; onDestroyView
 * removes the listener and releases the helper. startExposure and stopExposure therefore work only
 * between those two calls. Scrolling starts on visibility changes, after each load or refresh, and
 * when the list comes to rest. It pauses when dragging begins or when the fragment turns
 * invisible. The helper calls back onVideoScrollStart and onVideoScrollPause, which forward to the
 * adapter, and loaded pages also push the server time into the adapter.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.NewUiGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.core.JumpNavigator;

import app.home.TextVideoScrollHelper;

import app.net.model.PageResult;

import app.presenter2.UserAppListPresenter;

import report.ActionReporter;

public class NewGameFirstFragment extends BaseListFragment<UserAppListPresenter, AppInfo>
        implements UserAppListPresenter.UserAppListView, TextVideoScrollHelper.VideoScrollCallback{

    @BindView(R.id.layout_titlebar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    /**
     * Created in onViewCreated and nulled in onDestroyView; while it is null, both exposure
     * methods do nothing.
     */
    public TextVideoScrollHelper scrollHelper;
    /**
     * Kept alongside the base adapter so the scroll callbacks can reach NewUiGameListAdapter
     * without a cast.
     */
    public NewUiGameListAdapter gameListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_title_common_list;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The adapter receives the recyclerView field as it is at the moment the adapter is
        // created.
        gameListAdapter = new NewUiGameListAdapter(recyclerView);
        return gameListAdapter;
    }

    @Override
    public UserAppListPresenter createPresenter() {
        return new UserAppListPresenter(this);
    }

    public static NewGameFirstFragment newInstance(String pageName, String pageSource){
        NewGameFirstFragment fragment = new NewGameFirstFragment();
        // Item clicks later pass getPageSource to the game detail screen.
        fragment.initArguments(pageName, pageSource);
        return fragment;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        stopExposure();
    }

    @Override
    public void onVideoScrollStart() {
        // Adapter exceptions are caught and printed, so a scroll callback cannot crash the
        // fragment.
        try{
            if(gameListAdapter != null){
                gameListAdapter.startScroll();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisible) {
        super.onVisibilityChanged(visible, firstVisible);
        // startExposure runs whatever the visible flag is; pausing is left to onInvisible.
        startExposure();
    }

    @Override
    public void onLoadData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        if(data != null){
            // Only a positive server time is forwarded; zero or a negative value leaves the
            // adapter's time as it was.
            if(data.getServerTimeMillis() > 0 && adapter != null && adapter instanceof NewUiGameListAdapter){
                ((NewUiGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
            }
        }

        // Restarts scrolling after new rows are bound; it is a no-op once the view is destroyed.
        startExposure();
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        if(data != null){
            // Same server time rule as onLoadData.
            if(data.getServerTimeMillis() > 0 && adapter != null && adapter instanceof NewUiGameListAdapter){
                ((NewUiGameListAdapter) adapter).setServerTime(data.getServerTimeMillis());
            }
        }

        startExposure();
    }

    @Override
    public void onVideoScrollPause() {
        try{
            if(gameListAdapter != null){
                gameListAdapter.pauseScroll();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollStart() {

    }

    @Override
    public void onTextScrollPause() {

    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if(item != null){
            JumpNavigator.openGameDetailWithSource(item.getAppId(), item.getAppName(), getPageSource());
            // The tap is reported with the app id after navigation starts.
            ActionReporter.report("ACTION_CLICK_NEW_GAME_FIRST_ITEM", item.getAppId());
        }
    }

    public void startExposure() {
        // Does nothing before onViewCreated and after onDestroyView, while scrollHelper is null.
        if(scrollHelper == null) return;

        scrollHelper.startVideoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(recyclerView != null){
            // Removing the same field instance undoes the add in onViewCreated.
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if(scrollHelper != null){
            // Release comes before nulling, so later exposure calls return early instead of using
            // a released helper.
            scrollHelper.release();
            scrollHelper = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);

        scrollHelper = new TextVideoScrollHelper(this, SubscribeListFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);

        // Inside MainActivity the bar shows a fixed title with no back button; in any other host
        // the whole bar is hidden.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("新游");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }


        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Dragging pauses and reaching idle resumes; SCROLL_STATE_SETTLING matches no case, so
            // a fling keeps the current state until the list stops.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    //拖动时暂停
                    stopExposure();
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    //静止
                    startExposure();
                    break;
            }
        }

    };

    /**
     * Counterpart of startExposure, with the same null guard tied to the view lifecycle.
     */
    public void stopExposure() {
        if(scrollHelper == null) return;

        scrollHelper.pauseVideoScroll();
    }
}
