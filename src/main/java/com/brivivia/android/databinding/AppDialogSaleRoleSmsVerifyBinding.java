/*
 * A ViewBinding whose root is the LinearLayout stored in public rootView; getRoot returns that
 * field unchanged, including null if unset.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogSaleRoleSmsVerifyBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
