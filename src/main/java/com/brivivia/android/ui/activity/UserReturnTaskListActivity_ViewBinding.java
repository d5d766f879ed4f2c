/*
 * Looks up each view of the return-task layout by id and stores it in the matching activity field.
 * Every lookup is required, so a layout without one of these ids fails at bind time. No click
 * listeners are wired here. unbind only nulls the fields and throws if it is called twice.
 */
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

import butterknife.internal.Utils;

/**
 * 回归任务
 */
public class UserReturnTaskListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public UserReturnTaskListActivity target;

  @UiThread
  public UserReturnTaskListActivity_ViewBinding(UserReturnTaskListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the message names the field.
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'",
        NestedScrollView.class);
    // The status spacer is stored as a plain View, so no type cast is checked.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    target.mRvRewards = Utils.findRequiredViewAsType(source, R.id.recycler_view_reward,
        "field 'mRvRewards'", RecyclerView.class);
    target.mRvTasks = Utils.findRequiredViewAsType(source, R.id.recycler_view_task,
        "field 'mRvTasks'", RecyclerView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'",
        TimerTextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout,
        "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'mTvReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReturnTaskListActivity target = this.target;
    // Bindings can be cleared only once. A second call throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes later view access from the activity fail, so it must happen only
    // after the activity stops using its views.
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
