/*
 * Assigns three views of the task list layout to the fragment's fields by id and sets them back to
 * null on unbind. The lookups are optional, so a missing id leaves its field null instead of
 * throwing. unbind checks and clears target first, so a second call throws.
 */
package com.brivivia.android.ui2.taskcenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TaskCenterListFragment_ViewBinding implements Unbinder {
  public TaskCenterListFragment target;

  @UiThread
  public TaskCenterListFragment_ViewBinding(TaskCenterListFragment target, View source) {
    this.target = target;

    // A view found with another type than the one given fails the cast check instead of being
    // assigned.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutBottom = Utils.findOptionalViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mTvTaskTips = Utils.findOptionalViewAsType(source, R.id.tv_task_tips, "field 'mTvTaskTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutBottom = null;
    target.mTvTaskTips = null;
  }
}
