/*
 * Wraps the dialog layout, whose root is a LinearLayout, and keeps direct references to its close
 * image, content text and confirm text. Instances come from inflate, which builds the tree and
 * delegates to bind, or from bind on a tree the caller already has. bind resolves each required
 * child in a fixed order and stops at the first one absent, so every field of a returned instance
 * is non-null.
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

/**
 * Binding for R.layout.app_dialog_intercept_register_guide_exit.
 */
public final class AppDialogInterceptRegisterGuideExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnConfirm;

  public AppDialogInterceptRegisterGuideExitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogInterceptRegisterGuideExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogInterceptRegisterGuideExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs, while the
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.app_dialog_intercept_register_guide_exit, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogInterceptRegisterGuideExitBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID tried last, so leaving this block early points it at the view not
    // found; if iv_close exists but tv_content does not, the message names tv_content and
    // btn_confirm is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view handed to bind is not a LinearLayout.
      return new AppDialogInterceptRegisterGuideExitBinding((LinearLayout) rootView, ivClose,
      tvContent, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
