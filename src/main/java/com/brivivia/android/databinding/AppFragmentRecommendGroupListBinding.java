/*
 * Exposes the SwipeRefreshLayout stored in the public, non-final rootView field through the
 * ViewBinding getRoot method.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class AppFragmentRecommendGroupListBinding implements ViewBinding {
  @NonNull
  public SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
