/*
 * Wraps a LinearLayout root for the ViewBinding contract; getRoot returns whatever rootView
 * currently holds, with no inflate or bind path.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppActivityTicketChargeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
