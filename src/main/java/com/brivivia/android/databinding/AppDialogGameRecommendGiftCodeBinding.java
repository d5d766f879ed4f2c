/*
 * Exposes the public rootView field, typed FrameLayout, as this ViewBinding's root; getRoot
 * returns the field's current value.
 */
package com.brivivia.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogGameRecommendGiftCodeBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
