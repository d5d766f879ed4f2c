package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

/**
 * Finds the title, operate, description and progress views by id and stores them on the holder.
 */
public class TrialTaskDetailAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public TrialTaskDetailAdapter.ChildViewHolder target;

  @UiThread
  public TrialTaskDetailAdapter$ChildViewHolder_ViewBinding(
      TrialTaskDetailAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
  }

  /**
   * Clears the holder's view fields. A second call throws because the target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so its views can still be
    // cleared.
    TrialTaskDetailAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOperate = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvProgress = null;
  }
}
