/*
 * Shows a return-task screen with a countdown, a rewards list and a task list, and gives it a
 * title bar whose background fades in as the content scrolls. onCreate builds the views in
 * initView and then calls refresh, which asks the presenter to load tasks. The presenter answers
 * through the view callbacks below: showTaskInfo fills both lists, and the claim and feedback
 * callbacks dismiss the one shared progress dialog. Tapping an unfinished task follows its jump
 * and, when its ext JSON has type 1, sends a feedback request with that JSON's content after a
 * delay.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.android.ui.adapter.UserReturnTaskListAdapter;
import com.brivivia.android.ui.adapter.UserReturnTaskRewardsListAdapter;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.PackageUtils;
import com.brivivia.sdk.common.utils.SdkUtil;

import app.core.JumpNavigator;

import app.helper.AppUtils;
import app.helper.StatusBarHelper;

import app.presenter2.MakeMoneyTaskPresenter2;

import app.sdk.LoadingHelper;

import entity.TaskInfoResp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReturnTaskListActivity extends BaseTitleActivity<MakeMoneyTaskPresenter2> implements MakeMoneyTaskPresenter2.MakeMoneyTaskView {

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    @BindView(R.id.recycler_view_reward)
    public RecyclerView mRvRewards;
    @BindView(R.id.recycler_view_task)
    public RecyclerView mRvTasks;
    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_reward)
    public TextView mTvReward;
    @BindView(R.id.tv_return)
    public TextView mTvReturn;
    public UserReturnTaskListAdapter tasksAdapter;
    public UserReturnTaskRewardsListAdapter rewardsAdapter;

    /**
     * Handed to the presenter's constructor in createPresenter.
     */
    public int defaultDelay = 5;
    /**
     * Holds the content of the most recently tapped task's ext JSON. The delayed runnable reads it
     * when it runs, not when it is posted, so a later tap replaces what gets sent.
     */
    public String content;
    /**
     * Posted on mRvTasks from the task click listener. An empty or null content sends nothing.
     */
    public Runnable delayedRequestTask = new Runnable() {
        @Override
        public void run() {
            //内容不为空时请求任务信息
            if (!TextUtils.isEmpty(content)) {
                presenter.submitTaskFeedback(content);
            }
        }
    };

    /**
     * One dialog serves every loading state. It is created non-cancelable in initView, so only the
     * dismiss calls in the callbacks close it.
     */
    public ProgressDialog progressDialog;

    /**
     * Wraps the scroll view and switches it between the loading, content and empty states.
     */
    public LoadingHelper statusHelper;
    public int statusBarHeight;

    /**
     * mutate gives this drawable its own state, so the alpha changes in updateTitleAlpha do not
     * spread to other uses of the same color resource.
     */
    public Drawable titleBackground;

    @Override
    public MakeMoneyTaskPresenter2 createPresenter() {
        return new MakeMoneyTaskPresenter2(this, defaultDelay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_user_return_task_list;
    }

    /**
     * 初始化视图
     */
    public final void initView() {

        StatusBarHelper.setStatusBarStyle(this, Boolean.FALSE);

        statusHelper = new LoadingHelper(mViewScroll);

        //初始化状态栏高度
        statusBarHeight = SdkUtil.getStatusBarHeight(this);
        // The status spacer gets the exact status bar height, so the title below it starts under
        // the system bar.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        //初始化标题高度
        mLayoutTitle.getLayoutParams().height = PackageUtils
                .dpToPx(49.0F) + statusBarHeight;

        //标题栏背景透明
        titleBar.setBackgroundResource(android.R.color.transparent);

        titleBackground = getResources().getDrawable(R.color.ppx_view_white)
                .mutate();
        mLayoutTitle.setBackground(titleBackground);
        // Every scroll feeds the new vertical offset into the title fade.
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
                    int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });

        // Applies the unscrolled look before any scroll event: a transparent background with white
        // icon and text.
        updateTitleAlpha(0);

        //初始化标题栏
        setTitleText("回归任务");

        initSwipeRefresh();
        // Both adapters receive the presenter directly, not the activity.
        initRewardsList();
        initTasksList();

        mTvTimer.initStyle(13,
                R.color.ppx_text_light, R.drawable.app_shape_white_r4, R.color.ppx_view_white);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    /**
     * Background alpha grows linearly with scroll until 73dp, then stays opaque. For example, if
     * 73dp converts to 219px, scrollY 110 gives factor 0.502 and alpha 128, and any scrollY of 219
     * or more gives 255.
     */
    public final void updateTitleAlpha(float scrollY) {
        float maxTitleHeight = AppUtils.dpToPx(73.0F);
        float factor = Math.min(1.0f, scrollY / maxTitleHeight);
        int alpha = (int) Math.min(255, 255 * factor);
        //更新背景透明度
        Drawable background = mLayoutTitle.getBackground();
        // Guards against the title layout having no background. In that case only the icon and
        // text colors change.
        if (background != null) {
            background.setAlpha(alpha);
        }
        //未滚动时标题栏图标和文字为白色
        if (scrollY < 1) {
            // At offset 0 the background is fully transparent, so the back icon and title turn
            // white to stay readable over the content.
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
            titleView.setTextColor(getResources().getColor(R.color.ppx_view_white));
        } else {
            // A null tint returns the back icon to its own colors once the background starts to
            // show.
            ImageViewCompat.setImageTintList(backButton, null);
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    /**
     * 初始化SwipeRefresh
     */
    public final void initSwipeRefresh() {
        //刷新view距距离顶高度
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
        //圆圈的颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);

        //进度条
        mSwipeRefreshLayout.setProgressViewOffset(false, 0,
                250);

        //下拉刷新的距离
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        //下拉事件监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull runs the same load as onCreate. The spinner stops in showTaskInfo or
                // hideTaskListLoading.
                refresh();
            }
        });
    }


    /**
     * 初始化奖励列表
     */
    public final void initRewardsList() {

        mRvRewards.setLayoutManager(new LinearLayoutManager(this));
        rewardsAdapter = new UserReturnTaskRewardsListAdapter(presenter);
        mRvRewards.setAdapter(rewardsAdapter);
    }

    /**
     * 初始化任务列表
     */
    public final void initTasksList() {

        mRvTasks.setLayoutManager(new LinearLayoutManager(this));
        tasksAdapter = new UserReturnTaskListAdapter(presenter);
        // The jump is dispatched for every non-null task. Feedback is scheduled only for
        // unfinished tasks whose jump info has a non-empty ext string.
        tasksAdapter.setItemClickListener((position, curData) -> {
            if (curData != null) {
                MakeMoneyTaskInfo taskInfo = curData;
                JumpNavigator.dispatchJump(taskInfo.getJumpInfo());
                if (taskInfo.getState() == MakeMoneyTaskInfo.STATE_UN_FINISH && taskInfo.getJumpInfo() != null && !TextUtils.isEmpty(taskInfo.getJumpInfo().getExt())) {
                    try {
                        // Malformed ext JSON throws JSONException, which is printed, and nothing
                        // is scheduled. content is assigned before the type check, so it changes
                        // even when no request is posted.
                        JSONObject jsonObject = new JSONObject(taskInfo.getJumpInfo().getExt());
                        // optInt returns 0 for a missing type, so ext without a type schedules no
                        // request.
                        int type = jsonObject.optInt("type");
                        content = jsonObject.optString("content");
                        // The delay is in seconds and defaults to 5. For example, time 8 gives 8 *
                        // 1000L = 8000 ms, and the long multiplication avoids int overflow on
                        // large values.
                        int time = jsonObject.optInt("time", 5);
                        //类型为1时延迟请求任务信息
                        if (type == 1) {
                            // Removing first keeps at most one pending request, so rapid taps send
                            // one feedback, timed from the last tap.
                            mRvTasks.removeCallbacks(delayedRequestTask);
                            mRvTasks.postDelayed(delayedRequestTask, time * 1000L);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mRvTasks.setAdapter(tasksAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Loading starts after initView because the result callbacks use the adapters, timer and
        // dialog created there.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTvTimer != null) {
            // Stops the countdown started in showTaskInfo so it does not keep running after the
            // screen is gone.
            mTvTimer.stop();
        }
    }

    @Override
    public void showTaskInfo(TaskInfoResp taskData) {
        // The pull spinner stops on every result, including an empty one.
        mSwipeRefreshLayout.setRefreshing(false);
        if (statusHelper != null) {
            statusHelper.showContent();
        }
        // Adapters are created in initView. Until then, a result only switches the status view to
        // content.
        if (tasksAdapter == null) {
            return;
        }
        // Each load restarts the countdown from the server's remaining time.
        mTvTimer.setEndTime(taskData.getRemainingTime());
        mTvTimer.start();
        //显示奖励列表
        List<RewardsTaskInfo> rewards = taskData.getRewardsList();
        // A non-null rewards list replaces the old items. A null list hides both the rewards
        // header and the list.
        if (rewards != null) {
            rewardsAdapter.clear();
            rewardsAdapter.addData(rewards);
            rewardsAdapter.notifyDataSetChanged();
        } else {
            mTvReward.setVisibility(View.GONE);
            mRvRewards.setVisibility(View.GONE);
        }
        //显示任务列表
        List<MakeMoneyTaskInfo> tasks = taskData.getTaskList();
        // A null task list leaves the previously shown tasks in place.
        if (tasks != null) {
            tasksAdapter.clear();
            tasksAdapter.addData(tasks);
            tasksAdapter.notifyDataSetChanged();
        }
        // The empty state needs both lists to be null. Non-null empty lists still count as
        // content.
        if (rewards == null && tasks == null && statusHelper != null) {
            statusHelper.showEmpty();
        }
    }

    @Override
    public void hideTaskListLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when SdkUtil.isAlive reports this activity alive.
        // showSubmitting and showTaskLoading do the same.
        if (SdkUtil.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void showSubmitting() {
        if (SdkUtil.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    /**
     * 刷新
     */
    public final void refresh() {
        presenter.loadTasks();
    }

    @Override
    public void showTaskListLoading() {
        if (statusHelper != null) {
            statusHelper.showLoading();
        }
    }

    @Override
    public void onUserIntegralChanged(long integral) {

    }

    @Override
    public void showTaskLoading() {
        if (SdkUtil.isAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void onClaimFailed() {
        // A failed claim only closes the dialog and leaves the lists unchanged.
        progressDialog.dismiss();
    }

    @Override
    public void showTaskReward(long points, String msg, MakeMoneyTaskInfo curData, int curRewardPosition) {
        progressDialog.dismiss();
        // Falls back to a default success message when the server message is empty, then reloads
        // so the claimed task's new state shows.
        showToast(TextUtils.isEmpty(msg) ? "积分领取成功" : msg);
        refresh();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onFeedbackSucceeded() {
        progressDialog.dismiss();
    }

    @Override
    public void onFeedbackFailed() {
        progressDialog.dismiss();
        // After a failed feedback, the screen waits 3 seconds and then reloads with the pull
        // spinner showing.
        mRvTasks.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the reload if the activity is no longer alive when the delay ends.
                if (!SdkUtil.isAlive(UserReturnTaskListActivity.this)) {
                    return;
                }
                // Dismisses again in case a loading callback showed the dialog during the wait.
                progressDialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            }
        }, 3000);
    }

    @Override
    public void onRewardClaimed(int position) {
        progressDialog.dismiss();
        showToast("领取成功");
        // A position at or beyond the item count is ignored. Otherwise the claimed reward is
        // removed locally without a reload.
        if (rewardsAdapter.getItemCount() > position) {
            rewardsAdapter.getDataList().remove(position);
            rewardsAdapter.notifyDataSetChanged();
        }
    }

}
