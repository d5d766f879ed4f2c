/*
 * Builds a typed view holder over a LinearLayout-rooted dialog layout that contains an ImageView,
 * an AutoFitLayout and a TextView. Both inflate overloads end in bind, which finds each child by
 * ID and constructs the instance only when all three exist. Otherwise it throws with the missing
 * resource's name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

public final class AppDialogRalnoRioPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ppxIvBanner;

  @NonNull
  public final AutoFitLayout ppxLayoutBanner;

  @NonNull
  public final TextView tvConfirm;

  public AppDialogRalnoRioPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ppxIvBanner, @NonNull AutoFitLayout ppxLayoutBanner,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ppxIvBanner = ppxIvBanner;
    this.ppxLayoutBanner = ppxLayoutBanner;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRalnoRioPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRalnoRioPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while false defers attaching, so the addView below
    // runs only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_super_card_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRalnoRioPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this labeled block by break, leaving id set to the ID that
    // failed, which the code after the block reports.
    missingId: {
      id = R.id.ppx_iv_banner;
      ImageView ppxIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxIvBanner == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout ppxLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxLayoutBanner == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the top element of the bound layout is one.
      return new AppDialogRalnoRioPaySuccessBinding((LinearLayout) rootView, ppxIvBanner,
          ppxLayoutBanner, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
