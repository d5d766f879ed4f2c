/*
 * Keeps a public LinearLayout rootView, non-final and initially null, and returns it from getRoot
 * without binding any children.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogGameDetailDiscoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
