/*
 * Shows one paged list of apps: downloadable games when tabType is 1, reservable games when it is
 * 2. The type is chosen by the factory method that built the fragment and read back in
 * readArguments. tabType must be set before createAdapter and createPresenter run, because both
 * pass it on. A TextVideoScrollHelper created in onViewCreated is asked to start after each page
 * load or refresh, on visibility change and when the list comes to rest. It is asked to pause when
 * the fragment turns invisible or the user drags. The fragment is the helper's callback, and its
 * video callbacks forward to the adapter's startScroll and stopScroll.
 */
package com.brivivia.android.ui2.play_without_worry;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppFragmentTelbeDexGameListBinding;
import com.brivivia.android.ui2.play_without_worry.adapter.TelbeDexGameListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.home.TextVideoScrollHelper;

import app.telbedex.TypedAppListPresenter;

/**
 * 游戏列表 fragment
 */
public class TelbeDexGameListFragment extends BaseListFragment<TypedAppListPresenter, AppInfo>
        implements TypedAppListPresenter.TypedAppListView, TextVideoScrollHelper.VideoScrollCallback{

    /**
     * Null before onViewCreated and after onDestroyView; the start and pause wrappers check for
     * null before every use.
     */
    public TextVideoScrollHelper scrollHelper;


    /**
     * Stores 1 under key_tab_type, the value readArguments reads back to pick the
     * downloadable-games list.
     */
    public static TelbeDexGameListFragment newGameListFragment() {
        TelbeDexGameListFragment fragment = new TelbeDexGameListFragment();
        Bundle args = new Bundle();
        args.putInt("key_tab_type", 1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores 2 under key_tab_type, which selects the reservable-games list and its page name.
     */
    public static TelbeDexGameListFragment newReservationListFragment() {
        TelbeDexGameListFragment fragment = new TelbeDexGameListFragment();
        Bundle args = new Bundle();
        args.putInt("key_tab_type", 2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 列表类型（1可下载游戏、2可预约游戏）
     */
    public int tabType = 1;

    public AppFragmentTelbeDexGameListBinding binding;

    public TelbeDexGameListAdapter gameListAdapter;

    @Override
    public void readArguments() {
        super.readArguments();
        // Depends on the fragment being built by a factory method; without the key, getInt yields
        // 0, which replaces the field default of 1 and sets no page name.
        tabType = getArguments().getInt("key_tab_type");
        if (tabType == 1) {
            setPageName("无忧新游列表");
        } else if (tabType == 2) {
            setPageName("无忧新游预约列表");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling it turns later startVideoScroll and pauseVideoScroll calls into no-ops once the view
        // is gone.
        if (scrollHelper != null) {
            scrollHelper.release();
            scrollHelper = null;
        }
    }

    @Override
    public View createContentView() {
        binding = AppFragmentTelbeDexGameListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper exists only from here on, so start or pause requests made before the view is
        // created are ignored by the null checks.
        scrollHelper = new TextVideoScrollHelper(this, TelbeDexGameListFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        pauseVideoScroll();
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean firstVisibleToUser) {
        super.onVisibilityChanged(visible, firstVisibleToUser);
        // Start is requested on every visibility change whatever the visible flag says; pausing
        // when hidden comes through onInvisible.
        startVideoScroll();
    }

    @Override
    public void onLoadData(PageResult<AppInfo> data, boolean isLastPage) {
        // Each new page requests a restart of auto-scrolling through the helper.
        super.onLoadData(data, isLastPage);
        startVideoScroll();
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        startVideoScroll();
    }

    @Nullable
    @Override
    public TelbeDexGameListAdapter createAdapter() {
        // The reference is kept so that onVideoScrollStart and onVideoScrollPause can reach the
        // adapter; it stays null until the base class asks for an adapter.
        gameListAdapter = new TelbeDexGameListAdapter(tabType, recyclerView);
        return gameListAdapter;
    }

    @Override
    public TypedAppListPresenter createPresenter() {
        // The presenter receives this fragment as its view and tabType to decide which list to
        // load.
        return new TypedAppListPresenter(this, tabType);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item == null) {
            return;
        }
        // The page source used here is the one the activity set through setPageSource when it
        // created this fragment.
        JumpNavigator.openGameDetailWithSource(
                item.getAppId(),
                item.getAppName(),
                getPageSource());
    }

    public void startVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startVideoScroll();
    }

    public void pauseVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.pauseVideoScroll();
    }


    @Override
    public void onVideoScrollStart() {
        // Any exception from the adapter is printed and swallowed, so a failing scroll never
        // propagates back into the helper.
        try {
            if (gameListAdapter != null) {
                gameListAdapter.startScroll();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollPause() {
        try {
            if (gameListAdapter != null) {
                gameListAdapter.stopScroll();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: this list responds only to the video start and pause callbacks.
     */
    @Override
    public void onTextScrollStart() {

    }

    @Override
    public void onTextScrollPause() {

    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // IDLE resumes and DRAGGING pauses, while SETTLING is ignored, so a fling keeps
            // scrolling paused from the drag until the list stops.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    startVideoScroll();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    pauseVideoScroll();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

    };
}
