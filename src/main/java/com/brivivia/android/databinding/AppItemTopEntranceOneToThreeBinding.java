/*
 * Exposes an AlphaLinearLaoyut as the root of a view binding, and getRoot returns whatever the
 * public rootView field currently holds.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppItemTopEntranceOneToThreeBinding implements ViewBinding {
  @NonNull
  public AlphaLinearLaoyut rootView;

  @Override
  @NonNull
  public AlphaLinearLaoyut getRoot() {
    return rootView;
  }
}
