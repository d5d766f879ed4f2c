/*
 * Wires the five views of a task row into NewTaskListAdapter.ChildViewHolder's fields, and clears
 * them again on unbind.
 */
package com.brivivia.android.ui2.taskcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class NewTaskListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public NewTaskListAdapter.ChildViewHolder target;

  /**
   * Each lookup fails at once if the id is missing from source or, for the typed lookups, if the
   * view is not a TextView. The quoted field name is placed in that error message.
   */
  @UiThread
  public NewTaskListAdapter$ChildViewHolder_ViewBinding(NewTaskListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvIntegrals = Utils.findRequiredViewAsType(source, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it means a second unbind call throws instead of clearing the
    // fields twice.
    NewTaskListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOperate = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mViewDivider = null;
    target.mTvIntegrals = null;
  }
}
