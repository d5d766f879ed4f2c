/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views. bind therefore
 * performs no lookups and cannot report a missing id. The only requirement it enforces is the cast
 * of the given root.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_view_ralno_rio_pay_type.
 */
public final class AppViewRalnoRioPayTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AppViewRalnoRioPayTypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewRalnoRioPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewRalnoRioPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_view_ralno_rio_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewRalnoRioPayTypeBinding bind(@NonNull View rootView) {
    // Passing a view whose class is not LinearLayout throws ClassCastException here rather than
    // the NullPointerException the other bindings use for missing children.
    return new AppViewRalnoRioPayTypeBinding((LinearLayout) rootView);
  }
}
