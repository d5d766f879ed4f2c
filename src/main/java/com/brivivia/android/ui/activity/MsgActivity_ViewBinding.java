/*
 * Binds MsgActivity's indicator and pager fields to views found by id in a source view, and clears
 * them on unbind. The constructor fails if either view is missing or of the wrong type, and unbind
 * may run only once.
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

public class MsgActivity_ViewBinding implements Unbinder {
  public MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is missing or has the wrong
    // type.
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
