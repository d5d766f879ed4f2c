/*
 * Connects a RecycleAltChildAdapter.ChildViewHolder to its item layout views and detaches it
 * again. The constructor looks up five views by id and stores them in the holder's fields. unbind
 * clears those fields and the holder reference, and a second unbind throws because target is
 * already null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class RecycleAltChildAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public RecycleAltChildAdapter.ChildViewHolder target;

  @UiThread
  public RecycleAltChildAdapter$ChildViewHolder_ViewBinding(
      RecycleAltChildAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // The operate button must be an AlphaButton. findRequiredViewAsType throws if the view with
    // this id is missing or of another class, and names the field in the message.
    target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'mBtnOperate'", AlphaButton.class);
    target.mTvOverTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_overtime_tip, "field 'mTvOverTimeTip'", TextView.class);
    // The divider line is fetched as a plain View, so only its presence is checked, not its class.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleAltChildAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTotalMoney = null;
    target.mBtnOperate = null;
    target.mTvOverTimeTip = null;
    target.mViewLine = null;
  }
}
