/*
 * Wraps a FrameLayout root and holds no child references. Nothing here sets rootLayout, so getRoot
 * returns null until a caller assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityServiceCenterBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
