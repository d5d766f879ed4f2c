/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, so bind only casts the
 * root and never looks up an ID. Any LinearLayout is accepted, and no missing-view error can arise
 * here.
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
 * Binding for R.layout.app_item_home_video_banner_info.
 */
public final class AppItemHomeVideoBannerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AppItemHomeVideoBannerInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeVideoBannerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeVideoBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.app_item_home_video_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeVideoBannerInfoBinding bind(@NonNull View rootView) {
    // The only failure is a ClassCastException when the view passed in is not a LinearLayout.
    return new AppItemHomeVideoBannerInfoBinding((LinearLayout) rootView);
  }
}
