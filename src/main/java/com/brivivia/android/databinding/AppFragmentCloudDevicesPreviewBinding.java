/*
 * Binds the cloud-devices preview fragment layout. The layout is a RelativeLayout root holding a
 * confirm button, a device-name RelativeLayout, an arrow image, a name text and a
 * CloudDevicePreviewHView. inflate creates the tree and passes it to bind. bind finds the five
 * required children in a fixed order and either builds the binding or throws naming the first id
 * not found. The fields are final, so each binding stays tied to the tree it was built from.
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
import com.brivivia.android.ui2.cloud.view.CloudDevicePreviewHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppFragmentCloudDevicesPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final RelativeLayout layoutDeviceName;

  /**
   * Typed as CloudDevicePreviewHView even though its id is recycler_view; the id name does not
   * decide the field's type.
   */
  @NonNull
  public final CloudDevicePreviewHView recyclerView;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Stores references without checks; only bind verifies that they exist.
   */
  public AppFragmentCloudDevicesPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btnConfirm, @NonNull ImageView ivDownArrow,
      @NonNull RelativeLayout layoutDeviceName, @NonNull CloudDevicePreviewHView recyclerView,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivDownArrow = ivDownArrow;
    this.layoutDeviceName = layoutDeviceName;
    this.recyclerView = recyclerView;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentCloudDevicesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentCloudDevicesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the manual addView below runs only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_cloud_devices_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentCloudDevicesPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a miss reports the right view. For example, if
      // layout_device_name is missing after btn_confirm and iv_down_arrow are found, id stays
      // R.id.layout_device_name.
      id = R.id.btn_confirm;
      AlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.layout_device_name;
      RelativeLayout layoutDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup is cast to CloudDevicePreviewHView here, so a view of any other class
      // under this id throws ClassCastException.
      CloudDevicePreviewHView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; otherwise the cast throws.
      return new AppFragmentCloudDevicesPreviewBinding((RelativeLayout) rootView, btnConfirm,
          ivDownArrow, layoutDeviceName, recyclerView, tvDeviceName);
    }
    // Builds the error text from the id's resource name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
