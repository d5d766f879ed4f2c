/*
 * Binds the account-cancellation tip fragment layout: a ConstraintLayout root holding two buttons,
 * a check box, a LinearLayout and two text views. inflate creates the tree and passes it to bind.
 * bind finds the six required children in a fixed order and either returns a binding holding all
 * of them or throws naming the first one absent. Because the fields are final, a binding refers to
 * one tree for its whole life.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentAccountCancellationTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  /**
   * Only assigns fields; the existence checks live in bind, so a caller using this constructor
   * directly gets no verification.
   */
  public AppFragmentAccountCancellationTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull CheckBox cbAgreement,
      @NonNull LinearLayout layoutCheck, @NonNull TextView tvAgreement,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cbAgreement = cbAgreement;
    this.layoutCheck = layoutCheck;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentAccountCancellationTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to decide where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentAccountCancellationTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never lets the inflater attach; attaching happens
    // below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_account_cancellation_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentAccountCancellationTipBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup. For example, a miss on cb_agreement after both buttons are
      // found leaves id at R.id.cb_agreement for the message below.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new AppFragmentAccountCancellationTipBinding((ConstraintLayout) rootView, btnCancel,
          btnNext, cbAgreement, layoutCheck, tvAgreement, tvContent);
    }
    // getResourceName turns the int id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
