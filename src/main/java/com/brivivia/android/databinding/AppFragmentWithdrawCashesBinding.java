/*
 * Holds only a public, mutable NestedScrollView root with no inflate or bind, so getRoot returns
 * null until something assigns root.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Withdraw Cashes 界面
 */
public final class AppFragmentWithdrawCashesBinding implements ViewBinding {
  @NonNull
  public NestedScrollView root;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }
}
