/*
 * Binds a RelativeLayout-rooted layout to two TextViews and two buttons using plain findViewById.
 * bind fills public mutable fields on an instance made by the implicit constructor and returns it
 * whether or not each id was found.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.brivivia.android.R;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are not final and start null; only bind fills them, so an instance made with new has
 * every field null.
 */
public final class AppActivityWelfareTipsBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public TextView tvTitle;

  public TextView tvContent;

  public Button btnView;

  public Button btnClose;

  @NonNull
  public static AppActivityWelfareTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityWelfareTipsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_welfare_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityWelfareTipsBinding bind(@NonNull View rootView) {
    AppActivityWelfareTipsBinding binding = new AppActivityWelfareTipsBinding();
    // The cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException and nothing is looked up.
    binding.rootView = (RelativeLayout) rootView;
    // findViewById returns null when no view in the tree has the id, and that null is stored as
    // is.
    binding.tvTitle = rootView.findViewById(R.id.tv_welfare_tips_title);
    binding.tvContent = rootView.findViewById(R.id.tv_welfare_tips_content);
    binding.btnView = rootView.findViewById(R.id.btn_welfare_tips_view);
    binding.btnClose = rootView.findViewById(R.id.btn_welfare_tips_close);
    return binding;
  }
}
