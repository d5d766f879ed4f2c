/*
 * Wraps a LinearLayout as a ViewBinding; getRoot returns the public, reassignable rootView field,
 * which stays null until something assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppFragmentHomeMarketBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
