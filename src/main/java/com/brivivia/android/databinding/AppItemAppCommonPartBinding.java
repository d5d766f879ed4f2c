/*
 * Wraps a root RelativeLayout for getRoot; with no constructor or bind, callers must assign the
 * public rootView first.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppItemAppCommonPartBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
