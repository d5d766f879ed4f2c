/*
 * Connects a TreasureTradeOldListAdapter row holder to its six views. The constructor gives each
 * holder field the required view of that id and type, failing with the given field description if
 * one is absent. unbind sets the fields back to null.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TreasureTradeOldListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public TreasureTradeOldListAdapter.AppViewHolder target;

  @UiThread
  public TreasureTradeOldListAdapter$AppViewHolder_ViewBinding(TreasureTradeOldListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvWinNum = Utils.findRequiredViewAsType(source, R.id.tv_win_num, "field 'mTvWinNum'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureTradeOldListAdapter.AppViewHolder target = this.target;
    // unbind works once per binding. The first call nulls target, so a repeat throws
    // IllegalStateException instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvUserName = null;
    target.mTvWinNum = null;
    target.mTvBuyNum = null;
    target.mTvDate = null;
  }
}
