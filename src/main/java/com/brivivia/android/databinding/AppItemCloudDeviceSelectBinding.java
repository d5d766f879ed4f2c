/*
 * Binds the app_item_cloud_device_select layout: a selection image, a plain View called line and a
 * device-name TextView, with a RelativeLayout as its root. The inflate overloads and bind follow
 * the same path as the other bindings: inflate detached, optionally add the view to the parent,
 * then look up every child and throw naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemCloudDeviceSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Declared as plain View, so any widget type with id line satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDeviceName;

  public AppItemCloudDeviceSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull View line, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.line = line;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent only provides LayoutParams, and a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.app_item_cloud_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCloudDeviceSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the missing view.
    int id;
    // A lookup that finds nothing breaks here with id still set to that view, skipping
    // construction.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new AppItemCloudDeviceSelectBinding((RelativeLayout) rootView, ivSelected, line,
          tvDeviceName);
    }
    // Builds the error from the resource name of the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
