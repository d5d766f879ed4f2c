/*
 * Shows a paged list of trial tasks under a title bar that starts transparent and fades in as the
 * list scrolls. After every page load or refresh, startCountdown replaces any running timer with a
 * new one. Each one-second tick lowers each item's remaining time by 1 and repaints the rows with
 * an "updateView" payload, and the timer cancels itself once no item has time left. The list
 * header is supplied by TrialTaskHeader through createListConfig and links to the user's own trial
 * tasks. A first-visit dialog is shown once per user, and tapping an item opens its detail page by
 * app id.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.TrialTaskListAdapter;
import com.brivivia.android.ui.dialog.TrialTaskDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.core.PromptPreference;
import app.core.JumpNavigator;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;

import app.net.model.PageResult;

import app.user.UserManager;

import app.presenter2.TrialTaskListPresenter;

import holder.BaseEmptyHolder;

import statistics.ActionStatistics;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 试玩任务列表
 */
public class TrialTaskListActivity extends BaseListActivity<TrialTaskListPresenter, TrialTaskListInfo> implements TrialTaskListPresenter.TrialTaskListView {

    /**
     * Sized in initViews to the status bar height, so content below it starts under the system
     * bar.
     */
    @BindView(R.id.view_status)
    public View mViewStatus;

    /**
     * Title area whose height is 49dp plus the status bar height; its background alpha is driven
     * by the scroll position.
     */
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    // 任务适配器
    public TrialTaskListAdapter trialAdapter;

