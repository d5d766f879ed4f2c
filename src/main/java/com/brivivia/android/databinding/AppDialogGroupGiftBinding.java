/*
 * Binds the gift dialog's layout: a title, a gift image, a code text, tips, and cancel and confirm
 * buttons, all required under a LinearLayout root. The fields are final and set only by the
 * constructor, which bind calls once all six views are found.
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
 * Binding for R.layout.app_dialog_group_gift.
 */
public final class AppDialogGroupGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTips;

  /**
   * Both buttons are plain TextViews in the layout.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  public AppDialogGroupGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleName,
      @NonNull ImageView ivGift, @NonNull TextView tvCode, @NonNull TextView tvTips,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvTitleName = tvTitleName;
    this.ivGift = ivGift;
    this.tvCode = tvCode;
    this.tvTips = tvTips;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false keeps the inflater from attaching;
    // attaching, if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_group_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGroupGiftBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order from tv_title_name to btn_confirm; the first null breaks out with
    // id still naming that view, and the rest are skipped.
    missingId: {
      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all six views exist.
      return new AppDialogGroupGiftBinding((LinearLayout) rootView, tvTitleName, ivGift, tvCode,
      tvTips, btnCancel, btnConfirm);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/tv_tips when
    // tv_tips is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
