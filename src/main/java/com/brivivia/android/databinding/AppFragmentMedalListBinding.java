/*
 * Returns a mutable SwipeRefreshLayout root from getRoot; root is null until something outside the
 * class assigns it.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class AppFragmentMedalListBinding implements ViewBinding {
  @NonNull
  public SwipeRefreshLayout root;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }
}
