/*
 * Binds the head-frame detail dialog's layout: close and icon images, name, expiry time and
 * content texts, and a use Button, all required under a LinearLayout root. The fields are final
 * and filled once by the constructor, which bind calls after every lookup succeeds.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_dialog_head_frame_detail.
 */
public final class AppDialogHeadFrameDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvContent;

  /**
   * A real Button, unlike the TextView buttons of the other dialogs.
   */
  @NonNull
  public final Button btnUse;

  public AppDialogHeadFrameDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvExpireTime,
      @NonNull TextView tvContent, @NonNull Button btnUse) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvExpireTime = tvExpireTime;
    this.tvContent = tvContent;
    this.btnUse = btnUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogHeadFrameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogHeadFrameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only gives layout params; attaching is done by hand below, so attachToParent
    // true requires a parent.
    View root = inflater.inflate(R.layout.app_dialog_head_frame_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogHeadFrameDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_close to btn_use, and a missing view breaks out with id left on it; if
    // tv_expire_time is absent, the message names it and tv_content and btn_use are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_use;
      // The view found is typed as Button at this assignment, so a view of another type under
      // btn_use throws ClassCastException here.
      Button btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      return new AppDialogHeadFrameDetailBinding((LinearLayout) rootView, ivClose, ivIcon, tvName,
      tvExpireTime, tvContent, btnUse);
    }
    // Turns the id into its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
