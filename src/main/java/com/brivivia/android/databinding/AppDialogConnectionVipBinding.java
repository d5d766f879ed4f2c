/*
 * Keeps a FrameLayout root in a non-final field that getRoot returns; nothing in this class ever
 * assigns it.
 */
package com.brivivia.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppDialogConnectionVipBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
