/*
 * Holds a RelativeLayout root in a mutable field returned by getRoot; this class neither inflates
 * a layout nor sets the field.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogFestivalPopBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
