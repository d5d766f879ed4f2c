/*
 * ViewBinding over a ConstraintLayout root: getRoot returns the public, non-final rootView field,
 * which no code in this class assigns.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppDialogTreasureResultWithProductIdBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
