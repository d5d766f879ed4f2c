/*
 * Minimal binding for the server-opening search screen, holding only a caller-assigned
 * ConstraintLayout root returned by getRoot.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppActivityChuanqiOpenServiceSearchBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
