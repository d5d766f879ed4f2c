/*
 * Binds a LinearLayout-rooted layout holding two TextViews and two buttons. bind fills public
 * mutable fields from findViewById on the given root and returns the binding even when an id is
 * absent, in which case that field stays null.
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
 * No constructor is declared, so bind uses the implicit one and every field is null until assigned
 * there.
 */
public final class AppActivityYoungModeMainBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public TextView tvState;

  public TextView tvTips;

  public Button btnSwitch;

  public Button btnChangePwd;

  @NonNull
  public static AppActivityYoungModeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityYoungModeMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind gets the right tree whether
    // or not the root is then added to parent.
    View root = inflater.inflate(R.layout.app_activity_young_mode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityYoungModeMainBinding bind(@NonNull View rootView) {
    AppActivityYoungModeMainBinding binding = new AppActivityYoungModeMainBinding();
    binding.rootView = (LinearLayout) rootView;
    binding.tvState = rootView.findViewById(R.id.tv_young_mode_state);
    binding.tvTips = rootView.findViewById(R.id.tv_young_mode_tips);
    binding.btnSwitch = rootView.findViewById(R.id.btn_young_mode_switch);
    binding.btnChangePwd = rootView.findViewById(R.id.btn_young_mode_change_pwd);
    return binding;
  }
}
