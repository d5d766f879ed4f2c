package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is public and not final, so callers may reassign it.
 */
public final class AppActivityWelfareTipsBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Returns whatever rootView currently holds; nothing here assigns it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
