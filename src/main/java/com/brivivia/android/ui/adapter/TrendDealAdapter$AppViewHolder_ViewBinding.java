/*
 * Connects a TrendDealAdapter row holder to its banner image and five text views. Each field
 * receives the required view with that id, checked against the expected class, and unbind clears
 * the six fields and the target.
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

public class TrendDealAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public TrendDealAdapter.AppViewHolder target;

  @UiThread
  public TrendDealAdapter$AppViewHolder_ViewBinding(TrendDealAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // If the layout lacks any of these ids, construction fails with a message naming the field
    // from the string given here.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendDealAdapter.AppViewHolder target = this.target;
    // Refuses a second unbind: the first call nulls target, so the holder's fields are not cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvAppName = null;
    target.tvClassName = null;
  }
}
