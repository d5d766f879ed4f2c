/*
 * Binds the dialog layout for changing a cloud app device name. It holds a LinearLayout root, two
 * AlphaButtons, an EditText, a RelativeLayout and a title text view. inflate builds the tree from
 * R.layout.app_dialog_cloud_app_modify_device_name and delegates to bind. bind fills the holder
 * only when all five children are found; otherwise it throws naming the first one missing.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogCloudAppModifyDeviceNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnCancel;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout layoutTips;

  @NonNull
  public final TextView tvTitlebarName;

  /**
   * Values are stored without checks; bind calls this constructor only after confirming that none
   * of the views is null.
   */
  public AppDialogCloudAppModifyDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnCancel, @NonNull AlphaButton btnConfirm, @NonNull EditText etName,
      @NonNull RelativeLayout layoutTips, @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etName = etName;
    this.layoutTips = layoutTips;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCloudAppModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCloudAppModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, but the inflater does not attach the root; it is added
    // explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_dialog_cloud_app_modify_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCloudAppModifyDeviceNameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // et_name is absent while both buttons exist, the exception names et_name, and layout_tips and
    // tv_titlebar_name are not checked.
    missingId: {
      id = R.id.btn_cancel;
      AlphaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      RelativeLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout root to be that type; any other root throws
      // ClassCastException here.
      return new AppDialogCloudAppModifyDeviceNameBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, etName, layoutTips, tvTitlebarName);
    }
    // Only a break reaches this point; getResourceName converts the id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
