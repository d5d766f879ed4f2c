/*
 * Binds the app_item_telbe_dex_game layout and exposes its LinearLayout root, an icon, an app-name
 * MarqueeTextView and three further TextViews as final fields. The inflate overloads create the
 * view tree and pass its root to bind, which looks up five child ids in a fixed order. The first
 * id that is absent stops the lookup and is named in the thrown NullPointerException. The binding
 * keeps only these view references.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;

/**
 * Binding for R.layout.app_item_telbe_dex_game.
 */
public final class AppItemTelbeDexGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as MarqueeTextView, so the view with id tv_app_name must be that class, or the
   * assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvAppName;

  @NonNull
  public final TextView tvSuffixLabel;

  @NonNull
  public final TextView tvMargeName;

  @NonNull
  public final TextView tvUserCount;

  public AppItemTelbeDexGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MarqueeTextView tvAppName, @NonNull TextView tvSuffixLabel,
      @NonNull TextView tvMargeName, @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvSuffixLabel = tvSuffixLabel;
    this.tvMargeName = tvMargeName;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTelbeDexGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTelbeDexGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_telbe_dex_game, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTelbeDexGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_icon, tv_app_name, tv_suffix_label, tv_marge_name, tv_user_count. If both
    // tv_suffix_label and tv_user_count are missing, the exception names tv_suffix_label because
    // it is checked first.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      MarqueeTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_suffix_label;
      TextView tvSuffixLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixLabel == null) {
        break missingId;
      }

      id = R.id.tv_marge_name;
      TextView tvMargeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMargeName == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      return new AppItemTelbeDexGameBinding((LinearLayout) rootView, ivIcon, tvAppName,
      tvSuffixLabel, tvMargeName, tvUserCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
