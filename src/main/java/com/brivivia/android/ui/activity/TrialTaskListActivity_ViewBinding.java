/*
 * Connects three views of TrialTaskListActivity's layout to its fields, and unbind clears those
 * fields again.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class TrialTaskListActivity_ViewBinding implements Unbinder {
  public TrialTaskListActivity target;

  @UiThread
  public TrialTaskListActivity_ViewBinding(TrialTaskListActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, using the quoted field name in
    // the message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialTaskListActivity target = this.target;
    // A second unbind call fails here, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewContent = null;
  }
}
