/*
 * Holds references to the views of R.layout.app_activity_seize_treasure_detail. bind fills them
 * through plain findViewById calls and does no checks. The fields are public and not final, and
 * bind never throws for a missing view; any ID that is not found leaves its field null, so callers
 * must null-check the six child fields. Only the cast of the root can fail.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.brivivia.android.R;
import androidx.viewbinding.ViewBinding;

public final class AppActivitySeizeTreasureBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public ImageView ivIcon;

  public TextView tvName;

  public TextView tvInfo;

  public TextView tvRule;

  public TextView tvResult;

  public Button btnBuy;

  @NonNull
  public static AppActivitySeizeTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySeizeTreasureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.app_activity_seize_treasure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySeizeTreasureBinding bind(@NonNull View rootView) {
    // Uses the implicit no-argument constructor, so every field is null until it is assigned
    // below.
    AppActivitySeizeTreasureBinding binding = new AppActivitySeizeTreasureBinding();
    binding.rootLayout = (RelativeLayout) rootView;
    // findViewById also matches rootView itself and returns null when no view has the ID. Each
    // result is stored as it is.
    binding.ivIcon = rootView.findViewById(R.id.iv_treasure_icon);
    binding.tvName = rootView.findViewById(R.id.tv_treasure_name);
    binding.tvInfo = rootView.findViewById(R.id.tv_treasure_info);
    binding.tvRule = rootView.findViewById(R.id.tv_treasure_rule);
    binding.tvResult = rootView.findViewById(R.id.tv_treasure_result);
    binding.btnBuy = rootView.findViewById(R.id.btn_treasure_buy);
    return binding;
  }
}
