/*
 * Gives ViewBinding access to a screen whose root is a ScrollView; getRoot returns the rootView
 * field's current value.
 */
package com.brivivia.android.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityTreasurePayResultBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
