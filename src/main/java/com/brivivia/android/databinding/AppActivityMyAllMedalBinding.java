/*
 * Wraps a FrameLayout root that getRoot returns as is; rootView stays null until a caller assigns
 * it.
 */
package com.brivivia.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityMyAllMedalBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
