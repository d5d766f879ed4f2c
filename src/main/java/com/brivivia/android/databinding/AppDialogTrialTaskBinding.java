/*
 * Reports the LinearLayout in public rootView as the binding's root; there is no inflate or bind
 * to populate it.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogTrialTaskBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
