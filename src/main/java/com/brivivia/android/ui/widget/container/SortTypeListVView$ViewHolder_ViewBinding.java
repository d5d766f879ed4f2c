/*
 * Fills the single sort label of the category list's ViewHolder from the item view, and nulls it
 * on unbind. The lookup is optional, so a missing id leaves the field null.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SortTypeListVView$ViewHolder_ViewBinding implements Unbinder {
  public SortTypeListVView.ViewHolder target;

  @UiThread
  public SortTypeListVView$ViewHolder_ViewBinding(SortTypeListVView.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSort = Utils.findOptionalViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortTypeListVView.ViewHolder target = this.target;
    // A repeated unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSort = null;
  }
}
