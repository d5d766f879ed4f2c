/*
 * Carries only a LinearLayout root in a public non-final field; getRoot returns it, null until
 * something assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogDatePickerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
