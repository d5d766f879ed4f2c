/*
 * Fills the four view fields of a HomeClassAppListView.ViewHolder from its item view, looking each
 * one up by id through ViewFinder, and clears them again on unbind. The constructor does all the
 * lookups at once, and unbind may run only once for each binding.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import binding.ViewFinder;

public class HomeClassAppListView$ViewHolder_ViewBinding implements Unbinder {
  public HomeClassAppListView.ViewHolder target;

  @UiThread
  public HomeClassAppListView$ViewHolder_ViewBinding(HomeClassAppListView.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvClassName = ViewFinder.findViewAsType(source, R.ViewIds.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mViewCollection6app = ViewFinder.findViewAsType(source, R.ViewIds.view_collection_6app, "field 'mViewCollection6app'", HomeGridAppListView.class);
    target.mLayoutRefresh = ViewFinder.findViewAsType(source, R.ViewIds.layout_refresh, "field 'mLayoutRefresh'", LinearLayout.class);
    target.mLayoutToWeldaDex = ViewFinder.findViewAsType(source, R.ViewIds.layout_to_game_hub, "field 'mLayoutToWeldaDex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassAppListView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind call hits
    // the IllegalStateException above instead of clearing the fields again.
    this.target = null;

    target.mTvClassName = null;
    target.mViewCollection6app = null;
    target.mLayoutRefresh = null;
    target.mLayoutToWeldaDex = null;
  }
}
