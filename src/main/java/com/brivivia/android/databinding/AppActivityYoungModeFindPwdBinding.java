/*
 * Binds a LinearLayout-rooted layout with one TextView and one button. inflate inflates it
 * detached, attaches it if asked and calls bind, which fills the fields with findViewById and
 * returns without checking them.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.brivivia.android.R;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are non-final and public, so callers can reassign them after binding.
 */
public final class AppActivityYoungModeFindPwdBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public TextView tvTips;

  public Button btnContactService;

  @NonNull
  public static AppActivityYoungModeFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityYoungModeFindPwdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_young_mode_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityYoungModeFindPwdBinding bind(@NonNull View rootView) {
    AppActivityYoungModeFindPwdBinding binding = new AppActivityYoungModeFindPwdBinding();
    // A root of another type fails this cast before either lookup runs.
    binding.rootView = (LinearLayout) rootView;
    binding.tvTips = rootView.findViewById(R.id.tv_young_find_pwd_tips);
    binding.btnContactService = rootView.findViewById(R.id.btn_young_contact_service);
    return binding;
  }
}
