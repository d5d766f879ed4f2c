/*
 * Inflates or wraps the app_item_setting_video layout and exposes its root LinearLayout, an
 * options container and three check ImageViews as final fields. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_item_setting_video.
 */
public final class AppItemSettingVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVideoOptions;

  @NonNull
  public final ImageView ivItem1Check;

  @NonNull
  public final ImageView ivItem2Check;

  @NonNull
  public final ImageView ivItem3Check;

  public AppItemSettingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVideoOptions, @NonNull ImageView ivItem1Check,
      @NonNull ImageView ivItem2Check, @NonNull ImageView ivItem3Check) {
    this.rootView = rootView;
    this.layoutVideoOptions = layoutVideoOptions;
    this.ivItem1Check = ivItem1Check;
    this.ivItem2Check = ivItem2Check;
    this.ivItem3Check = ivItem3Check;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.app_item_setting_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSettingVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id names the view that was missing.
    // For example, if only iv_item1_check is absent, id is left at R.id.iv_item1_check.
    missingId: {
      id = R.id.layout_video_options;
      LinearLayout layoutVideoOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoOptions == null) {
        break missingId;
      }

      id = R.id.iv_item1_check;
      ImageView ivItem1Check = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1Check == null) {
        break missingId;
      }

      id = R.id.iv_item2_check;
      ImageView ivItem2Check = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2Check == null) {
        break missingId;
      }

      id = R.id.iv_item3_check;
      ImageView ivItem3Check = ViewBindings.findChildViewById(rootView, id);
      if (ivItem3Check == null) {
        break missingId;
      }

      return new AppItemSettingVideoBinding((LinearLayout) rootView, layoutVideoOptions,
      ivItem1Check, ivItem2Check, ivItem3Check);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
