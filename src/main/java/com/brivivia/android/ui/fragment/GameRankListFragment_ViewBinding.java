/*
 * Binds GameRankListFragment's sort-type filter view from the layout through ButterKnife and
 * clears that field on unbind. The constructor throws if the view is missing or of the wrong type.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

import butterknife.internal.Utils;

public class GameRankListFragment_ViewBinding implements Unbinder {
  public GameRankListFragment target;

  @UiThread
  public GameRankListFragment_ViewBinding(GameRankListFragment target, View source) {
    this.target = target;

    target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankListFragment target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSortType = null;
  }
}
