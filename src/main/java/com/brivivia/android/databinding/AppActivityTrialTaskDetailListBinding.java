/*
 * Gives ViewBinding access to a screen whose root is a FrameLayout; getRoot returns the rootView
 * field's current value.
 */
package com.brivivia.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityTrialTaskDetailListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
