/*
 * Connects a TreasureTradeListAdapter row holder to its views. The constructor looks up five
 * required views by id and assigns them to the holder's fields, and unbind clears those fields
 * again. The description string passed with each lookup names the field in the error raised when a
 * view with that id is missing or has another type.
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

public class TreasureTradeListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public TreasureTradeListAdapter.AppViewHolder target;

  @UiThread
  public TreasureTradeListAdapter$AppViewHolder_ViewBinding(TreasureTradeListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureTradeListAdapter.AppViewHolder target = this.target;
    // Only the first unbind succeeds: it sets target to null, so any later call throws instead of
    // clearing a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvBuyNum = null;
    target.mTvDay = null;
    target.mTvTime = null;
  }
}
