/*
 * Shows a paged game list filtered by a horizontal row of classes and by one of three date choices
 * picked from a drop-down popup. initViews builds the class row, hooks up scrolling, popup clicks
 * and exposure tracking, and asks the presenter for classes. onClassInfoLoaded then marks the
 * first class and loads the list. Later class taps or date picks set a filter on the presenter
 * before loading again. List results arrive in onLoadData and onRefreshData, which restart video
 * and recheck exposure. Scroll state and visibility changes start or pause text and video
 * scrolling, mostly through scrollHelper, which onDestroyView releases and nulls.
 */
package com.brivivia.android.ui2.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ToastUtil;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentHomeNewGameOpenServerBinding;
import com.brivivia.android.databinding.AppLayoutHomeOpenserverDatePopwindowBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.weldadex.bean.WeldaDexClassInfo;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.adapter.HomeNewGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import context.AppContext;
import app.core.JumpNavigator;
import holder.BaseEmptyHolder;
import app.helper.AppUtils;
import app.home.TextVideoScrollHelper;
import app.home2.OpenServerPresenter;
import app.lifecycle.ExposureTracker;
import app.net.model.PageResult;
import app.sdk.LoadingHelper;

/**
 * 开服表
 */
public class HomeNewGameOpenServerFragment extends BaseListFragment<OpenServerPresenter, AppInfo>
        implements HomeHorClassAdapter.ClassClickListener, OpenServerPresenter.Callback,
        TextVideoScrollHelper.VideoScrollCallback {

    /**
     * Inflated in createContentView, and every view access below assumes that has already run.
     */
    public AppFragmentHomeNewGameOpenServerBinding binding;
    /**
     * Inflated with no parent. Its root becomes popupView, the content of every date popup, and
     * its rows keep the current date highlight even while the popup is closed.
     */
    public AppLayoutHomeOpenserverDatePopwindowBinding popupBinding;
    /**
     * Non-null only while the popup is shown: toggleDatePopup sets it on open and the dismiss
     * listener sets it back to null.
     */
    public PopupWindow datePopup = null;
    public View popupView;
    /**
     * This fragment is the row's click listener, so class taps arrive in onClassClick.
     */
    public HomeHorClassAdapter classAdapter;
    public HomeNewGameListAdapter gameAdapter;
    /**
     * Switches binding.llContent between loading, error, empty and content states. It is null
     * until initViews, so the state methods check it first.
     */
    public LoadingHelper stateView;
    /**
     * Created in initViews and nulled in onDestroyView. The forwarding helpers at the end check it
     * for null before each call.
     */
    public TextVideoScrollHelper scrollHelper;// 曝光埋点

    /**
     * Idle runs startTextScroll then startVideoScroll. Dragging runs pauseTextScroll then
     * pauseVideoScroll.
     * Each helper forwards to scrollHelper and does nothing while it is null.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the idle and dragging states act. A fling's settling state leaves playback as
            // it is until the list goes idle.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    startTextScroll();
                    startVideoScroll();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    pauseTextScroll();
                    pauseVideoScroll();
                    break;
            }
        }
    };

    /**
     * Use this factory so that initArguments receives the label and source tag.
     */
    public static HomeNewGameOpenServerFragment newInstance(String label, String sourceTag) {
        HomeNewGameOpenServerFragment fragment = new HomeNewGameOpenServerFragment();
        fragment.initArguments(label, sourceTag);
        return fragment;
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeNewGameOpenServerBinding.inflate(getLayoutInflater());
        // The popup content is inflated up front so selectDate can restyle its rows before the
        // popup has ever been shown.
        popupBinding = AppLayoutHomeOpenserverDatePopwindowBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        // stateView is created before any load starts, so onLoadingStart and the state methods
        // have a target. The presenter call comes last, after the lists and listeners are in
        // place.
        stateView = new LoadingHelper(binding.llContent);
        initClassList();
        // The helper receives this fragment, which implements VideoScrollCallback.
        scrollHelper = new TextVideoScrollHelper(this, HomeNewGameOpenServerFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
        popupView = popupBinding.getRoot();
        // The three rows pass date indexes 0, 1 and 2 to selectDate, with a reload.
        popupBinding.item0.setOnClickListener(this::onDate0Click);
        popupBinding.item1.setOnClickListener(this::onDate1Click);
        popupBinding.item2.setOnClickListener(this::onDate2Click);
        binding.llDate.setOnClickListener(this::onArrowClick);
        ExposureTracker.attach(this, recyclerView, getPageSource());
        // Without a presenter, the page gets no classes and no list load.
        if (null != presenter) {
            presenter.loadClasses();
        }
    }

    /**
     * Lays the class row out horizontally with 3 dp spacing between items.
     */
    public final void initClassList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.titleRecyclerView.setLayoutManager(layoutManager);
        classAdapter = new HomeHorClassAdapter(this).setItemSpacing(AppUtils.dpToPx(3.0F));
        binding.titleRecyclerView.setAdapter(classAdapter);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter createAdapter() {
        // This differs from the order tab's list only in the fifth argument (false here) and the
        // last array entry (INFO_OPEN_SERVER here, INFO_PLAYERS there).
        gameAdapter = new HomeNewGameListAdapter(recyclerView, true,
                false, false, false, false, new int[]{BaseGameInfoListAdapter.INFO_CLASS, BaseGameInfoListAdapter.INFO_SIZE, BaseGameInfoListAdapter.INFO_OPEN_SERVER});
        return gameAdapter;
    }

    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new OpenServerEmptyHintProvider(this);
    }

    @Override
    public OpenServerPresenter createPresenter() {
        return new OpenServerPresenter(this);
    }

    private void onDate0Click(View view) {
        selectDate(0, true);
    }

    private void onDate1Click(View view) {
        selectDate(1, true);
    }

    private void onDate2Click(View view) {
        selectDate(2, true);
    }

    /**
     * The date bar only toggles the popup: it opens it when closed and dismisses it when open.
     */
    private void onArrowClick(View view) {
        toggleDatePopup();
    }

    @Override
    public void onLoadingStart() {
        if (stateView != null) {
            stateView.showLoading();
        }
    }

    public final void showErrorState() {
        if (stateView != null) {
            // Retry reloads the classes, not just the list, so a successful retry starts again
            // from the first class.
            stateView.showError(v -> reloadData(v));
        }
    }

    public final void showEmptyState() {
        if (stateView != null) {
            stateView.showState(BaseEmptyHolder.createEmptyView(binding.llContent, "暂无游戏", AppContext.getContext().getResources().getColor(R.color.transparent)));
        }
    }

    private void reloadData(View v) {
        if (presenter != null) {
            presenter.loadClasses();
        }
    }

    /**
     * Reloads the list with whatever class and date the presenter holds. Unlike reloadData, it
     * does not fetch the classes again.
     */
    public void refreshList() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Left empty. Class selection is handled in onClassInfoLoaded and onClassClick.
     */
    @Override
    public void onClassesChanged(HomeGameClassBean parentClass, HomeGameClassBean subClass, HomeGameClassBean subChildClass) {
    }

    @Override
    public void onClassInfoLoaded(WeldaDexClassInfo classInfo) {
        // A null info, a null list or an empty list all end in the empty state, with no list load.
        if (classInfo == null || classInfo.getClassList() == null || classInfo.getClassList().size() == 0) {
            showEmptyState();
            return;
        }
        if (stateView != null) {
            stateView.showContent();
        }
        // Clearing before setData means a repeated load, such as a retry, shows only the new
        // classes.
        classAdapter.clear();
        HomeGameClassBean selectType = classInfo.getClassList().get(0);
        // Marked selected before setData so the first class is drawn highlighted. For classes A, B
        // and C, the list loads for A.
        selectType.setSelected(true);
        // 插入分类数据
        classAdapter.setData(classInfo.getClassList());
        // 选择第一个分类并加载
        if (presenter != null) {
            // The class filter is set before loadData so the first page already uses it.
            presenter.selectClass(selectType.getClassId());
            presenter.loadData();
        }
    }

    @Override
    public void onLoadData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onLoadData(data, isLastPage);
        startVideoScroll();
        // Ends the pull spinner that onClassClick turns on.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Page 1 is a fresh result, so the list jumps back to the top; later pages keep the
        // current position.
        if (data != null && data.getPage() == 1) {
            scrollToTop();
        }
        // The exposure check runs after super has handled the page and video has been restarted.
        ExposureTracker.check(this);
    }

    @Override
    public void onRefreshData(PageResult<AppInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);
        startVideoScroll();
        // A refresh always returns to the top, whatever page number it carries.
        scrollToTop();
        ExposureTracker.check(this);
    }

    @Override
    public void onError(String errorInfo) {
        // A null or empty message skips the toast, but the error state still shows.
        if (!TextUtils.isEmpty(errorInfo)) {
            ToastUtil.show(errorInfo);
        }
        showErrorState();
    }

    @Override
    public void onItemClick(int pos, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        // Opens the detail page, tagged with this page's source.
        JumpNavigator.openGameDetailWithSource(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    @Override
    public void onClassClick(HomeGameClassBean classBean) {
        if (presenter != null) {
            presenter.selectClass(classBean.getClassId());
            if (swipeRefreshLayout != null) {
                // Shows the pull spinner right away; onLoadData is where it is turned off.
                swipeRefreshLayout.setRefreshing(true);
            }
            presenter.loadData();
        }
    }

    /**
     * Restyles the popup rows for index and then toggles the popup. With isRefresh true, it also
     * passes index to the presenter and reloads. Every row is first reset to dark text, no
     * background and a hidden group, so only the chosen row stays marked. An index outside 0 to 2
     * leaves all rows reset and tvDate unchanged, yet it still reaches the presenter when
     * isRefresh is true.
     */
    public final void selectDate(int index, boolean isRefresh) {
        popupBinding.group0.setVisibility(View.GONE);
        popupBinding.group1.setVisibility(View.GONE);
        popupBinding.group2.setVisibility(View.GONE);
        popupBinding.text0.setTextColor(Color.parseColor("#212121"));
        popupBinding.text1.setTextColor(Color.parseColor("#212121"));
        popupBinding.text2.setTextColor(Color.parseColor("#212121"));
        popupBinding.item0.setBackground(null);
        popupBinding.item1.setBackground(null);
        popupBinding.item2.setBackground(null);
        switch (index) {
            case 0:
                popupBinding.group0.setVisibility(View.VISIBLE);
                popupBinding.text0.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_new_theme));
                popupBinding.item0.setBackgroundResource(R.drawable.app_bg_openserver_date_item);
                // The header shows the same label as the chosen row.
                binding.tvDate.setText(popupBinding.text0.getText());
                break;
            case 1:
                popupBinding.group1.setVisibility(View.VISIBLE);
                popupBinding.text1.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_new_theme));
                popupBinding.item1.setBackgroundResource(R.drawable.app_bg_openserver_date_item);
                binding.tvDate.setText(popupBinding.text1.getText());
                break;
            case 2:
                popupBinding.group2.setVisibility(View.VISIBLE);
                popupBinding.text2.setTextColor(AppContext.getContext().getResources().getColor(R.color.app_new_theme));
                popupBinding.item2.setBackgroundResource(R.drawable.app_bg_openserver_date_item);
                binding.tvDate.setText(popupBinding.text2.getText());
                break;
        }
        // After a row tap the popup is open, so this dismisses it. If the popup is closed, the
        // same call opens it instead.
        toggleDatePopup();
        if (isRefresh) {
            if (presenter != null) {
                presenter.selectDate(index);
                presenter.loadData();
            }
        }
    }

    /**
     * Sets the empty and footer texts and turns off the empty image for this list.
     */
    public static class OpenServerEmptyHintProvider extends BaseEmptyHolder<AppInfo> {
        public OpenServerEmptyHintProvider(HomeNewGameOpenServerFragment fragment) {
            // Reads recyclerView and listCallback at construction, so it must be built after the base
            // fragment has set them.
            super(fragment.recyclerView, fragment.listCallback);
            setFooterText("本APP是有底线的");
            setEmptyText("暂无游戏");
            setShowEmptyImage(false);
        }
    }

    /**
     * 展开/收起 日期选择悬浮窗
     */
    public final void toggleDatePopup() {
        // A non-null field means the popup is showing. Dismissing it fires the listener below,
        // which clears the field.
        if (datePopup != null) {
            datePopup.dismiss();
        } else {
            binding.ivArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_up);
            // A new window is built on each open around the same popupView. The last argument
            // makes it focusable, so with outside touches enabled a tap elsewhere or a back press
            // closes it.
            datePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            datePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores the down arrow and clears the field so the next toggle opens a
                    // fresh window.
                    binding.ivArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_down);
                    datePopup = null;
                }
            });
            datePopup.setOutsideTouchable(true);
            datePopup.setTouchable(true);
            // Anchored directly below the date bar, with no offset.
            datePopup.showAsDropDown(binding.llDate, 0, 0);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Text scrolling stops through the adapter directly, while video pauses through
        // scrollHelper.
        onTextScrollPause();
        pauseVideoScroll();// 暂停曝光
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isInit) {
        super.onVisibilityChanged(isVisible, isInit);
        // Runs on every change, visible or not: the adapter's video is paused, then started again
        // through scrollHelper.
        onVideoScrollPause();
        startVideoScroll();// 开始曝光
    }

    @Override
    public void onTextScrollStart() {
        // Adapter errors are printed and dropped so a playback failure does not end the page.
        try {
            if (gameAdapter != null) {
                gameAdapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollStart() {
        try {
            if (gameAdapter != null) {
                gameAdapter.startVideoScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextScrollPause() {
        try {
            // With no adapter, every player is stopped through the static VideoPlayerView.stopAll
            // instead.
            if (gameAdapter != null) {
                gameAdapter.stopScroll();
            } else {
                //释放播放器
                VideoPlayerView.stopAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoScrollPause() {
        try {
            if (gameAdapter != null) {
                gameAdapter.pauseVideoScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches tracking and removes the listener. Nulling scrollHelper turns the forwarding
        // helpers below into no-ops for any later callback.
        ExposureTracker.detach(this);
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (scrollHelper != null) {
            scrollHelper.release();
            scrollHelper = null;
        }
    }

    /**
     * Called on scroll idle, after each load and on visibility changes.
     */
    public void startVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startVideoScroll();
    }

    /**
     * Forwards to the tracker's startTextScroll. The scroll listener calls it right before
     * startVideoScroll.
     */
    public void startTextScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.startTextScroll();
    }

    public void pauseTextScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.pauseTextScroll();
    }

    public void pauseVideoScroll() {
        if (scrollHelper == null) {
            return;
        }
        scrollHelper.pauseVideoScroll();
    }

    public void scrollToTop() {
        try {
            // Smooth-scrolls to the first row; any failure is printed and ignored.
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
