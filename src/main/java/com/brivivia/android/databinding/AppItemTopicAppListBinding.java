/*
 * Exposes an AutoFitLayout as a view binding's root, and getRoot hands back the public rootView
 * field exactly as it stands.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.sdk.ui.widget.AutoFitLayout;

public final class AppItemTopicAppListBinding implements ViewBinding {
  @NonNull
  public AutoFitLayout rootView;

  @Override
  @NonNull
  public AutoFitLayout getRoot() {
    return rootView;
  }
}
