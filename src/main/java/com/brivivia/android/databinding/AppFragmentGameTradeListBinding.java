/*
 * Wraps a SwipeRefreshLayout as a ViewBinding; getRoot returns the public, reassignable rootView
 * field, which stays null until something assigns it.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class AppFragmentGameTradeListBinding implements ViewBinding {
  @NonNull
  public SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
