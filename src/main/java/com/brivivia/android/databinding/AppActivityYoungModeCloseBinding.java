package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is public and not final, so callers may reassign it.
 */
public final class AppActivityYoungModeCloseBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Returns whatever rootView currently holds; nothing here assigns it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
