/*
 * Binds the app_item_telbe_dex_tips layout, whose root is a RelativeLayout holding an icon, a
 * title and a description, and exposes them as final fields. inflate creates the tree and hands
 * the root to bind. bind resolves the three children by id in order and builds the binding, or
 * throws naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for R.layout.app_item_telbe_dex_tips.
 */
public final class AppItemTelbeDexTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  public AppItemTelbeDexTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTelbeDexTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTelbeDexTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_telbe_dex_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTelbeDexTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id unchanged, so the code after it reports
    // that id.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with another root type fails this cast with
      // ClassCastException.
      return new AppItemTelbeDexTipsBinding((RelativeLayout) rootView, ivIcon, tvTitle,
      tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
