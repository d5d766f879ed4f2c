/*
 * Connects TradeHistoryActivity's two @BindView fields to views looked up in a given root view,
 * and clears them again on unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class TradeHistoryActivity_ViewBinding implements Unbinder {
  private TradeHistoryActivity target;

  @UiThread
  public TradeHistoryActivity_ViewBinding(TradeHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type.
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TradeHistoryActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
