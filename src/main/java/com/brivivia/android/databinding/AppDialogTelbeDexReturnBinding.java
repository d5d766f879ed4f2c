/*
 * Binds the app_dialog_play_without_worry_return layout. inflate creates the tree, and bind finds
 * the cancel and confirm controls plus two texts by id, storing them with the LinearLayout root in
 * final fields, or throws when one is absent.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogTelbeDexReturnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A plain TextView used as the cancel control; the cast in bind accepts any TextView subclass
   * found at btn_cancel.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Unlike btnCancel, this needs an AlphaButton at btn_confirm, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final TextView tvCanReturnMoney;

  @NonNull
  public final TextView tvTips;

  public AppDialogTelbeDexReturnBinding(@NonNull LinearLayout root,
      @NonNull TextView btnCancel, @NonNull AlphaButton btnConfirm,
      @NonNull TextView tvCanReturnMoney, @NonNull TextView tvTips) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvCanReturnMoney = tvCanReturnMoney;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppDialogTelbeDexReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogTelbeDexReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root rather than parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_dialog_play_without_worry_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogTelbeDexReturnBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so breaking out on the first null leaves id pointing at
    // the missing view.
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

      id = R.id.tv_can_return_money;
      TextView tvCanReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCanReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs once all four lookups succeed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new AppDialogTelbeDexReturnBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, tvCanReturnMoney, tvTips);
    }
    // Resource names have the form package:id/name, for example com.brivivia.android:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's NonNull result true, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
