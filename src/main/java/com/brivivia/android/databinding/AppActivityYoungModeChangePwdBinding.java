/*
 * Binds a LinearLayout-rooted layout with three EditTexts and a confirm button. bind casts the
 * root, assigns each field from findViewById and returns the instance without checking for nulls.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import com.brivivia.android.R;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are public and mutable; an instance built by new rather than bind keeps all of them null.
 */
public final class AppActivityYoungModeChangePwdBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public EditText etOldPwd;

  public EditText etNewPwd;

  public EditText etPwdConfirm;

  public Button btnConfirm;

  @NonNull
  public static AppActivityYoungModeChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityYoungModeChangePwdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_young_mode_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityYoungModeChangePwdBinding bind(@NonNull View rootView) {
    AppActivityYoungModeChangePwdBinding binding = new AppActivityYoungModeChangePwdBinding();
    binding.rootView = (LinearLayout) rootView;
    binding.etOldPwd = rootView.findViewById(R.id.et_young_old_pwd);
    // Each lookup searches the whole tree from the root, so the order of these assignments does
    // not matter; an absent id leaves its field null.
    binding.etNewPwd = rootView.findViewById(R.id.et_young_new_pwd);
    binding.etPwdConfirm = rootView.findViewById(R.id.et_young_pwd_confirm);
    binding.btnConfirm = rootView.findViewById(R.id.btn_young_confirm);
    return binding;
  }
}
