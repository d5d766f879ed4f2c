/*
 * Binds the title and description text views of a service issue row to the holder, and on unbind
 * clears both fields and the held target. If an id is missing, Utils throws when the holder is
 * built, and a second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class ServiceIssueListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public ServiceIssueListAdapter.AppViewHolder target;

  @UiThread
  public ServiceIssueListAdapter$AppViewHolder_ViewBinding(
      ServiceIssueListAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceIssueListAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDes = null;
  }
}
