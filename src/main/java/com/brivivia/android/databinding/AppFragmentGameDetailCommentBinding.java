/*
 * Wraps a SwipeRefreshLayout root behind the ViewBinding interface; the field is mutable, and
 * getRoot returns whatever it currently holds.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class AppFragmentGameDetailCommentBinding implements ViewBinding {
  @NonNull
  public SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
