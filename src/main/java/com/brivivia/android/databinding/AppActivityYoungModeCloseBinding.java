/*
 * Binds a LinearLayout-rooted layout with one EditText, a confirm button and a TextView, filling
 * mutable fields through findViewById. Absent ids leave their fields null rather than failing
 * bind.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.brivivia.android.R;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are assigned only by bind; an instance created with new starts with every field null.
 */
public final class AppActivityYoungModeCloseBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public EditText etPwd;

  public Button btnConfirm;

  public TextView tvForgetPwd;

  @NonNull
  public static AppActivityYoungModeCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityYoungModeCloseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_young_mode_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityYoungModeCloseBinding bind(@NonNull View rootView) {
    // Builds through the implicit constructor, since the class declares none.
    AppActivityYoungModeCloseBinding binding = new AppActivityYoungModeCloseBinding();
    binding.rootView = (LinearLayout) rootView;
    binding.etPwd = rootView.findViewById(R.id.et_young_pwd);
    // btn_young_confirm and et_young_pwd are also used by other bindings in this package; the
    // lookup only searches this root, so each binding gets its own layout's view.
    binding.btnConfirm = rootView.findViewById(R.id.btn_young_confirm);
    binding.tvForgetPwd = rootView.findViewById(R.id.tv_young_forget_pwd);
    return binding;
  }
}
