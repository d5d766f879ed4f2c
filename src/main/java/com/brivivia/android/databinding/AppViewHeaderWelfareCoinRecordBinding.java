/*
 * Gives typed access to the balance TextView, the llFrozen container and the frozen-balance
 * TextView of an inflated app_view_header_welfare_coin_record tree. inflate creates the tree with
 * parent-derived layout parameters and attaches it only on request. It then hands the root to
 * bind, which must find all three IDs or throw.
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
 * Binding for R.layout.app_view_header_welfare_coin_record.
 */
public final class AppViewHeaderWelfareCoinRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final LinearLayout llFrozen;

  @NonNull
  public final TextView tvFrozenBalance;

  public AppViewHeaderWelfareCoinRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalance, @NonNull LinearLayout llFrozen,
      @NonNull TextView tvFrozenBalance) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.llFrozen = llFrozen;
    this.tvFrozenBalance = tvFrozenBalance;
  }

  /**
   * Returns the LinearLayout root, typed narrower than ViewBinding's View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewHeaderWelfareCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewHeaderWelfareCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root, not parent, here because attachment is left to addView;
    // bind depends on that.
    View root = inflater.inflate(R.layout.app_view_header_welfare_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewHeaderWelfareCoinRecordBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order tv_balance, ll_frozen, tv_frozen_balance. If both ll_frozen and
    // tv_frozen_balance are missing, only ll_frozen is reported.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.ll_frozen;
      LinearLayout llFrozen = ViewBindings.findChildViewById(rootView, id);
      if (llFrozen == null) {
        break missingId;
      }

      id = R.id.tv_frozen_balance;
      TextView tvFrozenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenBalance == null) {
        break missingId;
      }

      return new AppViewHeaderWelfareCoinRecordBinding((LinearLayout) rootView, tvBalance, llFrozen,
      tvFrozenBalance);
    }
    // The resource name holds the package, type and entry, so the exception message shows a
    // readable ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