    /**
     * Mutated copy of the white color drawable, so changing its alpha on scroll does not change
     * other users of the same resource.
     */
    public Drawable titleBackground;
    /**
     * Only one timer runs at a time: startCountdown cancels the previous one, and onDestroy
     * cancels the last.
     */
    public CountDownTimer countDownTimer;
    public int statusBarHeight;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task;
    }

    /**
     * Adds an entrance-duration event carrying the stayDuration kept by the base class, after the
     * base report has run.
     */
    @Override
    public void reportStayDuration() {
        super.reportStayDuration();
        HashMap<String, String> map = new HashMap<>();
        map.put("entranceID", "80");
        map.put("entranceName", "试玩任务");
        map.put("duration", String.valueOf(stayDuration));
        ActionStatistics.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    @Override
    public void onLoadData(PageResult<TrialTaskListInfo> data, boolean isLastPage) {
        // The base class handles the page first, so the restarted countdown also covers the newly
        // added items.
        super.onLoadData(data, isLastPage);

        startCountdown();
    }

    @Override
    public void onRefreshData(PageResult<TrialTaskListInfo> data, boolean isLastPage) {
        super.onRefreshData(data, isLastPage);

        startCountdown();

    }

    /**
     * The old timer is cancelled before the new one starts, so items are never decremented twice
     * per second. The total span is 100 minutes at 1000 ms steps, which gives up to 6000 ticks.
     */
    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(100 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stays true only if no item had any time left on this tick. For an empty list it
                // stays true, so the timer stops after its first tick.
                boolean allFinish = true;
                for (int i = 0; i < trialAdapter.getDataList().size(); i++) {
                    TrialTaskListInfo data = trialAdapter.getDataList().get(i);
                    // Items already at 0 are left alone, so remaining times never go negative.
                    if (data.getRemainingTime() > 0) {
                        data.setRemainingTime(data.getRemainingTime() - 1);
                        allFinish = false;
                    }
                }

                // The range adds the header count so positions shifted by the header are also
                // covered. The payload lets RecyclerView pass it to a partial rebind instead of a
                // full one.
                trialAdapter.notifyItemRangeChanged(0, trialAdapter.getItemCount() + trialAdapter.getHeaderCount(), "updateView");

                // Example: remaining times [2, 0] go to [1, 0], then [0, 0]; only on the third
                // tick is nothing above 0, and the timer cancels itself.
                if (allFinish) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public final void initViews() {
        // Builds a transparent, see-through title over the list: the base title bar is cleared and
        // mLayoutTitle's own background supplies the fade.
        StatusBarHelper.setStatusBarStyle(this, true);
        swipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        mLayoutTitle.getLayoutParams().height = PackageUtils.dpToPx(49) + statusBarHeight;
        titleBar.setBackgroundResource(android.R.color.transparent);

        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        // Maps the scroll offset onto a 0–255 scale: offset / 400 * 255. For example, an offset of
        // 200 px gives 127.5, which setTitleAlpha then scales again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (getScrollOffset() <= 0) {
                    setTitleAlpha(0);
                } else {
                    float percent = getScrollOffset() / 400f;
                    float alpha = percent * 255;
                    setTitleAlpha(alpha);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Starts fully transparent, which matches an unscrolled list.
        setTitleAlpha(0);
        setTitleText("试玩任务");

        // The flag is stored per user-id suffix and cleared right after showing, so each user sees
        // the dialog only once.
        if (PromptPreference.getInstance().isTrialDialogFirstShow(UserManager.getUserIdSuffix())) {
            new TrialTaskDialog(TrialTaskListActivity.this).show();
            PromptPreference.getInstance().setTrialDialogFirstShow(UserManager.getUserIdSuffix(), false);
        }

    }

    /**
     * 获取列表偏移量
     */
    public int getScrollOffset() {
        // Estimates the scrolled distance as firstIndex * rowHeight - top, assuming each earlier
        // row has the first visible row's height. Example: index 2, height 300, top -50 gives 650.
        int offset = 0;
        // 获取RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With no layout manager, or with no view at the first visible position (such as an empty
        // list), the offset stays 0.
        if (layoutManager != null) {
            // 获取第一个可见项的位置
            int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
            // 获取第一个可见项的视图
            View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemIndex);
            if (firstVisibleItemView != null) {
                offset = firstVisibleItemIndex * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop();
            }
        }

        return offset;
    }

    /**
     * The 0–255 value from the scroll listener is divided by AppUtils.dpToPx(73) and capped at 1.
     * That ratio sets both the background alpha (times 255) and the title text alpha. If
     * dpToPx(73) is 219, an input of 127.5 gives a ratio of about 0.58 and a background alpha of
     * 148.
     */
    public final void setTitleAlpha(float alpha) {
        float ratio = Math.min(1, alpha / AppUtils.dpToPx(73));
        // 更新标题背景透明度
        int alphaInt = (int) Math.min(255, ratio * 255);
        Drawable background = mLayoutTitle.getBackground();
        if (background != null) {
            background.setAlpha(alphaInt);
        }

        // 更新图标着色
        if (alpha < 1) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }

        titleView.setAlpha(ratio);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<TrialTaskListInfo, ?> createAdapter() {
        // This reference is kept because the countdown reads and repaints the adapter's data
        // directly.
        trialAdapter = new TrialTaskListAdapter();
        return trialAdapter;
    }

    /**
     * Empty-view provider that also supplies the list header. It holds the activity only through a
     * SoftReference and falls back to the base header view once that reference is cleared.
     */
    public static class TrialTaskHeader extends BaseEmptyHolder<TrialTaskListInfo> {

        public final SoftReference<TrialTaskListActivity> activityRef;

        public TrialTaskHeader(TrialTaskListActivity context) {
            // Reads recyclerView and listCallback from the activity when constructed, so these
            // must already be set when createListConfig runs.
            super(context.recyclerView, context.listCallback);
            this.activityRef = new SoftReference<>(context);
        }

        @Override
        public View createHeaderView() {
            final TrialTaskListActivity context = activityRef.get();
            if (context == null) {
                return super.createHeaderView();
            }

            // Inflates with the RecyclerView as parent but not attached, so the root gets
            // RecyclerView-compatible layout params.
            View layout = LayoutInflater.from(context).inflate(R.layout.app_view_header_trial_task_entrance, context.recyclerView, false);

            AlphaLinearLaoyut myTrial = layout.findViewById(R.id.layout_my_trial_task);
            ViewGroup.MarginLayoutParams myTrialLayoutParams = (ViewGroup.MarginLayoutParams) myTrial.getLayoutParams();
            // The top margin of 10dp plus the status bar height keeps the entry below the system
            // bar; the right margin is 15dp.
            myTrialLayoutParams.setMargins(0, PackageUtils.dpToPx(10) + SdkUtil.getStatusBarHeight(context), PackageUtils.dpToPx(15), 0);

            myTrial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpNavigator.openMyTrialTaskList();
                }
            });

            return layout;
        }
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo data) {
        // Concatenating with "" turns whatever getAppId returns into the string id that the
        // navigator expects.
        String appId = data.getAppId() + "";
        JumpNavigator.openTrialTaskDetail(appId, getPageSource());
    }


    @Override
    public ListContract.EmptyViewProvider createListConfig() {
        return new TrialTaskHeader(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so the timer no longer touches the adapter after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public TrialTaskListPresenter createPresenter() {
        return new TrialTaskListPresenter(this);
    }

}
