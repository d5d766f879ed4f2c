/*
 * Lists trial tasks from request 11126 and counts their remaining time down in place. Each load or
 * refresh restarts one shared CountDownTimer. Its ticks decrement every positive remainingTime in
 * the adapter's list and repaint all rows. The timer is cancelled once all times reach zero, when
 * it is replaced, and in onDestroy. createAdapter must have stored taskListAdapter before a tick
 * runs, because ticks read it through getAdapter. Tapping a row opens the task detail for its app
 * id.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.MyTrialTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.utils.PackageUtils;

import app.core.JumpNavigator;

import app.net.model.PageResult;

import app.list.AppListApi;

/**
 * 我的试玩任务
 */
public class MyTrialTaskListActivity extends BaseListActivity<AppListApi<TrialTaskListInfo>, TrialTaskListInfo> {

    /**
     * At most one timer is live, because startCountDown and onDestroy cancel and drop the previous
     * one.
     */
    public CountDownTimer countDownTimer;
    public MyTrialTaskListAdapter taskListAdapter;

    @Override
    public void onLoadData(PageResult<TrialTaskListInfo> pageData, boolean isLastPage) {
        super.onLoadData(pageData, isLastPage);
        startCountDown();
    }

    @Override
    public void onRefreshData(PageResult<TrialTaskListInfo> pageData, boolean isLastPage) {
        super.onRefreshData(pageData, isLastPage);
        startCountDown();
    }

    /**
     * 开始倒计时
     */
    public final void startCountDown() {
        // Cancelling the old timer first stops two timers from both decrementing, which would take
        // two units off per second.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 6,000,000 ms in 1,000 ms steps gives up to 6,000 ticks, which is 100 minutes; onFinish
        // is empty, so counting just stops after that.
        countDownTimer = new CountDownTimer(6000000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                boolean isFinish = true;
                for (int i = 0; i < getAdapter(MyTrialTaskListActivity.this).getDataList().size(); i++) {
                    TrialTaskListInfo item = getAdapter(MyTrialTaskListActivity.this).getDataList().get(i);
                    // Each tick subtracts 1 from every positive remainingTime, so it falls by one
                    // per second and stops at 0.
                    if (item.getRemainingTime() > 0L) {
                        isFinish = false;
                        item.setRemainingTime(item.getRemainingTime() - 1L);
                        getAdapter(MyTrialTaskListActivity.this).getDataList().set(i, item);
                    }
                }
                // The range covers the data rows plus getExtraItemCount rows, with the payload
                // "updateView" handed to the adapter's payload bind.
                getAdapter(MyTrialTaskListActivity.this).notifyItemRangeChanged(0,
                        getAdapter(MyTrialTaskListActivity.this).getItemCount() +
                                getAdapter(MyTrialTaskListActivity.this).getExtraItemCount(), "updateView");
                // Example: times 2 and 0 become 1 and 0, then 0 and 0 with isFinish still false,
                // and the third tick finds none positive and cancels. An empty list cancels on its
                // first tick.
                if (isFinish) {
                    getTimer(MyTrialTaskListActivity.this).cancel();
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
        // Sets the list background and, through a cast to margin params, adds a 10 dp top margin.
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).setMargins(0, PackageUtils.dpToPx(10.0F), 0, 0);
        setTitleText("我的试玩任务");
        ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching the adapter after the screen is destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public static MyTrialTaskListAdapter getAdapter(MyTrialTaskListActivity activity) {
        return activity.taskListAdapter;
    }

    public static CountDownTimer getTimer(MyTrialTaskListActivity activity) {
        return activity.countDownTimer;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TrialTaskListInfo, ?> createAdapter() {
        // Keeps the adapter in a field as well as returning it, so ticks update the same list that
        // is shown.
        return taskListAdapter = new MyTrialTaskListAdapter();
    }

    @Override
    public AppListApi<TrialTaskListInfo> createPresenter() {
        return new AppListApi<>(this, TrialTaskListInfo.class, 11126, false);
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo item) {
        JumpNavigator.openTrialTaskDetail(String.valueOf(item.getAppId()), getPageSource());
    }
}
