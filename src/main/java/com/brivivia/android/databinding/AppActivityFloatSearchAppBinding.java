/*
 * Holds a public LinearLayout field and returns it as this binding's root view through getRoot.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityFloatSearchAppBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
