/*
 * Exposes typed references to four views inside a LinearLayout-rooted dialog: a TextView, an
 * AlphaButton, a VerificationCodeView and another TextView. The inflate overloads produce a root
 * view and pass it to bind, which finds each child by ID and constructs the binding. The first
 * absent ID ends the search and is reported in a NullPointerException.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.verificationcode.VerificationCodeView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogTelbeDexReturnConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final VerificationCodeView etVerifyCode;

  @NonNull
  public final TextView tvContent;

  public AppDialogTelbeDexReturnConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull AlphaButton btnConfirm,
      @NonNull VerificationCodeView etVerifyCode, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etVerifyCode = etVerifyCode;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogTelbeDexReturnConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTelbeDexReturnConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching provides the parent's layout parameters;
    // attaching happens below only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_play_without_worry_return_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTelbeDexReturnConfirmBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns null when an ID is absent; each null check breaks out of this
    // block and carries the current id to the throw below.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      VerificationCodeView etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // bind only wraps views already in the tree and creates none, so calling it twice on one
      // root yields two objects over the same views.
      return new AppDialogTelbeDexReturnConfirmBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, etVerifyCode, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
