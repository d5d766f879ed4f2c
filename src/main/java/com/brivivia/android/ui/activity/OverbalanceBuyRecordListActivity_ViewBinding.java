/*
 * Binds OverbalanceBuyRecordListActivity's pager indicator and ViewPager fields by looking up both
 * ids in the given root view. unbind clears them again. Both lookups are optional, so a layout
 * without one of the ids leaves that field null instead of failing. unbind may run only once: it
 * clears the stored activity first, so a second call finds null and throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.Utils;

public class OverbalanceBuyRecordListActivity_ViewBinding implements Unbinder {
  public OverbalanceBuyRecordListActivity activity;

  @UiThread
  public OverbalanceBuyRecordListActivity_ViewBinding(OverbalanceBuyRecordListActivity activity,
      View source) {
    this.activity = activity;

    activity.mSimpleViewPagerIndicator = Utils.findOptionalViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    activity.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverbalanceBuyRecordListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the views is what makes a repeated unbind throw
    // instead of silently running again.
    this.activity = null;

    activity.mSimpleViewPagerIndicator = null;
    activity.mViewPager = null;
  }
}
