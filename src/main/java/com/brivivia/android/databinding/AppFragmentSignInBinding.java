/*
 * Binds the sign-in layout: a ConstraintLayout root holding a sign button, a sign list, a title
 * and two day texts. bind looks the five children up in a fixed order and stops at the first one
 * missing, throwing NullPointerException with that id's resource name. Only when all five are
 * found does it build the binding. The inflate overloads inflate detached and route through bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppFragmentSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaButton signButton;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as the app's AvoidVerticalScrollRecycleView, so the view under rv_sign must be of
   * that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AvoidVerticalScrollRecycleView signRecyclerView;

  @NonNull
  public final TextView signTitleText;

  @NonNull
  public final TextView dayDescText;

  @NonNull
  public final TextView dayRuleText;

  public AppFragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaButton signButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AvoidVerticalScrollRecycleView signRecyclerView,
      @NonNull TextView signTitleText, @NonNull TextView dayDescText,
      @NonNull TextView dayRuleText) {
    this.rootView = rootView;
    this.signButton = signButton;
    this.contentLayout = contentLayout;
    this.signRecyclerView = signRecyclerView;
    this.signTitleText = signTitleText;
    this.dayDescText = dayDescText;
    this.dayRuleText = dayRuleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both btn_sign and rv_sign missing, the
      // exception names btn_sign because the block is left at the first null.
      id = R.id.btn_sign;
      AlphaButton signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      // Cast after btn_sign is found, so a missing btn_sign is reported first; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_sign;
      AvoidVerticalScrollRecycleView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView signTitleText = ViewBindings.findChildViewById(rootView, id);
      if (signTitleText == null) {
        break missingId;
      }

      id = R.id.tv_day_sign_desc;
      TextView dayDescText = ViewBindings.findChildViewById(rootView, id);
      if (dayDescText == null) {
        break missingId;
      }

      id = R.id.tv_day_sign_rule;
      TextView dayRuleText = ViewBindings.findChildViewById(rootView, id);
      if (dayRuleText == null) {
        break missingId;
      }

      return new AppFragmentSignInBinding((ConstraintLayout) rootView, signButton, contentLayout,
          signRecyclerView, signTitleText, dayDescText, dayRuleText);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
