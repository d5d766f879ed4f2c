/*
 * Finds the six views of a task row in the given source view by resource id and stores them in the
 * holder's fields. unbind later nulls those fields so the holder stops referencing the views. A
 * required view that is absent makes the lookup fail, and the quoted field name appears in the
 * error.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class MakeMoneyTaskListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public MakeMoneyTaskListAdapter.ChildViewHolder target;

  @UiThread
  public MakeMoneyTaskListAdapter$ChildViewHolder_ViewBinding(
      MakeMoneyTaskListAdapter.ChildViewHolder target, View source) {
    // Kept so unbind can reach the holder. It is nulled on the first unbind, which makes unbinding
    // a one-shot operation.
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The divider is only ever used as a plain View, so it is looked up without a type cast.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvIntegrals = Utils.findRequiredViewAsType(source, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeMoneyTaskListAdapter.ChildViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the fields are cleared, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.mIvIcon = null;
    target.mTvOperate = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mViewDivider = null;
    target.mTvIntegrals = null;
  }
}
