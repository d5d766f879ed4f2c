/*
 * Binds a LinearLayout root with two TextViews, found under R.id.tv_recharge_amount and
 * R.id.tv_recharge_desc, and exposes them as final fields. The two inflate overloads only create
 * the view tree; all validation lives in bind, which any caller holding an already inflated view
 * can use directly.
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
 * Binding for R.layout.app_view_telbe_dex_alredy_recharge_info.
 */
public final class AppViewTelbeDexAlredyRechargeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeDesc;

  public AppViewTelbeDexAlredyRechargeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeDesc) {
    this.rootView = rootView;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeDesc = tvRechargeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTelbeDexAlredyRechargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewTelbeDexAlredyRechargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and the root is attached manually when requested. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_view_telbe_dex_alredy_recharge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewTelbeDexAlredyRechargeInfoBinding bind(@NonNull View rootView) {
    int id;
    // tv_recharge_amount is checked before tv_recharge_desc. If both are absent, the message names
    // only tv_recharge_amount, because id still holds it when the block is left.
    missingId: {
      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc;
      TextView tvRechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc == null) {
        break missingId;
      }

      return new AppViewTelbeDexAlredyRechargeInfoBinding((LinearLayout) rootView, tvRechargeAmount,
      tvRechargeDesc);
    }
    // getResourceName turns the numeric id into its resource name for the message. This step runs
    // only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
