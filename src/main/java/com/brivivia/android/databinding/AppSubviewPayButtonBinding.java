/*
 * Binds the root LinearLayout of an inflated app_subview_pay_button tree, along with its
 * background view and two TextViews named btnPay and btnQrCodePay. inflate delegates to bind,
 * which finds the three children in order and either constructs the binding or throws for the
 * first one missing.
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

/**
 * Binding for R.layout.app_subview_pay_button.
 */
public final class AppSubviewPayButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying view_pay_bg.
   */
  @NonNull
  public final View viewPayBg;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnQrCodePay;

  public AppSubviewPayButtonBinding(@NonNull LinearLayout rootView, @NonNull View viewPayBg,
      @NonNull TextView btnPay, @NonNull TextView btnQrCodePay) {
    this.rootView = rootView;
    this.viewPayBg = viewPayBg;
    this.btnPay = btnPay;
    this.btnQrCodePay = btnQrCodePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSubviewPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView fails with NullPointerException, so
   * callers asking to attach must pass a parent.
   */
  @NonNull
  public static AppSubviewPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_subview_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSubviewPayButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs: there is one break per failed lookup, and id
    // remembers which lookup failed.
    missingId: {
      id = R.id.view_pay_bg;
      View viewPayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBg == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_qr_code_pay;
      TextView btnQrCodePay = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCodePay == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new AppSubviewPayButtonBinding((LinearLayout) rootView, viewPayBg, btnPay,
      btnQrCodePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
