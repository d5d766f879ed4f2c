/*
 * Binds the cloud app exit tips dialog layout: a LinearLayout root, two AlphaButtons, a
 * RelativeLayout and two text views. inflate builds the tree from
 * R.layout.app_dialog_cloud_app_exit_tips and hands it to bind. bind looks up each child by id and
 * constructs the holder only after all five are found. Callers reach the whole tree through
 * getRoot and the individual views through the final public fields.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogCloudAppExitTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnCancel;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final RelativeLayout layoutTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitlebarName;

  /**
   * Arguments are stored as given with no checks; the non-null guarantee comes from bind, which
   * calls this constructor only after every lookup has succeeded.
   */
  public AppDialogCloudAppExitTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnCancel, @NonNull AlphaButton btnConfirm,
      @NonNull RelativeLayout layoutTips, @NonNull TextView tvTips,
      @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutTips = layoutTips;
    this.tvTips = tvTips;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCloudAppExitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCloudAppExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching, then adds the root itself when
    // asked, so the view passed to bind is always the layout root.
    View root = inflater.inflate(R.layout.app_dialog_cloud_app_exit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCloudAppExitTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_cancel, btn_confirm, layout_tips, tv_tips, tv_titlebar_name; id holds the
    // current one, so a break reports the first missing child. For example, if btn_confirm is
    // absent, the message names btn_confirm and the remaining three are never searched.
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

      id = R.id.layout_tips;
      RelativeLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException.
      return new AppDialogCloudAppExitTipsBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          layoutTips, tvTips, tvTitlebarName);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
