/*
 * Exposes a ConstraintLayout as a binding root, and getRoot returns the public rootView field
 * without any lookup or validation.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppItemTrialTaskListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
