/*
 * Provides a RelativeLayout root for the ViewBinding interface; getRoot returns the public,
 * non-final rootView field, which callers assign directly.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivitySaveMoneyCardBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
