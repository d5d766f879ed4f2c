/*
 * Exposes a mutable ConstraintLayout as the binding root; getRoot returns whatever rootView holds,
 * which stays null until a caller assigns it.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppDialogBuyTreasureCodeBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
