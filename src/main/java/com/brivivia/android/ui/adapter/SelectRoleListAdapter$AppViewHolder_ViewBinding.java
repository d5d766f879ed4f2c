/*
 * Binds the four views of a role row to the holder's fields and clears them again on unbind. Each
 * lookup goes through ButterKnife's Utils, which throws if the id is absent from the inflated row,
 * so a layout without one of these ids fails when the holder is built, not when a row is bound.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SelectRoleListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public SelectRoleListAdapter.AppViewHolder target;

  @UiThread
  public SelectRoleListAdapter$AppViewHolder_ViewBinding(SelectRoleListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.mViewState = Utils.findRequiredView(source, R.id.view_state, "field 'mViewState'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleListAdapter.AppViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewState = null;
    target.mTvName = null;
    target.mTvPayMoney = null;
    target.mViewDivider = null;
  }
}
