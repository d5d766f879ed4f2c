/*
 * Binds the report dialog's layout: the user's avatar, name and message, a RecyclerView for the
 * report list, an edit box for other text, and cancel and confirm text buttons. bind finds all
 * seven under a LinearLayout root and throws on the first one that is missing, and both inflate
 * overloads pass through it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_dialog_group_report.
 */
public final class AppDialogGroupReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserMessage;

  /**
   * The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvReportList;

  /**
   * An EditText, unlike the other text fields, so it accepts typed input.
   */
  @NonNull
  public final EditText editOther;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  public AppDialogGroupReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserName,
      @NonNull TextView tvUserMessage, @NonNull RecyclerView rvReportList,
      @NonNull EditText editOther, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
    this.tvUserMessage = tvUserMessage;
    this.rvReportList = rvReportList;
    this.editOther = editOther;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGroupReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGroupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than the parent; when
    // attachToParent is true the view is added next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_group_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGroupReportBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order from iv_user_avatar to btn_confirm, and the first missing one
    // breaks out with id left on it; for example, with no edit_other, btn_cancel and btn_confirm
    // are never looked up.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.rv_report_list;
      RecyclerView rvReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.id.edit_other;
      EditText editOther = ViewBindings.findChildViewById(rootView, id);
      if (editOther == null) {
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

      // The cast needs the layout root to be a LinearLayout.
      return new AppDialogGroupReportBinding((LinearLayout) rootView, ivUserAvatar, tvUserName,
      tvUserMessage, rvReportList, editOther, btnCancel, btnConfirm);
    }
    // Builds the message from the missing view's full resource name and throws
    // NullPointerException, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
