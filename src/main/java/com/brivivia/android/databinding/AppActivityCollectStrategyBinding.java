/*
 * Holds a RelativeLayout in a public, assignable field and returns whatever is stored there as the
 * binding root.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityCollectStrategyBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
