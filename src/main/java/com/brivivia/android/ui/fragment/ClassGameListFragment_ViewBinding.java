/*
 * Binds the two views ClassGameListFragment needs and releases them again. The constructor looks
 * up each id in the source view and casts it to the field's type. unbind nulls both fields. It may
 * run once; a second call throws IllegalStateException because target is already cleared.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

public class ClassGameListFragment_ViewBinding implements Unbinder {
  public ClassGameListFragment target;

  @UiThread
  public ClassGameListFragment_ViewBinding(ClassGameListFragment target, View source) {
    this.target = target;

    target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassGameListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated unbind hits the check above.
    this.target = null;

    target.mViewSortType = null;
    target.mLayoutRefresh = null;
  }
}
