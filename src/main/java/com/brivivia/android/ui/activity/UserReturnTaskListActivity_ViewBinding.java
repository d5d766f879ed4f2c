package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

import f.c_2;

/**
 * 回归任务
 */
public class UserReturnTaskListActivity_ViewBinding implements Unbinder {
  public UserReturnTaskListActivity target;

  @UiThread
  public UserReturnTaskListActivity_ViewBinding(UserReturnTaskListActivity target,
      View source) {
    this.target = target;

    target.mViewScroll = c_2.c(source, R.ViewIds.view_scroll, "field 'mViewScroll'",
        NestedScrollView.class);
    // The status spacer is bound as a plain View, since only its height is set.
    target.mViewStatus = c_2.b(source, R.ViewIds.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = c_2.c(source, R.ViewIds.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewContent = c_2.c(source, R.ViewIds.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mRvRewards = c_2.c(source, R.ViewIds.recycler_view_reward,
        "field 'mRvRewards'", RecyclerView.class);
    target.mRvTasks = c_2.c(source, R.ViewIds.recycler_view_task,
        "field 'mRvTasks'", RecyclerView.class);
    target.mTvTimer = c_2.c(source, R.ViewIds.tv_timer, "field 'mTvTimer'",
        TimerTextView.class);
    target.mSwipeRefreshLayout = c_2.c(source, R.ViewIds.swipe_refresh_layout,
        "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvReward = c_2.c(source, R.ViewIds.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvReturn = c_2.c(source, R.ViewIds.tv_return, "field 'mTvReturn'", TextView.class);
  }

  /**
   * There are no listeners to clear here, so unbinding only nulls the bound fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserReturnTaskListActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call sees null and fails.
    this.target = null;

    target.mViewScroll = null;
    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewContent = null;
    target.mRvRewards = null;
    target.mRvTasks = null;
    target.mTvTimer = null;
    target.mSwipeRefreshLayout = null;
    target.mTvReward = null;
    target.mTvReturn = null;
  }
}
