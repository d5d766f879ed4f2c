/*
 * Binds the app_game_detail_advertising_item layout. inflate builds it against an optional parent.
 * bind then finds four required children under the RelativeLayout root and throws with the
 * resource name of the first id it cannot find. The padding views are bound as plain Views, so
 * sizing or showing them is left to the caller.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Game Detail Advertising Item 界面
 * xml 布局文件：R.layout.app_game_detail_advertising_item
 */
public final class AppGameDetailAdvertisingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from R.id.iv_shortcup; search the layout by that id rather than by the field name.
   */
  @NonNull
  public final RoundedImageView ivShortcut;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final View viewLeftPadding;

  @NonNull
  public final View viewRightPadding;

  public AppGameDetailAdvertisingItemBinding(@NonNull RelativeLayout root,
      @NonNull RoundedImageView ivShortcut, @NonNull LinearLayout layoutPhoto,
      @NonNull View viewLeftPadding, @NonNull View viewRightPadding) {
    this.root = root;
    this.ivShortcut = ivShortcut;
    this.layoutPhoto = layoutPhoto;
    this.viewLeftPadding = viewLeftPadding;
    this.viewRightPadding = viewRightPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppGameDetailAdvertisingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become
    // LayoutParams of the parent's kind while returning the root itself. addView does the
    // attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.app_game_detail_advertising_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameDetailAdvertisingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and set id first, so the break reports the first absent view,
    // e.g. layout_photo is named even when view_right_padding is missing too.
    missingId: {
      id = R.id.iv_shortcup;
      RoundedImageView ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.view_left_padding;
      View viewLeftPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftPadding == null) {
        break missingId;
      }

      id = R.id.view_right_padding;
      View viewRightPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewRightPadding == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; it runs only after all four
      // children were found.
      return new AppGameDetailAdvertisingItemBinding((RelativeLayout) rootView, ivShortcut,
          layoutPhoto, viewLeftPadding, viewRightPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
