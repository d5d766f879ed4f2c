/*
 * Exposes a public, mutable RelativeLayout root through getRoot; there is no inflate or bind, so
 * callers must set root before use.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityGuideBinding implements ViewBinding {
  public @NonNull RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
