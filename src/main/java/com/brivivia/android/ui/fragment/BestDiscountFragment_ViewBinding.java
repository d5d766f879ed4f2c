/*
 * Finds the sort-type bar in the source view by id and assigns it, cast to SortTypeListVView, to
 * the fragment's mViewSortType. unbind clears that field and the stored target, and it throws if
 * called a second time.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.SortTypeListVView;

public class BestDiscountFragment_ViewBinding implements Unbinder {
  public BestDiscountFragment target;

  @UiThread
  public BestDiscountFragment_ViewBinding(BestDiscountFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SortTypeListVView.
    target.mViewSortType = Utils.findRequiredViewAsType(source, R.id.view_sort_type, "field 'mViewSortType'", SortTypeListVView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is nulled before the fragment's field is cleared.
    BestDiscountFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewSortType = null;
  }
}
