/*
 * Binds the charge screen's balance, amount, discount, payment-choice and charge-button views.
 * Unlike the null-checking bindings, bind assigns each field straight from findViewById without
 * checking, so a field is null when the layout lacks that id, and bind never throws for a missing
 * child. The root is cast to LinearLayout, and every field stays mutable after binding.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import com.brivivia.android.R;

public final class AppActivityChargeBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Non-final and unannotated, so any of these child fields may be null or reassigned by callers
   * after bind.
   */
  public TextView tvBalance;

  public LinearLayout layoutAmounts;

  public EditText etAmount;

  public TextView tvPayMoney;

  public TextView tvDiscount;

  public RadioButton rbAlipay;

  public RadioButton rbWechat;

  public Button btnCharge;

  @NonNull
  public static AppActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityChargeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches manually. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityChargeBinding bind(@NonNull View rootView) {
    // Builds through the implicit no-argument constructor and fills fields afterwards, so the
    // object is briefly partial during bind.
    AppActivityChargeBinding binding = new AppActivityChargeBinding();
    binding.rootView = (LinearLayout) rootView;
    binding.tvBalance = rootView.findViewById(R.id.tv_balance);
    binding.layoutAmounts = rootView.findViewById(R.id.layout_amounts);
    binding.etAmount = rootView.findViewById(R.id.et_amount);
    binding.tvPayMoney = rootView.findViewById(R.id.tv_pay_money);
    binding.tvDiscount = rootView.findViewById(R.id.tv_discount);
    // Both payment radio buttons are looked up independently, and this class does not group or
    // preselect them.
    binding.rbAlipay = rootView.findViewById(R.id.rb_alipay);
    binding.rbWechat = rootView.findViewById(R.id.rb_wechat);
    binding.btnCharge = rootView.findViewById(R.id.btn_charge);
    return binding;
  }
}
